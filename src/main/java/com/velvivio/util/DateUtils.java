package com.velvivio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text by pattern (e.g. "yyyy-MM-dd").
 */
public class DateUtils {

    public static String getCurrentTime(String pattern) {
        return dateToString(new Date(), pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * @return the date, null when the text does not fit the pattern
     */
    public static Date stringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @return below 0 when date1 is earlier than date2, 0 when equal, above 0 when later
     */
    public static int compareDate(Date date1, Date date2) {
        return date1.compareTo(date2);
    }
}
