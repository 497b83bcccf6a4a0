/*
 * Holds two ints, resCode and activity_id, each with a getter and setter.
 */
package com.lanvatra.ddzx.bean;

public class InputInviteCodeBindBean {

    /**
     * resCode : 1
     * activity_id : 1
     */

    public int resCode;
    /**
     * An int defaults to 0, so an unset value cannot be told apart from a real 0.
     */
    public int activity_id;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }
}
