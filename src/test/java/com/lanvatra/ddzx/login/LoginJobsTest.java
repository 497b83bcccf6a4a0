package com.lanvatra.ddzx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;
import com.lanvatra.ddzx.ui.commonweb.CommonWebActivity;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.loginagency.AgencyLoginActivity;
import com.lanvatra.ddzx.ui.loginmobile.PhoneLoginActivity;
import com.lanvatra.ddzx.ui.loginmobileverify.VerificationCodeActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.settings.SettingsActivity;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.SpUtils;
import com.lanvatra.ddzx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendStub;

/**
 * The login screen and its ways in (WeChat, account, phone code), logging out and being sent
 * back to login, run against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private BackendStub mServer;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = StubBackend.start();
    }

    @After
    public void tearDown() {
        // Destroyed, so that their EventBus subscriptions do not outlive the test.
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
        StubBackend.stop(mServer);
    }

    /**
     * The customer-service tips come from the server; copying puts the WeChat id on the
     * clipboard; the two agreements open the web page under their titles.
     */
    @Test
    public void loginScreenShowsTipsCopiesIdAndOpensAgreements() {
        LoginActivity login = start(LoginActivity.class, null);
        assertEquals("客服微信：service01", login.mTvCustomerService.getText().toString());

        login.mTvCopyWxId.performClick();
        ClipboardManager cm = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service01", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服微信号已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        login.mTvUserAgreement.performClick();
        assertEquals("用户协议", webTitle(next(login, CommonWebActivity.class)));
        login.mTvPrivacyPolicy.performClick();
        assertEquals("隐私政策", webTitle(next(login, CommonWebActivity.class)));
    }

    /**
     * The WeChat button asks WeChat, which is missing here; when WeChat calls back with a code
     * the app logs the member in and opens main. A refused authorization changes nothing.
     */
    @Test
    public void weChatLoginLogsMemberIn() {
        LoginActivity login = start(LoginActivity.class, null);
        login.mTvWxLogin.performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        Activity entry = start(WXEntryActivity.class, weChatAuthAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        assertTrue(entry.isFinishing());
        assertFalse(login.isFinishing());
        assertTrue(LoginUtils.notLogin());

        start(WXEntryActivity.class, weChatAuthAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        assertTrue(LoginUtils.isMember());
        assertEquals("10001", SpUtils.getString(login, "jpush_alias"));
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    /**
     * The account login checks the number, shows the server's refusal, and on success opens main
     * and closes the login screen behind it.
     */
    @Test
    public void agencyLoginChecksInputsAndLogsIn() {
        LoginActivity login = start(LoginActivity.class, null);
        login.mTvPasswordLogin.performClick();
        AgencyLoginActivity agency = start(AgencyLoginActivity.class, next(login, AgencyLoginActivity.class));
        assertEquals("密码登录", ((TextView) agency.findViewById(R.id.tv_action_bar_title)).getText().toString());

        agency.mEtPhoneNumber.setText("1390000");
        agency.mEtPassword.setText("agency123");
        agency.mTvLogin.performClick();
        StubBackend.settle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        agency.mEtPhoneNumber.setText("13900000000");
        agency.mEtPassword.setText("wrong");
        agency.mTvLogin.performClick();
        StubBackend.settle();
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginUtils.notLogin());

        agency.mEtPassword.setText("agency123");
        agency.mTvLogin.performClick();
        StubBackend.settle();
        assertTrue(LoginUtils.isAgency());
        next(agency, MainActivity.class);
        assertTrue(agency.isFinishing());
        assertTrue(login.isFinishing());
    }

    /**
     * The phone login checks the number and sends a code; the code screen counts down, can send
     * again, shows the server's message for a wrong code and logs in with the right one.
     */
    @Test
    public void phoneLoginSendsCodeAndLogsIn() {
        String mobile = "13800000001";
        PhoneLoginActivity phone = start(PhoneLoginActivity.class, null);
        phone.mEtPhoneNumber.setText("23800000001");
        StubBackend.settle();
        assertEquals("手机号格式不正确", phone.mTvPrompt.getText().toString());
        assertNull(mServer.sentCode("23800000001"));

        phone.mEtPhoneNumber.setText(mobile);
        StubBackend.settle();
        String firstCode = mServer.sentCode(mobile);
        assertNotNull(firstCode);
        VerificationCodeActivity verify = start(VerificationCodeActivity.class, next(phone, VerificationCodeActivity.class));
        assertEquals("验证码已发送至 138 0000 0001", verify.mTvPhoneNumber.getText().toString());
        assertTrue(verify.mTvReSend.getText().toString().endsWith("秒后重新获取"));
        assertFalse(verify.mTvReSend.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", verify.mTvReSend.getText().toString());
        verify.mTvReSend.performClick();
        StubBackend.settle();
        assertFalse(verify.mTvReSend.isEnabled());
        String code = mServer.sentCode(mobile);

        StringBuilder wrong = new StringBuilder();
        for (char c : code.toCharArray()) {
            wrong.append((char) ('0' + (c - '0' + 1) % 10));
        }
        typeCode(verify, wrong.toString());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginUtils.notLogin());

        typeCode(verify, code);
        assertTrue(LoginUtils.isMember());
        next(verify, MainActivity.class);
        assertTrue(verify.isFinishing());
        assertTrue(phone.isFinishing());
    }

    /**
     * Logging out from the settings clears the login and opens login; the open main follows the
     * login state (event 111): the member team tab and the logged-out mine tab.
     */
    @Test
    public void logoutClearsLoginAndReturnsToLogin() {
        MainActivity main = start(MainActivity.class, agencyLoginThroughScreens());
        assertEquals(View.VISIBLE, main.mRbTeamAgency.getVisibility());
        assertEquals(View.GONE, main.mRbTeamMember.getVisibility());
        assertEquals("我的", main.mRbMine.getText().toString());

        main.mRbMine.performClick();
        main.findViewById(R.id.cl_mine_item8).performClick();
        SettingsActivity settings = start(SettingsActivity.class, next(main, SettingsActivity.class));
        settings.mTvLogout.performClick();
        StubBackend.settle();
        commonDialog(settings).getDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        StubBackend.settle();

        assertTrue(LoginUtils.notLogin());
        assertFalse(LoginUtils.isAgency());
        assertTrue(settings.isFinishing());
        next(settings, LoginActivity.class);
        assertEquals(View.VISIBLE, main.mRbTeamMember.getVisibility());
        assertEquals(View.GONE, main.mRbTeamAgency.getVisibility());
        assertEquals("未登录", main.mRbMine.getText().toString());
    }

    /**
     * A member call answered with "log in again" (the saved token is no longer valid) brings the
     * login screen back.
     */
    @Test
    public void expiredTokenBringsLoginBack() {
        agencyLoginThroughScreens();
        assertEquals(200, RetrofitManager.getInstance().createService(ApiService.class)
                .logout().blockingFirst().getCode());
        assertTrue(LoginUtils.isLogin());

        MainActivity main = start(MainActivity.class, null);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /**
     * Logs the agency in through the login and account screens; returns the intent that opens
     * main.
     */
    private Intent agencyLoginThroughScreens() {
        LoginActivity login = start(LoginActivity.class, null);
        login.mTvPasswordLogin.performClick();
        AgencyLoginActivity agency = start(AgencyLoginActivity.class, next(login, AgencyLoginActivity.class));
        agency.mEtPhoneNumber.setText("13900000000");
        agency.mEtPassword.setText("agency123");
        agency.mTvLogin.performClick();
        StubBackend.settle();
        return next(agency, MainActivity.class);
    }

    /**
     * Does the WeChat app's part: the answer to the login request as WeChat delivers it to the
     * app's WXEntryActivity, with the extras the open SDK's handleIntent checks.
     */
    private static Intent weChatAuthAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String wechat = "com.tencent.mm";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", wechat)
                // The SDK's own checksum over content, version and package.
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, wechat));
    }

    private static void typeCode(VerificationCodeActivity verify, String code) {
        EditText[] boxes = {verify.mEtVerificationCode1, verify.mEtVerificationCode2,
                verify.mEtVerificationCode3, verify.mEtVerificationCode4};
        for (int i = boxes.length - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
        StubBackend.settle();
    }

    private static DialogFragment commonDialog(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private String webTitle(Intent intent) {
        return ((TextView) start(CommonWebActivity.class, intent).findViewById(R.id.tv_action_bar_title))
                .getText().toString();
    }

    /**
     * The next activity the given one started, which must be of the given class.
     */
    private static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        mControllers.add(controller);
        StubBackend.settle();
        return controller.get();
    }
}
