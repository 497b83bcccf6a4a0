package com.lanvatra.ddzx.util;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Logs any value (a string, a list of ids, ...) under the default tag.
     */
    public static void d(Object msg) {
        // String.valueOf turns a null message into "null", since Log.d throws on a null message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        // Same null handling for the explicit-tag variant.
        Log.d(tag, String.valueOf(msg));
    }
}
