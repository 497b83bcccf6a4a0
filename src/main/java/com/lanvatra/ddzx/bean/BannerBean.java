package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Banner or advert entries for one position.
 */
public class BannerBean {

    /**
     * Stays null until filled, so a missing list reads as null rather than empty.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One banner: path is the image url, action_code tells what a tap does and url is its target.
     */
    public static class ListBean {

        public String path;
        /**
         * An int left unset reads 0.
         */
        public int action_code;
        public String url;

        public String getPath() {
            return path;
        }

        public int getAction_code() {
            return action_code;
        }

        public String getUrl() {
            return url;
        }
    }
}
