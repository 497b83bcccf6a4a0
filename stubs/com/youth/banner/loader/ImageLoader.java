/*
 * Stands in for com.youth.banner.loader.ImageLoader of the banner 1.x library, which no registry
 * here serves. Written from the app's callers only (the app's BannerImageLoader extends it).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the image of one banner page into the page's ImageView.
 */
public abstract class ImageLoader {

    /**
     * Shows path, one element of the list given to Banner.setImages, in imageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
