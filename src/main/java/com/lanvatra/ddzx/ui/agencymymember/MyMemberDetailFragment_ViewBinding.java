/*
 * Connects the member-detail fragment to its layout by finding two count TextViews, the refresh
 * layout and the RecyclerView in the given root view and writing them into the fragment's public
 * fields. unbind later sets those fields back to null so the fragment no longer holds the views.
 */
package com.lanvatra.ddzx.ui.agencymymember;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMemberDetailFragment_ViewBinding implements Unbinder {
  public MyMemberDetailFragment target;

  @UiThread
  public MyMemberDetailFragment_ViewBinding(MyMemberDetailFragment target, View source) {
    this.target = target;

    target.mTvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_my_member_detail_total_member, "field 'mTvTotalMember'", TextView.class);
    target.mTvTotalEffer = Utils.findRequiredViewAsType(source, R.id.tv_my_member_detail_total_effer, "field 'mTvTotalEffer'", TextView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberDetailFragment target = this.target;
    // Unbinding twice is rejected. Clearing target first marks this binding as used up before the
    // fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalMember = null;
    target.mTvTotalEffer = null;
    target.mSrl = null;
    target.mRv = null;
  }
}
