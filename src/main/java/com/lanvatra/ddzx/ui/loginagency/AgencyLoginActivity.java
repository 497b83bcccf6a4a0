/*
 * Collects a phone number and password, checks them on the device, and passes them with the device
 * IMEI to the presenter, which answers through onLogin. After a successful login it saves the
 * token and level code and reports a registration to OpenInstall for new members. It then sets the
 * JPush alias to the member id, posts a MessageEvent of type 112, opens MainActivity with this
 * activity's intent extras and finishes. Login starts from either the confirm button or the
 * keyboard's Done action on the password field. The agreement and privacy links open their own
 * screens.
 */
package com.lanvatra.ddzx.ui.loginagency;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.jpush.JPushHelper;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.fm.openinstall.OpenInstall;

public class AgencyLoginActivity extends BaseMvpActivity<AgencyLoginPresenter, AgencyLoginModel> implements AgencyLoginContract.IView, View.OnClickListener {

    @BindView(R.id.et_login_phone_number)
    public EditText mEtPhoneNumber;

    @BindView(R.id.et_login_password)
    public EditText mEtPassword;

    @BindView(R.id.tv_login_confirm)
    public TextView mTvLogin;

    /*==== 用户协议和隐私政策 ====*/
    @BindView(R.id.tv_user_agreement)
    public TextView mTvUserAgreement;

    @BindView(R.id.tv_privacy_policy)
    public TextView mTvPrivacyPolicy;

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, so it does not stay up
        // over the next screen.
        hideSoftInput(mEtPhoneNumber);
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mTvLogin.setOnClickListener(this);
        mTvUserAgreement.setOnClickListener(this);
        mTvPrivacyPolicy.setOnClickListener(this);
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done starts a login. Returning true consumes the action so the IME's
                // default handling does not also run, and other actions return false and keep
                // their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            /*==== 登录 ====*/
            case R.id.tv_login_confirm:
                login();
                break;

            //用户协议
            case R.id.tv_user_agreement:
                ActivityManagers.startUserAgreement(mContext);
                break;

            //隐私政策
            case R.id.tv_privacy_policy:
                ActivityManagers.startPrivacyPolicy(mContext);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.password_login_title);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty phone, then invalid phone,
     * then empty password. Every check uses trimmed text, so input of only spaces counts as empty,
     * and the values sent are trimmed too.
     */
    private void login() {
        if (StringUtils.isEmpty(mEtPhoneNumber.getText().toString().trim())) {
            // Reuses the field's hint as the toast text, so the hint must be set in the layout or
            // getHint() returns null here.
            showToast(mEtPhoneNumber.getHint().toString());
            mEtPhoneNumber.requestFocus();
            return;
        }

        if (StringUtils.notPhoneNum(mEtPhoneNumber.getText().toString().trim())) {
            showToast(R.string.agency_login_toast_error_phone_number);
            mEtPhoneNumber.requestFocus();
            // Moves the cursor to the end of the trimmed number so the user can correct it
            // straight away.
            mEtPhoneNumber.setSelection(mEtPhoneNumber.getText().toString().trim().length());
            return;
        }

        if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            showToast(mEtPassword.getHint().toString());
            mEtPassword.requestFocus();
            return;
        }

        // Returns before showing the loading dialog, so no dialog is left open when there is no
        // presenter.
        if (mPresenter == null) return;
        showLoadingDialog(getString(R.string.loading_logining));
        mPresenter.login(mEtPhoneNumber.getText().toString().trim(), mEtPassword.getText().toString().trim(), DeviceUtils.getIMEI(mContext));
    }

    @Override
    public void onLogin(boolean success, LoginBean loginBean) {
        // Runs for both outcomes. On failure nothing else happens here and the user stays on this
        // screen with the input kept.
        hideLoadingDialog();
        if (success) {
            // A missing or empty token is not saved.
            if (StringUtils.notEmpty(loginBean.getToken())) {
                //保存鉴权
                LoginUtils.saveBearerToken(loginBean.getToken());
            }
            //是否属于新用户
            if (loginBean.getIsNewMember() == 1) {
                // Only an isNewMember value of exactly 1 counts as a new member.
                OpenInstall.reportRegister();
            }
            //保存等级
            LoginUtils.saveLevelCode(loginBean.getLevelCode());
            //设置极光推送
            JPushHelper.setAlias(loginBean.getMemberId());
            //登录成功的通知
            EventBusUtils.post(new MessageEvent(112));
            // Forwards this activity's extras to MainActivity, then finishes so that Back does not
            // return to the login screen.
            startActivity(MainActivity.class, getIntent().getExtras());
            finish();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_agency_login;
    }
}
