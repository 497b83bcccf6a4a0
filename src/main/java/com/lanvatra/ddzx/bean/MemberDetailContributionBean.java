package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Contribution total for the selected tab and one page of contribution records of a member.
 */
public class MemberDetailContributionBean {

    /**
     * Covers only the selected tab, so it is not the sum of this page's rows.
     */
    public String efferUvTotal;
    public List<ListBean> list;

    public String getEfferUvTotal() {
        return efferUvTotal;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Contributions counted from startDate.
     */
    public static class ListBean {

        /**
         * Text as sent; rows are neither sorted nor checked here.
         */
        public String startDate;
        public String efferUv;

        public String getStartDate() {
            return startDate;
        }

        public String getEfferUv() {
            return efferUv;
        }
    }
}
