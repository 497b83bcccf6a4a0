/*
 * Holds one reply of the member list endpoints: two totals as text and rows whose getters return
 * their fields unchanged.
 */
package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Totals and one page of an agency's members or of a member's first-level apprentices.
 */
public class MemberListBean {

    public String memberTotal;
    public String efferUvTotal;
    /**
     * Null when the reply has no list; getList returns this same instance, so edits to it change
     * the bean.
     */
    public List<ListBean> list;

    public String getMemberTotal() {
        return memberTotal;
    }

    public String getEfferUvTotal() {
        return efferUvTotal;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One member row.
     */
    public static class ListBean {

        public String headImgUrl;
        public String name;
        public String memberId;
        public String createdAt;
        /**
         * Text, not a number; any arithmetic on it needs parsing first.
         */
        public String efferUv;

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
    }
}
