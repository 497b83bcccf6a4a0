package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Contribution summary and one page of contribution records of an apprentice, as an agency sees
 * them.
 */
public class AgencyApprenticeDetailContributionBean {

    /**
     * The summary total as text, shown as sent with no parsing.
     */
    public String sum_contribution;
    public List<ListBean> list;

    public String getSum_contribution() {
        return sum_contribution;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One contribution record: when it happened and how much it was, both as text.
     */
    public static class ListBean {

        public String time;
        /**
         * Text like the total, so records and sum are never added up here.
         */
        public String contribution;

        public String getTime() {
            return time;
        }

        public String getContribution() {
            return contribution;
        }
    }
}
