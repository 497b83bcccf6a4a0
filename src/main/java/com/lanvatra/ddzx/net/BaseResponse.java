package com.lanvatra.ddzx.net;

/**
 * The envelope of every server reply: {"code": 200, "message": "...", "data": {...}}. Code 200
 * means success; any other code is an error whose text is in message. data is null when the reply
 * has none.
 */
public class BaseResponse<T> {

    /**
     * Stays 0 when the reply lacks a code, and 0 counts as an error, not as success.
     */
    private int code;
    private String message;
    /**
     * Gson fills this by name. T comes from the return type of the Retrofit method.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
