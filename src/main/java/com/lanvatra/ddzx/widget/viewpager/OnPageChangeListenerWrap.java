package com.lanvatra.ddzx.widget.viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener whose callbacks do nothing unless overridden, so a caller overrides only the *Wrap
 * methods it needs.
 */
public abstract class OnPageChangeListenerWrap implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        onPageSelectedWrap(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onPageSelectedWrap(int position) {
    }
}
