package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Announcement lines for the scrolling marquee; each entry is one line of text.
 */
public class AnnouncementBean {

    /**
     * Each string is one marquee line, in the order shown.
     */
    public List<String> list;

    public List<String> getList() {
        return list;
    }
}
