/*
 * Holds isCollection as an int rather than a boolean, so it can store values other than 0 and 1.
 */
package com.lanvatra.ddzx.bean;

public class ArticleFavoriteStatusBean {

    /**
     * isCollection : 1
     */

    public int isCollection;

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
