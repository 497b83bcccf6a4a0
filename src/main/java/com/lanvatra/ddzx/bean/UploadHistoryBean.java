package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * One page of the articles the member has uploaded.
 */
public class UploadHistoryBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One upload. status 1 and 2 show the price and label, and only 2 opens the article; status 3
     * shows the reason instead.
     */
    public static class ListBean {

        public int id;
        public String title;
        public String image_url;
        /**
         * An unset 0, or any value outside 1 to 3, matches none of the described states.
         */
        public int status;
        public String price;
        public String tag_name;
        /**
         * Shown only for status 3 and may be null otherwise.
         */
        public String reason;
        /**
         * Used only for status 2.
         */
        public String jumpUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getReason() {
            return reason;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
