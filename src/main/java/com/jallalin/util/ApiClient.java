/*
 * Sends one form-encoded POST per request through the entity's shared Volley queue. Volley
 * delivers either the response or the error, so the listener is answered once either way.
 */
package com.jallalin.util;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jallalin.SDKListener;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sdk API 请求：以表单 POST 到 api_url+path，答复以 JSON 交给 listener；
 * 网络出错或答复不是 JSON 时交出的 JSON 没有 "code"
 * 
 */
public final class ApiClient {
    public static void request(String path, final Map params, final SDKListener listener) {
        // api_url "A" and path "/b" give "A/b"; a missing api_url key makes the URL start with
        // "null".
        String url = ConfigInfo.getConfig().get("api_url") + path;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            public void onResponse(String body) {
                try {
                    listener.onComplete(new JSONObject(body));
                } catch (JSONException e) {
                    // An unparseable body becomes a message-only object instead of an exception on
                    // the thread where Volley delivers.
                    listener.onComplete(failure(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                listener.onComplete(failure(String.valueOf(error)));
            }
        }) {
            protected Map<String, String> getParams() {
                // Volley encodes this map as the form body, so every key and value must be a
                // String.
                return params;
            }
        };
        AppContext.entity.getRequestQueue().add(request);
    }

    private static JSONObject failure(String message) {
        return new JSONObject(Collections.singletonMap("message", message));
    }
}
