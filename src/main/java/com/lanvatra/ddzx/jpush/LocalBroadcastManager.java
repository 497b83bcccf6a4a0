package com.lanvatra.ddzx.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-app registry of receivers for the push messages the app passes around itself (never the
 * system's broadcasts), one per process.
 */
public class LocalBroadcastManager {

    private static LocalBroadcastManager sInstance;

    /**
     * Each registered receiver with the filter it was registered with.
     */
    public final Map<BroadcastReceiver, IntentFilter> mReceivers = new LinkedHashMap<>();

    /**
     * Private, so getInstance is the only way to obtain the instance.
     */
    private LocalBroadcastManager() {
    }

    /**
     * The one instance; the context is not kept.
     */
    public static LocalBroadcastManager getInstance(Context context) {
        // The context argument is ignored. Every context gets the same instance.
        if (sInstance == null) {
            sInstance = new LocalBroadcastManager();
        }
        return sInstance;
    }

    /**
     * Registers receiver for the actions of filter, replacing an earlier filter of the same
     * receiver.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // The LinkedHashMap keeps registration order. Registering a receiver again replaces its
        // filter but keeps its original position.
        mReceivers.put(receiver, filter);
    }

    /**
     * Removes receiver; one that is not registered is ignored.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Keyed by the receiver object, so it must be the same instance that was registered.
        mReceivers.remove(receiver);
    }
}
