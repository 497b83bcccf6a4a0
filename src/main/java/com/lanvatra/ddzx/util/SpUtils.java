package com.lanvatra.ddzx.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes small values in the app's one SharedPreferences file.
 */
public class SpUtils {

    private static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves a string; a null value removes the key.
     */
    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background; readers in this process see the new value at
        // once.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns the saved string, or "" when there is none.
     */
    public static String getString(Context context, String key) {
        // A missing key and a saved "" read the same.
        return getSp(context).getString(key, "");
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // Like every save here, apply returns before the disk write ends.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }
}
