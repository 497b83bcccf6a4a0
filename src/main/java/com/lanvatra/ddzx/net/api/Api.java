/*
 * Holds the relative paths of the backend HTTP endpoints as string constants, with the shared root
 * in BASE_URL. The paths are grouped into static nested classes by screen or feature, while
 * general paths sit directly on the outer class. The class has no methods and no mutable state, so
 * nothing here performs a request or fixes an order of calls; callers take a path, add the
 * parameters named in its Javadoc and send it. BASE_URL ends in a slash and no path begins with
 * one, so joining a base and a path by plain concatenation leaves exactly one slash between them.
 */
package com.lanvatra.ddzx.net.api;

/**
 * Every field is a static final String set from a literal, which makes it a compile-time constant.
 * The Java compiler copies such values into the classes that read them, so after a path changes,
 * every class that uses it has to be recompiled as well, or it keeps the old value. The nested
 * classes are static, so a caller reaches a path as Api.Home.ACTIVITY_DIALOG without creating an
 * Api. Two constants may hold the same path: RECEIVE_FIRST_INVITE_AWARD and
 * TaskCenter.GET_NEWBIE_TASK_REWARD are both activity/get-activity-reward. Editing one of them
 * therefore does not move the other.
 */
public class Api {

    /*************** 底层 ***************/

    public static final String BASE_URL = "https://api.sample.example/";

    /**
     * 获取公告
     * 参数：position => 3
     */
    public static final String ANNOUNCEMENT = "activity/invitation-to-run-horse-lamp-list";

    /**
     * 获取banner
     * 参数：position => 3
     */
    public static final String BANNER = "bus/banner-list";

    /**
     * 获取首页栏目
     */
    public static final String HOME_CHANNEL = "article/channel-list";

    /**
     * 上拉加载更多文章列表
     * 参数：channel_id、page
     */
    public static final String ARTICLE_LIST_LOAD_MORE = "article/article_up_list";

    /**
     * 下拉刷新文章列表
     * 参数：channel_id、down_from
     */
    public static final String ARTICLE_LIST_REFRESH = "article/article_down_list";

    /**
     * 文章转发授权
     * 参数：article_id
     */
    public static final String ARTICLE_SHARE = "article/article-share";

    /**
     * 搜索文章
     * 参数：keywords
     */
    public static final String ARTICLE_SEARCH = "article/article-search";

    /**
     * 右侧排行榜
     */
    public static final String TOP_LIST = "article/article-ranking-list";

    /**
     * 登陆客服 使用微信或手机登陆时,登陆界面的客服按钮点击弹框的文案
     * 参数：position => 2
     */
    public static final String LOGIN_CUSTOMER_SERVICE = "conf/customer-service-tips";

    /**
     * 版本更新
     * 参数：agency_id、package(包名)、version(版本名)
     */
    public static final String VERSION_UPDATE = "conf/update-version";

    /**
     * 首次邀请有礼进度查询接口(未领取，已领取，未达成，已完成)
     */
    public static final String FIRST_INVITE_AWARD = "activity/first-invite-status";

    /**
     * 领取首次邀请活动奖励
     */
    public static final String RECEIVE_FIRST_INVITE_AWARD = "activity/get-activity-reward";

    /**
     * 我的收益
     * 参数：null
     */
    public static final String MY_INCOME = "member/my-accumulated-earnings";

    /**
     * 个人信息
     * 参数：null
     */
    public static final String MY_INFO = "member/my-profile";

    /**
     * 保存用户输入的邀请码并绑定
     * 参数：invite_code
     */
    public static final String INPUT_INVITE_CODE_BIND = "member/my-bind-invite-code";

    /**
     * 保存用户输入的微信id并绑定
     * 参数：wx_id
     */
    public static final String INPUT_WX_ID_BIND = "member/my-binding-weixin";

    /**
     * 团队会员贡献总计
     * 参数：type(] 1:会员 2:本月注册会员 3:最新贡献会员)
     */
    public static final String TEAM_MEMBER_CONTRIBUTION = "bus/contribution-total";

