/*
 * Holds five int status values for prompts. The sample shows task as 2, so task holds a number
 * rather than a 0/1 flag, while the isRead fields show 1. Unset fields read as 0.
 */
package com.lanvatra.ddzx.bean;

public class MineMessagePromptBean {

    /**
     * task : 2
     * isRead : 1
     * isReadMessage : 1
     * isReadNotice : 1
     * isReadMyArticleUpload : 1
     */

    public int task;
    /**
     * Meaning follows from the value alone; an unset field and an explicit 0 look the same.
     */
    public int isRead;
    public int isReadMessage;
    public int isReadNotice;
    public int isReadMyArticleUpload;

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsReadMessage() {
        return isReadMessage;
    }

    public void setIsReadMessage(int isReadMessage) {
        this.isReadMessage = isReadMessage;
    }

    public int getIsReadNotice() {
        return isReadNotice;
    }

    public void setIsReadNotice(int isReadNotice) {
        this.isReadNotice = isReadNotice;
    }

    public int getIsReadMyArticleUpload() {
        return isReadMyArticleUpload;
    }

    public void setIsReadMyArticleUpload(int isReadMyArticleUpload) {
        this.isReadMyArticleUpload = isReadMyArticleUpload;
    }
}
