/*
 * Binds the activity's TabLayout and ViewPager fields by view id, and clears them again on unbind.
 */
package com.lanvatra.ddzx.ui.memberincomerecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.google.android.material.tabs.TabLayout;

public class IncomeRecordActivity_ViewBinding implements Unbinder {
  public IncomeRecordActivity target;

  @UiThread
  public IncomeRecordActivity_ViewBinding(IncomeRecordActivity target) {
    // With no explicit root, the activity window's decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeRecordActivity_ViewBinding(IncomeRecordActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view is not of the given
    // type.
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl_income_record, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_income_record, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecordActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTl = null;
    target.mVp = null;
  }
}
