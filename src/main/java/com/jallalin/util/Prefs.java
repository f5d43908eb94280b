/*
 * Every call reopens the private "jallalin" preferences through AppContext; the prefix separates
 * namespaces, so key "k" with prefix "p_" is stored as "p_k".
 */
package com.jallalin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，键为 prefix+key
 * 
 */
public final class Prefs {
    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("jallalin", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue, String prefix) {
        return prefs().getString(prefix + key, defValue);
    }

    public static void putString(String key, String value, String prefix) {
        // commit writes synchronously and returns only after the write has finished.
        prefs().edit().putString(prefix + key, value).commit();
    }
}
