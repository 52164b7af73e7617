/*
 * Copies each map entry into a new JSONObject as a string property; a put that fails reaches the
 * caller as the declared JSONException.
 */
package com.bellavan.b2b.qifuyun_android.push_library.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * JSON 工具
 */
public class JsonUtils {

    /**
     * Map 转成 JSONObject，每个键值对成为一个字符串属性。
     */
    public static JSONObject mapToJson(Map<String, String> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
