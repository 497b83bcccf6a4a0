/*
 * ButterKnife binding for MyPurseActivity: it looks up nine views by id and stores them in the
 * activity's public fields, and unbind sets them back to null. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 */
package com.lanvatra.ddzx.ui.mypurse;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPurseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it. A null value here marks the bindings as
     * already released.
     */
    public MyPurseActivity target;

    @UiThread
    public MyPurseActivity_ViewBinding(MyPurseActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPurseActivity_ViewBinding(MyPurseActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error raised when the view is missing
        // or has the wrong type.
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mLlMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee_container, "field 'mLlMarquee'", LinearLayout.class);
        target.mAvf = Utils.findRequiredViewAsType(source, R.id.adapterViewFlipper, "field 'mAvf'", AdapterViewFlipper.class);
        target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_purse_balance_amount, "field 'mTvCurrentBalance'", TextView.class);
        target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_my_purse_withdraw, "field 'mTvWithdraw'", TextView.class);
        target.mTvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_purse_today_income_amount, "field 'mTvTodayIncome'", TextView.class);
        target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_purse_total_income_amount, "field 'mTvTotalIncome'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPurseActivity target = this.target;
        // A second unbind call throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind sees the
        // cleared state.
        this.target = null;

        target.mSrl = null;
        target.mLlMarquee = null;
        target.mAvf = null;
        target.mTvCurrentBalance = null;
        target.mTvWithdraw = null;
        target.mTvTodayIncome = null;
        target.mTvTotalIncome = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
