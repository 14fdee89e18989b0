/*
 * A Gson adapter that reads a Boolean from JSON booleans, numbers, strings or null. It writes
 * values back as plain JSON booleans or null.
 */
package com.calnevio.platform.lib_icon.utils;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * desc: 自定义boolean类型转化器<br/>
 *
 * 兼容以数字或字符串形式返回的boolean值
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        }else {
            // Always writes a real JSON boolean, even when the value was read from a number or a
            // string.
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // Any non-zero integer maps to true, for example 2 gives true and 0 gives false.
                // nextInt fails on a value that is not an integer, such as 1.5.
                return in.nextInt() != 0;
            case STRING:
                return toBoolean(in.nextString());
            default:
                // Arrays and objects end up here and stop the parse.
                throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + jsonToken);
        }
    }

    /**
     * "" or null gives false, and "true" in any case gives true. "0" or "false" in any case gives
     * false. Any other text, such as "yes" or "2", gives true.
     */
    public static boolean toBoolean(String resultStr) {
        return !TextUtils.isEmpty(resultStr) && (resultStr.equalsIgnoreCase("true")
                || !(resultStr.equals("0") || resultStr.equalsIgnoreCase("false")));
    }
}
