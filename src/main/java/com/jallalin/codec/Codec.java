/*
 * NO_WRAP keeps the Base64 on a single line. decode(encode(s)) gives back well-formed text
 * unchanged, and decode throws IllegalArgumentException on input that is not Base64.
 */
package com.jallalin.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * d.dat 和日志字段 s 的编码：UTF-8 文本的 Base64
 * 
 */
public final class Codec {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
