/*
 * Fills SplashActivity's slogan field from a view tree and nulls it on unbind, which may run once
 * per binding.
 */
package com.lanvatra.ddzx.ui.splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

/**
 * Binds the view fields of SplashActivity to views from its layout and clears them on unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tv_splash_slogan or that view is not a TextView.
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_splash_slogan, "field 'mTvSlogan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSlogan = null;
  }
}
