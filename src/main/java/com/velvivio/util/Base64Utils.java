package com.velvivio.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of text.
 */
public class Base64Utils {

    /**
     * @return the Base64 of str's UTF-8 bytes, on one line
     */
    public static String getBase64(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
