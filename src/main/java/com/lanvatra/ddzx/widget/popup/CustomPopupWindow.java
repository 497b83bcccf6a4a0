package com.lanvatra.ddzx.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup window built from a layout through its Builder. It wraps its content, takes focus and is
 * closed by Back or a tap outside it.
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(Builder builder) {
        super(LayoutInflater.from(builder.mContext).inflate(builder.mContentViewId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is what lets outside taps dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Finds a view in the popup's content.
     */
    public View findViewById(int id) {
        return getContentView().findViewById(id);
    }

    public static class Builder {
        public Context mContext;
        public int mContentViewId;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The layout inflated as the popup's content.
         */
        public Builder contentView(int contentViewId) {
            mContentViewId = contentViewId;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
