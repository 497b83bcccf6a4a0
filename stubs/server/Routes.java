// Part of the stand-in for the app's backend (see BackendStub): the routes for logins, articles,
// the member's own data, wallet, sign-in, tasks, messages and configuration texts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static server.BackendStub.BAD_REQUEST;
import static server.BackendStub.CONFLICT;
import static server.BackendStub.Fail;
import static server.BackendStub.NOT_FOUND;
import static server.BackendStub.arr;
import static server.BackendStub.dec;
import static server.BackendStub.find;
import static server.BackendStub.list;
import static server.BackendStub.money;
import static server.BackendStub.num;
import static server.BackendStub.obj;
import static server.BackendStub.pageOf;
import static server.BackendStub.pick;
import static server.BackendStub.str;
import static server.BackendStub.time;

/**
 * Registers every path of net/api/ApiService on a {@link BackendStub}. Member routes get the
 * logged-in account as r.me(); the team routes are in {@link TeamRoutes}.
 */
final class Routes {

    /** Names of withdrawal statuses, as WithdrawDetailActivity and WithdrawRecordAdapter read them. */
    private static final String[] WITHDRAW_STATUS = {"", "待审核", "提现失败", "打款中", "审核失败", "已到账"};

    private Routes() {
    }

    static void register(BackendStub s) {
        JsonObject st = s.state;
        JsonObject conf = st.getAsJsonObject("static");

        // ------------------------------------------------------------ configuration texts
        for (String path : new String[]{"popup/new-home-window", "conf/sign-in-show",
                "conf/customer-service-tips", "conf/get-earning-skill", "conf/get-invite-image",
                "conf/zfb-notice", "conf/article-upload-notice"}) {
            s.post(path, r -> conf.get(path));
        }
        s.route("GET", "feedback", false, r -> conf.get("feedback"));
        s.post("bus/third-application", r -> {
            r.num("type");
            return conf.get("bus/third-application");
        });
        s.member("push/rule", r -> conf.get("push/rule"));
        s.member("activity/first-invite-status", r -> conf.get("activity/first-invite-status"));
        s.post("bus/banner-list", r -> {
            int type = r.num("type");
            int position = r.num("position");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : list(st, "banners")) {
                if (num(b, "type") == type && num(b, "position") == position) {
                    out.add(pick(b, "path", "action_code", "url"));
                }
            }
            return obj("list", out);
        });
        s.post("activity/invitation-to-run-horse-lamp-list", r ->
                obj("list", pageOf(strings(arr(st, "announcements")), 1, r.optNum("per_page", 15))));
        s.member("member/my-tx-horse-race-lamp", r -> obj("list", arr(st, "marquee")));

        // ------------------------------------------------------------ logins
        BackendStub.Handler send = r -> {
            s.sendCode(mobile(r, "mobile"));
            r.message = "验证码已发送";
            return null;
        };
        s.post("bus/send", send);
        s.post("bus/send-bind", send);
        s.post("auth/mobile-login", r -> {
            String mobile = mobile(r, "mobile");
            s.checkCode(mobile, r.str("msgCode"));
            JsonObject account = find(s.accounts(), "mobile", mobile);
            return loginBean(s, r, account != null ? account : member(s));
        });
        s.post("auth/wx-login", r -> {
            r.str("code");
            return loginBean(s, r, member(s));
        });
        s.post("auth/agency-login", r -> {
            JsonObject account = find(s.accounts(), "mobile", r.str("mobile"));
            if (account == null || !"200".equals(str(account, "levelCode"))
                    || !r.str("password").equals(str(account, "password"))) {
                throw new Fail(BAD_REQUEST, "账号或密码错误");
            }
            return loginBean(s, r, account);
        });
        s.member("auth/log-out", r -> {
            s.logout(r.token);
            r.message = "已退出登录";
            return null;
        });

