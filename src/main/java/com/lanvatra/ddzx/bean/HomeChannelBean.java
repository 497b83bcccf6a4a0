package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * The article channels shown as tabs on the home and video pages.
 */
public class HomeChannelBean {

    /**
     * Null until filled, so check it before building the tabs.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One channel: its id, sent back when its articles are loaded, and its tab title.
     */
    public static class ListBean {

        /**
         * An unset id reads 0, and that 0 is what would be sent back.
         */
        public int id;
        public String channel_name;

        public int getId() {
            return id;
        }

        public String getChannel_name() {
            return channel_name;
        }
    }
}
