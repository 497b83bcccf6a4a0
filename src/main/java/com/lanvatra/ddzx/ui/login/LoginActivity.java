/*
 * Drives the login screen: it wires the WeChat login, copy-ID, policy and agency login buttons,
 * and on start asks the presenter for the support tip text. A WeChat login runs in steps. The
 * button asks WxUtils to start authorization, and the code returns as an EventBus message of type
 * 110. OpenInstall's install data is then read for an optional vcode. The presenter's result lands
 * in onWXLogin, which stores the token and level code, sets the push alias and opens MainActivity.
 * Extras from the launching intent are kept in mBundle and forwarded to the next screen.
 */
package com.lanvatra.ddzx.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ClipboardUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.GsonUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.wx.WxUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginModel> implements LoginContract.IView, View.OnClickListener {

    @BindView(R.id.tv_login_wx_login)
    public TextView mTvWxLogin;
    @BindView(R.id.tv_login_customer_service)
    public TextView mTvCustomerService;
    @BindView(R.id.tv_login_customer_service_copy)
    public TextView mTvCopyWxId;
    @BindView(R.id.tv_user_agreement)
    public TextView mTvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    public TextView mTvPrivacyPolicy;
    @BindView(R.id.tv_login_password_login)
    public TextView mTvPasswordLogin;

    /**
     * Extras of the latest intent that carried any, handed on to MainActivity and the agency login
     * screen so launch data survives the login step; stays null if no intent had extras.
     */
    public Bundle mBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any login can finish, because the WeChat code and close
        // requests arrive only as EventBus messages; onDestroy unregisters so no event reaches a
        // destroyed instance.
        EventBusUtils.register(this);
        getPushNotificationWakeUp(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent returns the new intent; without it the old extras
        // would be read again.
        setIntent(intent);
        getPushNotificationWakeUp(getIntent());
    }

    private void getPushNotificationWakeUp(Intent intent) {
        // An intent without extras leaves the previous mBundle in place instead of clearing it.
        if (intent != null && intent.getExtras() != null) {
            mBundle = intent.getExtras();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());
        switch (event.getType()) {
            // Type 110 carries the authorization code as its message; a null or non-String message
            // is ignored and no login starts.
            case 110:
                if (event.getMsg() != null && event.getMsg() instanceof String) {
                    // 微信授权返回的 code
                    String wxCode = (String) event.getMsg();
                    // 获取安装数据
                    OpenInstall.getInstall(new AppInstallAdapter() {
                        @Override
                        public void onInstall(AppData appData) {
                            // Install data is an optional JSON string; if it is empty or parses to
                            // null, vcode stays null and the login still goes ahead without it.
                            String installData = appData.getData();
                            String vcode = null;
                            if (StringUtils.notEmpty(installData)) {
                                OpenInstallInstallDataBean bean = GsonUtils.jsonToBean(installData, OpenInstallInstallDataBean.class);
                                if (bean != null) {
                                    vcode = bean.getVcode();
                                }
                            }
                            // Runs inside the OpenInstall callback, so the login request waits
                            // until install data has been delivered.
                            wxLogin(wxCode, vcode);
                        }
                    });
                }
                break;
            // Both types just close this screen.
            case 112:
            case 113:
                // 关闭登录页
                finish();
                break;
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Light status bar text is requested only where the helper reports API 23 or above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        super.initView();
        mTvWxLogin.setOnClickListener(this);
        mTvCopyWxId.setOnClickListener(this);
        mTvUserAgreement.setOnClickListener(this);
        mTvPrivacyPolicy.setOnClickListener(this);
        mTvPasswordLogin.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getCustomerService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_wx_login:
                // 微信登录
                requestWXLogin();
                break;
            case R.id.tv_login_customer_service_copy:
                // 复制微信号
                copyWxIdToClipboard();
                break;
            case R.id.tv_privacy_policy:
                // 隐私协议
                ActivityManagers.startPrivacyPolicy(mContext);
                break;
            case R.id.tv_user_agreement:
                // 用户协议
                ActivityManagers.startUserAgreement(mContext);
                break;
            case R.id.tv_login_password_login:
                // 账号登录
                agencyLogin();
                break;
        }
    }

    // 请求微信登录
    private void requestWXLogin() {
        WxUtils.getInstance().login();
    }

    @Override
    public boolean isShowFloating() {
        return false;
    }

    /**
     * 获取客服微信
     */
    private void getCustomerService() {
        // With no presenter the request is skipped silently and the support text view is left as
        // it is.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getCustomerService();
    }

    @Override
    public void onGetCustomerService(String customerServiceTips) {
        // 获取到客服微信
        mTvCustomerService.setText(customerServiceTips);
    }

    private void wxLogin(String code, String vcode) {
        if (mPresenter == null) {
            return;
        }
        // The dialog is hidden in onWXLogin, which the presenter calls on both success and network
        // error.
        showLoadingDialog(getString(R.string.loading_logining));
        // An empty IMEI is left out of the request by the presenter.
        String imei = DeviceUtils.getIMEI(mContext);
        mPresenter.wxLogin(code, vcode, imei);
    }

    @Override
    public void onWXLogin(boolean success, LoginBean data) {
        hideLoadingDialog();
        // On failure only the dialog is hidden, and the user stays here to try again.
        if (success) {
            // success implies data is non-null, because the presenter passes data != null as the
            // flag.
            if (StringUtils.notEmpty(data.getToken())) {
                LoginUtils.saveBearerToken(data.getToken());
            }
            // Only a value of 1 reports a registration; any other value skips it.
            if (data.getIsNewMember() == 1) {
                // 新用户 openInstall 统计注册事件
                OpenInstall.reportRegister();
            }
            // 保存用户身份
            LoginUtils.saveLevelCode(data.getLevelCode());
            // 设置推送别名
            JPushHelper.setAlias(data.getMemberId());
            // 跳转首页
            startActivity(MainActivity.class, mBundle);
            // Finishing removes the login screen, so going back from MainActivity does not return
            // here.
            finish();
        }
    }

    private void phoneLogin() {
        ActivityManagers.startPhoneLogin(mContext, mBundle);
    }

    /**
     * 拷贝微信号至剪切板
     */
    private void copyWxIdToClipboard() {
        String content = mTvCustomerService.getText().toString();
        // 解析出来微信号
        try {
            // Keeps the text after the first full-width colon, e.g. "ID：abc123" gives "abc123";
            // without that colon indexOf returns -1, substring(0) keeps the whole text, and no
            // exception is thrown.
            content = content.substring(content.indexOf("：") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ClipboardUtils.copyTextToClipboard(mContext, content);
        showToast(R.string.login_toast_copy_wxid_to_clipboard);
    }

    /**
     * 代理登录
     */
    private void agencyLogin() {
        // mBundle is passed on so launch extras reach the screen after agency login too.
        ActivityManagers.startAgencyLogin(mContext, mBundle);
    }
}
