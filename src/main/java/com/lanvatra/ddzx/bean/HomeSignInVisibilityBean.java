/*
 * Holds sign_in_show as an int, with accessor names keeping its snake_case; an unset value reads
 * as 0.
 */
package com.lanvatra.ddzx.bean;

public class HomeSignInVisibilityBean {

    /**
     * sign_in_show : 0
     */

    public int sign_in_show;

    public int getSign_in_show() {
        return sign_in_show;
    }

    public void setSign_in_show(int sign_in_show) {
        this.sign_in_show = sign_in_show;
    }
}
