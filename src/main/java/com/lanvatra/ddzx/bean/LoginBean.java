package com.lanvatra.ddzx.bean;

/**
 * Result of a WeChat, mobile or agency login. isNewMember is 1 for a member who has just
 * registered.
 */
public class LoginBean {

    public String token;
    /**
     * Any value other than 1, including an unset 0, means an existing member.
     */
    public int isNewMember;
    public String levelCode;
    public String memberId;

    public String getToken() {
        return token;
    }

    public int getIsNewMember() {
        return isNewMember;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getMemberId() {
        return memberId;
    }
}
