/*
 * Checks ExceptionHandler's two entry points: handleException maps thrown network and parsing
 * failures to a ResponseException code and user message, and handleServerException wraps a server
 * code and message. The test object itself subscribes on EventBus during the second test,
 * collecting posted MessageEvent types in mEvents to see which server codes also post an event.
 */
package com.lanvatra.ddzx.net.exception;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    /**
     * Types of events received by onEvent; filled only while the test is registered.
     */
    private final List<Integer> mEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        mEvents.add(event.getType());
    }

    /**
     * Each kind of failed request gets its own code and message; anything else is unknown.
     */
    @Test
    public void streamFailuresMapToTheirCodes() {
        // Timeouts share 1004, unreachable hosts 1002, all three JSON parse failures 1001, an HTTP
        // error 1003 with its status in the message, here 404, and anything else 1000.
        assertMapped(1004, "连接超时，请稍后重试", new SocketTimeoutException());
        assertMapped(1004, "连接超时，请稍后重试", new ConnectTimeoutException());
        assertMapped(1002, "连接失败，请检查网络", new ConnectException());
        assertMapped(1002, "连接失败，请检查网络", new UnknownHostException());
        assertMapped(1001, "解析错误", new JsonSyntaxException("bad"));
        assertMapped(1001, "解析错误", new JSONException("bad"));
        assertMapped(1001, "解析错误", new MalformedJsonException("bad"));
        assertMapped(1003, "网络错误(404)", new HttpException(Response.error(404,
                ResponseBody.create(MediaType.get("text/plain"), "missing"))));
        assertMapped(1000, "未知错误", new IllegalStateException());
    }

    /**
     * A server code and its message are kept as they are; only 401 ("log in again") also posts
     * MessageEvent 105, which MainActivity answers by opening the login screen.
     */
    @Test
    public void serverCodesKeepTheirMessageAndReLoginPostsEvent() {
        EventBusUtils.register(this);
        // Unregistering in finally keeps this object off the bus even when an assertion fails.
        try {
            ResponseException refused = ExceptionHandler.handleServerException(409, "已拒绝");
            assertEquals(409, refused.getCode());
            assertEquals("已拒绝", refused.getMessage());
            // 409 passes through unchanged and posts nothing.
            assertEquals(0, mEvents.size());

            ResponseException reLogin = ExceptionHandler.handleServerException(401, "请重新登录");
            assertEquals(401, reLogin.getCode());
            assertEquals("请重新登录", reLogin.getMessage());
            assertEquals(List.of(105), mEvents);
        } finally {
            EventBusUtils.unregister(this);
        }
    }

    private static void assertMapped(int code, String message, Throwable e) {
        ResponseException mapped = ExceptionHandler.handleException(e);
        // The exception's simple class name is the failure message, so a wrong mapping names the
        // case that broke.
        assertEquals(e.getClass().getSimpleName(), code, mapped.getCode());
        assertEquals(message, mapped.getMessage());
    }
}
