/*
 * A Volley JsonObjectRequest fixed to POST. The payload is sent as the JSON body, the parsed JSON
 * reply goes to listener, and failures go to errorListener.
 */
package com.jallalin;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 日志请求：POST 日志，返回 JSONObject
 * 
 */
final class LogRequest extends JsonObjectRequest {
    LogRequest(String url, JSONObject payload, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, payload, listener, errorListener);
    }
}
