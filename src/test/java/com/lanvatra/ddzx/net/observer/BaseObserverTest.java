/*
 * Tests how BaseObserver routes each reply of a real Retrofit login call. A MockWebServer serves
 * replies that the test queues, and StubBackend points the app at that server. Each call to send
 * queues one reply, clears the three captured fields, issues the request and idles the main
 * looper, so every callback has run before the test checks the fields and the latest toast. A
 * field that is still null afterwards means that callback did not fire for that reply.
 */
package com.lanvatra.ddzx.net.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives BaseObserver as the presenters do: a request through RetrofitManager to a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * The server runs as a rule. Its root URL reaches StubBackend through a supplier, so the URL
     * is read only when StubBackend calls the supplier, not when this field is set up.
     */
    @Rule
    public MockWebServer mServer = new MockWebServer();
    @Rule
    public final StubBackend backend = new StubBackend(() -> mServer.url("/").toString());

    /**
     * Arguments captured from the last call of each callback. send resets them to null, so after
     * each send they describe only that one reply.
     */
    private BaseResponse<LoginBean> mSuccess;
    private NetErrorBean mServerError;
    private NetErrorBean mError;

    /**
     * Code 200 goes to onSuccess alone; any other code goes to onServerError with the server's
     * code and message, and by default on to the toast in onError.
     */
    @Test
    public void replyCodeChoosesSuccessOrServerError() {
        send(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"token\":\"t\"}}"));
        assertEquals("t", mSuccess.getData().getToken());
        assertNull(mServerError);
        assertNull(mError);
        assertNull(ShadowToast.getTextOfLatestToast());

        // The second send clears mSuccess first, so this null check proves that the 400 reply
        // never reached onSuccess.
        send(new MockResponse().setBody("{\"code\":400,\"message\":\"密码错误\"}"));
        assertNull(mSuccess);
        assertEquals(400, mServerError.code);
        assertEquals("密码错误", mServerError.getMessage());
        assertEquals("密码错误", mError.getMessage());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A failed request (an HTTP error status, a body that is not JSON) reaches onError with
     * ExceptionHandler's code and is shown as a toast; onServerError is not called.
     */
    @Test
    public void failedRequestsReachOnErrorWithTheirCode() {
        send(new MockResponse().setResponseCode(500));
        assertEquals(1003, mError.code);
        assertEquals("网络错误(500)", ShadowToast.getTextOfLatestToast());

        send(new MockResponse().setBody("<html>busy</html>"));
        assertEquals(1001, mError.code);
        assertEquals("解析错误", ShadowToast.getTextOfLatestToast());
        // These checks cover only the non-JSON reply, because send cleared the fields before it.
        // Neither failure path may reach onSuccess or onServerError.
        assertNull(mSuccess);
        assertNull(mServerError);
    }

    private void send(MockResponse response) {
        mServer.enqueue(response);
        // The fields are cleared before the request goes out, so values left from an earlier reply
        // cannot satisfy the checks on this one.
        mSuccess = null;
        mServerError = null;
        mError = null;
        RetrofitManager.getInstance().request(
                RetrofitManager.getInstance().createService(ApiService.Login.class)
                        .agencyLogin(Collections.singletonMap("mobile", "13900000000")),
                new BaseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        mSuccess = response;
                    }

                    @Override
                    public void onServerError(NetErrorBean error) {
                        mServerError = error;
                        // Calling super keeps the default chain. onServerError passes the error on
                        // to onError, whose default shows the toast. Without these calls, mError
                        // and the toast text in the first test would stay unset.
                        super.onServerError(error);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        mError = error;
                        super.onError(error);
                    }
                });
        // Runs the tasks queued on the main looper, where the observer's callbacks arrive. This
        // makes send return only after the callback for the queued reply has run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
