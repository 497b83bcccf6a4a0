package com.lanvatra.ddzx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvatra.ddzx.net.RetrofitManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import server.BackendStub;

/**
 * The shared test helper: starts the backend stand-in in-process on a free port, points
 * RetrofitManager's setting at it, and runs each request where it is subscribed, so that a test
 * only has to run the main looper (settle) to see the answers on screen.
 */
public final class StubBackend {

    private StubBackend() {
    }

    /**
     * Starts a fresh stand-in (seed state) and points the app at it; stop it after the test.
     */
    public static BackendStub start() throws IOException {
        BackendStub server = BackendStub.start(0);
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        return server;
    }

    public static void stop(BackendStub server) {
        RxJavaPlugins.reset();
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * Runs the main looper until nothing is left to do now.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
