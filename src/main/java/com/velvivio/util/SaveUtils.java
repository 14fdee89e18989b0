package com.velvivio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvivio.base.BaseApplication;

/**
 * Key-value settings of the app (SharedPreferences of the application). Values are kept as text;
 * objects as JSON.
 */
public class SaveUtils {

    private static SharedPreferences getSp() {
        return BaseApplication.getInstance().getSharedPreferences("velvivio_config", Context.MODE_PRIVATE);
    }

    /**
     * @return the saved text, "" when absent
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return getSp().getString(key, def);
    }

    public static void put(String key, Object value) {
        getSp().edit().putString(key, String.valueOf(value)).apply();
    }

    public static void putObj(String key, Object obj) {
        getSp().edit().putString(key, new Gson().toJson(obj)).apply();
    }

    /**
     * @return the saved object, null when absent
     */
    public static <T> T getObj(String key, Class<T> clazz) {
        return new Gson().fromJson(getString(key, null), clazz);
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
