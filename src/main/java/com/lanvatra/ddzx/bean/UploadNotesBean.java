/*
 * Holds one article upload notice string, null until set, reachable as a public field or through
 * its getter and setter.
 */
package com.lanvatra.ddzx.bean;

public class UploadNotesBean {

    public String articleUploadNotice;

    public String getArticleUploadNotice() {
        return articleUploadNotice;
    }

    public void setArticleUploadNotice(String articleUploadNotice) {
        this.articleUploadNotice = articleUploadNotice;
    }
}
