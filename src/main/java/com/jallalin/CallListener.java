package com.jallalin;

import com.jallalin.task.ResultCallback;

import org.json.JSONException;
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
        JSONObject json = new JSONObject();
        try {
            json.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onComplete(json);
    }

    public void onResult(JSONObject result) {
        listener.onComplete(result);
    }
}
