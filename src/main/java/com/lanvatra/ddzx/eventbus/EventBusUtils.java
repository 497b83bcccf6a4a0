package com.lanvatra.ddzx.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus, so screens register, unregister and post in one place.
 */
public class EventBusUtils {

    /**
     * Registers a subscriber; it must have at least one @Subscribe method.
     */
    public static void register(Object subscriber) {
        // Registering the same object twice also makes EventBus throw, so pair each register with
        // one unregister.
        EventBus.getDefault().register(subscriber);
    }

    /**
     * Unregisters a subscriber. One that was never registered is only logged by EventBus.
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * Posts an event to every registered subscriber of its type.
     */
    public static void post(MessageEvent event) {
        // Reaches only the subscribers registered when it is posted. One that registers later
        // never sees it.
        EventBus.getDefault().post(event);
    }
}
