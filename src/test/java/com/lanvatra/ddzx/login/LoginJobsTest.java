package com.lanvatra.ddzx.login;

import static com.lanvatra.ddzx.StubBackend.dialog;
import static com.lanvatra.ddzx.StubBackend.next;
import static com.lanvatra.ddzx.StubBackend.settle;
import static com.lanvatra.ddzx.StubBackend.text;
import static com.lanvatra.ddzx.StubBackend.weChatAuthAnswer;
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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The login screen and its ways in (WeChat, account, phone code), logging out and being sent
 * back to login, run against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Unlike the unreachable backend, this one answers requests.
     */
    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * The customer-service tips come from the server; copying puts the WeChat id on the
     * clipboard; the two agreements open the web page under their titles.
     */
    @Test
    public void loginScreenShowsTipsCopiesIdAndOpensAgreements() {
        LoginActivity login = backend.start(LoginActivity.class, null);
        // The tip text is the server's answer, so it only appears once the login screen's request
        // is served.
        assertEquals("客服微信：service01", login.mTvCustomerService.getText().toString());

        login.mTvCopyWxId.performClick();
        ClipboardManager cm = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the bare id goes on the clipboard, without the label shown on screen.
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
        LoginActivity login = backend.start(LoginActivity.class, null);
        login.mTvWxLogin.performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // A null code stands for a refused authorization. The entry screen closes, and login stays
        // open and logged out.
        Activity entry = backend.start(WXEntryActivity.class, weChatAuthAnswer(null));
        assertTrue(entry.isFinishing());
        assertFalse(login.isFinishing());
        assertTrue(LoginUtils.notLogin());

        // A real code logs the seed member 10001 in. The push alias is saved as that member's id.
        backend.start(WXEntryActivity.class, weChatAuthAnswer("wx-code-1"));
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
        LoginActivity login = backend.start(LoginActivity.class, null);
        login.mTvPasswordLogin.performClick();
        AgencyLoginActivity agency = backend.start(AgencyLoginActivity.class, next(login, AgencyLoginActivity.class));
        assertEquals("密码登录", text(agency.findViewById(R.id.tv_action_bar_title)));

        // A seven-digit number fails the local check, so the account and password are not sent.
        agency.mEtPhoneNumber.setText("1390000");
        agency.mEtPassword.setText("agency123");
        agency.mTvLogin.performClick();
        settle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        agency.mEtPhoneNumber.setText("13900000000");
        // A well-formed number with a wrong password reaches the server, whose refusal is shown as
        // the toast.
        agency.mEtPassword.setText("wrong");
        agency.mTvLogin.performClick();
        settle();
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginUtils.notLogin());

        agency.mEtPassword.setText("agency123");
        agency.mTvLogin.performClick();
        settle();
        assertTrue(LoginUtils.isAgency());
        next(agency, MainActivity.class);
        assertTrue(agency.isFinishing());
        // The login screen closes as well, so backing out of main does not return to it.
        assertTrue(login.isFinishing());
    }

    /**
     * The phone login checks the number and sends a code; the code screen counts down, can send
     * again, shows the server's message for a wrong code and logs in with the right one.
     */
    @Test
    public void phoneLoginSendsCodeAndLogsIn() {
        String mobile = "13800000001";
        PhoneLoginActivity phone = backend.start(PhoneLoginActivity.class, null);
        // This number starts with 2 and fails the format check. Typing alone triggers the check,
        // hence the settle with no button press.
        phone.mEtPhoneNumber.setText("23800000001");
        settle();
        assertEquals("手机号格式不正确", phone.mTvPrompt.getText().toString());
        // A rejected number sends no code.
        assertNull(backend.server().sentCode("23800000001"));

        phone.mEtPhoneNumber.setText(mobile);
        settle();
        // A valid number is enough to send the code; the code screen opens without a further tap.
        String firstCode = backend.server().sentCode(mobile);
        assertNotNull(firstCode);
        VerificationCodeActivity verify =
                backend.start(VerificationCodeActivity.class, next(phone, VerificationCodeActivity.class));
        assertEquals("验证码已发送至 138 0000 0001", verify.mTvPhoneNumber.getText().toString());
        assertTrue(verify.mTvReSend.getText().toString().endsWith("秒后重新获取"));
        assertFalse(verify.mTvReSend.isEnabled());

        // Sixty seconds of main-looper time runs the countdown out and enables resending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", verify.mTvReSend.getText().toString());
        verify.mTvReSend.performClick();
        settle();
        assertFalse(verify.mTvReSend.isEnabled());
        // The code is read again after the resend, so the check below uses the one the server
        // holds now.
        String code = backend.server().sentCode(mobile);

        // Each digit is shifted by one, wrapping 9 to 0; for example, "1299" becomes "2300". Every
        // position then differs from the right code. This assumes an all-digit code.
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
        // Starts main from the intent the account login produced, so main opens as the agency.
        MainActivity main = backend.start(MainActivity.class, agencyLoginThroughScreens());
        assertEquals(View.VISIBLE, main.mRbTeamAgency.getVisibility());
        assertEquals(View.GONE, main.mRbTeamMember.getVisibility());
        assertEquals("我的", main.mRbMine.getText().toString());

        main.mRbMine.performClick();
        // This mine-tab entry opens the settings.
        main.findViewById(R.id.cl_mine_item8).performClick();
        SettingsActivity settings = backend.start(SettingsActivity.class, next(main, SettingsActivity.class));
        settings.mTvLogout.performClick();
        settle();
        // Confirming the dialog sends the logout. The settle after it lets the answer clear the
        // login.
        dialog(settings, CommonDialogFragment.class).getDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        settle();

        assertTrue(LoginUtils.notLogin());
        assertFalse(LoginUtils.isAgency());
        assertTrue(settings.isFinishing());
        next(settings, LoginActivity.class);
        // Main is still open and switches its tabs to the logged-out layout on the login-state
        // event.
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
        // Logging out through the API, not the screens, drops the token on the server. The app
        // still holds it, as the next assertion shows.
        assertEquals(200, RetrofitManager.getInstance().createService(ApiService.class)
                .logout().blockingFirst().getCode());
        assertTrue(LoginUtils.isLogin());

        // Main's first member call is answered with "log in again", so main closes and opens
        // login.
        MainActivity main = backend.start(MainActivity.class, null);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /**
     * Logs the agency in through the login and account screens; returns the intent that opens
     * main.
     */
    private Intent agencyLoginThroughScreens() {
        LoginActivity login = backend.start(LoginActivity.class, null);
        login.mTvPasswordLogin.performClick();
        // Returns the intent main was started with, for the caller to start main from.
        return next(backend.passwordLogin(next(login, AgencyLoginActivity.class)), MainActivity.class);
    }

    /**
     * The code must have at least four characters; only the first four are typed, one per box.
     */
    private static void typeCode(VerificationCodeActivity verify, String code) {
        EditText[] boxes = {verify.mEtVerificationCode1, verify.mEtVerificationCode2,
                verify.mEtVerificationCode3, verify.mEtVerificationCode4};
        // All boxes are emptied, last first, so the boxes hold only the four digits typed next.
        for (int i = boxes.length - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
        // This lets the check of the typed code be answered before the caller asserts.
        settle();
    }

    private String webTitle(Intent intent) {
        return text(backend.start(CommonWebActivity.class, intent).findViewById(R.id.tv_action_bar_title));
    }
}
