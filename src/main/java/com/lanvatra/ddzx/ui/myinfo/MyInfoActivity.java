/*
 * Shows the profile returned by the no-argument myInfo request and lets the user fill in a missing
 * WeChat id or phone number. The presenter loads the profile, onGetInfo fills the views, and
 * tapping an empty contact row opens the matching input screen for a result. A RESULT_OK return
 * triggers a fresh load, so the new value appears and the row stops responding to taps.
 */
package com.lanvatra.ddzx.ui.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.MyInfoBean;
import com.lanvatra.ddzx.ui.inputwxid.InputWxActivity;
import com.lanvatra.ddzx.ui.withdrawbindmobile.BindPhoneActivity;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.StringUtils;

public class MyInfoActivity extends BaseMvpActivity<MyInfoPresenter, MyInfoModel> implements MyInfoContract.IView, View.OnClickListener {

    @BindView(R.id.iv_my_info_portrait)
    public ImageView mIvPortrait;

    @BindView(R.id.tv_my_info_nickname)
    public TextView mTvNickname;

    @BindView(R.id.tv_my_info_id)
    public TextView mTvId;

    @BindView(R.id.tv_my_info_my_master)
    public TextView mTvMyMaster;

    @BindView(R.id.tv_my_info_wx)
    public TextView mTvWx;

    @BindView(R.id.tv_my_info_mobile)
    public TextView mTvMobile;

    /**
     * Request codes are matched in onActivityResult; any of the three returning RESULT_OK reloads
     * the profile.
     */
    public final int REQUESTCODE_INPUT_WX = 100;
    public final int REQUESTCODE_BIND_PHONE = 101;
    public final int REQUESTCODE_BIND_INVITE_CODE = 102;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUESTCODE_INPUT_WX:
                case REQUESTCODE_BIND_PHONE:
                case REQUESTCODE_BIND_INVITE_CODE:
                    getInfo();
                    break;
            }
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        // Both rows start with this listener; onGetInfo later keeps it only on rows whose value is
        // empty.
        mTvWx.setOnClickListener(this);
        mTvMobile.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.my_info_title);
        getInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_info_wx:
                startActivityForResult(InputWxActivity.class, REQUESTCODE_INPUT_WX);
                break;
            case R.id.tv_my_info_mobile:
                startActivityForResult(BindPhoneActivity.class, REQUESTCODE_BIND_PHONE);
                break;
            default:
                break;
        }
    }

    private void getInfo() {
        // Skips the load when no presenter is attached.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getInfo();
    }

    @Override
    public void onGetInfo(boolean success, MyInfoBean entity) {
       // A failed load leaves the views as they were. entity is used without a null check;
       // MyInfoPresenter reports success only with non-null data.
       if (success) {
           ImageLoader.loadCircle(mContext, entity.getHeadImgUrl(), mIvPortrait);

           // Empty profile fields show a fixed placeholder literal; the contact rows below use a
           // different one.
           mTvNickname.setText(StringUtils.notEmpty(entity.getNickname()) ? entity.getNickname() : "暂无");
           mTvId.setText(StringUtils.notEmpty(entity.getMemberId()) ? entity.getMemberId() : "暂无");
           mTvMyMaster.setText(StringUtils.notEmpty(entity.getParentName()) ? entity.getParentName() : "暂无");

           mTvWx.setText(StringUtils.notEmpty(entity.getAccount()) ? entity.getAccount() : "未填写");
           // Right-hand arrow only when the value is empty; 0 means no drawable. For example, an
           // empty account shows the placeholder and the gray arrow and keeps this as listener, so
           // a tap opens InputWxActivity with code 100; a filled account shows its text with no
           // arrow and a null listener.
           mTvWx.setCompoundDrawablesWithIntrinsicBounds(0, 0, StringUtils.notEmpty(entity.getAccount()) ? 0 : R.drawable.arrow_right_gray, 0);
           mTvWx.setOnClickListener(StringUtils.notEmpty(entity.getAccount()) ? null : this);

           mTvMobile.setText(StringUtils.notEmpty(entity.getMobile()) ? entity.getMobile() : "未填写");
           mTvMobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, StringUtils.notEmpty(entity.getMobile()) ? 0 : R.drawable.arrow_right_gray, 0);
           mTvMobile.setOnClickListener(StringUtils.notEmpty(entity.getMobile()) ? null : this);
       }
    }
}
