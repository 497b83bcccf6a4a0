package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * Invite poster styles; the invite page shows the first three.
 */
public class InviteImagesBean {

    /**
     * Null until filled, and it may hold fewer than three styles.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One poster style as a large and a small image url.
     */
    public static class ListBean {

        /**
         * Both sizes belong to one poster, so keep them in the same entry.
         */
        public String image_max;
        public String image_min;

        public String getImage_max() {
            return image_max;
        }

        public String getImage_min() {
            return image_min;
        }
    }
}
