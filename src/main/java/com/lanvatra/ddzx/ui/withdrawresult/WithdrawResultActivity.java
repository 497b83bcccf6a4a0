/*
 * Shows the withdrawal amount from the launching intent, formatted with the placeholder_rmb
 * string, and closes the screen when the complete button is tapped.
 */
package com.lanvatra.ddzx.ui.withdrawresult;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseActivity;
import com.lanvatra.ddzx.util.DeviceUtils;

/**
 * 提现结果
 * <p>
 * Confirms a withdrawal request with the amount passed as the "withdraw_amount" extra; the
 * withdraw screen stays underneath.
 */
public class WithdrawResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_withdraw_result_amount)
    public TextView mTvAmount;
    @BindView(R.id.tv_withdraw_result_complete)
    public TextView mTvComplete;

    @Override
    public boolean isStatusBarLightMode() {
        // The light status bar is used only from API 23, where dark status bar icons exist.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_withdraw_result;
    }

    @Override
    public void initView() {
        super.initView();
        mTvComplete.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle("提现结果");

        // Without extras the amount text keeps its layout default.
        if (getIntent().getExtras() != null) {
            String amount = getIntent().getExtras().getString("withdraw_amount");
            mTvAmount.setText(getString(R.string.placeholder_rmb, amount));
        }
    }

    @Override
    public void onClick(View v) {
        // The activity is the listener, so the click is told apart by id; only the complete button
        // is registered.
        if (v.getId() == R.id.tv_withdraw_result_complete) {
            finish();
        }
    }
}
