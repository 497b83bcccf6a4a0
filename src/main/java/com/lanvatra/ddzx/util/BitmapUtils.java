package com.lanvatra.ddzx.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /**
     * Frees the bitmap's pixels; a null or already recycled bitmap is left alone.
     */
    public static void recycle(Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so no view may still show it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
