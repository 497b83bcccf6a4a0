/*
 * Holds team statistics for today and overall: member counts, today's active members and
 * contribution totals. Every value is a String, not a number, so callers must parse it before
 * doing arithmetic and expect null when a field was never set.
 */
package com.lanvatra.ddzx.bean;

public class TeamAgencyStatisticsBean {

    /**
     * The today and all-time pairs are independent fields; nothing here checks that a today figure
     * stays within its total.
     */
    public String todayMemberTotal;
    public String memberTotal;
    public String todayActiveMemberTotal;
    public String todayContributeTotal;
    public String contributeTotal;

    public String getTodayMemberTotal() {
        return todayMemberTotal;
    }

    public void setTodayMemberTotal(String todayMemberTotal) {
        this.todayMemberTotal = todayMemberTotal;
    }

    public String getMemberTotal() {
        return memberTotal;
    }

    public void setMemberTotal(String memberTotal) {
        this.memberTotal = memberTotal;
    }

    public String getTodayActiveMemberTotal() {
        return todayActiveMemberTotal;
    }

    public void setTodayActiveMemberTotal(String todayActiveMemberTotal) {
        this.todayActiveMemberTotal = todayActiveMemberTotal;
    }

    public String getTodayContributeTotal() {
        return todayContributeTotal;
    }

    public void setTodayContributeTotal(String todayContributeTotal) {
        this.todayContributeTotal = todayContributeTotal;
    }

    public String getContributeTotal() {
        return contributeTotal;
    }

    public void setContributeTotal(String contributeTotal) {
        this.contributeTotal = contributeTotal;
    }
}
