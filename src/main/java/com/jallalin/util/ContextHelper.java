/*
 * Keeps the given context in a package-visible final field.
 */
package com.jallalin.util;

import android.content.Context;

/**
 * 持有 context 的帮助类
 * 
 */
public final class ContextHelper {
    final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
