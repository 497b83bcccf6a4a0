/*
 * Looks up the team member screen's views in the given source view and stores them in
 * TeamMemberFragment's fields, then clears those fields again on unbind. The constructor must run
 * before the fragment touches any of these fields, and unbind can succeed only once per binding.
 */
package com.lanvatra.ddzx.ui.mainteammember;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamMemberFragment_ViewBinding implements Unbinder {
  public TeamMemberFragment target;

  @UiThread
  public TeamMemberFragment_ViewBinding(TeamMemberFragment target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field in its message, if the layout lacks the id, so a
    // missing view fails here instead of later as a null field.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mIvLinkInvite = Utils.findRequiredView(source, R.id.iv_team_member_link_invite, "field 'mIvLinkInvite'");
    target.mTvInviteWxFriends = Utils.findRequiredView(source, R.id.tv_invite_wx_friends, "field 'mTvInviteWxFriends'");
    target.mTvInviteQrcode = Utils.findRequiredView(source, R.id.tv_invite_qrcode, "field 'mTvInviteQrcode'");
    target.mTvInviteWxMoments = Utils.findRequiredView(source, R.id.tv_invite_wx_moments, "field 'mTvInviteWxMoments'");
    target.mTvInviteLink = Utils.findRequiredView(source, R.id.tv_invite_link, "field 'mTvInviteLink'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails at the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.mViewStatusBar = null;
    target.mSrl = null;
    target.mRv = null;
    target.mIvLinkInvite = null;
    target.mTvInviteWxFriends = null;
    target.mTvInviteQrcode = null;
    target.mTvInviteWxMoments = null;
    target.mTvInviteLink = null;
  }
}
