/*
 * Connects the activity's refresh layout and list fields to views found by id, either in the
 * window's decor view or in a given root view, and clears them again on unbind.
 */
package com.lanvatra.ddzx.ui.memberapprenticedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprenticeDeatilActivity_ViewBinding implements Unbinder {
  public ApprenticeDeatilActivity target;

  @UiThread
  public ApprenticeDeatilActivity_ViewBinding(ApprenticeDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprenticeDeatilActivity_ViewBinding(ApprenticeDeatilActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprenticeDeatilActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
