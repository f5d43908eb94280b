/*
 * Copies only the top level of a JSONObject into a HashMap. Nested objects and arrays stay as
 * JSONObject and JSONArray values, and JSON null stays as JSONObject.NULL.
 */
package com.jallalin.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 转 Map
 * 
 */
public final class JsonUtil {
    // 空或不是 JSON 对象的文本返回 null
    public static Map toMap(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return toMap(new JSONObject(text));
        } catch (JSONException e) {
            // Text such as "[1]" or "abc" also ends here.
            return null;
        }
    }

    public static Map toMap(JSONObject json) {
        Map map = new HashMap();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
