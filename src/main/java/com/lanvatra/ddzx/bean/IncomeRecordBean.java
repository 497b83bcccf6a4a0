package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Team income summary with one page of income records. Amounts are text; an empty one is shown as
 * zero by the page.
 */
public class IncomeRecordBean {

    /**
     * Amounts are text, so a null or empty value must be handled before parsing for arithmetic.
     */
    public String todayMoney;
    public String yesterdayMoney;
    public String thirtyDaysTotalMoney;
    /**
     * This bean does not add up its rows; the totals above come with it.
     */
    public List<ListBean> list;

    public String getTodayMoney() {
        return todayMoney;
    }

    public String getYesterdayMoney() {
        return yesterdayMoney;
    }

    public String getThirtyDaysTotalMoney() {
        return thirtyDaysTotalMoney;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One income record of a team member.
     */
    public static class ListBean {

        public String head_img_url;
        public String show_name;
        /**
         * member_id is text here, spelled unlike memberId in the other member beans.
         */
        public String member_id;
        /**
         * Text as sent; check for null or empty before parsing.
         */
        public String amount;

        public String getHead_img_url() {
            return head_img_url;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getAmount() {
            return amount;
        }
    }
}
