/*
 * Keeps a TextView disabled and unclickable while the countdown runs and re-enables it when the
 * countdown finishes. The view is held through a WeakReference, so a pending timer does not keep a
 * closed screen's view alive.
 */
package com.lanvatra.ddzx.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownTimerUtils extends CountDownTimer {

    public WeakReference<TextView> mWr;

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mWr = new WeakReference<>(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The view may already have been collected; then a tick does nothing.
        if (mWr.get() != null) {
            TextView textView = mWr.get();
            textView.setClickable(false);
            textView.setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        // CountDownTimer.cancel() does not reach onFinish, so a cancelled countdown leaves the
        // view in the state the last tick set.
        if (mWr.get() != null) {
            TextView textView = mWr.get();
            textView.setClickable(true);
            textView.setEnabled(true);
        }
    }
}
