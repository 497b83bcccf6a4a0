/*
 * Lets the user enter a phone number, request a verification code for it, and submit number and
 * code together to bind them. onClick routes the send and confirm views to send() and bind(),
 * which validate the input, show a loading dialog and call the presenter. Replies arrive in
 * onSendVerificationCode and onBind, which hide the dialog. send() also starts a 60-second
 * countdown that updates the send view; it is kept in mCountDownTimer until onDestroy cancels it.
 */
package com.lanvatra.ddzx.ui.withdrawbindmobile;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.util.CountDownTimerUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.StringUtils;

/**
 * <pre>
 *     desc   : 绑定手机号
 * </pre>
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter, BindPhoneModel> implements BindPhoneContract.IView, View.OnClickListener {

    @BindView(R.id.et_bind_phone_mobile)
    public EditText mEtPhoneNumber;
    @BindView(R.id.tv_bind_phone_send)
    public TextView mTvSend;
    @BindView(R.id.et_bind_phone_verification_code)
    public EditText mEtVCode;
    @BindView(R.id.tv_bind_phone_confirm)
    public TextView mTvConfirm;

    /** 发送验证码倒计时 */
    public CountDownTimerUtils mCountDownTimer;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onPause() {
        super.onPause();

        // hideSoftInput runs with the phone field each time the screen is paused, so the keyboard
        // is put away whenever the screen leaves the foreground.
        hideSoftInput(mEtPhoneNumber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer stays null until send() gets past validation, so a screen closed before any
        // send has nothing to cancel.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();

        mTvSend.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionBarTitle(R.string.bind_phone_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_phone_send:
                send();
                break;
            case R.id.tv_bind_phone_confirm:
                bind();
                break;
            default:
                break;
        }
    }

    private void send() {
        String phone = mEtPhoneNumber.getText().toString().trim();
        // The field's hint text doubles as the empty-input message. The format is checked next by
        // StringUtils.notPhoneNum, and either failure returns before any timer or request starts.
        if (StringUtils.isEmpty(phone)) {
            showToast(mEtPhoneNumber.getHint().toString());
            return;
        }
        if(StringUtils.notPhoneNum(phone)){
            showToast(R.string.please_input_phone_number);
            return;
        }

        if (mPresenter == null) return;

        // 隐藏输入法
        hideSoftInput(mEtPhoneNumber);

        // 按钮读秒
        mCountDownTimer = new CountDownTimerUtils(60 * 1000, 1000, mTvSend) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                // The remaining milliseconds are cut down to whole seconds, so 59500 becomes 59.
                // The formatted string is parsed as HTML, so markup in the resource renders as
                // styled text.
                mTvSend.setText(Html.fromHtml(getString(R.string.placeholder_ontick_send_verification_code, millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mTvSend.setText(R.string.re_send);
            }
        };
        mCountDownTimer.start();

        showLoadingDialog();
        // 发送验证码
        mPresenter.sendVerificationCode(phone);
    }

    @Override
    public void onSendVerificationCode(boolean success, String msg) {
        hideLoadingDialog();

        // Only a successful reply is toasted. On failure the presenter has already run
        // BaseObserver.onError and passes a null message, so nothing more is shown here.
        if (success) {
            showToast(msg);
        }
    }

    private void bind(){
        String phone = mEtPhoneNumber.getText().toString().trim();
        String vcode = mEtVCode.getText().toString().trim();

        // The phone checks of send() are repeated because the number may have changed after the
        // code was sent. The code itself is only checked for being non-blank.
        if (StringUtils.isEmpty(phone)) {
            showToast(mEtPhoneNumber.getHint().toString());
            return;
        }
        if (StringUtils.notPhoneNum(phone)){
            showToast(R.string.please_input_phone_number);
            return;
        }

        // 验证验证码是否合法
        if (TextUtils.isEmpty(vcode)) {
            showToast(mEtVCode.getHint().toString());
            return;
        }

        if (mPresenter == null) return;

        // 隐藏输入法
        hideSoftInput(mEtPhoneNumber);

        showLoadingDialog();
        mPresenter.bind(phone, vcode);
    }

    @Override
    public void onBind(boolean success, String msg) {
        hideLoadingDialog();

        if (success) {
            showToast(msg);

            // RESULT_OK lets the starting screen tell a completed binding from a back press. A
            // failed bind leaves the screen and its input as they were.
            setResult(RESULT_OK);
            finish();
        }
    }
}
