package com.lanvatra.ddzx.bean;

/**
 * Header data of an apprentice detail page. The three money values are text that the page formats
 * with the yuan placeholder.
 */
public class ApprenticeDetailBean {

    public String headImgUrl;
    public String showName;
    public String memberId;
    public String mobile;
    public String account;
    /**
     * todayMoney, yesterdayMoney and totalMoney are text put into the yuan placeholder as sent;
     * nothing here adds them up or checks them.
     */
    public String todayMoney;
    public String yesterdayMoney;
    public String totalMoney;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public String getYesterdayMoney() {
        return yesterdayMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
