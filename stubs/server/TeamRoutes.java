// Part of the stand-in for the app's backend (see BackendStub): the routes for a member's team
// (apprentices and their contributions) and an agency's team (members, activity, contributions).
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.BackendStub.BAD_REQUEST;
import static server.BackendStub.Fail;
import static server.BackendStub.NOT_FOUND;
import static server.BackendStub.arr;
import static server.BackendStub.dec;
import static server.BackendStub.day;
import static server.BackendStub.find;
import static server.BackendStub.list;
import static server.BackendStub.money;
import static server.BackendStub.num;
import static server.BackendStub.obj;
import static server.BackendStub.pick;
import static server.BackendStub.str;
import static server.BackendStub.time;
import static server.Routes.filter;

/**
 * Team routes. A member's apprentices are the account's "team" list; an agency's members are the
 * account's "agencyMembers" list, whose contributions are kept per day as days before today.
 */
final class TeamRoutes {

    /** A span of days, as days before today: from today-newest back to today-oldest. */
    private static final class Span {
        final int newest;
        final int oldest;

        Span(int newest, int oldest) {
            this.newest = newest;
            this.oldest = oldest;
        }

        boolean has(int daysAgo) {
            return daysAgo >= newest && daysAgo <= oldest;
        }
    }

    private static final Span TODAY = new Span(0, 0);
    private static final Span YESTERDAY = new Span(1, 1);
    private static final Span WEEK = new Span(0, 6);
    private static final Span ALL = new Span(0, Integer.MAX_VALUE);

    private TeamRoutes() {
    }

    static void register(BackendStub s) {
        // ------------------------------------------------------------ a member's apprentices
        s.member("bus/contribution-total", r -> {
            List<JsonObject> team = list(r.me(), "team");
            return obj("firstFriendTotal", String.valueOf(team.size()),
                    "totalMoney", sum(team, "totalMoney"), "todayMoney", sum(team, "todayMoney"),
                    "yesterdayMoney", sum(team, "yesterdayMoney"));
        });
        s.member("member/member-mentor-list-v2", r -> {
            r.opt("level_code", "100");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : list(r.me(), "team")) {
                out.add(pick(t, "member_id", "trans_level", "head_imgurl", "memberName", "total",
                        "friendTotal", "totalMoney", "todayMoney", "yesterdayMoney"));
            }
            return obj("list", r.page(out));
        });
        s.member("bus/contribution-record-v2", r -> {
            int type = r.num("type");
            List<JsonObject> records = filter(list(r.me(), "incomeRecords"), i -> num(i, "type") == type);
            List<JsonObject> out = new ArrayList<>();
            BigDecimal today = BigDecimal.ZERO;
            BigDecimal yesterday = BigDecimal.ZERO;
            BigDecimal month = BigDecimal.ZERO;
            for (JsonObject i : records) {
                BigDecimal amount = dec(str(i, "amount"));
                int daysAgo = num(i, "daysAgo");
                today = daysAgo == 0 ? today.add(amount) : today;
                yesterday = daysAgo == 1 ? yesterday.add(amount) : yesterday;
                month = daysAgo < 30 ? month.add(amount) : month;
                JsonObject friend = find(arr(r.me(), "team"), "member_id", str(i, "member_id"));
                out.add(obj("head_img_url", friend == null ? "" : str(friend, "head_imgurl"),
                        "show_name", friend == null ? "" : str(friend, "memberName"),
                        "member_id", str(i, "member_id"), "amount", str(i, "amount")));
            }
            return obj("todayMoney", money(today), "yesterdayMoney", money(yesterday),
                    "thirtyDaysTotalMoney", money(month), "list", r.page(out));
        });
        s.member("member/disciple-details", r -> pick(apprentice(r), "headImgUrl=head_imgurl",
                "showName=memberName", "memberId=member_id", "mobile", "account", "todayMoney",
                "yesterdayMoney", "totalMoney"));
        s.member("activity/invite-rewards", r -> {
            JsonObject t = find(arr(r.me(), "team"), "member_id", r.str("apprenticeId"));
            if (t == null) {
                throw new Fail(NOT_FOUND, "好友不存在");
            }
            return obj("list", arr(t, "inviteRewards"));
        });
        s.member("bus/contribution-record-list", r -> {
            JsonObject t = apprentice(r);
            int type = r.num("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : filter(list(t, "contributions"), c -> num(c, "type") == type)) {
                out.add(obj("title", str(c, "title"), "amount", str(c, "amount"), "created_at", time(num(c, "daysAgo"))));
            }
            return obj("list", r.page(out));
        });

