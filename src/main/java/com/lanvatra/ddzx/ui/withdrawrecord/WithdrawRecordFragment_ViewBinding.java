/*
 * Attaches WithdrawRecordFragment's mSrl and mRv to views under a given root through ButterKnife,
 * and detaches them on unbind.
 */
package com.lanvatra.ddzx.ui.withdrawrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
  public WithdrawRecordFragment target;

  @UiThread
  public WithdrawRecordFragment_ViewBinding(WithdrawRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or belongs to another view type, so
    // fragment_withdraw_record must contain both.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordFragment target = this.target;
    // Unbinding twice throws. The target reference is dropped first, then the view fields are
    // nulled so the fragment stops holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
