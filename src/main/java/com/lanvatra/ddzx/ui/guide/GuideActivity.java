/*
 * Shows a swipeable sequence of full-screen guide images with a start button that appears only on
 * one page. initView wires the button's click handler and a page-change listener. initData turns
 * each drawable resource id into a page view and gives the list to GuidePagerAdapter. Tapping
 * start saves false under "is_first_open" and moves on to MainActivity.
 */
package com.lanvatra.ddzx.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.SpUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.viewpager.OnPageChangeListenerWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both fields are filled by GuideActivity_ViewBinding before initView uses them, so they must
     * stay non-private for that class to assign them directly.
     */
    @BindView(R.id.vp_guide)
    public ViewPager mViewPager;        //引导页
    @BindView(R.id.iv_guide_start)
    public ImageView mIvStart;     //开始按钮

    @Override
    public int getLayoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mIvStart.setOnClickListener(this);

        mViewPager.addOnPageChangeListener(new OnPageChangeListenerWrap() {

            @Override
            public void onPageSelectedWrap(int position) {
                // The start button shows only while the page at index 2 (the third page) is
                // selected. On any other page it is gone, so it hides again when the user swipes
                // back.
                ViewUtils.setVisibleOrGone(mIvStart, position == 2);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        List<Integer> imageList = new ArrayList<>();

        //条目列表
        List<ImageView> pages = new ArrayList<>();
        // Each resource id becomes its own center-cropped ImageView, and the list order becomes
        // the page order.
        for (Integer imgRes : imageList) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(mContext, imgRes, imageView);
            pages.add(imageView);
        }

        GuidePagerAdapter adapter = new GuidePagerAdapter(mContext, pages);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_guide_start:
                skipToMain();
                break;
        }
    }

    //启动首页
    private void skipToMain() {
        // The flag is written before leaving. finish() then removes this screen, so pressing Back
        // in MainActivity does not return here.
        SpUtils.saveBoolean(mContext, "is_first_open", false);
        startActivity(MainActivity.class);
        finish();
    }

}
