package com.lanvatra.ddzx.bean;

/**
 * The home page activity dialog: path is the poster image url and url the page opened when the
 * poster is tapped.
 */
public class HomeDialogBean {

    /**
     * Either url may be null when unset.
     */
    public String path;
    public String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
