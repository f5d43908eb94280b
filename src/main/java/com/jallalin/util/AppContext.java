/*
 * A global holder filled by register. getContext throws NullPointerException until an entity is
 * registered, and each later register replaces the previous one.
 */
package com.jallalin.util;

import android.content.Context;

import com.jallalin.task.SDKEntity;

/**
 * 当前的sdk实体及其 context (一个 Activity)
 * 
 */
public final class AppContext {
    static SDKEntity entity = null;

    public static void register(SDKEntity sdkEntity) {
        entity = sdkEntity;
    }

    public static Context getContext() {
        return entity.getContext();
    }
}
