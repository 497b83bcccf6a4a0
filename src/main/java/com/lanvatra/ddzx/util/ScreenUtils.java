package com.lanvatra.ddzx.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes of the screen and of the system status bar, in pixels.
 */
public class ScreenUtils {

    /**
     * The system status bar height, or 0 when the platform does not say.
     */
    public static int getStatusBarHeight() {
        // System resources give the platform's own value, whatever theme the app uses.
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform defines no such dimension.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Context context) {
        // Follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
