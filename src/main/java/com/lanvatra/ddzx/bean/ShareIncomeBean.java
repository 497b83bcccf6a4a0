/*
 * Holds one page of the share income list; counts, amounts and dates stay text, only the id and
 * type are ints, and getters return fields unchanged.
 */
package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * One page of shared articles with what each earned.
 */
public class ShareIncomeBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One shared article. articleType 2 marks a video, whose duration is videoTime.
     */
    public static class ListBean {

        /**
         * An int field, so a row without an id reads as 0.
         */
        public int articleId;
        public String articleJumpPath;
        public String title;
        public String articleTypeName;
        /**
         * Defaults to 0 when absent, which is not 2, so such a row does not count as a video.
         */
        public int articleType;
        public String path;
        public String videoTime;
        /**
         * Text, so a share count must be parsed before any arithmetic.
         */
        public String shareNum;
        public String amount;
        public String createdAt;

        public int getArticleId() {
            return articleId;
        }

        public String getArticleJumpPath() {
            return articleJumpPath;
        }

        public String getTitle() {
            return title;
        }

        public String getArticleTypeName() {
            return articleTypeName;
        }

        public int getArticleType() {
            return articleType;
        }

        public String getPath() {
            return path;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public String getShareNum() {
            return shareNum;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
