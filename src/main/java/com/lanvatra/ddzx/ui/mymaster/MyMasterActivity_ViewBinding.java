/*
 * Connects MyMasterActivity's view fields to views in its layout and later disconnects them. The
 * constructor looks up each view by id under a root view and assigns it to the matching target
 * field. unbind nulls every one of those fields and the target reference, and a second call
 * throws.
 */
package com.lanvatra.ddzx.ui.mymaster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMasterActivity_ViewBinding implements Unbinder{

    /**
     * Holds the bound activity, and is null once unbind has run; unbind uses that null as its
     * already-cleared marker.
     */
    public MyMasterActivity target;

    @UiThread
    public MyMasterActivity_ViewBinding(MyMasterActivity target){
        // With no root given, the window's decor view is used, so the lookup searches the
        // activity's whole view tree.
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public MyMasterActivity_ViewBinding(MyMasterActivity target, View source){
        this.target = target;

        // Each required lookup fails with an IllegalStateException naming the field when the id is
        // absent. The typed variant also casts the view to the given class.
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_my_master_top_bg, "field 'mIvTopBg'", ImageView.class);
        target.mViewStatusBar2 = Utils.findRequiredView(source, R.id.view_status_bar2, "field 'mViewStatusBar2'");
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_master_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_master_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_my_master_id, "field 'mTvId'", TextView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_my_master_grade, "field 'mTvGrade'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_my_master_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvCopyMobile = Utils.findRequiredViewAsType(source, R.id.tv_my_master_mobile_copy, "field 'mTvCopyMobile'", TextView.class);
        target.mTvDial = Utils.findRequiredViewAsType(source, R.id.tv_my_master_mobile_dial, "field 'mTvDial'", TextView.class);
        target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_my_master_wx, "field 'mTvWx'", TextView.class);
        target.mTvCopyWx = Utils.findRequiredViewAsType(source, R.id.tv_my_master_wx_copy, "field 'mTvCopyWx'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        MyMasterActivity target = this.target;
        // Guards against a second unbind, which would otherwise run on a cleared target.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are nulled, so a failure partway through
        // still leaves the binding marked as cleared.
        this.target = null;

        target.mSrl = null;
        target.mViewStatusBar = null;
        target.mIvTopBg = null;
        target.mViewStatusBar2 = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvId = null;
        target.mTvGrade = null;
        target.mTvMobile = null;
        target.mTvCopyMobile = null;
        target.mTvDial = null;
        target.mTvWx = null;
        target.mTvCopyWx = null;
    }
}
