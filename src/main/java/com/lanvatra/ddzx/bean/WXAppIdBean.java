package com.lanvatra.ddzx.bean;

/**
 * Third-party app data used for WeChat sharing, with the texts of the dialog shown before sharing
 * to Moments.
 */
public class WXAppIdBean {

    /**
     * Sharing needs it, yet it stays null until set and nothing here checks it.
     */
    public String appid;
    public String title;
    public String subtitle;
    /**
     * Dialog texts only; they play no part in the share itself.
     */
    public String precautions_title;
    public String precautions_content;
    public String circle;

    public String getAppid() {
        return appid;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPrecautions_title() {
        return precautions_title;
    }

    public String getPrecautions_content() {
        return precautions_content;
    }

    public String getCircle() {
        return circle;
    }
}
