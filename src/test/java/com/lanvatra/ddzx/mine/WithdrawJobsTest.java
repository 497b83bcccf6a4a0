/*
 * Drives the withdraw flow end to end under Robolectric against StubBackend, logged in through
 * openWithdraw, and checks each screen by its fields, toasts and dialogs. Screens started for a
 * result are opened from the recorded IntentForResult, and their outcome goes back through
 * receiveResult with that same intent, so the withdraw screen sees its request code. WeChat
 * binding never reaches a real app: each tap only toasts that WeChat is missing, and the test then
 * starts WXEntryActivity with a prepared auth answer. Mobile binding is shared through
 * bindMobileFromDialog, which must run while a method is bound and no mobile is, since it expects
 * the confirm tap to open the binding dialog.
 */
package com.lanvatra.ddzx.mine;

import static com.lanvatra.ddzx.StubBackend.dialog;
import static com.lanvatra.ddzx.StubBackend.dialogView;
import static com.lanvatra.ddzx.StubBackend.next;
import static com.lanvatra.ddzx.StubBackend.row;
import static com.lanvatra.ddzx.StubBackend.settle;
import static com.lanvatra.ddzx.StubBackend.text;
import static com.lanvatra.ddzx.StubBackend.weChatAuthAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.ui.commonweb.CommonWebActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.withdraw.WithdrawActivity;
import com.lanvatra.ddzx.ui.withdrawbindalipay.BindAlipayActivity;
import com.lanvatra.ddzx.ui.withdrawbindmobile.BindPhoneActivity;
import com.lanvatra.ddzx.ui.withdrawchangewxbindverify.ChangeWxBindActivity;
import com.lanvatra.ddzx.ui.withdrawdetail.WithdrawDetailActivity;
import com.lanvatra.ddzx.ui.withdrawrecord.WithdrawRecordActivity;
import com.lanvatra.ddzx.ui.withdrawrecord.WithdrawRecordFragment;
import com.lanvatra.ddzx.ui.withdrawresult.WithdrawResultActivity;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawing (issue 14): amounts and methods, binding WeChat, Alipay and a mobile, changing the
 * WeChat binding, the withdrawal records and a withdrawal's detail, as the seed member 10001.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest {

    /**
     * Mobile bound in every mobile-binding step; sentCode is queried with it to read back the code
     * the stub server sent.
     */
    private static final String MOBILE = "13800000009";

    /**
     * Stub backend rule: start() launches each screen from an intent, and server() exposes the
     * codes it sent.
     */
    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void withdrawBindsWeChatAndAMobileThenWithdrawsWithinTheBalance() {
        WithdrawActivity withdraw = openWithdraw();
        // The seed balance is ¥12.50, with six amount choices of which the first starts selected,
        // and the unbind hint is visible before any method is bound.
        assertEquals("¥12.50", text(withdraw.mTvBalance));
        assertEquals(6, withdraw.mAmountList.size());
        assertTrue(withdraw.mAmountList.get(0).isSelected());
        assertEquals(View.VISIBLE, withdraw.mTvUnbind.getVisibility());
        assertEquals("1. 每日可提现 1 次；\n2. 提现 1-3 个工作日内到账。", text(withdraw.mTvNotes));

        // Confirming with no method chosen is refused with a toast asking for a method.
        withdraw.mTvConfirm.performClick();
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        // After WeChat is bound its nickname row shows and the unbind hint turns INVISIBLE,
        // keeping its space, rather than GONE.
        bindWeChat(withdraw);
        assertEquals("微信昵称：小蓝", text(withdraw.mTvWeChatBindInfo));
        assertEquals(View.VISIBLE, withdraw.mLlWeChatBindInfo.getVisibility());
        assertEquals(View.INVISIBLE, withdraw.mTvUnbind.getVisibility());

        // No mobile yet: withdrawing asks to bind one first.
        bindMobileFromDialog(withdraw);

        // Row 3 asks for more than the ¥12.50 balance, so the withdrawal is refused and the
        // balance stays unchanged; the toast is read only after settle().
        row(withdraw.mRv, 3).performClick();
        withdraw.mTvConfirm.performClick();
        settle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("¥12.50", text(withdraw.mTvBalance));

        // Row 0 is ¥1.00: the withdrawal succeeds, the balance drops 12.50 − 1.00 = 11.50, and the
        // result screen shows the ¥1.00 withdrawn.
        row(withdraw.mRv, 0).performClick();
        withdraw.mTvConfirm.performClick();
        settle();
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("¥11.50", text(withdraw.mTvBalance));
        WithdrawResultActivity result =
                backend.start(WithdrawResultActivity.class, next(withdraw, WithdrawResultActivity.class));
        assertEquals("¥1.00", text(result.mTvAmount));
    }

    @Test
    public void bindingAlipayNeedsNameAndAccountAndSelectsIt() {
        WithdrawActivity withdraw = openWithdraw();
        withdraw.mClAlipay.performClick();
        // Alipay binding starts for a result with request code 1001; the same IntentForResult is
        // reused below to hand the result back.
        ShadowActivity.IntentForResult forResult = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(1001, forResult.requestCode);
        BindAlipayActivity bind = backend.start(BindAlipayActivity.class, forResult.intent);
        assertEquals("请填写与支付宝实名一致的姓名和账号，绑定后用于提现到账。", text(bind.mTvNotes));

        // Save checks the real name first and the account second, so each empty field is reported
        // in that order, and only the third tap reaches the server.
        bind.mTvSave.performClick();
        assertEquals("请输入支付宝实名认证的姓名", ShadowToast.getTextOfLatestToast());
        bind.mEtRealName.setText("林小蓝");
        bind.mTvSave.performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        bind.mEtAlipayAccount.setText("xiaolan@example.invalid");
        bind.mTvSave.performClick();
        settle();
        assertEquals("绑定支付宝成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        // Returning RESULT_OK with the original intent leaves the withdraw screen showing the
        // bound account with method 2, Alipay, selected.
        shadowOf(withdraw).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("支付宝账户：xiaolan@example.invalid", text(withdraw.mTvAlipayBindInfo));
        assertEquals(2, withdraw.mSelectedWithdrawMethod);
    }

    @Test
    public void changingTheWeChatBindingNeedsTheCodeSentToTheMobile() {
        WithdrawActivity withdraw = openWithdraw();
        bindWeChat(withdraw);
        // Without a mobile the change is only confirmed.
        withdraw.mTvWeChatChangeBind.performClick();
        settle();
        assertEquals("更换微信", text(dialogView(withdraw, CommonDialogFragment.class), R.id.tv_common_dialog_title));
        // The confirmation is dismissed rather than accepted, so the next confirm tap opens the
        // mobile-binding dialog instead.
        dialog(withdraw, CommonDialogFragment.class).dismiss();
        settle();
        bindMobileFromDialog(withdraw);

        withdraw.mTvWeChatChangeBind.performClick();
        // Once a mobile is bound, the same tap starts the verification screen for result 1003,
        // whose prompt masks the middle four digits of the mobile.
        ShadowActivity.IntentForResult forResult = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(1003, forResult.requestCode);
        ChangeWxBindActivity verify = backend.start(ChangeWxBindActivity.class, forResult.intent);
        assertEquals("验证码将发送至手机 138****0009", text(verify.mTvPrompt));
        verify.mTvSend.performClick();
        settle();
        // Picks a code sure to differ from the one sent: 1111 if the server sent 0000, else 0000,
        // so this first confirm always fails.
        verify.mEtVCode.setText("0000".equals(backend.server().sentCode(MOBILE)) ? "1111" : "0000");
        verify.mTvConfirm.performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the verification screen open; only the sent code finishes it with
        // RESULT_OK.
        assertFalse(verify.isFinishing());
        verify.mEtVCode.setText(backend.server().sentCode(MOBILE));
        verify.mTvConfirm.performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        // The verified result opens a confirmation dialog whose positive button asks WeChat for a
        // new login; the test supplies that answer with a different auth code.
        shadowOf(withdraw).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        settle();
        positive(withdraw);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        backend.start(WXEntryActivity.class, weChatAuthAnswer("wx-change-code"));
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawRecordTabsAndTheDetailProgress() {
        WithdrawActivity withdraw = openWithdraw();
        // The action-bar right text opens the records screen.
        withdraw.mTvActionBarRight.performClick();
        WithdrawRecordActivity records =
                backend.start(WithdrawRecordActivity.class, next(withdraw, WithdrawRecordActivity.class));
        // Each tab is selected and settled so its fragment exists; the fragment at index i is
        // taken as page i, which relies on the fragment manager listing pages in tab order.
        List<WithdrawRecordFragment> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            records.mVp.setCurrentItem(i);
            settle();
            pages.add((WithdrawRecordFragment) records.getSupportFragmentManager().getFragments().get(i));
        }
        // Page 0 holds three records, page 1 starts with one in progress, and page 2 starts with
        // the 1.00 one, whose row opens its detail as a web page with id 1.
        assertEquals(3, pages.get(0).mDatas.size());
        assertEquals("进行中", text(row(pages.get(1).mRv, 0).findViewById(R.id.tv_withdraw_record_status)));
        assertEquals("1.00", text(row(pages.get(2).mRv, 0).findViewById(R.id.tv_withdraw_record_amount)));
        row(pages.get(2).mRv, 0).performClick();
        Intent web = next(records, CommonWebActivity.class);
        assertEquals("http://127.0.0.1/withdraw/detail?id=1", web.getStringExtra("url"));
        assertEquals("提现详情", web.getStringExtra("title"));

        // Arrived, refused and waiting withdrawals show their progress.
        WithdrawDetailActivity arrived = detail(records, 1);
        assertEquals("已到账", text(arrived.mTvState));
        assertEquals("已到账", text(arrived.mTvProgress2));
        // An arrived withdrawal shows an arrival time instead of the -- placeholder and hides the
        // reason.
        assertNotEquals("--", text(arrived.mTvAccountTime));
        assertEquals(View.GONE, arrived.mTvReason.getVisibility());
        // The refused one, id 2, went to Alipay, shows its refusal reason and keeps -- as arrival
        // time.
        WithdrawDetailActivity refused = detail(records, 2);
        assertEquals("支付宝", text(refused.mTvMethod));
        assertEquals("审核失败", text(refused.mTvProgress2));
        assertEquals("账户信息有误", text(refused.mTvReason));
        assertEquals("--", text(refused.mTvAccountTime));
        // A waiting one, id 3, hides the second progress step and still shows its serial number.
        WithdrawDetailActivity waiting = detail(records, 3);
        assertEquals("待审核", text(waiting.mTvState));
        assertEquals(View.GONE, waiting.mTvProgress2.getVisibility());
        assertEquals("TX0000000003", text(waiting.mTvSerialNumber));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Logs in as the seed member through WeChat's answer to the login screen and opens the
     * withdraw screen from the mine tab.
     */
    private WithdrawActivity openWithdraw() {
        MainActivity main = backend.logInToMineTab();
        main.findViewById(R.id.ll_mine_withdraw).performClick();
        return backend.start(WithdrawActivity.class, next(main, WithdrawActivity.class));
    }

    /**
     * Taps the unbound WeChat method, which asks WeChat for a login, and brings WeChat's answer.
     */
    private void bindWeChat(WithdrawActivity withdraw) {
        withdraw.mClWeChat.performClick();
        // The tap only toasts, so the auth answer is delivered by starting WXEntryActivity
        // directly.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        backend.start(WXEntryActivity.class, weChatAuthAnswer("wx-bind-code"));
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Confirms a withdrawal without a mobile, which offers binding one, and binds it.
     */
    private void bindMobileFromDialog(WithdrawActivity withdraw) {
        // Needs a bound method and no mobile: the confirm tap then opens a dialog whose positive
        // button starts the mobile binding.
        withdraw.mTvConfirm.performClick();
        settle();
        positive(withdraw);
        bindMobile(withdraw);
    }

    /**
     * Binds MOBILE on the bind screen the withdraw screen just started: a bad number and a wrong
     * code are refused first.
     */
    private void bindMobile(WithdrawActivity withdraw) {
        ShadowActivity.IntentForResult forResult = shadowOf(withdraw).getNextStartedActivityForResult();
        // Request code 1002 marks mobile binding; the shortened number is refused before any code
        // is sent.
        assertEquals(1002, forResult.requestCode);
        BindPhoneActivity bind = backend.start(BindPhoneActivity.class, forResult.intent);
        bind.mEtPhoneNumber.setText("1380000");
        bind.mTvSend.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        bind.mEtPhoneNumber.setText(MOBILE);
        bind.mTvSend.performClick();
        settle();
        // Same differing-code choice as in the WeChat change check, so the first confirm fails.
        bind.mEtVCode.setText("0000".equals(backend.server().sentCode(MOBILE)) ? "1111" : "0000");
        bind.mTvConfirm.performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        bind.mEtVCode.setText(backend.server().sentCode(MOBILE));
        bind.mTvConfirm.performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Handing the result back with the original intent makes the withdraw screen hold the
        // bound number in mMobile.
        shadowOf(withdraw).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(MOBILE, withdraw.mMobile);
    }

    private WithdrawDetailActivity detail(Activity from, int id) {
        // Starts a withdrawal's detail by id through ActivityManagers, then launches the screen
        // that call started.
        ActivityManagers.startWithdrawDetail(from, id);
        return backend.start(WithdrawDetailActivity.class, next(from, WithdrawDetailActivity.class));
    }

    /**
     * Clicks the positive button of the shown CommonDialogFragment and settles, so whatever it
     * starts or toasts is there for the next assertion.
     */
    private static void positive(WithdrawActivity activity) {
        dialog(activity, CommonDialogFragment.class).getDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        settle();
    }
}
