/*
 * ButterKnife binding for OthersIncomeFragment: the constructor looks up the refresh layout and
 * RecyclerView in the inflated view and stores them in the fragment's public fields, and unbind
 * clears them again so the fragment no longer holds those views.
 */
package com.lanvatra.ddzx.ui.incomedetailothers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OthersIncomeFragment_ViewBinding implements Unbinder {
  public OthersIncomeFragment target;

  @UiThread
  public OthersIncomeFragment_ViewBinding(OthersIncomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that message.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersIncomeFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
