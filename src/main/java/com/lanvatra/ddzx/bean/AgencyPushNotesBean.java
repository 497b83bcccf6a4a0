/*
 * Holds one text field, rule, that can be read through the public field or the getter and setter.
 */
package com.lanvatra.ddzx.bean;

public class AgencyPushNotesBean {

    /**
     * rule : 吃饭睡觉打豆豆
     */

    public String rule;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
