/*
 * Holds the package's custom push-message permission name as a string constant.
 */
package com.zalleno.wyfm.hodo;

public final class Manifest { 
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.zalleno.wyfm.hodo.permission.JPUSH_MESSAGE";
    }
}
