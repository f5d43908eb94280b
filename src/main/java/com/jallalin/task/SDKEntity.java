/*
 * Actions reach two separate key-value stores here, data and params, and each has its own save
 * call. CacheManager, for example, writes data and then calls saveData. invoke is how a page's
 * bridge runs an action.
 */
package com.jallalin.task;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.jallalin.SDKListener;

import java.util.Map;

/**
 * sdk实体，actions 通过它调用 sdk 的功能
 * 
 */
public interface SDKEntity {
    Context getContext();
    SDKListener getListener(String name);
    void invoke(Object object, String method, String[] params, ResultCallback callback);
    void registerListener(String tag, SDKListener listener);
    // 缓存 (d.dat)
    void putData(String key, String value);
    String getData(String key);
    void saveData();
    // 存储 (保存的初始化参数)
    void putParam(String key, String value);
    String getParam(String key);
    Map getParams();
    void saveParams();
    RequestQueue getRequestQueue();
    String getStoragePath();
}
