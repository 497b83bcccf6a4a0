/*
 * Holds one string, customerServiceTips, with a plain getter and setter.
 */
package com.lanvatra.ddzx.bean;

public class LoginCustomerServiceBean {

    /**
     * customerServiceTips : 吃饭睡觉打豆豆
     */

    public String customerServiceTips;

    public String getCustomerServiceTips() {
        return customerServiceTips;
    }

    public void setCustomerServiceTips(String customerServiceTips) {
        this.customerServiceTips = customerServiceTips;
    }
}
