package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * One page of account flow records from the trans-water list. Amounts, ids and times are kept as
 * the strings the server sends, so they show without parsing.
 */
public class AccountDetailBean {

    /**
     * Null when the reply has no list; an empty list is a page with no records.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One flow record. The contribution page shows the member fields; the other pages show title,
     * time and amount.
     */
    public static class ListBean {

        public String title;
        public String transTime;
        /**
         * Shown as sent; no arithmetic is done on it here.
         */
        public String amount;
        public String headImgUrl;
        public String showName;
        public String memberId;

        public String getTitle() {
            return title;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getShowName() {
            return showName;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