    /**
     * 团队会员和朋友
     * 参数：page、type ] 1:会员 2:本月注册会员 3:最新贡献会员)
     */
    public static final String TEAM_MEMBER_FRIENDS = "member/member-mentor-list-v2";

    /**
     * 团队会员收益记录
     * 参数：type ] 1:会员 2:本月注册会员 3:最新贡献会员 4 : 收益会员)
     */
    public static final String TEAM_MEMBER_INCOME_RECORD = "bus/contribution-record-v2";

    /**
     * 团队代理贡献总览
     * 参数：null
     */
    public static final String TEAM_AGENCY_CONTRIBUTION_PREVIEW = "bus/agency-contribution-statistics";

    /**
     * 团队代理成员贡献列表
     * 参数：type, 优儿总收益 = 1,伙伴贡献最多 = 2,伙伴团队最多 = 3
     */
    public static final String TEAM_AGENCY_CONTRIBUTION_LIST = "proxy/proxy-contribution-list ";

    /**
     * 团队代理成员列表
     */
    public static final String TEAM_AGENCY_MEMBER_LIST = "member/proxy-member-list";

    /**
     * 团队代理贡献统计
     */
    public static final String TEAM_AGENCY_STATISTICS = "bus/proxy-contribution-statistics";

    /**
     * 钱包
     */
    public static final String MINE_USER_INFO = "member/my-member-info";

    /**
     * 跑马灯(提现记录)
     * 参数：null
     */
    public static final String PURSE_MARQUEE = "member/my-tx-horse-race-lamp";

    /**
     * 首次邀请有礼(面对面邀请)
     * 邀请码：qrcode_id
     */
    public static final String FACE_TO_FACE_INVITE = "member/my-face-to-face-invitation";

    /**
     * 我的会员收益
     * 参数：null
     */
    public static final String MINE_INCOME = "member/my-member-earnings";

    /**
     * 成员信息
     * 参数：discipleId
     */
    public static final String MEMBER_DETAIL = "proxy/member-info";

    /**
     * 徒弟贡献记录
     * 参数：discipleId
     */
    public static final String MEMBER_DETAIL_CONTRIBUTION = "proxy/member-contribution-record-list";

    /**
     * 获取代理列表展示
     * 参数：page
     */
    public static final String GET_MEMBER_LIST ="proxy/member-first-prentice-list" ;

    /**
     * 获取指定用户信息
     * 参数：agency_id
     */
    public static final String MEMBER_INFO = "proxy/disciple-details";

    /**
     * 代理成员列表
     * 参数：page
     */
    public static final String GET_MY_MEMBER_LIST_DETAIL ="proxy/member-list";

    /**
     * 获取第三方应用信息
     * 参数：attach_id
     */
    public static final String WX_APP_ID ="bus/third-application";

    /**
     * 退出登录
     * 参数： null
     */
    public static final String SETTINGS_LOGOUT ="auth/log-out";

    /**
     * 佣金中心(提现佣金)参数
     * 参数：null
     */
    public static final String WITHDRAW_DETAIL = "member/my-withdrawal-details";

    /**
     * 我的收益-代理贡献详情 数据报表
     * 参数：page
     */
    public static final String AGENCY_APPRENTICE_DETAIL ="proxy/contribution-info";

    /*************** 首页 ***************/

    public static class Home {
        /**
         * 首页弹窗
         * 参数：null
         */
        public static final String ACTIVITY_DIALOG = "popup/new-home-window";

        /**
         * 控制前往签到
         * 参数：null
         */
        public static final String SIGN_IN_VISIBILITY = "conf/sign-in-show";

    }
    /*************** 签到页面 ***************/

    public static class SignIn {
        /**
         * 获取有奖金的天数
         */
        public static final String INIT_DATA = "activity/sign-in-center";

        /**
         * 签到
         */
        public static final String SIGN_IN = "activity/sign-in";

