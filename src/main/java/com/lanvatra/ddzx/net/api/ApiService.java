/*
 * Declares the Retrofit endpoint catalog the app uses to reach its backend. Each method maps to a
 * relative path and returns an RxJava Observable of BaseResponse, typed with a bean where a
 * payload is parsed. Every endpoint except the feedback one uses POST. Methods that take @Field or
 * @FieldMap arguments are marked @FormUrlEncoded, so their arguments travel as a form body;
 * methods with no arguments send an empty POST. The nested interfaces group endpoints by feature,
 * and each needs its own Retrofit proxy. Nothing here holds state, and each subscription issues
 * its own request.
 */
package com.lanvatra.ddzx.net.api;

import com.lanvatra.ddzx.bean.AccountDetailBean;
import com.lanvatra.ddzx.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ddzx.bean.AgencyPushListBean;
import com.lanvatra.ddzx.bean.AgencyPushNotesBean;
import com.lanvatra.ddzx.bean.AnnouncementBean;
import com.lanvatra.ddzx.bean.ApprenticeDetailBean;
import com.lanvatra.ddzx.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.ddzx.bean.ApprenticeDetailInviteRewardBean;
import com.lanvatra.ddzx.bean.ArticleFavoriteStatusBean;
import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.BindAlipayNotesBean;
import com.lanvatra.ddzx.bean.ContributionPreviewPageBean;
import com.lanvatra.ddzx.bean.FaceToFaceInviteBean;
import com.lanvatra.ddzx.bean.FirstInviteAwardBean;
import com.lanvatra.ddzx.bean.HomeChannelBean;
import com.lanvatra.ddzx.bean.HomeDialogBean;
import com.lanvatra.ddzx.bean.HomeSignInVisibilityBean;
import com.lanvatra.ddzx.bean.IncomeRecordBean;
import com.lanvatra.ddzx.bean.InputInviteCodeBindBean;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.InviteImagesBean;
import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.bean.LoginCustomerServiceBean;
import com.lanvatra.ddzx.bean.MemberDetailBean;
import com.lanvatra.ddzx.bean.MemberDetailContributionBean;
import com.lanvatra.ddzx.bean.MemberInfoBean;
import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.bean.MineFeedbackBean;
import com.lanvatra.ddzx.bean.MineIncomeBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.MineUserInfoBean;
import com.lanvatra.ddzx.bean.MyInfoBean;
import com.lanvatra.ddzx.bean.MyMasterInfoBean;
import com.lanvatra.ddzx.bean.MyMessageBean;
import com.lanvatra.ddzx.bean.MyMessageDetailBean;
import com.lanvatra.ddzx.bean.MyPurseIncomeBean;
import com.lanvatra.ddzx.bean.PurseMarqueeBean;
import com.lanvatra.ddzx.bean.ShareIncomeBean;
import com.lanvatra.ddzx.bean.ShareIncomeRecordBean;
import com.lanvatra.ddzx.bean.SignInBean;
import com.lanvatra.ddzx.bean.SignInInitDataBean;
import com.lanvatra.ddzx.bean.SignInIsShowRecommedArticleDialogBean;
import com.lanvatra.ddzx.bean.TaskCenterBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ddzx.bean.TeamMemberBean;
import com.lanvatra.ddzx.bean.TeamMemberContributionBean;
import com.lanvatra.ddzx.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ddzx.bean.UploadHistoryBean;
import com.lanvatra.ddzx.bean.UploadNotesBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.bean.WithdrawBean;
import com.lanvatra.ddzx.bean.WithdrawDetailBean;
import com.lanvatra.ddzx.bean.WithdrawalRecordBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    // ==================== 登录相关 ====================

    interface Login {
        // 发送验证码
        @FormUrlEncoded
        @POST("bus/send")
        Observable<BaseResponse> sendVerificationCode(
                @Field("mobile") String mobile,
                @Field("type") Integer type
        );

        /**
         * Unlike sendVerificationCode above, this call fixes no field names. Every map entry
         * becomes one form field, with its key used verbatim as the name and its value
         * URL-encoded, so the server's expected keys are decided wholly by the caller building the
         * map. For example, a map with two entries yields a two-field body. Retrofit refuses a
         * null map, null key or null value while building the request, and that failure reaches
         * the subscriber as an error rather than sending a partial body. The LoginBean response
         * type is shared with the agency and WeChat logins.
         */
        @FormUrlEncoded
        @POST("auth/mobile-login")
        Observable<BaseResponse<LoginBean>> phoneLogin(@FieldMap Map<String, String> options);

        /**
         * Shares the form-map shape and the LoginBean result of phoneLogin and differs only in its
         * path. Code that handles a login result can therefore treat all three login calls alike,
         * while the caller still chooses the map keys. An empty map is accepted by the signature
         * and is sent as a form body with no fields. Any null entry fails the request before it is
         * sent, in the same way as for phoneLogin.
         */
        @FormUrlEncoded
        @POST("auth/agency-login")
        Observable<BaseResponse<LoginBean>> agencyLogin(@FieldMap Map<String, String> options);

        /**
         * Third login variant, again a caller-built form map returning LoginBean, posted to the
         * WeChat login path. This interface does not say which map entries this path needs or how
         * they are obtained. They come entirely from the calling code, so changing the server
         * contract means changing that caller and not this signature. Being in Login, it is
         * reached only through a Login proxy, not through ApiService.
         */
        @FormUrlEncoded
        @POST("auth/wx-login")
        Observable<BaseResponse<LoginBean>> wxLogin(@FieldMap Map<String, String> options);
    }

    @POST("auth/log-out")
    Observable<BaseResponse> logout();

    // ==================== 首页相关 ====================

    interface Home {
        // 首页弹窗
        @POST("popup/new-home-window")
        Observable<BaseResponse<HomeDialogBean>> homeDialog();

        /**
         * Like homeDialog, this call takes no arguments and sends an empty POST body. Only these
         * two endpoints live in the nested Home interface, so they are reached through a Home
         * proxy. The channel, feed refresh, load-more, search and share calls listed under the
         * home heading sit on ApiService itself and need the outer proxy. Moving a method between
         * the two changes which proxy callers must hold.
         */
        @POST("conf/sign-in-show")
        Observable<BaseResponse<HomeSignInVisibilityBean>> signInVisibility();
    }

    // 首页频道
    @FormUrlEncoded
    @POST("article/channel-list")
    Observable<BaseResponse<HomeChannelBean>> homeChannel(@Field("per_page") int per_page);

    // 信息流-刷新列表
    @FormUrlEncoded
    @POST("article/article_down_list")
    Observable<BaseResponse<ArticleListBean>> articleRefreshList(
            @Field("channel_id") int channel_id,
            @Field("article_type") int article_type
    );

    // 信息流-加载更多
    @FormUrlEncoded
    @POST("article/article_up_list")
    Observable<BaseResponse<ArticleListBean>> articleLoadMoreList(
            @Field("channel_id") int channel_id,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("article_type") int article_type
    );

    // 文章搜索
    @FormUrlEncoded
    @POST("article/article-search")
    Observable<BaseResponse<ArticleListBean>> articleSearch(
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("per_page") int per_page
    );

    // 文章分享
    @FormUrlEncoded
    @POST("article/article-share")
    Observable<BaseResponse<ArticleShareBean>> articleShare(
            @Field("articleId") int articleId,
            @Field("type") int type
    );

    //文章：收藏文章、上传文章接口
    interface Article {
        // 收藏（点赞）-列表
        @FormUrlEncoded
        @POST("article/article-collection-list")
        Observable<BaseResponse<ArticleListBean>> favoriteList(
                @Field("page") int page,
                @Field("per_page") int per_page
        );

        // 文章-修改收藏状态
        @FormUrlEncoded
        @POST("article/change-collection-status")
        Observable<BaseResponse> favorite(
                @Field("article_id") int article_id,
                @Field("is_collection") int is_collection
        );

        // 收藏-状态
        @FormUrlEncoded
        @POST("article/article-collection-status")
        Observable<BaseResponse<ArticleFavoriteStatusBean>> favoriteStatus(
                @Field("article_id") int article_id
        );

        // 上传文章
        @FormUrlEncoded
        @POST("article/upload-article")
        Observable<BaseResponse> uploadArticle(@Field("url") String url);

        // 我的上传文章
        @FormUrlEncoded
        @POST("member/my-upload-article")
        Observable<BaseResponse<UploadHistoryBean>> uploadHistory(
                @Field("page") int page,
                @Field("per_page") int per_page
        );

        // 文章-上传文章须知
        @POST("conf/article-upload-notice")
        Observable<BaseResponse<UploadNotesBean>> uploadNotes();
    }

    //签到
    interface SignIn {
        // 签到-初始数据
        @POST("activity/sign-in-center")
        Observable<BaseResponse<SignInInitDataBean>> initData();

        // 签到
        @POST("activity/sign-in")
        Observable<BaseResponse<SignInBean>> signIn();

        // 签到-是否显示推荐文章弹窗
        @POST("activity/show-recommend-list")
        Observable<BaseResponse<SignInIsShowRecommedArticleDialogBean>> isShowRecommedArticleDialog();
    }

    //我：我的信息、收益相关
    interface Mine {
        // 意见反馈
        @GET("feedback")
        Observable<BaseResponse<MineFeedbackBean>> getFeedbackUrl();

        // 我的消息提示
        @POST("member/is-read")
        Observable<BaseResponse<MineMessagePromptBean>> mineMessagePrompt();

        // 用户信息
        @POST("member/my-member-info")
        Observable<BaseResponse<MineUserInfoBean>> userInfo();

        // 个人中心顶部-个人收益
        @POST("member/my-member-earnings")
        Observable<BaseResponse<MineIncomeBean>> income();
    }

    //团队成员：徒弟详情相关
    interface TeamMember {
        // 徒弟详情-顶部
        @FormUrlEncoded
        @POST("member/disciple-details")
        Observable<BaseResponse<ApprenticeDetailBean>> apprenticeDetail(@Field("member_id") String memberId);

        // 徒弟详情-邀请奖励
        @FormUrlEncoded
        @POST("activity/invite-rewards")
        Observable<BaseResponse<ApprenticeDetailInviteRewardBean>> apprenticeDetailInviteReward(@Field("apprenticeId") String apprenticeId);

        // 徒弟详情-贡献记录
        @FormUrlEncoded
        @POST("bus/contribution-record-list")
        Observable<BaseResponse<ApprenticeDetailContributionRecordBean>> apprenticeDetailContributionRecord(
                @Field("member_id") String member_id,
                @Field("type") int type,
                @Field("page") int page,
                @Field("per_page") int per_page
        );

        // 如何赚钱
        @POST("conf/get-earning-skill")
        Observable<BaseResponse<TeamMemberMakeMoneySkillBean>> makeMoneySkill();
    }

    // 代理贡献统计
    @POST("bus/proxy-contribution-statistics")
    Observable<BaseResponse<TeamAgencyStatisticsBean>> teamAgencyStatistics();

    // 代理贡献列表
    @FormUrlEncoded
    @POST("proxy/proxy-contribution-list ")
    Observable<BaseResponse<TeamAgencyListBean>> teamAgencyContribution(@FieldMap Map<String, Object> options);

    // 代理成员列表
    @FormUrlEncoded
    @POST("proxy/member-list")
    Observable<BaseResponse<MemberListBean>> getMyMemberDetailList(
            @Field("type") String type,
            @Field("page") int page
    );

    // 代理贡献预览
    @FormUrlEncoded
    @POST("bus/agency-contribution-statistics")
    Observable<BaseResponse<ContributionPreviewPageBean>> teamAgencyContributionPreview(@FieldMap Map<String, Object> options);

    // 代理团队成员
    @FormUrlEncoded
    @POST("member/proxy-member-list")
    Observable<BaseResponse<TeamAgencyListBean>> teamAgencyMember(
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("type") int type
    );

    // 成员的一级徒弟列表
    @FormUrlEncoded
    @POST("proxy/member-first-prentice-list")
    Observable<BaseResponse<MemberListBean>> getMemberList(
            @Field("type") int type,
            @Field("page") int page,
            @Field("member_id") String memberId
    );

    // 徒弟-基本信息
    @FormUrlEncoded
    @POST("proxy/disciple-details")
    Observable<BaseResponse<MemberInfoBean>> getMemberInfo(@Field("member_id") String memberId);

    // 徒弟-贡献信息
    @FormUrlEncoded
    @POST("proxy/contribution-info")
    Observable<BaseResponse<AgencyApprenticeDetailContributionBean>> getAgencyApprenticeContribution(
            @Field("member_id") String memberId,
            @Field("type") int type,
            @Field("page") int page
    );

    // 成员详情-顶部
    @FormUrlEncoded
    @POST("proxy/member-info")
    Observable<BaseResponse<MemberDetailBean>> memberDetail(@Field("member_id") String memberId);

    // 成员详情-贡献记录
    @FormUrlEncoded
    @POST("proxy/member-contribution-record-list")
    Observable<BaseResponse<MemberDetailContributionBean>> memberDetailContribution(
            @Field("member_id") String member_id,
            @Field("type") int type,
            @Field("page") int page,
            @Field("per_page") int per_page
    );

    // 代理团队成员列表
    @FormUrlEncoded
    @POST("member/proxy-member-list")
    Observable<BaseResponse<TeamAgencyListBean>> teamAgencyMemberList(
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("type") int type
    );

    // 收益提现
    interface Withdraw {
        // 提现额度笔数
        @POST("member/my-withdrawal-dimension")
        Observable<BaseResponse<WithdrawBean>> withdrawAmount();

        // 提现记录
        @FormUrlEncoded
        @POST("member/my-withdrawal-record")
        Observable<BaseResponse<WithdrawalRecordBean>> withdrawRecord(
                @Field("type") int type,
                @Field("page") int page,
                @Field("per_page") int per_page
        );

        // 提现-去提现
        @FormUrlEncoded
        @POST("member/my-withdrawal")
        Observable<BaseResponse> withdraw(
                @Field("price_id") int price_id,
                @Field("type") int type
        );

        // 我的-绑定微信
        @FormUrlEncoded
        @POST("member/my-binding-wx")
        Observable<BaseResponse> bindWx(@Field("wxCode") String wxCode);

        // 我的-修改绑定微信--验证接口
        @FormUrlEncoded
        @POST("bus/verify-sms")
        Observable<BaseResponse> changeWxBindVerify(
                @Field("msgCode") String msgCode,
                @Field("mesType") int mesType
        );

        // 我的-修改绑定微信--发送验证码
        @FormUrlEncoded
        @POST("bus/send-bind")
        Observable<BaseResponse> changeWxBindSend(
                @Field("mobile") String mobile,
                @Field("type") int type
        );

        // 我的-绑定支付宝
        @FormUrlEncoded
        @POST("member/my-binding-alipay")
        Observable<BaseResponse> bindAlipay(
                @Field("realName") String realName,
                @Field("aliAccount") String aliAccount
        );

        // 我的-绑定支付宝-提示
        @POST("conf/zfb-notice")
        Observable<BaseResponse<BindAlipayNotesBean>> bindAlipayNotes();

        // 提现-绑定手机号-验证码接口
        @FormUrlEncoded
        @POST("bus/send-bind")
        Observable<BaseResponse> bindMobileSendVerificationCode(
                @Field("mobile") String mobile,
                @Field("type") int type
        );

        // 提现-绑定手机号
        @FormUrlEncoded
        @POST("member/my-binding-mobile")
        Observable<BaseResponse> bindMobile(
                @Field("mobile") String mobile,
                @Field("msgCode") String msgCode
        );
    }

    // 提现记录-详情
    @FormUrlEncoded
    @POST("member/my-withdrawal-details")
    Observable<BaseResponse<WithdrawDetailBean>> withdrawDetail(@Field("id") int id);

    // 我的-我的师傅
    interface MyMaster {
        // 我的-我的师傅
        @POST("member/my-superior-info")
        Observable<BaseResponse<MyMasterInfoBean>> masterInfo();
    }

    // 自己的二维码、海报
    interface Invite {
        /**
         * The type argument is a primitive int, so a value is always written into the form body.
         * By contrast, the Integer type of sendVerificationCode can be null, and Retrofit then
         * silently leaves that field out. Nothing here restricts which type values are allowed;
         * the caller's choice is passed straight through, and the server decides what the returned
         * InviteBean contains for it.
         */
        @FormUrlEncoded
        @POST("member/invitation-member")
        Observable<BaseResponse<InviteBean>> invite(@Field("type") int type);

        /**
         * This call takes no arguments and no form annotation, so it is an empty-body POST that
         * returns InviteImagesBean. It shares the Invite proxy with invite, but the two are
         * independent requests. This interface imposes no order between them, and subscribing to
         * each Observable starts its own call.
         */
        @POST("conf/get-invite-image")
        Observable<BaseResponse<InviteImagesBean>> inviteImages();
    }

    // 登录-客服提示
    @POST("conf/customer-service-tips")
    Observable<BaseResponse<LoginCustomerServiceBean>> loginCustomerService();

    // 脸对脸邀请
    @POST("member/my-face-to-face-invitation")
    Observable<BaseResponse<FaceToFaceInviteBean>> faceToFaceInvite();

    // 首次邀请奖励状态
    @POST("activity/first-invite-status")
    Observable<BaseResponse<FirstInviteAwardBean>> firstInviteAward();

    // 领取首次邀请奖励
    @FormUrlEncoded
    @POST("activity/get-activity-reward")
    Observable<BaseResponse> receiveFirstInviteAward(@Field("activityId") int activityId);

    //我的-贡献总额-统计
    @POST("bus/contribution-total")
    Observable<BaseResponse<TeamMemberContributionBean>> teamMemberContribution();

    //团队徒弟
    @FormUrlEncoded
    @POST("member/member-mentor-list-v2")
    Observable<BaseResponse<TeamMemberBean>> teamMemberFriends(
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("level_code") String level_code);

    //团队收益记录
    @FormUrlEncoded
    @POST("bus/contribution-record-v2")
    Observable<BaseResponse<IncomeRecordBean>> teamMemberIncomeRecord(
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("type") int type);

    // 文章排行榜
    @FormUrlEncoded
    @POST("article/article-ranking-list")
    Observable<BaseResponse<ArticleListBean>> topList(
            @Field("type") int type,
            @Field("page") int page,
            @Field("per_page") int per_page);

    // 公告
    @FormUrlEncoded
    @POST("activity/invitation-to-run-horse-lamp-list")
    Observable<BaseResponse<AnnouncementBean>> announcement(@Field("per_page") int per_page);

    //我的消息
    interface MyMessage {
        // 消息--列表
        @FormUrlEncoded
        @POST("bus/message-log-list")
        Observable<BaseResponse<MyMessageBean>> list(
                @Field("type") int type,
                @Field("page") int page,
                @Field("per_page") int per_page
        );

        // 消息详情
        @FormUrlEncoded
        @POST("bus/message-log-details")
        Observable<BaseResponse<MyMessageDetailBean>> detail(@Field("id") int id);
    }

    //活动中心
    interface TaskCenter {
        // 任务列表
        @POST("activity/center")
        Observable<BaseResponse<TaskCenterBean>> task();

        // 任务-详情页面
        @FormUrlEncoded
        @POST("activity/get-activity-bycode")
        Observable<BaseResponse<TaskCenterTaskDetailBean>> taskDetail(@Field("activityCode") String activityCode);

        // 任务-领取奖励
        @FormUrlEncoded
        @POST("activity/get-activity-reward")
        Observable<BaseResponse> getNewbieTaskReward(@Field("activityId") int activityId);
    }

    //收益明细
    interface IncomeDetail {
        // 账户明细
        @FormUrlEncoded
        @POST("bus/trans-water-list")
        Observable<BaseResponse<AccountDetailBean>> accountDetails(
                @Field("type") int type,
                @Field("page") int page,
                @Field("per_page") int per_page
        );

        // 分享赚钱--列表
        @FormUrlEncoded
        @POST("bus/share-link-list")
        Observable<BaseResponse<ShareIncomeBean>> shareIncome(
                @Field("type") int type,
                @Field("page") int page,
                @Field("per_page") int per_page
        );

        // 分享赚钱--分享记录
        @FormUrlEncoded
        @POST("bus/share-link-details")
        Observable<BaseResponse<ShareIncomeRecordBean>> shareIncomeRecord(
                @Field("article_id") int article_id,
                @Field("page") int page,
                @Field("per_page") int per_page
        );
    }

    // 通用-banner接口/广告接口
    @FormUrlEncoded
    @POST("bus/banner-list")
    Observable<BaseResponse<BannerBean>> banner(
            @Field("type") int type,
            @Field("position") int position
    );

    // 团队推送
    interface AgencyPush {
        // 团队推送记录列表
        @FormUrlEncoded
        @POST("push/list")
        Observable<BaseResponse<AgencyPushListBean>> list(
                @Field("page") int page,
                @Field("per_page") int per_page
        );

        // 团队推送规则
        @POST("push/rule")
        Observable<BaseResponse<AgencyPushNotesBean>> notes();

        // 团队推送消息
        @FormUrlEncoded
        @POST("push/save")
        Observable<BaseResponse> send(
                @Field("title") String title,
                @Field("content") String content
        );
    }

    // 绑定微信号
    @FormUrlEncoded
    @POST("member/my-binding-weixin")
    Observable<BaseResponse> inputWxIdBind(@Field("account") String account);

    // 绑定邀请码
    @FormUrlEncoded
    @POST("member/my-bind-invite-code")
    Observable<BaseResponse<InputInviteCodeBindBean>> inputInviteCodeBind(@Field("inviteCode") String inviteCode);

    // 我的钱包-累计收益
    @POST("member/my-accumulated-earnings")
    Observable<BaseResponse<MyPurseIncomeBean>> myIncome();

    // 我的-个人信息
    @POST("member/my-profile")
    Observable<BaseResponse<MyInfoBean>> myInfo();

    // 我的钱包-提现走马灯
    @POST("member/my-tx-horse-race-lamp")
    Observable<BaseResponse<PurseMarqueeBean>> purseMarquee();

    // 第三方信息
    @FormUrlEncoded
    @POST("bus/third-application")
    Observable<BaseResponse<WXAppIdBean>> wxAppId(@Field("type") int type);
}