        // ------------------------------------------------------------ articles
        s.post("article/channel-list", r ->
                obj("list", pageOf(list(st, "channels"), 1, r.optNum("per_page", 15))));
        s.post("article/article_down_list", r -> {
            List<JsonObject> all = channelArticles(s, r);
            return obj("page", 1,
                    "topList", filter(all, a -> num(a, "is_top") == 1),
                    "hotList", filter(all, a -> num(a, "is_top") != 1 && num(a, "is_hot") == 1),
                    "list", pageOf(plain(all), 1, r.optNum("per_page", 10)));
        });
        s.post("article/article_up_list", r ->
                obj("page", r.optNum("page", 1), "list", r.page(plain(channelArticles(s, r)))));
        s.post("article/article-search", r -> {
            String keyword = r.fields.containsKey("keyword") ? r.str("keyword") : r.str("keywords");
            try {
                // SearchResultPresenter URL-encodes the keyword before the form encodes it again.
                keyword = URLDecoder.decode(keyword, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // kept as sent
            }
            String k = keyword.toLowerCase();
            return obj("page", r.optNum("page", 1), "list", r.page(filter(list(st, "articles"),
                    a -> str(a, "title").toLowerCase().contains(k) || str(a, "tagsName").toLowerCase().contains(k))));
        });
        s.post("article/article-ranking-list", r -> {
            int type = r.num("type");
            if (type < 1 || type > 3) {
                throw new Fail(BAD_REQUEST, "参数 type 无效");
            }
            // Day (1), week (2) and month (3) lists: the articles released within 1, 7 or 30 days
            // before the newest one, most shared first.
            Function<JsonObject, LocalDateTime> released =
                    a -> LocalDateTime.parse(str(a, "release_time").replace(' ', 'T'));
            LocalDateTime from = list(st, "articles").stream().map(released).max(Comparator.naturalOrder())
                    .orElse(LocalDateTime.now()).minusDays(type == 1 ? 1 : type == 2 ? 7 : 30);
            List<JsonObject> all = filter(list(st, "articles"), a -> released.apply(a).isAfter(from));
            all.sort(Comparator.comparingInt((JsonObject a) -> Integer.parseInt(str(a, "share_total"))).reversed());
            return obj("page", r.optNum("page", 1), "list", r.page(all));
        });
        s.member("article/article-share", r -> {
            JsonObject article = article(s, r.num("articleId"));
            r.num("type");
            JsonObject me = r.me();
            // Sharing completes the newbie task 1008; its red packet is offered until claimed.
            int done = taskDone(me, "1008");
            if (done == 0) {
                me.getAsJsonObject("taskDone").addProperty("1008", 1);
            }
            return obj("shareUrl", str(st, "shareUrl") + num(article, "id") + "?invite_code=" + str(me, "inviteCode"),
                    "title", str(article, "title"),
                    "share_description", "好友阅读你也有收益",
                    "path", firstImage(article),
                    "isShowRedPacket", done == 0 || done == 1 ? 1 : 0);
        });

        // ------------------------------------------------------------ favourites and uploads
        s.member("article/article-collection-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : arr(r.me(), "favorites")) {
                JsonObject a = find(arr(st, "articles"), "id", id.getAsInt());
                if (a != null) {
                    out.add(a);
                }
            }
            return obj("page", r.optNum("page", 1), "list", r.page(out));
        });
        s.member("article/article-collection-status", r -> {
            int id = num(article(s, r.num("article_id")), "id");
            return obj("isCollection", favoriteIndex(r.me(), id) >= 0 ? 1 : 0);
        });
        s.member("article/change-collection-status", r -> {
            int id = num(article(s, r.num("article_id")), "id");
            int to = r.num("is_collection");
            JsonArray favorites = arr(r.me(), "favorites");
            int at = favoriteIndex(r.me(), id);
            if (to == 1) {
                if (at < 0) {
                    JsonArray updated = new JsonArray();
                    updated.add(id);
                    updated.addAll(favorites);
                    r.me().add("favorites", updated);
                }
                r.message = "收藏成功";
            } else if (to == 0) {
                if (at >= 0) {
                    favorites.remove(at);
                }
                r.message = "已取消收藏";
            } else {
                throw new Fail(BAD_REQUEST, "参数 is_collection 无效");
            }
            return null;
        });
        // Reading the upload history marks its review results as seen (see member/is-read).
        s.member("member/my-upload-article", r -> {
            JsonObject out = obj("list", r.page(list(r.me(), "uploads")));
            for (JsonObject u : list(r.me(), "uploads")) {
                u.remove("resultUnseen");
            }
            return out;
        });
        s.member("article/upload-article", r -> {
            String url = r.str("url");
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                throw new Fail(BAD_REQUEST, "文章链接格式不正确");
            }
            JsonArray uploads = arr(r.me(), "uploads");
            insertFirst(r.me(), "uploads", obj("id", nextId(uploads, "id"), "title", url,
                    "image_url", str(st, "uploadImage"), "status", 1, "price", "0.00",
                    "tag_name", "", "reason", "", "jumpUrl", url));
            r.message = "提交成功，等待审核";
            return null;
        });

        // ------------------------------------------------------------ the member's own data
        // The home tab asks this logged out too: a visitor has nothing unread.
        s.post("member/is-read", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return obj("task", 0, "isRead", 0, "isReadMessage", 0, "isReadNotice", 0,
                        "isReadMyArticleUpload", 0);
            }
            int task = 0;
            for (Map.Entry<String, JsonElement> e : me.getAsJsonObject("taskDone").entrySet()) {
                task |= e.getValue().getAsInt() == 1 ? 1 : 0;
            }
            int upload = 0;
            for (JsonObject u : list(me, "uploads")) {
                upload |= u.has("resultUnseen") ? 1 : 0;
            }
            return obj("task", task,
                    "isRead", unread(me, 0),
                    "isReadMessage", unread(me, 1),
                    "isReadNotice", unread(me, 2),
                    "isReadMyArticleUpload", upload);
        });
        s.member("member/my-member-info", r -> {
            JsonObject me = r.me();
            String parent = str(me, "parentId");
            return obj("headImgUrl", str(me, "headImgUrl"), "showName", str(me, "nickname"),
                    "memberId", str(me, "memberId"),
                    "parentId", parent.isEmpty() ? 0 : Integer.parseInt(parent),
                    "inviteCode", str(me, "inviteCode"),
                    // MineFragment passes "showType == 1" to ViewUtils.setVisibleOrGone for the
                    // invite-code entry and "== 2" for the master entry, and that flag means
                    // shown: 1 before a master is bound, 2 after.
                    "showType", parent.isEmpty() ? 1 : 2);
        });
        s.member("member/my-member-earnings", r -> pick(r.me(), "todayEarnings", "yesterdayEarnings",
                "totalEarnings", "balance", "transPondEarnings"));
        s.member("member/my-accumulated-earnings", r -> pick(r.me(), "balance", "todayEarnings",
                "totalAmount=totalEarnings"));
        s.member("member/my-profile", r -> {
            JsonObject me = r.me();
            JsonObject parent = s.account(str(me, "parentId"));
            return obj("headImgUrl", str(me, "headImgUrl"), "nickname", str(me, "nickname"),
                    "memberId", str(me, "memberId"),
                    "parentName", parent == null ? "" : str(parent, "nickname"),
                    "account", str(me, "wxId"), "mobile", str(me, "mobile"));
        });
        s.member("member/my-superior-info", r -> {
            JsonObject parent = s.account(str(r.me(), "parentId"));
            if (parent == null) {
                throw new Fail(NOT_FOUND, "暂无上级");
            }
            return obj("headImgUrl", str(parent, "headImgUrl"), "showName", str(parent, "nickname"),
                    "memberId", str(parent, "memberId"),
                    "levelName", "200".equals(str(parent, "levelCode")) ? "代理" : "会员",
                    "mobile", hideMobile(str(parent, "mobile")), "account", str(parent, "wxId"));
        });
        s.member("member/invitation-member", r -> {
            r.num("type");
            JsonObject invite = conf.getAsJsonObject("invite").deepCopy();
            String code = str(r.me(), "inviteCode");
            invite.addProperty("url", str(invite, "url") + code);
            invite.addProperty("inviteContentLink", str(invite, "inviteContentLink") + code);
            return invite;
        });
        s.member("member/my-face-to-face-invitation", r ->
                obj("jumpPath", str(conf, "faceToFace") + str(r.me(), "inviteCode")));
        s.member("member/my-bind-invite-code", r -> {
            String code = r.str("inviteCode");
            JsonObject me = r.me();
            if (!str(me, "parentId").isEmpty()) {
                throw new Fail(CONFLICT, "已绑定过邀请码");
            }
            JsonObject owner = null;
            for (JsonObject a : list(st, "accounts")) {
                if (str(a, "inviteCode").equalsIgnoreCase(code)) {
                    owner = a;
                }
            }
            if (owner == null) {
                throw new Fail(BAD_REQUEST, "邀请码不存在");
            }
            if (owner == me) {
                throw new Fail(BAD_REQUEST, "不能填写自己的邀请码");
            }
            me.addProperty("parentId", str(owner, "memberId"));
            r.message = "绑定成功";
            return obj("resCode", 1, "activity_id", 0);
        });
        s.member("member/my-binding-weixin", r -> {
            r.me().addProperty("wxId", r.str("account"));
            // Filling in the WeChat id completes the newbie task 1002.
            if (taskDone(r.me(), "1002") == 0) {
                r.me().getAsJsonObject("taskDone").addProperty("1002", 1);
            }
            r.message = "绑定成功";
            return null;
        });

        // ------------------------------------------------------------ wallet and bindings
        s.member("member/my-withdrawal-dimension", r -> {
            JsonObject me = r.me();
            return obj("aliAccount", str(me, "aliAccount"), "nickname", str(me, "wxNickname"),
                    "mobile", str(me, "mobile"), "mobile_hide", hideMobile(str(me, "mobile")),
                    "balance", str(me, "balance"), "matter", str(st, "withdrawMatter"),
                    "list", arr(st, "withdrawAmounts"));
        });
        s.member("member/my-withdrawal", r -> {
            JsonObject me = r.me();
            JsonObject amount = find(arr(st, "withdrawAmounts"), "id", r.num("price_id"));
            if (amount == null) {
                throw new Fail(BAD_REQUEST, "提现金额不存在");
            }
            int type = r.num("type");
            String account = type == 1 ? str(me, "wxNickname") : type == 2 ? str(me, "aliAccount") : null;
            if (account == null) {
                throw new Fail(BAD_REQUEST, "参数 type 无效");
            }
            if (account.isEmpty()) {
                throw new Fail(BAD_REQUEST, type == 1 ? "请先绑定微信" : "请先绑定支付宝");
            }
            BigDecimal price = dec(str(amount, "price"));
            BigDecimal balance = dec(str(me, "balance"));
            if (price.compareTo(balance) > 0) {
                throw new Fail(CONFLICT, "余额不足");
            }
            me.addProperty("balance", money(balance.subtract(price)));
            JsonArray records = arr(me, "withdrawals");
            int id = nextId(records, "id");
            insertFirst(me, "withdrawals", obj("id", id, "type", type, "status", 1,
                    "amount", money(price), "account", account, "createdAt", BackendStub.now(),
                    "localTradeNo", String.format("TX%010d", id), "reason", ""));
            r.message = "提现申请已提交";
            return null;
        });
        s.member("member/my-withdrawal-record", r -> {
            int type = r.num("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : list(r.me(), "withdrawals")) {
                int status = num(w, "status");
                if (type == 100 || type == 101 && (status == 1 || status == 3) || type == 102 && status == 5) {
                    out.add(obj("type", num(w, "type"), "status", status, "created_at", created(w),
                            "amount", str(w, "amount"), "jumpPath", str(st, "withdrawDetailUrl") + num(w, "id")));
                }
            }
            return obj("list", r.page(out));
        });
        s.member("member/my-withdrawal-details", r -> {
            JsonObject w = find(arr(r.me(), "withdrawals"), "id", r.num("id"));
            if (w == null) {
                throw new Fail(NOT_FOUND, "提现记录不存在");
            }
            int status = num(w, "status");
            String updated = status == 4 || status == 5
                    ? (w.has("updatedAt") ? str(w, "updatedAt") : time(num(w, "doneDaysAgo"))) : "";
            return obj("type", num(w, "type"), "typeName", num(w, "type") == 1 ? "微信" : "支付宝",
                    "amount", str(w, "amount"), "status", status,
                    "statusName", status >= 1 && status <= 5 ? WITHDRAW_STATUS[status] : "",
                    "createdAt", created(w), "updatedAt", updated, "account", str(w, "account"),
                    "localTradeNo", str(w, "localTradeNo"), "reason", str(w, "reason"));
        });
        s.member("member/my-binding-wx", r -> {
            r.str("wxCode");
            // The WeChat profile behind the code is the member's own in this stand-in.
            r.me().addProperty("wxNickname", str(r.me(), "nickname"));
            r.message = "绑定成功";
            return null;
        });
        s.member("member/my-binding-alipay", r -> {
            String name = r.str("realName");
            String account = r.str("aliAccount");
            r.me().addProperty("realName", name);
            r.me().addProperty("aliAccount", account);
            r.message = "绑定成功";
            return null;
        });
        s.member("member/my-binding-mobile", r -> {
            String mobile = mobile(r, "mobile");
            s.checkCode(mobile, r.str("msgCode"));
            r.me().addProperty("mobile", mobile);
            r.message = "绑定成功";
            return null;
        });
        s.member("bus/verify-sms", r -> {
            String code = r.str("msgCode");
            r.num("mesType");
            // The code was sent (bus/send-bind) to the member's bound mobile.
            String mobile = str(r.me(), "mobile");
            if (mobile.isEmpty()) {
                throw new Fail(BAD_REQUEST, "请先绑定手机号");
            }
            s.checkCode(mobile, code);
            r.message = "验证成功";
            return null;
        });

        // ------------------------------------------------------------ income details
        s.member("bus/trans-water-list", r -> {
            int type = r.num("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : list(r.me(), "accountDetails")) {
                if (num(d, "type") == type) {
                    JsonObject item = pick(d, "title", "amount", "headImgUrl", "showName", "memberId");
                    item.addProperty("transTime", d.has("transTime") ? str(d, "transTime") : time(num(d, "daysAgo")));
                    out.add(item);
                }
            }
            return obj("list", r.page(out));
        });
        s.member("bus/share-link-list", r -> {
            int type = r.num("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : list(r.me(), "shareIncome")) {
                if (num(i, "type") != type) {
                    continue;
                }
                JsonObject item = i.deepCopy();
                item.remove("records");
                out.add(item);
            }
            return obj("list", r.page(out));
        });
        s.member("bus/share-link-details", r -> {
            JsonObject i = find(arr(r.me(), "shareIncome"), "articleId", r.num("article_id"));
            if (i == null) {
                throw new Fail(NOT_FOUND, "分享记录不存在");
            }
            JsonObject out = pick(i, "articleJumpPath", "title", "articleTypeName", "created_at=createdAt",
                    "amount", "path", "articleType", "videoTime");
            out.add("list", r.page(list(i, "records")));
            return out;
        });

        // ------------------------------------------------------------ sign-in
        JsonObject signConf = st.getAsJsonObject("signIn");
        s.member("activity/sign-in-center", r -> {
            JsonObject out = pick(signConf, "full_attendance", "notice", "sign_in_title", "sign_in_image",
                    "sign_in_image_width", "sign_in_image_height", "sign_in_content", "signConf");
            out.addProperty("ifSignInToday", signedToday(r.me()) ? 1 : 0);
            out.addProperty("consecutiveDays", streak(r.me()));
            return out;
        });
        s.member("activity/sign-in", r -> {
            JsonObject me = r.me();
            if (signedToday(me)) {
                throw new Fail(CONFLICT, "今日已签到");
            }
            int day = streak(me) % 7 + 1;
            String reward = str(arr(signConf, "signConf").get(day - 1).getAsJsonObject(), "reward");
            JsonObject sign = me.getAsJsonObject("signIn");
            sign.addProperty("consecutiveDays", day);
            sign.addProperty("lastDate", LocalDate.now().toString());
            credit(me, reward, "签到奖励");
            r.message = "签到成功";
            return obj("amount", reward, "describe", str(signConf, "describe"), "buttonText", str(signConf, "buttonText"));
        });
        s.member("activity/show-recommend-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : arr(signConf, "recommend")) {
                JsonObject a = find(arr(st, "articles"), "id", id.getAsInt());
                if (a != null) {
                    out.add(pick(a, "id", "title", "price"));
                }
            }
            // Before today's sign-in the app signs in directly (0); afterwards it offers articles.
            return obj("isShow", signedToday(r.me()) ? 1 : 0, "list", out);
        });

        // ------------------------------------------------------------ tasks
        s.member("activity/center", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : list(st, "tasks")) {
                JsonArray items = new JsonArray();
                for (JsonObject t : list(g, "activitys")) {
                    JsonObject item = pick(t, "activity_code", "activity_name", "description", "amount", "jump_url");
                    item.addProperty("done", taskDone(r.me(), str(t, "activity_code")));
                    items.add(item);
                }
                groups.add(obj("code", str(g, "code"), "name", str(g, "name"), "activitys", items));
            }
            return obj("list", groups);
        });
        s.member("activity/get-activity-bycode", r -> {
            JsonObject task = task(s, "activity_code", r.str("activityCode"));
            claimable(r.me(), task);
            return obj("id", num(task, "id"), "amount", str(task, "amount"));
        });
        s.member("activity/get-activity-reward", r -> {
            JsonObject task = task(s, "id", r.num("activityId"));
            claimable(r.me(), task);
            r.me().getAsJsonObject("taskDone").addProperty(str(task, "activity_code"), 2);
            credit(r.me(), str(task, "amount"), str(task, "activity_name"));
            r.message = "领取成功";
            return null;
        });

        // ------------------------------------------------------------ messages and pushes
        s.member("bus/message-log-list", r -> {
            int type = r.num("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : list(r.me(), "messages")) {
                if (num(m, "type") == type) {
                    out.add(pick(m, "id", "is_read", "title", "created_at", "message"));
                }
            }
            return obj("list", r.page(out));
        });
        s.member("bus/message-log-details", r -> {
            JsonObject m = find(arr(r.me(), "messages"), "id", r.num("id"));
            if (m == null) {
                throw new Fail(NOT_FOUND, "消息不存在");
            }
            m.addProperty("is_read", 0);
            return obj("info", pick(m, "path", "created_at", "title", "message"));
        });
        s.member("push/list", r -> obj("image", str(conf.getAsJsonObject("push/list"), "image"),
                "data", r.page(list(r.me(), "pushes"))));
        s.member("push/save", r -> {
            insertFirst(r.me(), "pushes", obj("title", r.str("title"), "content", r.str("content"),
                    "status", 0, "status_name", "审核中", "reject_reason", ""));
            r.message = "提交成功，等待审核";
            return null;
        });

        TeamRoutes.register(s);
    }

    // ---------------------------------------------------------------- helpers

    /** The member account that the WeChat and unknown-mobile logins use: the first of level 100. */
    private static JsonObject member(BackendStub s) {
        return find(s.accounts(), "levelCode", "100");
    }

    private static JsonObject loginBean(BackendStub s, BackendStub.Req r, JsonObject account) {
        r.message = "登录成功";
        return obj("token", s.login(account), "isNewMember", 0,
                "levelCode", str(account, "levelCode"), "memberId", str(account, "memberId"));
    }

    /** A mobile field: eleven digits starting with 1. */
    private static String mobile(BackendStub.Req r, String name) {
        String mobile = r.str(name);
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(BAD_REQUEST, "手机号格式不正确");
        }
        return mobile;
    }

    private static String hideMobile(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static JsonObject article(BackendStub s, int id) {
        JsonObject a = find(arr(s.state, "articles"), "id", id);
        if (a == null) {
            throw new Fail(NOT_FOUND, "文章不存在");
        }
        return a;
    }

    /** The articles of the channel_id field, of the article_type field (0 = any type). */
    private static List<JsonObject> channelArticles(BackendStub s, BackendStub.Req r) {
        int channel = r.num("channel_id");
        if (find(arr(s.state, "channels"), "id", channel) == null) {
            throw new Fail(NOT_FOUND, "栏目不存在");
        }
        int type = r.optNum("article_type", 0);
        return filter(list(s.state, "articles"),
                a -> num(a, "channel_id") == channel && (type == 0 || num(a, "article_type") == type));
    }

    /** The articles that are neither pinned nor hot: the pages of a channel's feed. */
    private static List<JsonObject> plain(List<JsonObject> articles) {
        return filter(articles, a -> num(a, "is_top") != 1 && num(a, "is_hot") != 1);
    }

    private static String firstImage(JsonObject article) {
        JsonArray img = arr(article, "img");
        return img.size() > 0 ? img.get(0).getAsString() : "";
    }

    private static int favoriteIndex(JsonObject me, int id) {
        JsonArray favorites = arr(me, "favorites");
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).getAsInt() == id) {
                return i;
            }
        }
        return -1;
    }

    /** 1 when a message of the type (0 = any) is unread. */
    private static int unread(JsonObject me, int type) {
        for (JsonObject m : list(me, "messages")) {
            if ((type == 0 || num(m, "type") == type) && num(m, "is_read") == 1) {
                return 1;
            }
        }
        return 0;
    }

    private static String created(JsonObject withdrawal) {
        return withdrawal.has("createdAt") ? str(withdrawal, "createdAt") : time(num(withdrawal, "daysAgo"));
    }

    /** The day of the last sign-in: lastDate once signed here, else the seed's lastDaysAgo. */
    private static LocalDate lastSignIn(JsonObject me) {
        JsonObject sign = me.getAsJsonObject("signIn");
        return sign.has("lastDate") ? LocalDate.parse(str(sign, "lastDate"))
                : LocalDate.now().minusDays(num(sign, "lastDaysAgo"));
    }

    private static boolean signedToday(JsonObject me) {
        return lastSignIn(me).equals(LocalDate.now());
    }

    /** The consecutive days still counting: 0 once a day was missed. */
    private static int streak(JsonObject me) {
        LocalDate last = lastSignIn(me);
        boolean running = last.equals(LocalDate.now()) || last.equals(LocalDate.now().minusDays(1));
        return running ? num(me.getAsJsonObject("signIn"), "consecutiveDays") : 0;
    }

    /** Adds a reward to the balance and earnings and records it in the account details (103). */
    private static void credit(JsonObject me, String amount, String title) {
        BigDecimal v = dec(amount);
        for (String key : new String[]{"balance", "todayEarnings", "totalEarnings"}) {
            me.addProperty(key, money(dec(str(me, key)).add(v)));
        }
        insertFirst(me, "accountDetails", obj("type", 103, "title", title, "amount", "+" + money(v),
                "transTime", BackendStub.now(), "headImgUrl", "", "showName", "", "memberId", ""));
    }

    /** A task's state for the member: -1 none, 0 to do, 1 reward to claim, 2 claimed. */
    private static int taskDone(JsonObject me, String code) {
        JsonObject done = me.getAsJsonObject("taskDone");
        return done != null && done.has(code) ? done.get(code).getAsInt() : 0;
    }

    private static JsonObject task(BackendStub s, String field, Object value) {
        for (JsonObject g : list(s.state, "tasks")) {
            JsonObject t = find(arr(g, "activitys"), field, value);
            if (t != null) {
                return t;
            }
        }
        throw new Fail(NOT_FOUND, "任务不存在");
    }

    private static void claimable(JsonObject me, JsonObject task) {
        int done = taskDone(me, str(task, "activity_code"));
        if (done == 2) {
            throw new Fail(CONFLICT, "奖励已领取");
        }
        if (done != 1) {
            throw new Fail(CONFLICT, "任务未完成");
        }
    }

    static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonElement> strings(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    static int nextId(JsonArray items, String field) {
        int max = 0;
        for (JsonElement e : items) {
            max = Math.max(max, num(e.getAsJsonObject(), field));
        }
        return max + 1;
    }

    /** Puts the item at the head of the account's list, so that it reads newest first. */
    static void insertFirst(JsonObject owner, String key, JsonObject item) {
        JsonArray updated = new JsonArray();
        updated.add(item);
        updated.addAll(arr(owner, key));
        owner.add(key, updated);
    }
}
