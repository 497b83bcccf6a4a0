/*
 * Runs the member's task screens end to end under Robolectric, logged in as member 10001. Each
 * test starts activities through the StubBackend rule and taps views. It then calls settle, so
 * replies and posted UI work finish before it checks texts, dialogs, toasts and the activities a
 * screen asked to start. WeChat is not installed in this environment, so every share path is
 * checked through its "not installed" toast. QR codes are checked by reading the bitmap drawn in
 * an ImageView back to text with ZXing, in decode.
 */
package com.lanvatra.ddzx.task;

import static com.lanvatra.ddzx.StubBackend.dialog;
import static com.lanvatra.ddzx.StubBackend.dialogView;
import static com.lanvatra.ddzx.StubBackend.loginAsMember;
import static com.lanvatra.ddzx.StubBackend.next;
import static com.lanvatra.ddzx.StubBackend.row;
import static com.lanvatra.ddzx.StubBackend.settle;
import static com.lanvatra.ddzx.StubBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.dialog.RedPacketDialogFragment;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;
import com.lanvatra.ddzx.ui.articletop.TopActivity;
import com.lanvatra.ddzx.ui.inputwxid.InputWxActivity;
import com.lanvatra.ddzx.ui.invite.InviteActivity;
import com.lanvatra.ddzx.ui.invite.InviteDialogFragment2;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.saveqrcode.SaveQRCodeActivity;
import com.lanvatra.ddzx.ui.signin.RecommendArticleDialogFragment;
import com.lanvatra.ddzx.ui.signin.SignInActivity;
import com.lanvatra.ddzx.ui.signin.SignInSuccessDialogFragment;
import com.lanvatra.ddzx.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.ddzx.util.LoginUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Issue 11: sign-in, the task center, inviting and the QR code, run against the backend stand-in
 * as the seed member 10001.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * The rule provides the backend that the screens call. start, controller and the static
     * helpers such as settle, dialogView and next all work through it.
     */
    @Rule
    public final StubBackend backend = new StubBackend();

    @Before
    public void setUp() {
        // The login runs before every test, so each screen requests with the member's token.
        // invitePosterDrawsInviteUrlAsQrCode swaps this token for a while and then restores it.
        loginAsMember();
    }

    /**
     * The calendar of the seed member (2 days signed, yesterday last), signing in on day 3 with
     * the success dialog; the button is then disabled and the invite button opens the team tab.
     */
    @Test
    public void signInShowsCalendarThenSuccessDialog() {
        SignInActivity activity = backend.start(SignInActivity.class, null);
        assertEquals("2", activity.mTvConsecutiveSignInDays.getText().toString());
        assertEquals("第1天", activity.mTvDay1.getText().toString());
        assertEquals("0.20元", activity.mTvDay3Award.getText().toString());
        assertEquals("1.00元", activity.mTvDay7Award.getText().toString());
        assertEquals("1.00", activity.mTvNotes2.getText().toString());
        assertEquals("签到领红包", activity.mTvStoryTitle.getText().toString());
        assertEquals("每天签到，分享文章赚更多。", activity.mTvStoryContent.getText().toString());
        assertTrue(activity.mTvSignIn.isEnabled());
        assertEquals("立即签到", activity.mTvSignIn.getText().toString());

        // Signing in is asynchronous. Without settle, the success dialog, the day counter and the
        // button would still show the state from before the click.
        activity.mTvSignIn.performClick();
        settle();
        View success = dialogView(activity, SignInSuccessDialogFragment.class);
        assertEquals("0.20", text(success, R.id.tv_sign_in_success_award));
        assertEquals("签到成功，明天继续来哦", text(success, R.id.tv_sign_in_success_continue_prompt));
        assertEquals("分享文章赚更多", text(success, R.id.tv_sign_in_success_invite));
        assertEquals("3", activity.mTvConsecutiveSignInDays.getText().toString());
        assertFalse(activity.mTvSignIn.isEnabled());
        assertEquals("今日已签到", activity.mTvSignIn.getText().toString());
        // Right after signing in, no recommended-article dialog is open.
        // recommendedArticleShareThenRedPacket shows that it appears on a later visit to the
        // screen.
        assertNull(dialogView(activity, RecommendArticleDialogFragment.class));

        // Opened from the main screen, the invite button goes to the team tab there.
        MainActivity main = backend.start(MainActivity.class, null);
        // MainActivity was started just above, so the invite button has an existing main screen to
        // switch. The checks are that SignInActivity finishes and that the team tab is checked
        // there.
        success.findViewById(R.id.tv_sign_in_success_invite).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals(R.id.rb_main_team_member, main.mRadioGroup.getCheckedRadioButtonId());
    }

    /**
     * Signed in today, the screen offers the recommended articles; sharing one goes to WeChat
     * Moments (not installed here), and coming back offers the red packet of the first-share task.
     */
    @Test
    public void recommendedArticleShareThenRedPacket() {
        // This first visit signs in and then closes and finishes the screen, so that the second
        // visit finds today already signed.
        SignInActivity first = backend.start(SignInActivity.class, null);
        first.mTvSignIn.performClick();
        settle();
        dialogView(first, SignInSuccessDialogFragment.class).findViewById(R.id.iv_sign_in_success_close).performClick();
        first.finish();

        // A controller is used instead of start so that the same instance can be paused and
        // resumed below.
        ActivityController<SignInActivity> controller = backend.controller(SignInActivity.class, null);
        SignInActivity activity = controller.get();
        View recommend = dialogView(activity, RecommendArticleDialogFragment.class);
        assertEquals("城市里的小公园", text(recommend, R.id.tv_recommend_article_1_title));
        assertEquals("0.30", text(recommend, R.id.tv_recommend_article_1_price));
        assertEquals("老街的手艺人", text(recommend, R.id.tv_recommend_article_3_title));

        recommend.findViewById(R.id.tv_recommend_article_1_share).performClick();
        settle();
        // The share tries to open WeChat. Because WeChat is absent, this toast is the only trace
        // of the attempt.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // Pausing and then resuming the same instance stands for coming back from the share. The
        // red-packet dialog is looked for only after this return.
        controller.pause().resume();
        settle();
        // The fragment itself is fetched here, instead of a view, because its views are read
        // through getDialog's window decor view.
        RedPacketDialogFragment redPacket = dialog(activity, RedPacketDialogFragment.class);
        View packet = redPacket.getDialog().getWindow().getDecorView();
        assertEquals("0.50元", text(packet, R.id.tv_red_packet_amount));
        packet.findViewById(R.id.tv_red_packet_open).performClick();
        settle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, packet.findViewById(R.id.ll_red_packet_opened).getVisibility());

        packet.findViewById(R.id.tv_red_packet_others).performClick();
        // next checks that the "others" button asks to start TaskCenterActivity.
        next(activity, TaskCenterActivity.class);
    }

    /**
     * The task lists with each button by its state; claiming the red packet of a finished task
     * turns its button to finished.
     */
    @Test
    public void taskCenterListsTasksAndClaimsReward() {
        TaskCenterActivity activity = backend.start(TaskCenterActivity.class, null);
        assertEquals("新手任务", activity.mTvNewbieTitle.getText().toString());
        assertEquals("日常任务", activity.mTvDailyTitle.getText().toString());
        // In the newbie list, row 0 is an unfinished task ("去完成") and row 1 is finished but not
        // yet claimed ("领取"). In the daily list, row 0 is sharing, with two buttons, and row 1 is
        // inviting, whose right button stays invisible.
        View wx = row(activity.mRvNewbie, 0);
        assertEquals("填写微信号", text(wx, R.id.tv_title));
        assertEquals("0.50元", text(wx, R.id.tv_money));
        assertEquals("去完成", text(wx, R.id.tv_task_center_newbie_btn));
        assertEquals("领取", text(row(activity.mRvNewbie, 1), R.id.tv_task_center_newbie_btn));
        View share = row(activity.mRvDaily, 0);
        assertEquals("好友阅读0.30元/次", text(share, R.id.tv_income));
        assertEquals("去分享", text(share, R.id.tv_task_center_daily_btn_left));
        assertEquals("查看收益", text(share, R.id.tv_task_center_daily_btn_right));
        View invite = row(activity.mRvDaily, 1);
        assertEquals("去邀请", text(invite, R.id.tv_task_center_daily_btn_left));
        assertEquals(View.INVISIBLE, invite.findViewById(R.id.tv_task_center_daily_btn_right).getVisibility());

        // Claiming the finished task in row 1 opens its red packet. Opening the packet then turns
        // the row's button to "已完成".
        row(activity.mRvNewbie, 1).findViewById(R.id.tv_task_center_newbie_btn).performClick();
        settle();
        View packet = dialogView(activity, RedPacketDialogFragment.class);
        assertEquals("0.30元", text(packet, R.id.tv_red_packet_amount));
        packet.findViewById(R.id.tv_red_packet_open).performClick();
        settle();
        assertEquals(View.VISIBLE, packet.findViewById(R.id.ll_red_packet_opened).getVisibility());
        assertEquals("已完成", text(row(activity.mRvNewbie, 1), R.id.tv_task_center_newbie_btn));
        // The balance is read straight from the API through RetrofitManager with blockingFirst.
        // This checks that the claim reached the backend, not just the screen.
        assertEquals("12.80", RetrofitManager.getInstance().createService(ApiService.class).myIncome()
                .blockingFirst().getData().getBalance());
    }

    /**
     * Where the task buttons go: the WeChat id screen, the top list, the invite sheet, and the
     * home tab of the main screen.
     */
    @Test
    public void taskButtonsGoWhereTheTasksPoint() {
        // The main screen is first switched to the team tab. That way the home tab checked at the
        // end of the test shows a real switch, not the default state.
        MainActivity main = backend.start(MainActivity.class, null);
        main.showTeamFragment();
        TaskCenterActivity activity = backend.start(TaskCenterActivity.class, null);

        // The newbie buttons start activities for result. getNextStartedActivityForResult takes
        // the recorded start off Robolectric's queue, so each check sees only the click just
        // before it.
        row(activity.mRvNewbie, 0).findViewById(R.id.tv_task_center_newbie_btn).performClick();
        assertEquals(InputWxActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        row(activity.mRvNewbie, 2).findViewById(R.id.tv_task_center_newbie_btn).performClick();
        assertEquals(TopActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A task without an activity code goes nowhere from its button.
        activity.mNewbieList.get(2).activity_code = null;
        // The list entry was changed in place, without refreshing the adapter. The null check
        // therefore shows that the button reads activity_code when it is tapped and starts nothing
        // when the code is null.
        row(activity.mRvNewbie, 2).findViewById(R.id.tv_task_center_newbie_btn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The invite task's left button opens the invite sheet, InviteDialogFragment2.
        row(activity.mRvDaily, 1).findViewById(R.id.tv_task_center_daily_btn_left).performClick();
        settle();
        assertNotNull(dialogView(activity, InviteDialogFragment2.class));

        // The share task's left button finishes the task center and switches the main screen,
        // started earlier, to its home tab.
        row(activity.mRvDaily, 0).findViewById(R.id.tv_task_center_daily_btn_left).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals(R.id.rb_main_home, main.mRadioGroup.getCheckedRadioButtonId());
    }

    /**
     * The invite sheet: a link copied to the clipboard with the offer to open WeChat, sharing to
     * friends through WeChat, and the QR code page.
     */
    @Test
    public void inviteSheetCopiesLinkAndShares() {
        TaskCenterActivity activity = backend.start(TaskCenterActivity.class, null);
        // The sheet is opened afresh before each of the three choices tested below.
        row(activity.mRvDaily, 1).findViewById(R.id.tv_task_center_daily_btn_left).performClick();
        settle();
        dialogView(activity, InviteDialogFragment2.class).findViewById(R.id.tv_invite_link).performClick();
        settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the member's invite code. The CommonDialogFragment checked next
        // then offers to open WeChat.
        assertEquals("http://127.0.0.1/invite/content?code=LV10001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("永久链接复制成功，发送给好友，在浏览器打开即可",
                text(dialogView(activity, CommonDialogFragment.class), R.id.tv_common_dialog_title));

        row(activity.mRvDaily, 1).findViewById(R.id.tv_task_center_daily_btn_left).performClick();
        settle();
        dialogView(activity, InviteDialogFragment2.class).findViewById(R.id.tv_invite_wx_friends).performClick();
        settle();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        row(activity.mRvDaily, 1).findViewById(R.id.tv_task_center_daily_btn_left).performClick();
        settle();
        dialogView(activity, InviteDialogFragment2.class).findViewById(R.id.tv_invite_qrcode).performClick();
        next(activity, InviteActivity.class);
    }

    /**
     * The invite poster: with an expired login the error view; once logged in again, retrying
     * draws the invite URL as a QR code on every style with the first style shown; choosing
     * another style shows that one instead, and sharing goes to WeChat.
     */
    @Test
    public void invitePosterDrawsInviteUrlAsQrCode() throws Exception {
        // The real token is kept, and "expired" is saved in its place, so the first load fails and
        // the error view appears. The real token is then restored so that the retry on the error
        // view succeeds.
        String token = LoginUtils.getToken();
        LoginUtils.saveBearerToken("expired");
        InviteActivity activity = backend.start(InviteActivity.class, null);
        assertTrue(activity.mErrorView.isShown());
        LoginUtils.saveBearerToken(token);
        activity.mErrorView.findViewById(R.id.tv_error).performClick();
        settle();
        assertFalse(activity.mErrorView.isShown());
        // decode reads the bitmap from the drawable, so the code can be checked on a style whether
        // or not its layout is on screen.
        assertEquals("http://127.0.0.1/invite?code=LV10001", decode(activity.mIvStyle1QrCode));
        assertEquals("http://127.0.0.1/invite?code=LV10001", decode(activity.mIvStyle3QrCode));
        assertTrue(activity.mClStyle1.isShown());
        assertFalse(activity.mClStyle2.isShown());

        // Tapping the unselected style 2 image swaps which style layout is shown and marks style 2
        // as selected.
        activity.mIvStyle2Normal.performClick();
        assertTrue(activity.mClStyle2.isShown());
        assertFalse(activity.mClStyle1.isShown());
        assertEquals(View.VISIBLE, activity.mIvStyle2Selected.getVisibility());

        activity.mTvShare.performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The save-QR-code page draws the invite URL and saves it as a PNG in the app's pictures.
     */
    @Test
    public void saveQrCodeSavesInviteUrlImage() throws Exception {
        SaveQRCodeActivity activity = backend.start(SaveQRCodeActivity.class, null);
        assertEquals("http://127.0.0.1/invite?code=LV10001", decode(activity.mIvQRCode));

        // The toast carries the saved file's path after a fixed prefix. The length check then
        // proves that a non-empty file was written at that path.
        activity.mTvSave.performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("二维码已保存至 "));
        assertTrue(new File(toast.substring("二维码已保存至 ".length())).length() > 0);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Reads the QR code shown in the image view back to its text.
     */
    private static String decode(ImageView view) throws Exception {
        // The cast assumes the view holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The pixels are copied row by row, with a stride equal to the width. A 300×300 bitmap,
        // for example, fills 90000 ARGB ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource turns the pixels into luminance and HybridBinarizer thresholds it
        // into black and white for QRCodeReader. If no code is found, decode throws, and the test
        // fails through its throws clause.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
