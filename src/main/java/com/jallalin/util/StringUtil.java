/*
 * A thin wrapper over String.join; a null element is joined as "null".
 */
package com.jallalin.util;

/**
 * 字符串工具
 * 
 */
public final class StringUtil {
    public static String join(String separator, String[] parts) {
        return String.join(separator, parts);
    }
}
