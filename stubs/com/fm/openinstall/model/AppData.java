/*
 * Stands in for com.fm.openinstall.model.AppData of the OpenInstall SDK, an install-attribution
 * service that is not available here. Written from the app's callers only.
 */
package com.fm.openinstall.model;

/**
 * The parameters an install or a wake-up link carried.
 */
public class AppData {

    private final String mData;

    public AppData(String data) {
        mData = data;
    }

    /**
     * Returns the custom parameters as JSON text; empty when the link carried none.
     */
    public String getData() {
        return mData;
    }
}