        // ------------------------------------------------------------ an agency's team
        s.member("bus/proxy-contribution-statistics", r -> {
            List<JsonObject> all = list(r.me(), "agencyMembers");
            return obj("todayMemberTotal", String.valueOf(filter(all, m -> num(m, "joinedDaysAgo") == 0).size()),
                    "memberTotal", String.valueOf(all.size()),
                    "todayActiveMemberTotal", String.valueOf(filter(all, m -> num(m, "lastLoginDaysAgo") == 0).size()),
                    "todayContributeTotal", money(contribution(all, TODAY)),
                    "contributeTotal", money(contribution(all, ALL)));
        });
        BackendStub.Handler ranking = r -> {
            List<JsonObject> all = list(r.me(), "agencyMembers");
            List<JsonObject> shown = all;
            String memberId = r.opt("member_id", null);
            if (memberId != null) {
                shown = filter(all, m -> str(m, "memberId").equals(memberId));
            }
            // 1 most income, 2 most contribution (visitors), 3 largest team; 101-104 (the team
            // tab's 今日, 昨日, 近7天, 累计): who contributed in that span, most first, with the
            // span's counts and how many joined in it.
            int type = r.optNum("type", 1);
            Span span = type > 100 ? span(type, 101) : ALL;
            if (type > 100 && memberId == null) {
                shown = filter(shown, m -> uv(m, span) > 0);
            }
            Comparator<JsonObject> order = type == 3
                    ? Comparator.comparingInt(m -> children(all, str(m, "memberId")).size())
                    : type == 2 || type > 100 ? Comparator.comparingInt(m -> uv(m, span))
                    : Comparator.comparing(m -> contribution(List.of(m), ALL));
            shown = new ArrayList<>(shown);
            shown.sort(order.reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : shown) {
                JsonObject item = listItem(m);
                item.addProperty("memberTotal", String.valueOf(children(all, str(m, "memberId")).size()));
                item.addProperty("efferUv", String.valueOf(uv(m, span)));
                out.add(item);
            }
            int joined = type > 100 ? filter(all, m -> span.has(num(m, "joinedDaysAgo"))).size() : all.size();
            return obj("memberTotal", String.valueOf(joined), "efferUv", String.valueOf(uv(all, span)),
                    "list", r.page(out));
        };
        s.member("proxy/proxy-contribution-list", ranking);
        s.member("member/proxy-member-list", ranking);
        s.member("proxy/member-list", r -> {
            String type = r.str("type");
            List<JsonObject> all = list(r.me(), "agencyMembers");
            List<JsonObject> shown;
            switch (type) {
                case "101": // 今日新增
                    shown = filter(all, m -> num(m, "joinedDaysAgo") == 0);
                    break;
                case "102": // 今日活跃
                    shown = filter(all, m -> num(m, "lastLoginDaysAgo") == 0);
                    break;
                case "103": // 昨日未贡献
                    shown = filter(all, m -> uv(m, YESTERDAY) == 0);
                    break;
                case "104": // 7日未贡献
                    shown = filter(all, m -> uv(m, WEEK) == 0);
                    break;
                default:
                    throw new Fail(BAD_REQUEST, "参数 type 无效");
            }
            return memberList(r, shown);
        });
        s.member("proxy/member-first-prentice-list", r -> {
            r.num("type");
            String parent = r.str("member_id");
            List<JsonObject> all = list(r.me(), "agencyMembers");
            if (!parent.equals(str(r.me(), "memberId")) && find(arr(r.me(), "agencyMembers"), "memberId", parent) == null) {
                throw new Fail(NOT_FOUND, "成员不存在");
            }
            return memberList(r, children(all, parent));
        });
        s.member("proxy/disciple-details", r -> {
            JsonObject m = agencyMember(r);
            JsonObject parent = find(arr(r.me(), "agencyMembers"), "memberId", str(m, "parentId"));
            return obj("member_id", str(m, "memberId"), "mobile", str(m, "mobile"),
                    "invite_code", str(m, "inviteCode"), "level_code", "100", "nickname", str(m, "name"),
                    "account", str(m, "account"), "head_imgurl", str(m, "headImgUrl"), "openid", str(m, "openid"),
                    "created_at", time(num(m, "joinedDaysAgo")), "real_name", str(m, "realName"),
                    "showName", str(m, "name"), "headImgUrl", str(m, "headImgUrl"),
                    "lastLoginTime", time(num(m, "lastLoginDaysAgo")),
                    "memberEfferUv", String.valueOf(uv(m, ALL)), "todayEfferUv", String.valueOf(uv(m, TODAY)),
                    "yesterdayEfferUv", String.valueOf(uv(m, YESTERDAY)), "sevendayEfferUv", String.valueOf(uv(m, WEEK)),
                    "parentName", parent != null ? str(parent, "name") : str(r.me(), "nickname"));
        });
        s.member("proxy/member-info", r -> {
            JsonObject m = agencyMember(r);
            return obj("headImgUrl", str(m, "headImgUrl"), "showName", str(m, "name"),
                    "member_id", str(m, "memberId"), "memberEfferUv", String.valueOf(uv(m, ALL)),
                    "memberTotal", String.valueOf(children(list(r.me(), "agencyMembers"), str(m, "memberId")).size()),
                    "account", str(m, "account"), "mobile", str(m, "mobile"),
                    "created_at", time(num(m, "joinedDaysAgo")), "lastLoginTime", time(num(m, "lastLoginDaysAgo")));
        });
        s.member("proxy/member-contribution-record-list", r -> {
            JsonObject m = agencyMember(r);
            Span span = span(r.num("type"), 101);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : days(m, span)) {
                out.add(obj("startDate", day(num(c, "daysAgo")), "efferUv", String.valueOf(num(c, "efferUv"))));
            }
            return obj("efferUvTotal", String.valueOf(uv(m, span)), "list", r.page(out));
        });
        s.member("proxy/contribution-info", r -> {
            JsonObject m = agencyMember(r);
            Span span = span(r.num("type"), 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : days(m, span)) {
                out.add(obj("time", day(num(c, "daysAgo")), "contribution", str(c, "contribution")));
            }
            return obj("sum_contribution", money(contribution(List.of(m), span)), "list", r.page(out));
        });
        s.member("bus/agency-contribution-statistics", r -> {
            int type = r.num("type");
            Span span = type == 104 ? dates(r) : span(type, 101);
            List<JsonObject> all = list(r.me(), "agencyMembers");
            List<JsonObject> scope = new ArrayList<>();
            String memberId = r.opt("member_id", null);
            if (memberId == null) {
                scope.addAll(all);
            } else {
                scope.add(agencyMember(r));
                // The member's whole team below it, level by level.
                for (int i = 0; i < scope.size(); i++) {
                    scope.addAll(children(all, str(scope.get(i), "memberId")));
                }
            }
            List<JsonObject> joined = filter(scope, m -> !str(m, "memberId").equals(memberId) && span.has(num(m, "joinedDaysAgo")));
            return obj("agencyContributionTotal", money(contribution(scope, span)),
                    "agencyMemberTotal", String.valueOf(joined.size()));
        });
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject apprentice(BackendStub.Req r) {
        JsonObject t = find(arr(r.me(), "team"), "member_id", r.str("member_id"));
        if (t == null) {
            throw new Fail(NOT_FOUND, "好友不存在");
        }
        return t;
    }

    private static JsonObject agencyMember(BackendStub.Req r) {
        JsonObject m = find(arr(r.me(), "agencyMembers"), "memberId", r.str("member_id"));
        if (m == null) {
            throw new Fail(NOT_FOUND, "成员不存在");
        }
        return m;
    }

    private static List<JsonObject> children(List<JsonObject> all, String parentId) {
        return filter(all, m -> str(m, "parentId").equals(parentId));
    }

    /** The span a type names: base+0 today, +1 yesterday, +2 last 7 days, +3 all. */
    private static Span span(int type, int base) {
        switch (type - base) {
            case 0:
                return TODAY;
            case 1:
                return YESTERDAY;
            case 2:
                return WEEK;
            case 3:
                return ALL;
            default:
                throw new Fail(BAD_REQUEST, "参数 type 无效");
        }
    }

    /** The span of the start_date and end_date fields (yyyy-MM-dd). */
    private static Span dates(BackendStub.Req r) {
        try {
            LocalDate today = LocalDate.now();
            int oldest = (int) ChronoUnit.DAYS.between(LocalDate.parse(r.str("start_date")), today);
            int newest = (int) ChronoUnit.DAYS.between(LocalDate.parse(r.str("end_date")), today);
            if (newest > oldest) {
                throw new Fail(BAD_REQUEST, "开始日期不能晚于结束日期");
            }
            return new Span(newest, oldest);
        } catch (DateTimeParseException e) {
            throw new Fail(BAD_REQUEST, "日期格式应为 yyyy-MM-dd");
        }
    }

    /** The member's contribution days within the span, newest first. */
    private static List<JsonObject> days(JsonObject m, Span span) {
        List<JsonObject> out = filter(list(m, "contributions"), c -> span.has(num(c, "daysAgo")));
        out.sort(Comparator.comparingInt(c -> num(c, "daysAgo")));
        return out;
    }

    private static int uv(JsonObject m, Span span) {
        int total = 0;
        for (JsonObject c : days(m, span)) {
            total += num(c, "efferUv");
        }
        return total;
    }

    private static int uv(List<JsonObject> members, Span span) {
        int total = 0;
        for (JsonObject m : members) {
            total += uv(m, span);
        }
        return total;
    }

    private static BigDecimal contribution(List<JsonObject> members, Span span) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject m : members) {
            for (JsonObject c : days(m, span)) {
                total = total.add(dec(str(c, "contribution")));
            }
        }
        return total;
    }

    private static String sum(List<JsonObject> items, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject i : items) {
            total = total.add(dec(str(i, key)));
        }
        return money(total);
    }

    private static JsonObject listItem(JsonObject m) {
        return obj("headImgUrl", str(m, "headImgUrl"), "name", str(m, "name"), "memberId", str(m, "memberId"),
                "createdAt", time(num(m, "joinedDaysAgo")), "efferUv", String.valueOf(uv(m, ALL)));
    }

    private static JsonObject memberList(BackendStub.Req r, List<JsonObject> members) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : members) {
            out.add(listItem(m));
        }
        return obj("memberTotal", String.valueOf(members.size()), "efferUvTotal", String.valueOf(uv(members, ALL)),
                "list", r.page(out));
    }
}
