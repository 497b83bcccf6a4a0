/*
 * Checks RetrofitManager's request path against MockWebServer: the Authorization header, parsing
 * of the response envelope into a bean, and moving to another base URL through a system property.
 * Every request goes through send(), which queues one reply, issues an agency login through the
 * Login service, idles the main looper so the observer's onSuccess can store the reply in
 * mResponse, and returns what the server received. StubBackend gets mServer's root URL through a
 * supplier, which defers reading it until the backend asks.
 */
package com.lanvatra.ddzx.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.net.api.ApiService;
import com.lanvatra.ddzx.net.observer.BaseObserver;
import com.lanvatra.ddzx.util.LoginUtils;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    @Rule
    public MockWebServer mServer = new MockWebServer();
    @Rule
    public final StubBackend backend = new StubBackend(() -> mServer.url("/").toString());
    @Rule
    public MockWebServer mOtherServer = new MockWebServer();

    /**
     * Minimal success envelope with no data, for requests whose reply isn't inspected.
     */
    private static final String OK = "{\"code\":200,\"message\":\"ok\"}";

    /**
     * Last reply given to onSuccess; send() resets it first so a request that never succeeds
     * leaves it null.
     */
    private BaseResponse<LoginBean> mResponse;

    /**
     * No Authorization header while logged out, "Bearer <token>" once a login saved a token, and
     * none again after logout.
     */
    @Test
    public void bearerHeaderFollowsLoginState() throws Exception {
        assertNull(send(mServer, OK).getHeader("Authorization"));

        LoginUtils.saveBearerToken("tok-1");
        assertEquals("Bearer tok-1", send(mServer, OK).getHeader("Authorization"));

        LoginUtils.saveBearerToken("");
        assertNull(send(mServer, OK).getHeader("Authorization"));
    }

    /**
     * The reply's envelope and data reach onSuccess as a bean, and a changed api.base.url moves
     * the next request to the new server.
     */
    @Test
    public void envelopeParsedFromTheConfiguredServer() throws Exception {
        RecordedRequest request = send(mServer, "{\"code\":200,\"message\":\"ok\",\"data\":"
                + "{\"token\":\"t\",\"isNewMember\":1,\"levelCode\":\"200\",\"memberId\":\"20001\"}}");
        // The login map arrives as a form body on the agency-login path.
        assertEquals("/auth/agency-login", request.getPath());
        assertEquals("mobile=13900000000", request.getBody().readUtf8());
        assertEquals("ok", mResponse.getMessage());
        LoginBean bean = mResponse.getData();
        assertEquals("t", bean.getToken());
        assertEquals(1, bean.getIsNewMember());
        assertEquals("200", bean.getLevelCode());
        assertEquals("20001", bean.getMemberId());

        // Pointing the property at the second server moves the next request there; mServer still
        // counts one request, from the first send.
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, mOtherServer.url("/").toString());
        assertNotNull(send(mOtherServer, OK));
        assertEquals(1, mServer.getRequestCount());
    }

    /**
     * Sends one agency login through RetrofitManager to a server that answers with the body, runs
     * the main looper and returns what the server received.
     */
    private RecordedRequest send(MockWebServer server, String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        mResponse = null;
        RetrofitManager.getInstance().request(
                RetrofitManager.getInstance().createService(ApiService.Login.class)
                        .agencyLogin(Collections.singletonMap("mobile", "13900000000")),
                new BaseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        mResponse = response;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest returns null if nothing arrives within five seconds, which the assertNotNull
        // above turns into a failure.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }
}
