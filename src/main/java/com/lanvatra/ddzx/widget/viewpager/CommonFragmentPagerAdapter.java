package com.lanvatra.ddzx.widget.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each in list order. Pages are told when
 * they are selected through setUserVisibleHint, which is what starts a lazy fragment's loading.
 * Tabs get their titles from custom views, so no page titles are given.
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> mFragments;

    @SuppressWarnings("deprecation")
    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
