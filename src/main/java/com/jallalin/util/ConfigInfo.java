/*
 * Loads the config asset once and keeps the resulting map in a static field. getBaseInfo builds an
 * identity object from it plus the SDK version, the device model and the Android release.
 */
package com.jallalin.util;

import android.os.Build;

import com.jallalin.SdkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用配置，读自 assets 中的 jallalin_config.json (appid, channel_id, api_url)
 * 
 */
public final class ConfigInfo {
    private static Map config = null;

    public static Map getConfig() {
        if (config == null) {
            try {
                InputStream in = AppContext.getContext().getAssets().open("jallalin_config.json");
                byte[] data = new byte[in.available()];
                in.read(data);
                in.close();
                // JsonUtil.toMap returns null for an empty or non-object file, which leaves config
                // null, so the next call reads the file again.
                config = JsonUtil.toMap(new String(data, "UTF-8"));
            } catch (IOException e) {
                // A missing asset surfaces as an unchecked IllegalStateException.
                throw new IllegalStateException("jallalin_config.json", e);
            }
        }
        return config;
    }

    public static JSONObject getBaseInfo() throws JSONException {
        JSONObject info = new JSONObject();
        info.put("appid", getConfig().get("appid"));
        info.put("channel_id", getConfig().get("channel_id"));
        info.put("version", SdkInfo.VERSION);
        info.put("model", Build.MODEL);
        info.put("android", Build.VERSION.RELEASE);
        return info;
    }
}
