package com.lanvatra.ddzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.loginagency.AgencyLoginActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendStub;

/**
 * The shared test helper, a rule: before each test it starts the backend stand-in in-process on a
 * free port (fresh seed state), points RetrofitManager's setting at it and runs each request where
 * it is subscribed, so that a test only has to run the main looper (settle) to see the answers on
 * screen; after the test it destroys the activities it started and stops the stand-in. It also
 * holds the steps and lookups the tests share.
 */
public final class StubBackend extends ExternalResource {

    private final Supplier<String> mUrl;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    private BackendStub mServer;

    /**
     * Starts the stand-in before each test.
     */
    public StubBackend() {
        this(null);
    }

    /**
     * Points the app at the address given instead; the stand-in starts only on serve().
     */
    public StubBackend(Supplier<String> url) {
        mUrl = url;
    }

    /**
     * Points the app at an address where nothing listens, so that every request fails at once.
     */
    public static StubBackend unreachable() {
        return new StubBackend(() -> "http://127.0.0.1:1/");
    }

    @Override
    protected void before() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        if (mUrl == null) {
            serve();
        } else {
            System.setProperty(RetrofitManager.BASE_URL_PROPERTY, mUrl.get());
        }
    }

    @Override
    protected void after() {
        // Destroyed, last first, so that their EventBus subscriptions do not outlive the test.
        Collections.reverse(mControllers);
        for (ActivityController<?> controller : mControllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        RxJavaPlugins.reset();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
        if (mServer != null) {
            mServer.stop();
        }
    }

    /**
     * Starts a fresh stand-in (seed state) and points the app at it.
     */
    public void serve() throws IOException {
        mServer = BackendStub.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, mServer.baseUrl());
    }

    public BackendStub server() {
        return mServer;
    }

    /**
     * Builds and sets up the activity as the system starts it, keeps it to destroy after the
     * test, and settles.
     */
    public <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        mControllers.add(controller);
        settle();
        return controller;
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /**
     * Logs in as the seed member the way the app does (WeChat's answer reaches WXEntryActivity,
     * whose event 110 the login screen sends to auth/wx-login) and shows the mine tab of the main
     * screen that the login opens.
     */
    public MainActivity logInToMineTab() {
        LoginActivity login = start(LoginActivity.class, null);
        start(WXEntryActivity.class, weChatAuthAnswer("wx-code"));
        MainActivity main = start(MainActivity.class, next(login, MainActivity.class));
        main.mRbMine.performClick();
        settle();
        return main;
    }

    /**
     * Starts the password login screen with the intent and logs in there as the seed agency
     * 20001; returns the screen, which has then started main.
     */
    public AgencyLoginActivity passwordLogin(Intent intent) {
        AgencyLoginActivity login = start(AgencyLoginActivity.class, intent);
        login.mEtPhoneNumber.setText("13900000000");
        login.mEtPassword.setText("agency123");
        login.mTvLogin.performClick();
        settle();
        return login;
    }

    /**
     * Starts the launcher activity with the intent that the manifest gives it, as a phone's home
     * screen does.
     */
    public Activity launch() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
    }

    /**
     * Runs the main looper until nothing is left to do now.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next activity the given one started, which must be of the given class.
     */
    public static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Does the WeChat app's part: its answer to the login request (granted with the code, or
     * refused for a null code) as it reaches the app's WXEntryActivity, with the extras the open
     * SDK's handleIntent checks.
     */
    public static Intent weChatAuthAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_AUTH_DENIED : BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String wechat = "com.tencent.mm";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", wechat)
                // The SDK's own checksum over content, version and package.
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, wechat));
    }

    /**
     * Logs in through the stand-in's WeChat login (any code is the seed member 10001) and keeps
     * the answer as the login screen does; returns the token.
     */
    public static String loginAsMember() {
        return keep(RetrofitManager.getInstance().createService(ApiService.Login.class)
                .wxLogin(Collections.singletonMap("code", "wx-code")));
    }

    /**
     * Logs in through the stand-in's agency login (the seed agency 20001) and keeps the answer as
     * the login screen does.
     */
    public static void loginAsAgency() {
        keep(RetrofitManager.getInstance().createService(ApiService.Login.class)
                .agencyLogin(Map.of("mobile", "13900000000", "password", "agency123")));
    }

    private static String keep(Observable<BaseResponse<LoginBean>> login) {
        LoginBean bean = login.blockingFirst().getData();
        LoginUtils.saveBearerToken(bean.getToken());
        LoginUtils.saveLevelCode(bean.getLevelCode());
        return bean.getToken();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /**
     * The list's row at the position, scrolled to and laid out.
     */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A finger drag of dy pixels over the view: down pulls to refresh, up loads more.
     */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y0 = dy > 0 ? 10 : 10 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, y0 + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y0 + dy, 0));
    }

    /**
     * Scrolls the list to its end and drags on up, as a user does to load the next page; the
     * answer waits for settle.
     */
    public static void startLoadMore(View refreshLayout, RecyclerView rv) {
        rv.scrollBy(0, 100000);
        drag(refreshLayout, -400);
    }

    public static void loadMore(View refreshLayout, RecyclerView rv) {
        startLoadMore(refreshLayout, rv);
        settle();
    }

    /**
     * Reloads the list from its first page, then loads the next one; returns what the adapter
     * reported of the rows meanwhile (see rowReports).
     */
    public static List<String> reloadAndLoadMore(SmartRefreshLayout refreshLayout, RecyclerView rv) {
        refreshLayout.autoRefresh();
        settle();
        List<String> reports = rowReports(rv);
        loadMore(refreshLayout, rv);
        return reports;
    }

    /**
     * What the list's adapter tells the list from now on about rows: "+start,count" for inserted
     * rows and "~start,count" for changed ones.
     */
    public static List<String> rowReports(RecyclerView rv) {
        List<String> reports = new ArrayList<>();
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                reports.add("+" + start + "," + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                reports.add("~" + start + "," + count);
            }
        });
        return reports;
    }

    /**
     * The showing dialog of that class in the fragment manager, or null.
     */
    public static <T extends DialogFragment> T dialog(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> cls) {
        return dialog(activity.getSupportFragmentManager(), cls);
    }

    /**
     * The window of the showing dialog of that class, or null.
     */
    public static View dialogView(FragmentManager manager, Class<? extends DialogFragment> cls) {
        DialogFragment f = dialog(manager, cls);
        return f == null ? null : f.getDialog().getWindow().getDecorView();
    }

    public static View dialogView(FragmentActivity activity, Class<? extends DialogFragment> cls) {
        return dialogView(activity.getSupportFragmentManager(), cls);
    }
}
