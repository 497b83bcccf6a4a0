package com.lanvatra.ddzx.util;

import android.content.res.Resources;

/**
 * Unit conversion with the screen's density.
 */
public class SizeUtils {

    /**
     * Converts dp to whole pixels, rounded to nearest; e.g. 20dp is 60px at 3x density.
     */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest; e.g. 1.5dp at 1.5x density
        // is 2.25 + 0.5, giving 2.
        return (int) (dpValue * density + 0.5f);
    }
}
