/*
 * Holds one string, vcode, kept as text although the sample is numeric, so leading zeros would
 * survive.
 */
package com.lanvatra.ddzx.bean;

public class OpenInstallInstallDataBean {
    /**
     * vcode : 100000
     */

    public String vcode;

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
