/*
 * Holds one page of messages as plain rows; each getter returns its field as stored, with no
 * conversion.
 */
package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * One page of messages.
 */
public class MyMessageBean {

    /**
     * Null when the reply carries no list.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message; is_read is 1 when the red dot should show.
     */
    public static class ListBean {

        public int id;
        /**
         * An int, so a message whose reply lacks is_read reads as 0 and shows no red dot.
         */
        public int is_read;
        public String title;
        public String created_at;
        public String message;

        public int getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getMessage() {
            return message;
        }
    }
}
