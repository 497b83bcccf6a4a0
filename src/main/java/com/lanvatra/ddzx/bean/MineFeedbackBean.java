package com.lanvatra.ddzx.bean;

/**
 * Holds the url of the feedback and help page.
 */
public class MineFeedbackBean {

    /**
     * Holds a url despite the field name, and stays null until set.
     */
    public String feedback;

    public String getFeedback() {
        return feedback;
    }
}
