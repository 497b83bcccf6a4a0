/*
 * Connects MyMemberDetailActivity's mTl and mVp fields to the tabLayout and viewPager views. It
 * searches the window's decor view unless a source view is passed, and nulls the fields again on
 * unbind.
 */
package com.lanvatra.ddzx.ui.agencymymember;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.google.android.material.tabs.TabLayout;

public class MyMemberDetailActivity_ViewBinding implements Unbinder {
  public MyMemberDetailActivity target;

  @UiThread
  public MyMemberDetailActivity_ViewBinding(MyMemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberDetailActivity_ViewBinding(MyMemberDetailActivity target, View source) {
    this.target = target;

    target.mTl = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberDetailActivity target = this.target;
    // A second unbind throws because the first call cleared target; the fields are nulled only
    // after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTl = null;
    target.mVp = null;
  }
}
