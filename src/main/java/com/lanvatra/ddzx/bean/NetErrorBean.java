package com.lanvatra.ddzx.bean;

/**
 * An error handed to the observers' error callbacks: the code and the message that
 * ExceptionHandler worked out from a server reply or from a failed request. Screens show the
 * message.
 */
public class NetErrorBean {

    /**
     * code has no getter; read the public field when the kind of error matters.
     */
    public int code;
    public String message;

    public NetErrorBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
