/*
 * View-side contract shared by screens for feedback: a loading dialog with an optional message,
 * popup windows placed against a parent view, showing and hiding the soft keyboard for a view, and
 * toasts from a resource id or a string.
 */
package com.lanvatra.ddzx.base;

import android.view.View;
import android.widget.PopupWindow;

public interface IBaseView {

    /**
     * show loading dialog
     */
    void showLoadingDialog();

    /**
     * Overload that takes text to show in the dialog.
     */
    void showLoadingDialog(CharSequence msg);

    /**
     * hide loading dialog
     */
    void hideLoadingDialog();

    /**
     * show a popup window
     */
    void showPw(final PopupWindow popupWindow, View parent, int gravity, int offsetX, int offsetY);

    /**
     * Overload without x and y offsets.
     */
    void showPw(final PopupWindow popupWindow, View parent, int gravity);

    /**
     * dismiss popup window
     */
    void dismissPw(final PopupWindow popupWindow);

    /**
     * The view passed in is the target for keyboard input.
     */
    void showSoftInput(final View view);

    void hideSoftInput(final View view);

    /**
     * Takes a resource id; the String overload takes literal text.
     */
    void showToast(final int resId);

    void showToast(final String msg);
}
