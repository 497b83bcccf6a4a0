/*
 * Connects MemberListActivity's mSrl and mRv fields to the smartRefreshLayout and recyclerView
 * views. It searches the window's decor view unless a source view is passed, and nulls the fields
 * again on unbind.
 */
package com.lanvatra.ddzx.ui.agencymemberlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListActivity_ViewBinding implements Unbinder {
  public MemberListActivity target;

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has another type, and the quoted
    // field name appears in that error.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
