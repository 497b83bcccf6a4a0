/*
 * Asks for a verification code to be sent to a phone number passed in, then checks the code the
 * user enters. The full number and a masked form arrive as intent extras: the masked one fills the
 * prompt, and the full one goes to the presenter when a code is requested. The confirm view and
 * the keyboard's done key both run verify(), which sends only the code. Replies come back through
 * onSend and onVerify. A failed send resets the 60-second countdown, and a successful verify
 * returns RESULT_OK.
 */
package com.lanvatra.ddzx.ui.withdrawchangewxbindverify;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.util.CountDownTimerUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.widget.edittext.TextWatcherWrap;

public class ChangeWxBindActivity extends BaseMvpActivity<ChangeWxBindPresenter, ChangeWxBindModel> implements ChangeWxBindContract.IView, View.OnClickListener {

    @BindView(R.id.tv_change_wx_bind_prompt)
    public TextView mTvPrompt;
    @BindView(R.id.et_change_wx_bind_vcode)
    public EditText mEtVCode;
    @BindView(R.id.tv_change_wx_bind_send)
    public TextView mTvSend;
    @BindView(R.id.tv_change_wx_bind_confirm)
    public TextView mTvConfirm;

    /**
     * Holds the full number from the "mobile" extra. It stays null when the intent has no extras,
     * and send() then refuses with a toast.
     */
    public String mMobile;

    /** 发送验证码倒计时 */
    public CountDownTimerUtils mCountDownTimer;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_wx_bind;
    }

    @Override
    public void onPause() {
        super.onPause();

        hideSoftInput(mEtVCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(mCountDownTimer != null){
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

        mEtVCode.addTextChangedListener(new TextWatcherWrap(){
            @Override
            public void afterTextChangedWrap(Editable s) {
                // Confirm is enabled only while the code field holds non-blank text after
                // trimming. Its state before the first edit comes from the layout.
                mTvConfirm.setEnabled(StringUtils.notEmpty(s.toString().trim()));
            }
        });

        // 软键盘确定键
        mEtVCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is consumed; other IME actions return false for default
                // handling. This path calls verify() even while confirm is disabled, so verify()
                // keeps its own empty check.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    verify();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionBarTitle("手机号验证");

        if (getIntent().getExtras() != null) {
            mMobile = getIntent().getExtras().getString("mobile");
            String mobile_hide = getIntent().getExtras().getString("mobile_hide");
            // The prompt shows the masked number from the "mobile_hide" extra, formatted into the
            // tip string.
            mTvPrompt.setText(getString(R.string.change_wx_bind_get_verify_code_tip,mobile_hide));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_change_wx_bind_send:
                send();
                break;
            case R.id.tv_change_wx_bind_confirm:
                verify();
                break;
            default:
                break;
        }
    }

    private void send(){
        if(StringUtils.isEmpty(mMobile)){
            showToast("手机号不能为空");
            return;
        }
        if (mPresenter == null) return;
        // 按钮读秒
        mCountDownTimer = new CountDownTimerUtils(60 * 1000, 1000, mTvSend) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                // The label shows whole seconds left, so 42999 ms shows 42. The result is parsed
                // as HTML.
                mTvSend.setText(Html.fromHtml(getString(R.string.placeholder_ontick_send_verification_code, millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mTvSend.setText(R.string.re_send);
            }
        };
        // The timer is assigned and started before the request, so mCountDownTimer is non-null by
        // the time onSend runs.
        mCountDownTimer.start();

        showLoadingDialog();
        // 发送验证码
        mPresenter.send(mMobile);
    }

    @Override
    public void onSend(boolean success, String msg) {
        hideLoadingDialog();
        // No code was sent, so the countdown stops and the button can send again.
        if (!success) {
            mCountDownTimer.cancel();
            // Calling onFinish() directly puts the re-send label back at once. A successful send
            // shows no toast here.
            mCountDownTimer.onFinish();
        }
    }

    private void verify(){
        String vcode = mEtVCode.getText().toString().trim();

        if (TextUtils.isEmpty(vcode)) {
            showToast("验证验证码不能为空");
            mEtVCode.requestFocus();
            // After an empty submit the cursor goes to the end of the trimmed text, so a field
            // holding only spaces gets position 0.
            mEtVCode.setSelection(mEtVCode.getText().toString().trim().length());
            return;
        }

        if (mPresenter == null) return;

        showLoadingDialog();
        mPresenter.verify(vcode);
    }

    @Override
    public void onVerify(boolean success, String msg) {
        hideLoadingDialog();

        if (success) {
            // RESULT_OK is set only on success. On failure the dialog closes and the screen stays
            // open for another try.
            setResult(RESULT_OK);
            finish();
        }
    }
}
