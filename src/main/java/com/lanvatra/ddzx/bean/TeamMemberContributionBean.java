package com.lanvatra.ddzx.bean;

/**
 * What the member's apprentices contributed: their number and the total, today's and yesterday's
 * amounts, all as text.
 */
public class TeamMemberContributionBean {

    /**
     * All four are text; handle null or empty before parsing for arithmetic.
     */
    public String firstFriendTotal;
    public String totalMoney;
    public String todayMoney;
    public String yesterdayMoney;

    public String getFirstFriendTotal() {
        return firstFriendTotal;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public String getYesterdayMoney() {
        return yesterdayMoney;
    }
}
