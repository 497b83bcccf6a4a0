package com.lanvatra.ddzx;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. It keeps the application context so that code without a screen at hand
 * (ContextUtil and the helpers built on it) can reach resources, preferences and system services.
 */
public class MyApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it in a static field
        // holds no screen in memory.
        sContext = getApplicationContext();
    }

    /**
     * Returns the application context; null until onCreate has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
