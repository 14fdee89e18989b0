package com.velvivio.util;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    /**
     * @return true for null or ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * @return true for null, "" or whitespace only
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * @return the text of obj, "" for null
     */
    public static String toString(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * @return the number in str, 0 when it is empty or not a number
     */
    public static float toFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0f;
        }
    }
}
