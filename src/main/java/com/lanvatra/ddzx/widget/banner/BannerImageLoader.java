package com.lanvatra.ddzx.widget.banner;

import com.youth.banner.loader.ImageLoader;

/**
 * The app's base for banner image loaders; each banner overrides displayImage to load its own
 * item type into the banner's ImageView.
 */
public abstract class BannerImageLoader extends ImageLoader {
}
