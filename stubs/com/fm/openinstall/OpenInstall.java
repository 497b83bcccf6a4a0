/*
 * Stands in for com.fm.openinstall.OpenInstall of the OpenInstall SDK, an install-attribution
 * service that is not available here. Written from the app's callers only: with no service to ask,
 * no install or wake-up ever carries parameters.
 */
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * The install-attribution entry points the app calls.
 */
public class OpenInstall {

    private OpenInstall() {
    }

    /**
     * Hands the adapter the install's parameters at once: always empty data.
     */
    public static void getInstall(AppInstallAdapter adapter) {
        // Runs at once here; the SDK calls back after its service answers.
        adapter.onInstall(new AppData(""));
    }

    /**
     * Reads the wake-up parameters of an intent that came through an attribution link. No intent
     * does here, so the adapter is never called.
     */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
    }

    /**
     * Reports that the user registered; there is no service to report to.
     */
    public static void reportRegister() {
    }
}
