/*
 * Stands in for com.fm.openinstall.listener.AppInstallAdapter of the OpenInstall SDK, an
 * install-attribution service that is not available here. Written from the app's callers only.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/**
 * Receives the parameters of the link that led to this install.
 */
public abstract class AppInstallAdapter {

    public abstract void onInstall(AppData appData);
}
