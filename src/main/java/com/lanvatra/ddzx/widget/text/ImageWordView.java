package com.lanvatra.ddzx.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word on a clickable image whose art is a placeholder. A layout puts it right after the image
 * and over it. It takes no clicks, so taps reach the image, and it shows and hides with the image.
 */
public class ImageWordView extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {

    public ImageWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup parent = (ViewGroup) getParent();
        int imageVisibility = parent.getChildAt(parent.indexOfChild(this) - 1).getVisibility();
        if (getVisibility() != imageVisibility) {
            setVisibility(imageVisibility);
        }
        return true;
    }
}
