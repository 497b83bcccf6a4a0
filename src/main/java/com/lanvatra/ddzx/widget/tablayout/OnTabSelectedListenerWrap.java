package com.lanvatra.ddzx.widget.tablayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener whose callbacks do nothing unless overridden, so a caller overrides only the *Wrap
 * methods it needs.
 */
public abstract class OnTabSelectedListenerWrap implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onTabSelectedWrap(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselectedWrap(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onTabSelectedWrap(TabLayout.Tab tab) {
    }

    public void onTabUnselectedWrap(TabLayout.Tab tab) {
    }
}
