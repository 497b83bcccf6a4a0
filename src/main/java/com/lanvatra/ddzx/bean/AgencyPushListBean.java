package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * The agency push list: a top image and the pushes sent so far, newest as the server orders them.
 * The records sit under the key data.
 */
public class AgencyPushListBean {

    public String image;
    /**
     * Keep the name data, because the records are read from that key.
     */
    public List<DataBean> data;

    public String getImage() {
        return image;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One push. status is a number: 0, 1 and 2 pick the status icon; status_name is the text shown
     * beside it.
     */
    public static class DataBean {

        public String title;
        public String content;
        /**
         * An int, unlike the text fields, so it can pick the icon; status_name carries the label
         * shown.
         */
        public int status;
        public String status_name;
        public String reject_reason;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getReject_reason() {
            return reject_reason;
        }
    }
}
