package com.lanvatra.ddzx.bean;

/**
 * Profile shown on the my info page. Empty values are shown as not filled in.
 */
public class MyInfoBean {

    /**
     * Every field is text and may be null when unset, so check before showing.
     */
    public String headImgUrl;
    public String nickname;
    public String memberId;
    public String parentName;
    public String account;
    /**
     * mobile and account are separate fields; either may be empty on its own.
     */
    public String mobile;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }
}
