/*
 * Volley success callback for the startup log; casts the response to JSONObject and discards its
 * text.
 */
package com.jallalin;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 监听返回(成功)
 * 
 */
final class LogResponseListener implements Response.Listener{
    public void onResponse(Object s){
        ((JSONObject) s).toString();
    }
}