        /**
         * 判断根据签到状态拉起对应的推荐文章对话框展示
         */
        public static final String IS_SHOW_RECOMMEND_ARTICLE_DIALOG = "activity/show-recommend-list";

    }

    /*************** 登陆 ***************/

    public static class Login {
        /**
         * 获取验证码
         * 参数：mobile
         */
        public static final String SEND_VERIFICATION_CODE = "bus/send";
        /**
         * 微信授权登陆
         * 参数：code(微信返回)
         */
        public static final String WX_LOGIN = "auth/wx-login";
        /**
         * 手机登陆
         * 参数：mobile、sms_code
         */
        public static final String PHONE_LOGIN = "auth/mobile-login";
        /**
         * 代理登陆
         * 参数：agency_id、attach_id(设备唯一标识)
         */
        public static final String AGENCY_LOGIN = "auth/agency-login";
    }

    /*************** 我的师傅 ***************/

    public static class MyMaster {
        /**
         * 我的上级信息
         */
        public static final String MASTER_INFO = "member/my-superior-info";
    }

    /*************** 我的 ***************/

    public static class Mine {
        /**
         * 进入我的查看是否有未读信息
         * 参数：null
         */
        public static final String MINE_MESSAGE_PROMPT = "member/is-read";
        /**
         * 反馈与帮助
         */
        public static final String FEEDBACK = "feedback";
    }

    /*************** 任务中心 ***************/

    public static class TaskCenter {
        /**
         * 列表接口
         * 参数：null
         */
        public static final String TASK = "activity/center";
        /**
         * 每个活动的详细接口
         * 参数：activity_code
         */
        public static final String TASK_DETAIL = "activity/get-activity-bycode";

        /**
         * 领取活动奖励接口
         * 参数：activity_code
         */
        public static final String GET_NEWBIE_TASK_REWARD = "activity/get-activity-reward";
    }

    /*************** 我的消息 ***************/

    public static class MyMessage {
        /**
         * 消息列表
         * 参数：page、push_model
         */
        public static final String LIST = "bus/message-log-list";
        /**
         * 消息详情
         * 参数：id
         */
        public static final String DETAIL = "bus/message-log-details";
    }

    /*************** 团队成员列表 ***************/

    public static class TeamMember {
        /**
         * 徒弟详情
         * 参数：discipleId
         */
        public static final String APPRENTICE_DETAIL = "member/disciple-details";

        /**
         * 徒弟详情页 分贡页面
         * 参数：discipleId
         */
        public static final String APPRENTICE_DETAIL_CONTRIBUTION_RECORD = "bus/contribution-record-list";

        /**
         * 徒弟详情页 邀请有奖列表接口
         * 参数：discipleId
         */
        public static final String APPRENTICE_DETAIL_INVITE_AWARD_PROGRESS = "activity/invite-rewards";

        /**
         * 赚钱技巧
         * 参数：null
         */
        public static final String MAKE_MONEY_SKILL = "conf/get-earning-skill";
    }

    /*************** 邀请 ***************/

    public static class Invite {
        /**
         * 邀请
         * 参数：null
         */
        public static final String INVITE = "member/invitation-member";
        /**
         * 邀请有礼证书图片
         * 参数：null
         */
        public static final String INVITE_IMAGES = "conf/get-invite-image";
    }

    /*************** 收益 ***************/

    public static class IncomeDetail {
        /**
         * 转发阅读金收益——日期列表
         * 参数：page
         */
        public static final String SHARE_INCOME = "bus/share-link-list";
        /**
         * 收益日期转发、阅读链接详细记录
         * 参数：page、share_date、type(1:分享 2:阅读)
         */
        public static final String SHARE_INCOME_RECORD = "bus/share-link-details";

        /**
         * 首页交易流水列表
         * 参数：page
         */
        public static final String ACCOUNT_DETAILS = "bus/trans-water-list";
    }

