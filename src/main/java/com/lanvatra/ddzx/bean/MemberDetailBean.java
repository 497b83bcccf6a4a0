package com.lanvatra.ddzx.bean;

/**
 * Header data of a member detail page seen by an agency. Counts are text as sent; an empty one is
 * shown as zero.
 */
public class MemberDetailBean {

    public String headImgUrl;
    public String showName;
    /**
     * Spelled member_id while the fields around it are camelCase.
     */
    public String member_id;
    /**
     * Counts stay text, so check for null or empty before parsing.
     */
    public String memberEfferUv;
    public String memberTotal;
    public String account;
    public String mobile;
    /**
     * Dates are text as sent; no format is checked here.
     */
    public String created_at;
    public String lastLoginTime;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMemberEfferUv() {
        return memberEfferUv;
    }

    public String getMemberTotal() {
        return memberTotal;
    }

    public String getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }
}
