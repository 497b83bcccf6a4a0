/*
 * Stands in for com.fm.openinstall.listener.AppWakeUpAdapter of the OpenInstall SDK, an
 * install-attribution service that is not available here. Written from the app's callers only.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Receives the parameters of a link that opened the app.
 */
public abstract class AppWakeUpAdapter {

    public abstract void onWakeUp(AppData appData);
}
