/*
 * Callback the game implements; every SDK result reaches it as one JSONObject.
 */
package com.jallalin;

import org.json.JSONObject;

/**
 * 游戏接收 sdk 结果的监听
 * 
 */
public interface SDKListener {
    void onComplete(JSONObject result);
}
