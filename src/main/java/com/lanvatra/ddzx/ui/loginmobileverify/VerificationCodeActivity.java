/*
 * Runs the phone-code login screen. It reads the phone number from the intent extras, starts a
 * 60-second resend countdown and moves focus across four one-character boxes as the user types or
 * deletes. When every box holds one character, it hides the keyboard, joins the code and waits for
 * OpenInstall install data, which may carry a vcode, before calling the presenter's login. The
 * presenter reports back through onSendVerificationCode and onLogin. A successful login stores the
 * token and level code, sets the push alias, posts an event, and opens MainActivity with the same
 * extras before finishing.
 */
package com.lanvatra.ddzx.ui.loginmobileverify;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.bean.OpenInstallInstallDataBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.jpush.JPushHelper;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.util.CountDownTimerUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.GsonUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.widget.edittext.TextWatcherWrap;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

/**
 * desc   : 获取手机验证码 界面
 */
public class VerificationCodeActivity extends BaseMvpActivity<VerificationCodePresenter, VerificationCodeModel>
        implements VerificationCodeContract.IView, View.OnClickListener {

    /**
     * The generated ViewBinding assigns these fields directly, so they cannot be private.
     */
    @BindView(R.id.tv_verification_code_subtitle_phone_number)
    public TextView mTvPhoneNumber;
    @BindView(R.id.ll_verification_code)
    public LinearLayout mLlVerificationCode;
    @BindView(R.id.et_verification_code_1)
    public EditText mEtVerificationCode1;
    @BindView(R.id.et_verification_code_2)
    public EditText mEtVerificationCode2;
    @BindView(R.id.et_verification_code_3)
    public EditText mEtVerificationCode3;
    @BindView(R.id.et_verification_code_4)
    public EditText mEtVerificationCode4;
    @BindView(R.id.tv_verification_code_re_send)
    public TextView mTvReSend;

    /**
     * Set in initData from the "phone_number" extra and stays null when there are no extras; both
     * resend and login send it as it stands.
     */
    public String mPhoneNumber;
    /**
     * Holds the most recently started countdown, which onDestroy cancels.
     */
    public CountDownTimerUtils mCountDownTimer;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void initView() {
        super.initView();
        mTvReSend.setOnClickListener(this);
        initVerificationCodeInput();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The countdown starts as soon as the screen opens, so the resend label counts down before
        // any tap.
        startCountDown();
        if (getIntent().getExtras() != null) {
            mPhoneNumber = getIntent().getExtras().getString("phone_number");
        }
        // Formatting runs only when isPhoneNum accepts the number; the substrings need at least 11
        // characters, e.g. "13812345678" becomes "138", "1234" and "5678".
        if (StringUtils.isPhoneNum(mPhoneNumber)) {
            mTvPhoneNumber.setText(mContext.getString(R.string.verification_code_phone_number,
                    mPhoneNumber.substring(0, 3),
                    mPhoneNumber.substring(3, 7),
                    mPhoneNumber.substring(7, 11))
            );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard through the fourth box whenever the screen is paused.
        hideSoftInput(mEtVerificationCode4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is created in initData, so it can still be null if the activity is destroyed
        // before then.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verification_code_re_send:
                sendVerificationCode();
                break;
        }
    }

    /**
     * 初始化验证码输入框，切换焦点
     */
    private void initVerificationCodeInput() {
        // The first box takes focus so typing starts at position one.
        mEtVerificationCode1.requestFocus();
        mEtVerificationCode1.addTextChangedListener(new TextWatcherWrap() {

            // Records the length before each edit; afterTextChangedWrap compares against it to
            // tell an insert from a deletion.
            public int code1LengthBefore;

            @Override
            public void beforeTextChangedWrap(CharSequence s, int start, int count, int after) {
                code1LengthBefore = s.length();
            }

            @Override
            public void afterTextChangedWrap(Editable s) {
                // Box 1 reacts only to growth, because there is no earlier box to move back to on
                // deletion.
                if (s.length() > code1LengthBefore) {
                    if (isVerificationCodeInputComplete()) {
                        onVerificationCodeInputComplete();
                    } else {
                        onVerificationCodeInputRequestFocus();
                    }
                }
            }
        });
        mEtVerificationCode2.addTextChangedListener(new TextWatcherWrap() {

            public int code2LengthBefore;

            @Override
            public void beforeTextChangedWrap(CharSequence s, int start, int count, int after) {
                code2LengthBefore = s.length();
            }

            @Override
            public void afterTextChangedWrap(Editable s) {
                // Growth does not always move forward: typing into box 2 while box 1 is empty
                // sends focus to box 1, the first empty box.
                if (s.length() > code2LengthBefore) {
                    if (isVerificationCodeInputComplete()) {
                        onVerificationCodeInputComplete();
                    } else {
                        onVerificationCodeInputRequestFocus();
                    }
                } else {
                    // A deletion, e.g. clearing "5" so the length goes from 1 to 0, moves focus
                    // back to the previous box; boxes 3 and 4 follow the same pattern.
                    mEtVerificationCode1.requestFocus();
                }
            }
        });
        mEtVerificationCode3.addTextChangedListener(new TextWatcherWrap() {

            public int code3LengthBefore;

            @Override
            public void beforeTextChangedWrap(CharSequence s, int start, int count, int after) {
                code3LengthBefore = s.length();
            }

            @Override
            public void afterTextChangedWrap(Editable s) {
                if (s.length() > code3LengthBefore) {
                    if (isVerificationCodeInputComplete()) {
                        onVerificationCodeInputComplete();
                    } else {
                        onVerificationCodeInputRequestFocus();
                    }
                } else {
                    mEtVerificationCode2.requestFocus();
                }
            }
        });
        mEtVerificationCode4.addTextChangedListener(new TextWatcherWrap() {

            public int code4LengthBefore;

            @Override
            public void beforeTextChangedWrap(CharSequence s, int start, int count, int after) {
                code4LengthBefore = s.length();
            }

            @Override
            public void afterTextChangedWrap(Editable s) {
                if (s.length() > code4LengthBefore) {
                    if (isVerificationCodeInputComplete()) {
                        onVerificationCodeInputComplete();
                    } else {
                        onVerificationCodeInputRequestFocus();
                    }
                } else {
                    mEtVerificationCode3.requestFocus();
                }
            }
        });
    }

    /**
     * The code counts as complete only when all four boxes pass StringUtils.isLength1; this is
     * checked after every insert in any box.
     */
    private boolean isVerificationCodeInputComplete() {
        String code1 = mEtVerificationCode1.getText().toString();
        String code2 = mEtVerificationCode2.getText().toString();
        String code3 = mEtVerificationCode3.getText().toString();
        String code4 = mEtVerificationCode4.getText().toString();
        return StringUtils.isLength1(code1) &&
                StringUtils.isLength1(code2) &&
                StringUtils.isLength1(code3) &&
                StringUtils.isLength1(code4);
    }

    /**
     * Focuses the first box, in order 1 to 4, that StringUtils.isEmpty reports as empty; if none
     * does, focus stays where it is.
     */
    private void onVerificationCodeInputRequestFocus() {
        String code1 = mEtVerificationCode1.getText().toString();
        String code2 = mEtVerificationCode2.getText().toString();
        String code3 = mEtVerificationCode3.getText().toString();
        String code4 = mEtVerificationCode4.getText().toString();
        if (StringUtils.isEmpty(code1)) {
            mEtVerificationCode1.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(code2)) {
            mEtVerificationCode2.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(code3)) {
            mEtVerificationCode3.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(code4)) {
            mEtVerificationCode4.requestFocus();
        }
    }

    /**
     * 动态验证码输入完成
     */
    private void onVerificationCodeInputComplete() {
        // Focus moves to the container so that no box keeps it while the login request runs.
        mLlVerificationCode.requestFocus();
        hideSoftInput(mEtVerificationCode4);
        login();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Counts down 60000 ms in 1000 ms steps; the label shows whole seconds by integer
        // division, so 45500 ms left shows 45.
        mCountDownTimer = new CountDownTimerUtils(60000L, 1000L, mTvReSend) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label is set after the base tick, so this text is what the user sees.
                super.onTick(millisUntilFinished);
                mTvReSend.setText(getString(R.string.verification_code_ontick, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mTvReSend.setText(getString(R.string.verification_code_re_send));
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 发送动态验证码
     */
    private void sendVerificationCode() {
        // Returning before the dialog is shown avoids opening a loading dialog that nothing would
        // close.
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        mPresenter.sendVerificationCode(mPhoneNumber);
    }

    @Override
    public void onSendVerificationCode(boolean sendSuccess, String message) {
        // The dialog is hidden on both outcomes, and the countdown restarts only on success; the
        // message argument is not used here.
        hideLoadingDialog();
        if (sendSuccess) {
            startCountDown();
        }
    }

    /**
     * 动态验证码登录
     */
    private void login() {
        // Joins the boxes in order, e.g. "1", "2", "3", "4" gives "1234".
        String msgCode = mEtVerificationCode1.getText().toString() +
                mEtVerificationCode2.getText().toString() +
                mEtVerificationCode3.getText().toString() +
                mEtVerificationCode4.getText().toString();

        // The login request is not sent until OpenInstall delivers install data to this callback.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                // 获取渠道数据(from param)
                String installData = appData.getData();
                String vcode = null;
                // vcode stays null when the install data is empty or does not parse into a bean;
                // the presenter then leaves inviteCode out.
                if (StringUtils.notEmpty(installData)) {
                    OpenInstallInstallDataBean installDataBean = GsonUtils.jsonToBean(installData, OpenInstallInstallDataBean.class);
                    if (installDataBean != null) {
                        vcode = installDataBean.getVcode();
                    }
                }
                // Checked again inside the callback because the presenter may have gone while
                // OpenInstall was working.
                if (mPresenter == null) {
                    return;
                }
                showLoadingDialog(getString(R.string.loading_logining));
                // The IMEI is passed as it is; the presenter drops it when it is empty.
                mPresenter.login(mPhoneNumber, msgCode, vcode, DeviceUtils.getIMEI(mContext));
            }
        });
    }

    @Override
    public void onLogin(boolean loginSuccess, LoginBean bean) {
        hideLoadingDialog();
        // The presenter reports success only with a non-null bean, so bean can be read here; on
        // failure the boxes keep their digits.
        if (loginSuccess) {
            // 保存用户 token
            if (StringUtils.notEmpty(bean.getToken())) {
                LoginUtils.saveBearerToken(bean.getToken());
            }
            // 是否是新用户
            if (bean.getIsNewMember() == 1) {
                OpenInstall.reportRegister();
            }
            // 保存等级编码
            LoginUtils.saveLevelCode(bean.getLevelCode());
            // 设置极光推送别名
            JPushHelper.setAlias(bean.getMemberId());
            EventBusUtils.post(new MessageEvent(113));
            // 跳转到首页
            startActivity(MainActivity.class, getIntent().getExtras());
            finish();
        }
    }
}
