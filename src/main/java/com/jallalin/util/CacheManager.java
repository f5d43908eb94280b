/*
 * clearAndNotify overwrites the entry with an empty string and saves, then always answers an empty
 * JSON object, whether or not the entry existed.
 */
package com.jallalin.util;

import com.jallalin.SDKListener;

import org.json.JSONObject;

/**
 * 清空 sdk 缓存 (d.dat) 中的一项并保存
 * 
 */
public final class CacheManager {
    public static void clear(String name) {
        AppContext.entity.putData(name, "");
        AppContext.entity.saveData();
    }

    public static void clearAndNotify(String name, SDKListener callback) {
        clear(name);
        callback.onComplete(new JSONObject());
    }
}
