/*
 * Wires MemberInfoActivity's annotated view fields to the views in its layout and later releases
 * them, implementing ButterKnife's Unbinder. Construction looks up each view by id under a root
 * view and assigns it to the matching public field; unbind nulls the same fields so the activity
 * no longer references its views.
 */
package com.lanvatra.ddzx.ui.memberinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  public MemberInfoActivity target;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must be inflated before
    // binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name is used in that error message.
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.ivMemberInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_member_info_avatar, "field 'ivMemberInfoAvatar'", ImageView.class);
    target.tvMemberInfoNickName = Utils.findRequiredViewAsType(source, R.id.tv_member_info_nickname, "field 'tvMemberInfoNickName'", TextView.class);
    target.tvMemberInfoId = Utils.findRequiredViewAsType(source, R.id.tv_member_info_id, "field 'tvMemberInfoId'", TextView.class);
    target.tvMemberInfoInviter = Utils.findRequiredViewAsType(source, R.id.tv_member_info_inviter, "field 'tvMemberInfoInviter'", TextView.class);
    target.tvMemberInfoWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_info_wechat_number, "field 'tvMemberInfoWechatNumber'", TextView.class);
    target.tvMemberInfoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_info_phone_number, "field 'tvMemberInfoPhoneNumber'", TextView.class);
    target.tvMemberInfoRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_member_info_register_time, "field 'tvMemberInfoRegisterTime'", TextView.class);
    target.tvMemberInfoLastLogin = Utils.findRequiredViewAsType(source, R.id.tv_member_info_last_login, "field 'tvMemberInfoLastLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.ivMemberInfoAvatar = null;
    target.tvMemberInfoNickName = null;
    target.tvMemberInfoId = null;
    target.tvMemberInfoInviter = null;
    target.tvMemberInfoWechatNumber = null;
    target.tvMemberInfoPhoneNumber = null;
    target.tvMemberInfoRegisterTime = null;
    target.tvMemberInfoLastLogin = null;
  }
}
