/*
 * Passes an initialization result straight to the game's listener, unchanged and without the
 * message wrapping that CallListener adds.
 */
package com.jallalin;

import org.json.JSONObject;

/**
 * 把初始化结果交给游戏
 * 
 */
final class InitListener implements SDKListener {
    final SDKListener listener;

    InitListener(SDKListener listener) {
        this.listener = listener;
    }

    public void onComplete(JSONObject result) {
        listener.onComplete(result);
    }
}
