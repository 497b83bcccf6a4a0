/*
 * Supplies a ViewPager with a prepared list of ImageViews, one per page. The same view objects
 * serve as pages for the adapter's whole life. instantiateItem attaches the view at a position and
 * returns it as that page's key, destroyItem detaches it, and isViewFromObject matches the two by
 * identity.
 */
package com.lanvatra.ddzx.ui.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页适配器
 */
public class GuidePagerAdapter extends PagerAdapter {

    public Context mContext;
    public List<ImageView> mDatas;

    public GuidePagerAdapter(Context context, List<ImageView> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is reused, not built here, and a view that already has a parent cannot be added
        // again. destroyItem therefore has to remove it before it can come back.
        container.addView(mDatas.get(position));
        return mDatas.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This works because the key returned by instantiateItem is the page view itself.
        return view == o;
    }
}
