package com.lanvatra.ddzx.bean;

/**
 * Profile of the member's master. The server sends placeholder text for a missing mobile or WeChat
 * account.
 */
public class MyMasterInfoBean {

    public String headImgUrl;
    public String showName;
    public String memberId;
    public String levelName;
    /**
     * Placeholder text arrives as a normal value, so an empty check cannot detect a missing
     * account.
     */
    public String mobile;
    public String account;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }
}