    /**
     * Paths for cash withdrawal and for binding the accounts that a withdrawal pays to: WeChat, a
     * mobile number and Alipay. BIND_MOBILE_SEND_VERIFICATION_CODE and CHANGE_WX_BIND_SEND hold
     * the same bus/send-bind path, so the path alone does not tell a mobile-binding code apart
     * from a WeChat-rebinding code; any difference lies in what the caller sends with it. BIND_WX
     * points to member/my-binding-wx, which is not the top-level INPUT_WX_ID_BIND path
     * member/my-binding-weixin. Keep the two distinct when wiring up screens.
     */
    public static class Withdraw {
        /**
         * 提现维度
         * 参数：无
         */
        public static final String WITHDRAW_AMOUNT = "member/my-withdrawal-dimension";
        /**
         * 提现
         * 参数：无
         */
        public static final String WITHDRAW = "member/my-withdrawal";
        /**
         * 提现记录
         * 参数：page
         */
        public static final String WITHDRAW_RECORD = "member/my-withdrawal-record";
        /**
         * 绑定微信
         * 参数：无
         */
        public static final String BIND_WX = "member/my-binding-wx";

        /**
         * 绑定手机
         * 参数：mobile、sms_code
         */
        public static final String BIND_MOBILE = "member/my-binding-mobile";

        /**
         * 绑定手机,发送验证码按钮   发送验证码
         * 参数：无
         */
        public static final String BIND_MOBILE_SEND_VERIFICATION_CODE = "bus/send-bind";

        /**
         * 绑定支付宝
         * 参数：name、account、sms_code
         */
        public static final String BIND_ALIPAY = "member/my-binding-alipay";

        /**
         * 绑定支付宝提示信息
         */
        public static final String BIND_ALIPAY_NOTES = "conf/zfb-notice";

        /**
         * 更换绑定微信--发送验证码
         * 参数：null
         */
        public static final String CHANGE_WX_BIND_SEND = "bus/send-bind";

        /**
         * 更换绑定微信--验证验证码
         * 参数：type、sms_code
         */
        public static final String CHANGE_WX_BIND_VERIFY = "bus/verify-sms";

    }

    /**
     * Paths for favourites and for article submission. The group follows the feature, not the
     * server prefix: the favourite paths sit under article/, UPLOAD_NOTES under conf/ and
     * UPLOAD_HISTORY under member/. Moving a constant into another nested class therefore renames
     * only its Java reference and leaves the request path unchanged. Each constant carries only a
     * path, so the six form fields listed for UPLOAD_ARTICLE have to be supplied by the calling
     * code.
     */
    public static class Article {
        /**
         * 文章点赞收藏列表
         * 参数：page
         */
        public static final String FAVORITE_LIST = "article/article-collection-list";
        /**
         * 文章收藏状态
         * 参数：null
         */
        public static final String FAVORITE_STATUS = "article/article-collection-status";
        /**
         * 文章收藏取消收藏
         * 参数：null
         */
        public static final String FAVORITE = "article/change-collection-status";

        /**
         * 文章上传提示信息【文章投稿进度】
         * 参数：position=1
         */
        public static final String UPLOAD_NOTES = "conf/article-upload-notice";
        /**
         * 文章上传历史记录
         * 参数：page
         */
        public static final String UPLOAD_HISTORY = "member/my-upload-article";
        /**
         * 上传文章
         * 参数："title",
         * "label",
         * "content",
         * "source_url",
         * "wx_id",
         * "phone"
         */
        public static final String UPLOAD_ARTICLE = "article/upload-article";
    }

    /**
     * Paths for the agency push feature, all under push/: LIST takes an id, NOTES fetches the
     * rules, and SEND saves a message. MyMessage also declares a field named LIST. A static import
     * of both classes makes an unqualified LIST ambiguous, so references keep the nested class
     * name, for example AgencySendPush.LIST.
     */
    public static class AgencySendPush {
        /**
         * 代理获取推送列表
         * 参数：id
         */
        public static final String LIST = "push/list";
        /**
         * 代理获取推送规则
         */
        public static final String NOTES = "push/rule";
        /**
         * 代理推送消息接口
         * 参数：message
         */
        public static final String SEND = "push/save";
    }

}
