/*
 * Stands in for com.youth.banner.BannerConfig of the banner 1.x library, which no registry here
 * serves. Written from the app's callers only.
 */
package com.youth.banner;

/**
 * Values for Banner.setBannerStyle and Banner.setIndicatorGravity.
 */
public class BannerConfig {

    /** Banner style: no page indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Banner style: a row of dots, one per page (the default). */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity: at the bottom left. */
    public static final int LEFT = 5;
    /** Indicator gravity: at the bottom centre (the default). */
    public static final int CENTER = 6;
    /** Indicator gravity: at the bottom right. */
    public static final int RIGHT = 7;
}
