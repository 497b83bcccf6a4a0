package com.lanvatra.ddzx.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Small view helpers: visibility, size, a left drawable and a picture of a scroll view's content.
 */
public class ViewUtils {

    /**
     * VISIBLE when isVisible is true, INVISIBLE (keeping its space) otherwise.
     */
    public static void setIsVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The flag says whether the view is shown: VISIBLE when true, GONE (taking no space) when
     * false. For example setVisibleOrGone(mIvStart, position == 2) shows the start button on the
     * third page only.
     */
    public static void setVisibleOrGone(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the view's layout height in pixels.
     */
    public static void setHeight(View view, int height) {
        // The view must already have layout params, as views inflated inside a parent do.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        // Setting the params again, not just changing the field, requests a new layout.
        view.setLayoutParams(lp);
    }

    /**
     * Sets the view's layout width and height in pixels.
     */
    public static void setWidthAndHeight(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Puts the drawable resource at the start (left) of the text, at its own size.
     */
    public static void setDrawableLeft(TextView textView, int drawableRes) {
        // Takes resource ids; 0 clears the top, right and bottom drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /**
     * Draws the whole content of the scroll view, including the part scrolled out of sight, into a
     * new bitmap. Returns null when the content has no size yet (not laid out).
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        // The content height is the children's, not the scroll view's, which is only the visible
        // part.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        int width = scrollView.getWidth();
        // Both sizes are 0 before the first layout.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel: a 1080 x 5000 capture needs about 21.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white ground, so parts the content leaves transparent do not turn black in a JPEG.
        canvas.drawColor(Color.WHITE);
        // Drawing the child, not the scroll view, captures the content from its top whatever the
        // current scroll position.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            scrollView.getChildAt(i).draw(canvas);
        }
        return bitmap;
    }
}
