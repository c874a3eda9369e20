/*
 * Each public method passes a fixed pattern to format(). That method reads the text as seconds,
 * scales it to milliseconds and formats it with a new SimpleDateFormat.
 */
package com.hb.project.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A seconds timestamp in text to a date text in the device's time zone.
 */
public class DateUtils {

    /** Order times: "yyyy-MM-dd HH:mm:ss". */
    public static String timesOne(String time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** Dates of settlements, shop opening and articles: "yyyy-MM-dd". */
    public static String timesTwo(String time) {
        return format("yyyy-MM-dd", time);
    }

    /** After-sales times: "yyyy-MM-dd HH:mm". */
    public static String timedate(String time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** The trade chart's x label: "MM/dd". */
    public static String timeslashData2(String time) {
        return format("MM/dd", time);
    }

    private static String format(String pattern, String time) {
        // Long.parseLong throws NumberFormatException for null, empty or decimal text;
        // "1500000000" becomes 1500000000000 ms. The formatter is created per call rather than
        // shared, because SimpleDateFormat holds mutable state.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(time) * 1000L));
    }
}
