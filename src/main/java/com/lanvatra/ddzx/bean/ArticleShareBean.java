package com.lanvatra.ddzx.bean;

/**
 * What to share for an article: the link, its title and description, and path, which is handed to
 * the WeChat share with them.
 */
public class ArticleShareBean {

    /**
     * Public fields can be written directly; the getters add nothing beyond reading them.
     */
    public String shareUrl;
    public String title;
    public String share_description;
    public String path;
    /**
     * Non-zero when a red packet task should be offered after the share; screens set it to 0 once
     * they have asked for it.
     */
    public int isShowRedPacket;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getShare_description() {
        return share_description;
    }

    public String getPath() {
        return path;
    }

    public int getIsShowRedPacket() {
        return isShowRedPacket;
    }

    /**
     * The only setter in this bean, since the red packet flag is the one value screens change
     * after the reply arrives.
     */
    public void setIsShowRedPacket(int isShowRedPacket) {
        this.isShowRedPacket = isShowRedPacket;
    }
}
