package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Withdrawal page data: bound accounts, balance, the amounts that can be withdrawn and the notes.
 * An empty aliAccount or nickname means that method is not bound.
 */
public class WithdrawBean {

    /**
     * Test for null as well as empty before treating a method as bound.
     */
    public String aliAccount;
    public String nickname;
    public String mobile;
    public String mobile_hide;
    /**
     * Text as sent; parse before comparing it with a price.
     */
    public String balance;
    public String matter;
    public List<ListBean> list;

    public String getAliAccount() {
        return aliAccount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_hide() {
        return mobile_hide;
    }

    public String getBalance() {
        return balance;
    }

    public String getMatter() {
        return matter;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One withdrawable amount; its id is sent with the withdrawal.
     */
    public static class ListBean {

        /**
         * The id, not the price, identifies the chosen amount.
         */
        public int id;
        public String price;
        /**
         * Which amount is picked on the device; the server does not send it.
         */
        public boolean isSelected;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Nothing here keeps a single selection; the screen must clear the others when it sets
         * one.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
