/*
 * Holds one string, notice; the public field and the accessors reach the same value.
 */
package com.lanvatra.ddzx.bean;

public class BindAlipayNotesBean {

    /**
     * notice : 吃饭睡觉打豆豆
     */

    public String notice;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
