package com.velvivio.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * JSON by Gson.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * A map or an entity as a JSON object (a request body).
     */
    public static JsonObject getJsonObject(Object obj) {
        return gson.toJsonTree(obj).getAsJsonObject();
    }

    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
