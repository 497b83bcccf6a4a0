/*
 * Opens the app's screens from one place. Each static method packs its arguments into a Bundle
 * under fixed string keys and hands it, with a target Activity class, to ActivityUtils, so each
 * receiving screen must read the same keys. Many methods first call LoginUtils.isLogin() and open
 * the login screen instead when it returns false. Every CommonWebActivity launch goes through the
 * five-argument startCommonWeb, which chooses between a plain start and a start-for-result. The
 * push-notification entry points build their own Intents with FLAG_ACTIVITY_NEW_TASK, and the last
 * method opens an external app by explicit component.
 */
package com.lanvatra.ddzx.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.ui.agencyapprenticedetail.AgencyApprenticeActivity;
import com.lanvatra.ddzx.ui.agencycontributionpreview.ContributionPreviewActivity;
import com.lanvatra.ddzx.ui.agencymemberdetail.MemberDetailActivity;
import com.lanvatra.ddzx.ui.agencymemberlist.MemberListActivity;
import com.lanvatra.ddzx.ui.agencymymember.MyMemberDetailActivity;
import com.lanvatra.ddzx.ui.agencypush.AgencyPushActivity;
import com.lanvatra.ddzx.ui.agencypushlist.AgencyPushListActivity;
import com.lanvatra.ddzx.ui.agencysearchmember.AgencySearchMemberActivity;
import com.lanvatra.ddzx.ui.articledetail.NewsDetailActivity;
import com.lanvatra.ddzx.ui.articlesearch.SearchActivity;
import com.lanvatra.ddzx.ui.articletop.TopActivity;
import com.lanvatra.ddzx.ui.articleupload.UploadArticleActivity;
import com.lanvatra.ddzx.ui.articleuploadsearch.SearchArticleActivity;
import com.lanvatra.ddzx.ui.commonweb.CommonWebActivity;
import com.lanvatra.ddzx.ui.incomedetail.IncomeDetailActivity;
import com.lanvatra.ddzx.ui.incomedetailintimedetail.ShareIncomeRecordActivity;
import com.lanvatra.ddzx.ui.inputinvitecode.InputInviteCodeActivity;
import com.lanvatra.ddzx.ui.invite.InviteActivity;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.loginagency.AgencyLoginActivity;
import com.lanvatra.ddzx.ui.loginmobile.PhoneLoginActivity;
import com.lanvatra.ddzx.ui.loginmobileverify.VerificationCodeActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.memberapprenticedetail.ApprenticeDeatilActivity;
import com.lanvatra.ddzx.ui.memberinfo.MemberInfoActivity;
import com.lanvatra.ddzx.ui.myinfo.MyInfoActivity;
import com.lanvatra.ddzx.ui.mymaster.MyMasterActivity;
import com.lanvatra.ddzx.ui.mymsg.MyMessageActivity;
import com.lanvatra.ddzx.ui.mymsgnoticedetail.NoticeDetailActivity;
import com.lanvatra.ddzx.ui.mypurse.MyPurseActivity;
import com.lanvatra.ddzx.ui.saveqrcode.SaveQRCodeActivity;
import com.lanvatra.ddzx.ui.settings.SettingsActivity;
import com.lanvatra.ddzx.ui.signin.SignInActivity;
import com.lanvatra.ddzx.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.ddzx.ui.withdraw.WithdrawActivity;
import com.lanvatra.ddzx.ui.withdrawchangewxbindverify.ChangeWxBindActivity;
import com.lanvatra.ddzx.ui.withdrawdetail.WithdrawDetailActivity;
import com.lanvatra.ddzx.ui.withdrawresult.WithdrawResultActivity;

/**
 * Holds no state: every method is static and depends only on its arguments and the login check.
 */
public class ActivityManagers {

    /**
     * 跳转通用浏览器
     */
    public static void startCommonWeb(Context context, String url) {
        // Shortest form: no title, type 0 and request code 0, so it always takes the plain-start
        // branch.
        startCommonWeb(context, null, url);
    }

    public static void startCommonWeb(Context context, String title, String url) {
        // Passes type 0 and request code 0; the title is stored even when it is null.
        startCommonWeb(context, 0, 0, title, url);
    }

    public static void startCommonWeb(Context context, int type, String url) {
        // Leaves the title null but keeps the caller's type.
        startCommonWeb(context, 0, type, null, url);
    }

