package com.lanvatra.ddzx.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    /**
     * 年-月-日，例如 2021-07-01
     */
    public static final String PATTERN_SHORT = "yyyy-MM-dd";

    /**
     * Formats the date with the pattern in the default time zone.
     */
    public static String format(Date date, String pattern) {
        // A new formatter per call, since SimpleDateFormat is not safe to share between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
