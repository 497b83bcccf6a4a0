/*
 * Displays the current user's master profile and lets the user copy or dial the master's contact
 * details. Both the first load from initData and a pull-to-refresh go through getMasterInfo, which
 * asks the presenter to fetch. The presenter answers with onGetMasterInfo, which closes the
 * loading dialog or the refresh header, depending on mIsPull2Refresh, and then fills the views.
 * That callback also stores a Boolean tag on mTvDial and mTvCopyWx saying whether each contact
 * value is present. The click handlers read those tags, so copy and dial show the unbind toast
 * until a successful load has set a true tag.
 */
package com.lanvatra.ddzx.ui.mymaster;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.MyMasterInfoBean;
import com.lanvatra.ddzx.util.ActivityUtils;
import com.lanvatra.ddzx.util.ClipboardUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ScreenUtils;
import com.lanvatra.ddzx.util.SizeUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @Description:我的师傅
 */
public class MyMasterActivity extends BaseMvpActivity<MyMasterPresenter, MyMasterModel> implements
        MyMasterContract.IView, View.OnClickListener {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout      mSrl;
    @BindView(R.id.view_status_bar)
    public View                    mViewStatusBar;
    @BindView(R.id.iv_my_master_top_bg)
    public ImageView               mIvTopBg;
    @BindView(R.id.view_status_bar2)
    public View                    mViewStatusBar2;
    @BindView(R.id.iv_my_master_avatar)
    public ImageView               mIvAvatar;
    @BindView(R.id.tv_my_master_nickname)
    public TextView                mTvNickname;
    @BindView(R.id.tv_my_master_id)
    public TextView                mTvId;
    @BindView(R.id.tv_my_master_grade)
    public TextView                mTvGrade;
    @BindView(R.id.tv_my_master_mobile)
    public TextView                mTvMobile;
    @BindView(R.id.tv_my_master_mobile_copy)
    public TextView                mTvCopyMobile;
    @BindView(R.id.tv_my_master_mobile_dial)
    public TextView                mTvDial;
    @BindView(R.id.tv_my_master_wx)
    public TextView                mTvWx;
    @BindView(R.id.tv_my_master_wx_copy)
    public TextView                mTvCopyWx;

    /**
     * Records which path started the latest request, so onGetMasterInfo knows whether to finish
     * the refresh header or hide the dialog. There is one flag, so a second request started before
     * the first answers overwrites it.
     */
    public boolean mIsPull2Refresh;

    @Override
    public int getLayoutResID(){
        return R.layout.activity_my_master;
    }

    @Override
    public void initView(){
        super.initView();
        mTvCopyMobile.setOnClickListener(this);
        mTvDial.setOnClickListener(this);
        mTvCopyWx.setOnClickListener(this);
        // Both spacer views take the system status bar height because the status bar is
        // translucent, as isTranslucentStatusBar returns true.
        ViewUtils.setHeight(mViewStatusBar, ScreenUtils.getStatusBarHeight());
        ViewUtils.setHeight(mViewStatusBar2, ScreenUtils.getStatusBarHeight());
        // The top background covers the status bar plus 265dp. For example, a 72px status bar at
        // density 3 gives 72 + 795 = 867px.
        ViewUtils.setHeight(mIvTopBg, ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(265.0F));
        mSrl.setOnRefreshListener(new OnRefreshListener(){

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout){
                // Passes true so no loading dialog is shown; the header's own spinner is closed in
                // onGetMasterInfo.
                getMasterInfo(true);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState){
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.my_master_title);
        // Passes false because the first load shows the loading dialog.
        getMasterInfo(false);
    }

    @Override
    public boolean isTranslucentStatusBar(){
        return true;
    }

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.tv_my_master_mobile_copy:
                copyMobileToClipboard();
                break;
            case R.id.tv_my_master_mobile_dial:
                dial();
                break;
            case R.id.tv_my_master_wx_copy:
                copyWxToClipboard();
                break;
            default:
                break;
        }
    }

    /**
     * 复制手机号到粘贴板
     */
    private void copyMobileToClipboard(){
        // The tag is null until a successful load, so the check fails and the unbind toast shows.
        // The mobile copy reads mTvDial's tag rather than its own, which works because both come
        // from the same hasMobile value.
        if(mTvDial.getTag() != null && mTvDial.getTag() instanceof Boolean && (Boolean) (mTvDial.getTag())){
            // Copies whatever text onGetMasterInfo put into the mobile view, not a separately
            // stored value.
            String mobile = mTvMobile.getText()
                                     .toString();
            if(StringUtils.notEmpty(mobile)){
                ClipboardUtils.copyTextToClipboard(mContext, mobile);
                showToast(R.string.toast_copy_to_clipboard);
            }
        }else{
            showToast(R.string.unbind);
        }
    }

    /**
     * 拨打电话
     */
    private void dial(){
        // Uses the same tag gate as copyMobileToClipboard, and then hands the displayed text to
        // the dialer.
        if(mTvDial.getTag() != null && mTvDial.getTag() instanceof Boolean && (Boolean) (mTvDial.getTag())){
            String mobile = mTvMobile.getText()
                                     .toString();
            if(StringUtils.notEmpty(mobile)){
                ActivityUtils.openDial(mContext, mobile);
            }
        }else{
            showToast(R.string.unbind);
        }
    }

    /**
     * 复制微信账号到粘贴板
     */
    private void copyWxToClipboard(){
        // The WeChat gate reads mTvCopyWx's own tag, which is set from hasWx.
        if(mTvCopyWx.getTag() != null && mTvCopyWx.getTag() instanceof Boolean && (Boolean) (mTvCopyWx.getTag())){
            String wx = mTvWx.getText()
                             .toString();
            if(StringUtils.notEmpty(wx)){
                ClipboardUtils.copyTextToClipboard(mContext, wx);
                showToast(R.string.toast_copy_to_clipboard);
            }
        }else{
            showToast(R.string.unbind);
        }
    }

    /**
     * 获得我的师傅信息
     */
    private void getMasterInfo(boolean isPull2Refresh){
        // The flag is set before the presenter check, so it changes even when no request goes out
        // and no callback will follow.
        mIsPull2Refresh = isPull2Refresh;
        if(mPresenter == null){
            return;
        }
        if(!isPull2Refresh){
            showLoadingDialog();
        }
        mPresenter.getMasterInfo();
    }

    /**
     * Receives the presenter's result. When success is false, masterInfo is null and only the
     * dialog or refresh handling below runs.
     */
    @Override
    public void onGetMasterInfo(boolean success, MyMasterInfoBean masterInfo){
        if(mIsPull2Refresh){
            // Passing success lets the refresh header show a finished or failed state.
            mSrl.finishRefresh(success);
        }else{
            hideLoadingDialog();
        }
        // On failure the views and tags keep their earlier values, so data from a previous
        // successful load stays usable.
        if(success){
            // Empty fields are skipped, so the view keeps its layout default or its previous
            // value.
            if(StringUtils.notEmpty(masterInfo.getHeadImgUrl())){
                ImageLoader.loadCircle(mContext, masterInfo.getHeadImgUrl(), mIvAvatar);
            }
            if(StringUtils.notEmpty(masterInfo.getShowName())){
                mTvNickname.setText(masterInfo.getShowName());
            }
            if(StringUtils.notEmpty(masterInfo.getMemberId())){
                mTvId.setText(masterInfo.getMemberId());
            }
            if(StringUtils.notEmpty(masterInfo.getLevelName())){
                mTvGrade.setText(masterInfo.getLevelName());
            }
            // The mobile is set unconditionally, unlike the fields above.
            mTvMobile.setText(masterInfo.getMobile());
            // Compares against a fixed placeholder literal, so any other value, including null or
            // empty, counts as present. In that case the handlers' notEmpty check is the remaining
            // guard.
            boolean hasMobile = !TextUtils.equals("未填写手机号", masterInfo.getMobile());
            ViewUtils.setIsVisible(mTvCopyMobile, hasMobile);
            ViewUtils.setIsVisible(mTvDial, hasMobile);
            // Stored as a Boolean so that copyMobileToClipboard and dial can test it with
            // instanceof.
            mTvDial.setTag(hasMobile);
            mTvWx.setText(masterInfo.getAccount());
            // Uses the same placeholder comparison as the mobile, with its own literal for the
            // WeChat account.
            boolean hasWx = !TextUtils.equals("未填写微信号", masterInfo.getAccount());
            ViewUtils.setIsVisible(mTvCopyWx, hasWx);
            mTvCopyWx.setTag(hasWx);
        }
    }
}
