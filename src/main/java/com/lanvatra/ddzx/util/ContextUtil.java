/*
 * Gives code that has no Context of its own static access to the application Context kept by
 * MyApplication.
 */
package com.lanvatra.ddzx.util;

import android.content.Context;

import com.lanvatra.ddzx.MyApplication;

public class ContextUtil {
    public ContextUtil() {
        throw new UnsupportedOperationException("ContextUtil can't be instantiated!");
    }

    public static Context getContext() {
        return MyApplication.getContext();
    }
}
