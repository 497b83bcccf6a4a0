package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Invite reward steps of an apprentice.
 */
public class ApprenticeDetailInviteRewardBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One reward step. statusName is shown as sent; the text "已获得" marks a reward already received.
     */
    public static class ListBean {

        public String title;
        public String amount;
        /**
         * Matched against the text 已获得 to mark a received reward, so a reworded label is no longer
         * recognised.
         */
        public String statusName;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
