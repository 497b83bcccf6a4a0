/*
 * Binds the fragment's refresh layout and RecyclerView fields from the given root view, and clears
 * them on unbind.
 */
package com.lanvatra.ddzx.ui.memberincomerecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeRecordPageFragment_ViewBinding implements Unbinder {
  public IncomeRecordPageFragment target;

  @UiThread
  public IncomeRecordPageFragment_ViewBinding(IncomeRecordPageFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has the wrong type.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecordPageFragment target = this.target;
    // Unbinding twice fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
