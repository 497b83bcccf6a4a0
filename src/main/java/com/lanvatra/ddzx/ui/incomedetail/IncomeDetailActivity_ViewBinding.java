/*
 * Fills the income detail screen's tab strip and pager fields from a root view, and nulls them in
 * unbind. The one-argument constructor uses the window's decor view, so the content view must be
 * set before binding.
 */
package com.lanvatra.ddzx.ui.incomedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

/**
 * Binds the view fields of IncomeDetailActivity to views from its layout and clears them on unbind.
 */
public class IncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  public IncomeDetailActivity target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    // Searches the whole window for the layout ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TabLayout; the message names the field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // A repeated unbind throws here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
