/*
 * Every CallListener subclass sends both callback kinds into the single onComplete of the wrapped
 * SDKListener. The game therefore tells a message from a result only by the keys of the JSONObject
 * it receives.
 */
package com.jallalin;

import com.jallalin.task.ResultCallback;

import java.util.Collections;

import org.json.JSONObject;

/**
 * 把调用结果交给游戏；消息以 {"message": 消息} 交出
 * 
 */
class CallListener implements ResultCallback {
    final SDKListener listener;

    CallListener(SDKListener listener) {
        this.listener = listener;
    }

    public void onMessage(String message) {
        listener.onComplete(new JSONObject(Collections.singletonMap("message", message)));
    }

    public void onResult(JSONObject result) {
        listener.onComplete(result);
    }
}
