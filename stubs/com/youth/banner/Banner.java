/*
 * Stands in for com.youth.banner.Banner of the banner 1.x library, which no registry here serves.
 * Written from the app's callers only.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of images as swipeable pages, one ImageView per element, filled by the ImageLoader.
 * Once started it moves to the next page every two seconds (after the last page comes the first
 * again), pausing while a finger is down. Unless the style is NOT_INDICATOR, a row of dots at the
 * bottom marks the current page when there is more than one.
 */
public class Banner extends FrameLayout {

    /** Time each page is shown during auto-play, in milliseconds. */
    private static final int DELAY_TIME = 2000;
    private static final int DOT_SIZE_DP = 6;
    private static final int DOT_MARGIN_DP = 3;
    private static final int INDICATOR_MARGIN_DP = 8;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImages = new ArrayList<>();
    private final List<ImageView> mPages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int mIndicatorGravity = BannerConfig.CENTER;
    private boolean mPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            if (count > 1) {
                // Swiping stops at the first and last page here; banner 1.x pads its pager with a
                // copy at each end so swiping loops.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // The jump back from the last page to the first is not animated.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    /**
     * The banner attributes of the layout XML, such as delay and indicator size, are ignored here;
     * the library reads them from attrs.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Sets the style: BannerConfig.NOT_INDICATOR hides the dots.
     */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    /**
     * Sets where the dots sit along the bottom: BannerConfig.LEFT, CENTER or RIGHT.
     */
    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Sets the images to show; each element is handed to the ImageLoader as it is. They show
     * after start.
     */
    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    /**
     * Builds the pages from the images set, shows the first one and starts auto-play.
     */
    public Banner start() {
        mPages.clear();
        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(i), page);
            }
            mPages.add(page);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        buildIndicator();
        startAutoPlay();
        return this;
    }

    /**
     * Replaces the images and starts again from the first page; an empty list leaves no pages.
     */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    /**
     * Starts moving through the pages, when there is more than one.
     */
    public void startAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
        mPlaying = true;
        mHandler.postDelayed(mAutoPlayTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPlaying) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mAutoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mAutoPlayTask);
                mHandler.postDelayed(mAutoPlayTask, DELAY_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        if (mBannerStyle == BannerConfig.NOT_INDICATOR || mPages.size() < 2) {
            mIndicator.setVisibility(GONE);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int dotSize = (int) (DOT_SIZE_DP * density);
        int dotMargin = (int) (DOT_MARGIN_DP * density);
        for (int i = 0; i < mPages.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.setMargins(dotMargin, 0, dotMargin, 0);
            mIndicator.addView(dot, lp);
        }
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        switch (mIndicatorGravity) {
            case BannerConfig.LEFT:
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case BannerConfig.RIGHT:
                lp.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            default:
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        int margin = (int) (INDICATOR_MARGIN_DP * density);
        lp.setMargins(margin, margin, margin, margin);
        mIndicator.setLayoutParams(lp);
        mIndicator.setVisibility(VISIBLE);
        selectDot(mViewPager.getCurrentItem());
    }

    /**
     * The current page's dot is white, the others half-transparent white.
     */
    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) mIndicator.getChildAt(i).getBackground();
            shape.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