    public static void startCommonWeb(Context context, int type, String title, String url) {
        startCommonWeb(context, 0, type, title, url);
    }

    public static void startCommonWebForResult(Context context, int requestCode, int type, String url) {
        // Only this overload passes a real request code; if context is not an Activity, the code
        // is dropped and no result comes back (see the check below).
        startCommonWeb(context, requestCode, type, null, url);
    }

    public static void startCommonWeb(Context context, int requestCode, int type, String title, String url) {
        // Target of every overload; it writes type, title and url whatever their values, so null
        // or empty strings reach the page unchanged.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putString("url", url);
        // A result needs an Activity to receive it, so both a positive request code and an
        // Activity context are required; for example, requestCode 0, or 5 with an application
        // Context, both fall through to a plain start.
        if (requestCode > 0 && context instanceof Activity) {
            ActivityUtils.startActivityForResult((Activity) context, CommonWebActivity.class, bundle, requestCode);
        } else {
            ActivityUtils.startActivity(context, CommonWebActivity.class, bundle);
        }
    }

    /**
     * 跳转到验证码页面
     *
     * @param bundle 传递需要登陆接口的参数，传递到验证码页面
     * @param phone  验证码需要使用的手机号
     */
    public static void startVerificationCode(Context context, Bundle bundle, String phone) {
        // A null bundle is replaced so the phone number can still be sent; a non-null bundle is
        // the caller's own object and gains the phone_number entry as a side effect.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("phone_number", phone);
        ActivityUtils.startActivity(context, VerificationCodeActivity.class, bundle);
    }

    /**
     * 跳转到文章内容详情页面
     */
    public static void startNewsDetail(Context context, int type, int id, String url) {
        // Type, article id and url are not checked here, so id 0 or an empty url is passed through
        // as given.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("article_id", id);
        bundle.putString("url", url);
        ActivityUtils.startActivity(context, NewsDetailActivity.class, bundle);
    }

    /**
     * 跳转到查看徒弟收益详情
     *
     * @param memberId 徒弟id
     * @param level    收益为几级徒弟
     */
    public static void startApprenticeDetail(Activity activity, String memberId, String level) {
        // The level is sent as a String, unlike startMemberDetail, which sends an int under a
        // different key.
        Bundle bundle = new Bundle();
        bundle.putString("member_id", memberId);
        bundle.putString("level", level);
        ActivityUtils.startActivity(activity, ApprenticeDeatilActivity.class, bundle);
    }

    /**
     * 跳转到查看徒弟收益详情
     *
     * @param memberId 徒弟id
     * @param type    收益为几级徒弟
     */
    public static void startMemberDetail(Activity activity, String memberId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("member_id", memberId);
        // The int is stored as contribution_type, so the detail screen has to read it with getInt
        // under that key.
        bundle.putInt("contribution_type", type);
        ActivityUtils.startActivity(activity, MemberDetailActivity.class, bundle);
    }

    /**
     * 跳转到收益记录详情
     */
    public static void startWithdrawDetail(Activity activity, int id) {
        Bundle bundle = new Bundle();
        // The record id travels under the generic key "id".
        bundle.putInt("id", id);
        ActivityUtils.startActivity(activity, WithdrawDetailActivity.class, bundle);
    }

    /**
     * 跳转到登陆页面
     */
    public static void startLoginNewTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK allows the start from a non-Activity Context such as the application; setFlags
        // replaces any earlier flags instead of adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到登陆页面
     */
    public static void startLoginFromPushNotification(Context context, Bundle bundle) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification's extras are copied into the intent so LoginActivity receives them.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到手机号码登陆页面
     */
    public static void startPhoneLogin(Context context, Bundle bundle) {
        ActivityUtils.startActivity(context, PhoneLoginActivity.class, bundle);
    }

    /**
     * 跳转至代理商登录
     */
    public static void startAgencyLogin(Context context, Bundle bundle) {
        ActivityUtils.startActivity(context, AgencyLoginActivity.class, bundle);
    }

