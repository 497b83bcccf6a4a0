/*
 * Holds three amounts as Strings, for example balance "13.87" and totalAmount "375.00", so no
 * rounding or parsing happens here.
 */
package com.lanvatra.ddzx.bean;

public class MyPurseIncomeBean {

    /**
     * balance : 13.87
     * todayEarnings : 0.00
     * totalAmount : 375.00
     */

    public String balance;
    public String todayEarnings;
    /**
     * May be null if unset; readers parse it themselves.
     */
    public String totalAmount;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTodayEarnings() {
        return todayEarnings;
    }

    public void setTodayEarnings(String todayEarnings) {
        this.todayEarnings = todayEarnings;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
