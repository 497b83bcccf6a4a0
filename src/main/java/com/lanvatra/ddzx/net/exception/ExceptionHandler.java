package com.lanvatra.ddzx.net.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Turns server error codes and stream failures into a ResponseException with a code and a
 * message to show.
 */
public class ExceptionHandler {

    /**
     * 服务器返回：登录失效，需要重新登录
     */
    public static final int RE_LOGIN = 401;

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误（无法连接）
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * HTTP 错误
     */
    public static final int HTTP_ERROR = 1003;
    /**
     * 连接超时
     */
    public static final int TIMEOUT_ERROR = 1004;

    /**
     * The event type MainActivity answers by going back to the login screen.
     */
    private static final int EVENT_RE_LOGIN = 105;

    /**
     * Wraps a reply whose code is not 200. The server's code and message are kept as they are;
     * code 401 (login expired) also posts MessageEvent 105 so that MainActivity opens the login
     * screen.
     */
    public static ResponseException handleServerException(int code, String message) {
        // Every 401 posts the event, so several requests failing together post it several times.
        if (code == RE_LOGIN) {
            EventBusUtils.post(new MessageEvent(EVENT_RE_LOGIN));
        }
        return new ResponseException(code, message);
    }

    /**
     * Maps a stream failure: timeouts, no connection, unreadable JSON and HTTP error statuses get
     * their own code and message; anything else is UNKNOWN.
     */
    public static ResponseException handleException(Throwable e) {
        // HttpException carries the HTTP status, which goes into the text. For example, status 404
        // gives "网络错误(404)".
        if (e instanceof HttpException) {
            return new ResponseException(HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
            return new ResponseException(TIMEOUT_ERROR, "连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseException(NETWORK_ERROR, "连接失败，请检查网络");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException) {
            return new ResponseException(PARSE_ERROR, "解析错误");
        } else {
            // Any other throwable ends here, such as a plain IOException.
            return new ResponseException(UNKNOWN, "未知错误");
        }
    }
}
