/*
 * Shows one member's profile: the member id and action-bar title arrive as intent extras, the
 * presenter fetches the record for that id, and onGetMemberInfo copies the returned fields into
 * the bound views. The memberId field is the only state carried from view setup to the data
 * request. Text fields without a value are shown empty, except the WeChat and phone rows, which
 * show string-resource placeholders.
 */
package com.lanvatra.ddzx.ui.memberinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.MemberInfoBean;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.StringUtils;

public class MemberInfoActivity extends BaseMvpActivity<MemberInfoPresenter, MemberInfoModel> implements MemberInfoContract.IView {

    @BindView(R.id.tv_action_bar_title)
    public TextView tvActionBarTitle;

    @BindView(R.id.iv_member_info_avatar)
    public ImageView ivMemberInfoAvatar;

    @BindView(R.id.tv_member_info_nickname)
    public TextView tvMemberInfoNickName;

    @BindView(R.id.tv_member_info_id)
    public TextView tvMemberInfoId;

    @BindView(R.id.tv_member_info_inviter)
    public TextView tvMemberInfoInviter;

    @BindView(R.id.tv_member_info_wechat_number)
    public TextView tvMemberInfoWechatNumber;

    @BindView(R.id.tv_member_info_phone_number)
    public TextView tvMemberInfoPhoneNumber;

    @BindView(R.id.tv_member_info_register_time)
    public TextView tvMemberInfoRegisterTime;

    @BindView(R.id.tv_member_info_last_login)
    public TextView tvMemberInfoLastLogin;

    /**
     * Set from the "member_id" extra in initView; stays null when the launching intent has no
     * extras.
     */
    public String memberId;

    @Override
    public boolean isStatusBarLightMode() {
        // Light status-bar mode is requested only when the DeviceUtils API-23 check passes.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_member_info;
    }

    @Override
    public void initView() {
        super.initView();
        // Without extras neither the id nor the title is read, so the title is left unset.
        if (getIntent().getExtras() != null) {
            memberId = getIntent().getExtras().getString("member_id");
            String title = getIntent().getExtras().getString("title");
            tvActionBarTitle.setText(title);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sends whatever memberId initView stored, including null when no extras were supplied.
        mPresenter.getMemberInfo(memberId);
    }

    @Override
    public void onGetMemberInfo(boolean isSuccess, MemberInfoBean memberInfoBean) {
        // Failed requests and empty responses deliver no bean
        if (memberInfoBean == null) {
            return;
        }
        // Views change only for a non-null bean, so a failed or empty load leaves them as they
        // were. For example, a blank mobile shows member_detail_empty_mobile, while a blank
        // nickname shows an empty string.
        ImageLoader.load(mContext, memberInfoBean.getHeadImgUrl(), ivMemberInfoAvatar);
        tvMemberInfoNickName.setText(StringUtils.notEmpty(memberInfoBean.getNickname()) ? memberInfoBean.getNickname() : "");
        tvMemberInfoId.setText(memberInfoBean.getMember_id());
        tvMemberInfoInviter.setText(StringUtils.notEmpty(memberInfoBean.getParentName()) ? memberInfoBean.getParentName() : "");
        tvMemberInfoWechatNumber.setText(StringUtils.notEmpty(memberInfoBean.getAccount()) ? memberInfoBean.getAccount() : mContext.getString(R.string.member_detail_empty_wx_id));
        tvMemberInfoPhoneNumber.setText(StringUtils.notEmpty(memberInfoBean.getMobile()) ? memberInfoBean.getMobile() : mContext.getString(R.string.member_detail_empty_mobile));
        tvMemberInfoRegisterTime.setText(StringUtils.notEmpty(memberInfoBean.getCreated_at()) ? memberInfoBean.getCreated_at() : "");
        tvMemberInfoLastLogin.setText(StringUtils.notEmpty(memberInfoBean.getLastLoginTime()) ? memberInfoBean.getLastLoginTime() : "");
    }
}