    /**
     * 从推送消息跳转到首页
     */
    public static void startMainFromPushNotification(Context context, Bundle bundle) {
        // The component is built from the application context while the launch uses the caller's
        // context; both name this app's package, so the same MainActivity is targeted.
        Intent intent = new Intent(ContextUtil.getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到登陆页面
     */
    public static void startLogin(Context context) {
        // Fallback for every login-gated method below; it passes no extras, so the page the user
        // asked for is not handed on to the login screen.
        ActivityUtils.startActivity(context, LoginActivity.class);
    }

    /**
     * 跳转到消息
     *
     * @param id     消息id
     * @param isRead 是否阅读 {0:未阅读,1:已阅读}
     */
    public static void startMessageDetail(Activity activity, int id, int isRead) {

        Bundle bundle = new Bundle();
        bundle.putInt("message_id", id);
        // Both values are ints; isRead is forwarded as given, with no check that it is 0 or 1.
        bundle.putInt("isRead", isRead);
        ActivityUtils.startActivity(activity, NoticeDetailActivity.class, bundle);
    }

    /**
     * 跳转到带二维码的邀请页面
     */
    public static void startShowImageInvite(Context context) {
        // Login gate: the same if/else pattern repeats in the methods below, each opening its page
        // only when isLogin() is true and otherwise calling startLogin.
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, InviteActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到提现结果
     *
     * @param amount 提现金额
     */
    public static void startWithdrawResult(Context context, String amount) {
        Bundle bundle = new Bundle();
        // The amount stays a String, so it is shown in whatever format the caller built.
        bundle.putString("withdraw_amount", amount);
        ActivityUtils.startActivity(context, WithdrawResultActivity.class, bundle);
    }

    /**
     * 跳转到用户隐私协议
     */
    public static void startUserPrivacyAgreement(Context context) {
        // The title comes from a string resource, so it follows the device's language; type and
        // request code stay 0.
        startCommonWeb(context, context.getString(R.string.title_user_privacy_agreement), "http://api.sample-news.example/clause");
    }

    /**
     * 跳转到用户协议
     */
    public static void startUserAgreement(Context context) {
        startCommonWeb(context, context.getString(R.string.title_user_agreement), "http://api.sample-news.example/user-agreement");
    }

    /**
     * 跳转到隐私政策
     */
    public static void startPrivacyPolicy(Context context) {
        startCommonWeb(context, context.getString(R.string.title_privacy_policy), "http://api.sample-news.example/privacy-agreement");
    }

    /**
     * 跳转到搜索
     */
    public static void startSearch(Context context) {
        // Search and the ranking page open without a login check.
        ActivityUtils.startActivity(context, SearchActivity.class);
    }

    /**
     * 跳转到每日精选的排行榜页面
     */
    public static void startTop(Context context) {
        ActivityUtils.startActivity(context, TopActivity.class);
    }

    /**
     * 跳转到文章发布页面
     */
    public static void startUploadArticle(Context context, int currentItem) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            // current_item carries the caller's int unchanged; no range check is made here.
            bundle.putInt("current_item", currentItem);
            ActivityUtils.startActivity(context, UploadArticleActivity.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到文章分享页面的搜索
     */
    public static void startSearchArticle(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, SearchArticleActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到常见问题
     */
    public static void startFAQ(Context context) {
        // Opens with a null title, unlike the agreement pages, which pass a resource title.
        startCommonWeb(context, "http://api.sample-news.example/common-problem");
    }

    /**
     * 跳转到面对面扫码邀请
     */
    public static void startFace2FaceInvite(Context context, String url) {
        // Does nothing, with no message, when context is null or StringUtils.notEmpty rejects the
        // url; the null check also guards the getString call.
        if (context != null && StringUtils.notEmpty(url)) {
            startCommonWeb(context, context.getString(R.string.title_face_to_face_invite), url);
        }
    }

    /**
     * 跳转到任务中心页面
     */
    public static void startTaskCenter(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, TaskCenterActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到我的消息页面
     */
    public static void startMyMessage(Context context, int currentItem) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            // current_item is forwarded unchanged to the message page.
            bundle.putInt("current_item", currentItem);
            ActivityUtils.startActivity(context, MyMessageActivity.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到填写邀请码页面
     */
    public static void startFillInInviteCode(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, InputInviteCodeActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到我的师傅页面
     */
    public static void startMyMaster(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, MyMasterActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到在线客服界面
     */
    public static void startCustomerService(Context context) {
        startCommonWeb(context, "http://api.sample-news.example/online-service");
    }

    /**
     * 跳转到设置页面
     */
    public static void startSettings(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, SettingsActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到提现页面
     */
    public static void startWithdrawCenter(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, WithdrawActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到收益记录页面
     */
    public static void startIncomeDetail(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, IncomeDetailActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 分享收益记录
     */
    public static void startShareIncomeRecord(Context context, int articleId) {
        // Not login-gated, unlike the neighbouring income pages.
        Bundle bundle = new Bundle();
        bundle.putInt("article_id", articleId);
        ActivityUtils.startActivity(context, ShareIncomeRecordActivity.class, bundle);
    }

    /**
     * 跳转到我的信息页面
     */
    public static void startMyInfo(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, MyInfoActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转见习收入
     */
    public static void startMyIncome(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, MyPurseActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转成员列表
     */
    public static void startMemberList(Context context, String firstId) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            // The first member id is passed unchecked, so a null id reaches the list screen as
            // null.
            bundle.putString("first_member_id", firstId);
            ActivityUtils.startActivity(context, MemberListActivity.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 我的成员详情
     */
    public static void startMyMemberDetail(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, MyMemberDetailActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 贡献度查询
     */
    public static void startContributionPreview(Context context, String id) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("member_id", id);
            ActivityUtils.startActivity(context, ContributionPreviewActivity.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 见习用成员详情数据
     */
    public static void startMemberInfo(Context context, String memberId, String title) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("member_id", memberId);
            // The title is supplied by the caller here rather than taken from a resource.
            bundle.putString("title", title);
            ActivityUtils.startActivity(context, MemberInfoActivity.class, bundle);
        } else {
            startLogin(context);
        }
    }


    /**
     * 代理商见习成员详情
     */
    public static void startAgencyApprenticeDetail(Context context, String memberId) {
        if (LoginUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("member_id", memberId);
            ActivityUtils.startActivity(context, AgencyApprenticeActivity.class, bundle);
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到微信换绑页面
     */
    public static void startChangeWxBindVerifyForResult(Activity activity, String bindMobile, String bindMobileHide) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", bindMobile);
        bundle.putString("mobile_hide", bindMobileHide);
        // Request code 1003 is fixed, so the calling Activity's onActivityResult has to test for
        // 1003 to pick up this screen's result.
        ActivityUtils.startActivityForResult(activity, ChangeWxBindActivity.class, bundle, 1003);
    }

    /**
     * 跳转到保存图片页面
     */
    public static void startSaveQRCode(Context context) {
        ActivityUtils.startActivity(context, SaveQRCodeActivity.class);
    }

    /**
     * 跳转到成员招募规则页面
     */
    public static void startMemberRecruitRule(Context context) {
        if (LoginUtils.isLogin()) {
            // Web page behind the login gate, so only logged-in users reach it.
            startCommonWeb(context, context.getString(R.string.title_recruit_rule), "http://api.sample-news.example/apprentice");
        } else {
            startLogin(context);
        }
    }

    /**
     * 跳转到签到
     */
    public static void startSignIn(Context context) {
        if (LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, SignInActivity.class);
        } else {
            startLogin(context);
        }
    }

    /**
     * 商推荐列表页
     */
    public static void startAgencyPushList(Context context) {
        // The agency pages below open without any login check.
        ActivityUtils.startActivity(context, AgencyPushListActivity.class);
    }

    /**
     * 推荐
     */
    public static void startAgencyPush(Context context) {
        ActivityUtils.startActivity(context, AgencyPushActivity.class);
    }

    /**
     * 检索见习成员
     */
    public static void startAgencySearchMember(Context context) {
        ActivityUtils.startActivity(context, AgencySearchMemberActivity.class);
    }

    /**
     * 跳转微信
     */
    public static void startWeChat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Explicit package and launcher class of the external app; with ACTION_MAIN and
            // CATEGORY_LAUNCHER it opens as if started from the home screen.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The other app runs in its own task, and context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
            // Reached when the component cannot be resolved, for example when the app is not
            // installed (ActivityNotFoundException), or on any other launch error; the user sees a
            // toast instead of a crash.
            e.printStackTrace();
            ToastUtil.showToast(context,R.string.wechat_not_installed);
        }
    }
}
