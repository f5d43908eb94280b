/*
 * Volley error callback for the startup log request; failures are ignored.
 */
package com.jallalin;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 监听返回(失败)
 * 
 */
final class LogErrorListener implements Response.ErrorListener {
    public void onErrorResponse(VolleyError error) {}
}
