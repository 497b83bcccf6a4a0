package com.lanvatra.ddzx.bean;

/**
 * One message in full, under the key info.
 */
public class MyMessageDetailBean {

    /**
     * The message sits one level down and stays null when info is absent, so check it first.
     */
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The message: path is the sender avatar url.
     */
    public static class InfoBean {

        /**
         * An image url for the sender.
         */
        public String path;
        public String created_at;
        public String title;
        public String message;

        public String getPath() {
            return path;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
