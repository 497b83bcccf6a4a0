package com.lanvatra.ddzx.net.exception;

/**
 * A failed request as the observers report it: a code (the server's own code, or one of the
 * ExceptionHandler codes for failures of the stream) and a message to show.
 */
public class ResponseException extends Exception {

    /**
     * Kept apart from the message, so a caller can branch on a code such as 401 or 1002 without
     * reading the text.
     */
    private final int code;

    public ResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
