/*
 * Each task reports through one of these two methods: a plain message or a JSON result.
 */
package com.jallalin.task;

import org.json.JSONObject;

/**
 * task的结果回调：出错时是一条消息，否则是结果
 * 
 */
public interface ResultCallback {
    void onMessage(String message);
    void onResult(JSONObject result);
}
