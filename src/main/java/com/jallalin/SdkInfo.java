/*
 * Constants: the SDK version reported to the game and the storage folder name.
 */
package com.jallalin;

/**
 * sdk信息
 * 
 */
public final class SdkInfo {
    public static final String VERSION = "1.0.0";
    // sdk的目录名，d.dat 写在其中
    public static final String STORAGE_DIR = "jallalin";
}
