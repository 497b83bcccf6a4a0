/*
 * Holds five earnings and balance amounts as Strings, keeping the two-decimal text such as
 * "328.87" from the sample.
 */
package com.lanvatra.ddzx.bean;

public class MineIncomeBean {

    /**
     * todayEarnings : 0.00
     * yesterdayEarnings : null
     * totalEarnings : 328.87
     * balance : 88.87
     * transPondEarnings : 0.00
     */

    public String todayEarnings;
    /**
     * The sample shows null here, so readers must expect a null string, not "0.00".
     */
    public String yesterdayEarnings;
    public String totalEarnings;
    /**
     * Text rather than a number, so no rounding happens here; "88.87" stays exactly as given.
     */
    public String balance;
    public String transPondEarnings;

    public String getTodayEarnings() {
        return todayEarnings;
    }

    public void setTodayEarnings(String todayEarnings) {
        this.todayEarnings = todayEarnings;
    }

    public String getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public void setYesterdayEarnings(String yesterdayEarnings) {
        this.yesterdayEarnings = yesterdayEarnings;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTransPondEarnings() {
        return transPondEarnings;
    }

    public void setTransPondEarnings(String transPondEarnings) {
        this.transPondEarnings = transPondEarnings;
    }
}
