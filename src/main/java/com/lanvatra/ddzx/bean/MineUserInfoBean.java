package com.lanvatra.ddzx.bean;

/**
 * User data for the mine page. parentId is 0 when the member has no master; showType 1 hides the
 * invite code entry and 2 hides the my master entry.
 */
public class MineUserInfoBean {

    public String headImgUrl;
    public String showName;
    public String memberId;
    /**
     * An unset parent reads 0, the same as having no master.
     */
    public int parentId;
    public String inviteCode;
    /**
     * Any other value, including an unset 0, hides neither entry.
     */
    public int showType;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getShowType() {
        return showType;
    }
}
