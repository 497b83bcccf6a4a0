/*
 * Takes a phone number and requests a verification code for it, then opens the verification code
 * screen with this activity's extras and that number. The request starts by itself when the
 * trimmed input reaches 11 characters, or when the keyboard's Done action fires. A local format
 * check runs first and turns the underline and prompt to the error colour when it fails. The
 * activity stays registered with EventBus from onCreate to onDestroy and finishes when a
 * MessageEvent of type 113 arrives.
 */
package com.lanvatra.ddzx.ui.loginmobile;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.edittext.TextWatcherWrap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginActivity extends BaseMvpActivity<PhoneLoginPresenter, PhoneLoginModel> implements PhoneLoginContract.IView, View.OnClickListener {

    @BindView(R.id.et_phone_login_phone)
    public EditText mEtPhoneNumber;//手机号

    @BindView(R.id.iv_phone_login_clear_phone)
    public ImageView mIvClearPhoneNumber;//清除号码

    @BindView(R.id.view_phone_login_line)
    public View mViewPhoneNumberLine;//手机号下方的分割线

    @BindView(R.id.tv_phone_login_prompt)
    public TextView mTvPrompt;//手机号校验提示

    /**
     * Set just before the request and read when the result comes back, so edits made after sending
     * do not change the number passed to the next screen.
     */
    public String mPhoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the keyboard on the number field each time the screen returns to the foreground;
        // onPause hides it again.
        showSoftInput(mEtPhoneNumber);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput(mEtPhoneNumber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());

        // Only type 113 is acted on; every other event is just logged.
        if (event.getType() == 113) {
            finish();
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mIvClearPhoneNumber.setOnClickListener(this);
        mEtPhoneNumber.addTextChangedListener(new TextWatcherWrap() {
            @Override
            public void afterTextChangedWrap(Editable s) {
                // Emptying the field resets any error prompt to the normal one.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    setNormalPrompt();
                }
                //控制清除号码可见不可见
                ViewUtils.setIsVisible(mIvClearPhoneNumber, StringUtils.notEmpty(s.toString().trim()));
                //验证手机号码
                if (s.toString().trim().length() == 11) {
                    sendVerificationCode();
                }
            }
        });
        mEtPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendVerificationCode();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            //清除号码
            case R.id.iv_phone_login_clear_phone:
                clearPhoneNumber();
                break;
        }
    }

    private void clearPhoneNumber() {
        // Setting null text fires the watcher, which hides the clear icon and resets the prompt.
        // The explicit reset below makes the prompt normal either way.
        mEtPhoneNumber.setText(null);
        mEtPhoneNumber.requestFocus();
        setNormalPrompt();
    }

    private void setNormalPrompt() {
        mViewPhoneNumberLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        mTvPrompt.setText(R.string.phone_login_prompt);
        mTvPrompt.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
    }

    private void setErrorPrompt() {
        mViewPhoneNumberLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mTvPrompt.setText(R.string.phone_login_prompt_error);
        mTvPrompt.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        // Moves focus and the cursor to the end of the number so the bad input can be corrected at
        // once.
        mEtPhoneNumber.requestFocus();
        mEtPhoneNumber.setSelection(mEtPhoneNumber.getText().toString().trim().length());
    }

    /**
     * 验证手机号并发送验证码
     */
    private void sendVerificationCode() {

        // An empty number only shows a toast and leaves the prompt unchanged.
        if (StringUtils.isEmpty(mEtPhoneNumber.getText().toString().trim())) {
            showToast(R.string.toast_empty_phone_number);
            return;
        }

        //是否是手机号码
        if (StringUtils.notPhoneNum(mEtPhoneNumber.getText().toString().trim())) {
            setErrorPrompt();
            return;
        }

        // A valid number clears any earlier error state before the request goes out.
        setNormalPrompt();

        // Returns before showing the dialog, so no loading dialog is left open when there is no
        // presenter.
        if (mPresenter == null) return;
        showLoadingDialog();
        mPhoneNumber = mEtPhoneNumber.getText().toString().trim();
        mPresenter.sendVerificationCode(mEtPhoneNumber.getText().toString().trim());
    }

    @Override
    public void onSendVerificationCode(boolean success) {
        hideLoadingDialog();

        //跳转到验证码页面
        if (success) ActivityManagers.startVerificationCode(mContext, getIntent().getExtras(), mPhoneNumber);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_phone_login;
    }

}
