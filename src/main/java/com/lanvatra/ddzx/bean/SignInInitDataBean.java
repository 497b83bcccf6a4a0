/*
 * Holds the data for a sign-in screen: a flag for today, a streak count, several text fields, an
 * image string with its width and height, one full-attendance reward and a list of per-day
 * rewards. Every field is public and also has a getter and setter over that same field, so both
 * routes read or write one value. Unset object fields stay null and unset ints stay 0, so callers
 * must handle a missing list or reward.
 */
package com.lanvatra.ddzx.bean;

import java.util.List;

public class SignInInitDataBean {

    public FullAttendanceBean full_attendance;
    /**
     * Kept as an int rather than a boolean; nothing here gives its values a meaning, so callers
     * decide how to test it.
     */
    public int ifSignInToday;
    public int consecutiveDays;
    public String notice;
    public String sign_in_title;
    public String sign_in_image;
    /**
     * Width and height travel with the image string; both are 0 when never set, so a ratio built
     * from them needs a guard against dividing by zero.
     */
    public int sign_in_image_width;
    public int sign_in_image_height;
    public String sign_in_content;
    /**
     * Null when absent; the setter stores the given list as is and nothing here sorts it, so its
     * order is whatever the caller or deserializer supplied.
     */
    public List<SignConfBean> signConf;

    public FullAttendanceBean getFull_attendance() {
        return full_attendance;
    }

    public void setFull_attendance(FullAttendanceBean full_attendance) {
        this.full_attendance = full_attendance;
    }

    public int getIfSignInToday() {
        return ifSignInToday;
    }

    public void setIfSignInToday(int ifSignInToday) {
        this.ifSignInToday = ifSignInToday;
    }

    public int getConsecutiveDays() {
        return consecutiveDays;
    }

    public void setConsecutiveDays(int consecutiveDays) {
        this.consecutiveDays = consecutiveDays;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getSign_in_title() {
        return sign_in_title;
    }

    public void setSign_in_title(String sign_in_title) {
        this.sign_in_title = sign_in_title;
    }

    public String getSign_in_image() {
        return sign_in_image;
    }

    public void setSign_in_image(String sign_in_image) {
        this.sign_in_image = sign_in_image;
    }

    public int getSign_in_image_width() {
        return sign_in_image_width;
    }

    public void setSign_in_image_width(int sign_in_image_width) {
        this.sign_in_image_width = sign_in_image_width;
    }

    public int getSign_in_image_height() {
        return sign_in_image_height;
    }

    public void setSign_in_image_height(int sign_in_image_height) {
        this.sign_in_image_height = sign_in_image_height;
    }

    public String getSign_in_content() {
        return sign_in_content;
    }

    public void setSign_in_content(String sign_in_content) {
        this.sign_in_content = sign_in_content;
    }

    public List<SignConfBean> getSignConf() {
        return signConf;
    }

    public void setSignConf(List<SignConfBean> signConf) {
        this.signConf = signConf;
    }

    public static class FullAttendanceBean {

        public int day;
        public String reward;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }
    }

    /**
     * Same shape as FullAttendanceBean, a day count and a reward string, but a separate type, so
     * the two are not interchangeable.
     */
    public static class SignConfBean {

        public int day;
        public String reward;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }
    }
}
