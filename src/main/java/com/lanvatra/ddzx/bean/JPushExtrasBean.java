package com.lanvatra.ddzx.bean;

/**
 * Extras carried by a push notification, read from its JSON. target_page picks the screen to open:
 * 1 an article, 2 the agency push list, 3 and 4 the message tabs.
 */
public class JPushExtrasBean {

    /**
     * An unset value reads 0, which opens none of the listed pages.
     */
    public int target_page;
    public int article_id;
    public String url;

    public int getTarget_page() {
        return target_page;
    }

    public int getArticle_id() {
        return article_id;
    }

    public String getUrl() {
        return url;
    }
}
