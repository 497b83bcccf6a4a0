/*
 * Binds TopActivity's mTl and mVp to the views with ids tabLayout and viewPager, looked up in the
 * window's decor view by default, and clears both fields again on unbind.
 */
package com.lanvatra.ddzx.ui.articletop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.google.android.material.tabs.TabLayout;

public class TopActivity_ViewBinding implements Unbinder {
  public TopActivity target;

  @UiThread
  public TopActivity_ViewBinding(TopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopActivity_ViewBinding(TopActivity target, View source) {
    this.target = target;

    target.mTl = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTl = null;
    target.mVp = null;
  }
}
