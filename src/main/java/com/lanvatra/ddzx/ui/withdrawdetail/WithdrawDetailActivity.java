/*
 * Shows one withdrawal record. initData reads an int id from the launching intent and asks the
 * presenter to load it behind a loading dialog. The presenter calls onGetDetail back, which fills
 * the text fields and a two-step progress strip from the returned bean. The view fields are
 * assigned by the view binding, and the presenter and model come from the base class's generic
 * parameters. Status values 1, 4 and 5 each restyle the state text and the progress views; any
 * other status leaves those views as the layout defines them.
 */
package com.lanvatra.ddzx.ui.withdrawdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.WithdrawDetailBean;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.StringUtils;

/**
 * 提现详情
 */
@Deprecated
public class WithdrawDetailActivity extends BaseMvpActivity<WithdrawDetailPresenter, WithdrawDetailModel> implements WithdrawDetailContract.IView {

    @BindView(R.id.tv_withdraw_detail_method)
    public TextView mTvMethod;
    @BindView(R.id.tv_withdraw_detail_amount)
    public TextView mTvAmount;
    @BindView(R.id.tv_withdraw_detail_state)
    public TextView mTvState;
    @BindView(R.id.tv_withdraw_detail_apply_time)
    public TextView mTvApplyTime;
    @BindView(R.id.tv_withdraw_detail_account_time)
    public TextView mTvAccountTime;
    @BindView(R.id.tv_withdraw_detail_account)
    public TextView mTvAccount;
    @BindView(R.id.tv_withdraw_detail_serial_number)
    public TextView mTvSerialNumber;

    @BindView(R.id.iv_withdraw_detail_progress1)
    public ImageView mIvProgress1;
    @BindView(R.id.tv_withdraw_detail_progress1)
    public TextView mTvProgress1;
    @BindView(R.id.tv_withdraw_detail_progress1_time)
    public TextView mTvProgress1Time;
    @BindView(R.id.iv_withdraw_detail_progress_line)
    public ImageView mIvProgressLine;
    @BindView(R.id.iv_withdraw_detail_progress2)
    public ImageView mIvProgress2;
    @BindView(R.id.tv_withdraw_detail_progress2)
    public TextView mTvProgress2;
    @BindView(R.id.tv_withdraw_detail_progress2_time)
    public TextView mTvProgress2Time;

    @BindView(R.id.tv_withdraw_detail_reason)
    public TextView mTvReason;

    @Override
    public boolean isStatusBarLightMode() {
        // Dark status-bar icons are asked for only from API 23 on, the first level where the
        // platform supports a light status bar; below that this returns false.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionBarTitle(R.string.withdraw_detail_title);

        // With no extras nothing is requested and the screen keeps its layout defaults.
        // Bundle.getInt returns 0 when the "id" key is absent, so extras without an id still
        // request id 0.
        if (getIntent().getExtras() != null) {
            getDetail(getIntent().getExtras().getInt("id"));
        }
    }

    private void getDetail(int id) {
        // This check runs before the dialog is shown, so a missing presenter never leaves a
        // loading dialog open with no callback to hide it.
        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.getDetail(id);
    }

    @Override
    public void onGetDetail(boolean success, WithdrawDetailBean detail) {
        // The dialog is hidden on both outcomes; on failure nothing else changes. The presenter
        // passes success only with a non-null bean, and the getters below rely on that.
        hideLoadingDialog();

        // Type 1 selects one method icon and every other type the other, drawn at the start of the
        // text. The arrival time shows only for status 5 with a non-empty updatedAt; for example,
        // status 4 with an updatedAt set still shows the placeholder string.
        if (success) {
            // 提现方式
            mTvMethod.setCompoundDrawablesWithIntrinsicBounds(detail.getType() == 1 ? R.drawable.withdraw_method_wechat_normal : R.drawable.withdraw_method_alipay_normal, 0, 0, 0);
            mTvMethod.setText(detail.getTypeName());
            // 提现金额
            mTvAmount.setText(getString(R.string.placeholder_rmb, detail.getAmount()));
            // 提现状态
            mTvState.setText(detail.getStatusName());
            // 申请时间
            mTvApplyTime.setText(detail.getCreatedAt());
            // 到账时间
            mTvAccountTime.setText((detail.getStatus() != 5 || !StringUtils.notEmpty(detail.getUpdatedAt())) ? getString(R.string.withdraw_detail_empty_account_time) : detail.getUpdatedAt());

            // 收款账号
            mTvAccount.setText(detail.getAccount());
            // 申请单号
            mTvSerialNumber.setText(detail.getLocalTradeNo());
            // Each branch sets the state colour and the first step's time, so a status other than
            // 1, 4 or 5 keeps the layout's colours and empty progress times.
            if (detail.getStatus() == 1) {
                // 待审核
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff483c));
                mIvProgress1.setBackgroundResource(R.drawable.withdraw_detail_progress1_selected);
                mTvProgress1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff483c));
                mTvProgress1Time.setText(detail.getCreatedAt());

                // With only the first step reached, the connecting line and all second-step views
                // are taken out of the layout rather than just hidden.
                mIvProgressLine.setVisibility(View.GONE);
                mIvProgress2.setVisibility(View.GONE);
                mTvProgress2.setVisibility(View.GONE);
                mTvProgress2Time.setVisibility(View.GONE);
            } else if (detail.getStatus() == 4) {
                // 审核失败
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb663a));
                mIvProgress1.setBackgroundResource(R.drawable.withdraw_detail_progress1_unselected);
                mTvProgress1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                mTvProgress1Time.setText(detail.getCreatedAt());

                // Failure and success share one shape: the first step is dimmed and the second
                // shows the status name with updatedAt as its time. Only the drawables and colours
                // differ.
                mIvProgressLine.setBackgroundResource(R.drawable.withdraw_detail_progress_line_failure);
                mIvProgress2.setBackgroundResource(R.drawable.withdraw_detail_progress2_failure);
                mTvProgress2.setText(detail.getStatusName());
                mTvProgress2.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb714a));
                mTvProgress2Time.setText(detail.getUpdatedAt());
            } else if (detail.getStatus() == 5) {
                // 审核成功
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_009900));
                mIvProgress1.setBackgroundResource(R.drawable.withdraw_detail_progress1_unselected);
                mTvProgress1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                mTvProgress1Time.setText(detail.getCreatedAt());

                mIvProgressLine.setBackgroundResource(R.drawable.withdraw_detail_progress_line_success);
                mIvProgress2.setBackgroundResource(R.drawable.withdraw_detail_progress2_success);
                mTvProgress2.setText(detail.getStatusName());
                mTvProgress2.setTextColor(ContextCompat.getColor(mContext, R.color.color_129d12));
                mTvProgress2Time.setText(detail.getUpdatedAt());
            }

            // The reason row stays visible only when the bean has a non-empty reason; otherwise it
            // is set to GONE.
            if (StringUtils.notEmpty(detail.getReason())) {
                mTvReason.setText(detail.getReason());
            } else {
                mTvReason.setVisibility(View.GONE);
            }
        }
    }
}
