/*
 * Stands in for com.youth.banner.listener.OnBannerListener of the banner 1.x library, which no
 * registry here serves. Written from the app's callers only.
 */
package com.youth.banner.listener;

/**
 * Called when a banner page is clicked.
 */
public interface OnBannerListener {

    /**
     * The page at this position of the image list was clicked.
     */
    void OnBannerClick(int position);
}
