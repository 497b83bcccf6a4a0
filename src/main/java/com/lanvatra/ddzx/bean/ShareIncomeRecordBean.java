/*
 * Holds a share income record reply: the article's fields at top level and its income records in
 * list, each getter returning its field unchanged.
 */
package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * A shared article with one page of its income records. articleType 2 marks a video.
 */
public class ShareIncomeRecordBean {

    public String articleJumpPath;
    public String title;
    public String articleTypeName;
    public String created_at;
    public String amount;
    public String path;
    /**
     * An int, so when absent it reads as 0 and the article is not marked a video.
     */
    public int articleType;
    public String videoTime;
    /**
     * Null when the reply has no records; getList returns this same instance.
     */
    public List<ListBean> list;

    public String getArticleJumpPath() {
        return articleJumpPath;
    }

    public String getTitle() {
        return title;
    }

    public String getArticleTypeName() {
        return articleTypeName;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAmount() {
        return amount;
    }

    public String getPath() {
        return path;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One income record: its time and amount as text.
     */
    public static class ListBean {

        public String trans_time;
        /**
         * Text as sent, so any arithmetic needs it parsed first.
         */
        public String amount;

        public String getTrans_time() {
            return trans_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
