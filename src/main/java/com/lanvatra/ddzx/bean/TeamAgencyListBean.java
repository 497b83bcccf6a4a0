package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Totals and one page of an agency's team members or contribution ranking; the member search uses
 * the first row.
 */
public class TeamAgencyListBean {

    public String memberTotal;
    /**
     * Named efferUv here but efferUvTotal in MemberListBean.
     */
    public String efferUv;
    /**
     * An empty or null list leaves the member search no first row, so check before reading it.
     */
    public List<ListBean> list;

    public String getMemberTotal() {
        return memberTotal;
    }

    public String getEfferUv() {
        return efferUv;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One member row. Counts are text; an empty one is shown as zero.
     */
    public static class ListBean {

        public String headImgUrl;
        public String name;
        public String memberId;
        public String createdAt;
        public String efferUv;
        /**
         * The row's own total, separate from the memberTotal above.
         */
        public String memberTotal;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getName() {
            return name;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getEfferUv() {
            return efferUv;
        }

        public String getMemberTotal() {
            return memberTotal;
        }
    }
}
