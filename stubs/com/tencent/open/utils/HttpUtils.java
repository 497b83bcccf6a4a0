// Stand-in for the QQ SDK's com.tencent.open.utils.HttpUtils (the SDK is not served by Maven
// Central). Only its two nested exception types are used, by qq/BaseApiListener.
package com.tencent.open.utils;

/**
 * Holds the failures a QQ open API request can end with.
 */
public class HttpUtils {

    /**
     * The request could not be sent because no network is available.
     */
    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    /**
     * The server answered with an HTTP status other than success.
     */
    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }
}
