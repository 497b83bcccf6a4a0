/*
 * Connects WithdrawActivity's view fields to the views in its window. The constructor looks up
 * each of the nineteen ids under a root view and assigns the typed view to the matching public
 * field; unbind() clears the same fields again. Binding must happen after the activity's layout is
 * set, and unbind() may run only once per binding.
 */
package com.lanvatra.ddzx.ui.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind() knows which activity to clear; set to null on unbind to mark the binding as
     * finished.
     */
    public WithdrawActivity target;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; otherwise it throws with the
        // quoted field description, and the remaining fields are not assigned.
        target.mTvActionBarRight = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_right, "field 'mTvActionBarRight'", TextView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'mTvBalance'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.mClAlipay = Utils.findRequiredViewAsType(source, R.id.cl_withdraw_method_alipay, "field 'mClAlipay'", ConstraintLayout.class);
        target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_alipay, "field 'mTvAlipay'", TextView.class);
        target.mTvAlipayUnbind = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_alipay_unbind, "field 'mTvAlipayUnbind'", TextView.class);
        target.mLlAlipayBindInfo = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_method_alipay_bind_info, "field 'mLlAlipayBindInfo'", LinearLayout.class);
        target.mTvAlipayBindInfo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_alipay_bind_info, "field 'mTvAlipayBindInfo'", TextView.class);
        target.mTvAlipayChangeBind = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_alipay_change_bind, "field 'mTvAlipayChangeBind'", TextView.class);
        target.mClWeChat = Utils.findRequiredViewAsType(source, R.id.cl_withdraw_method_wechat, "field 'mClWeChat'", ConstraintLayout.class);
        target.mTvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_wechat, "field 'mTvWeChat'", TextView.class);
        target.mTvWeChatUnbind = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_wechat_unbind, "field 'mTvWeChatUnbind'", TextView.class);
        target.mLlWeChatBindInfo = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_method_wechat_bind_info, "field 'mLlWeChatBindInfo'", LinearLayout.class);
        target.mTvWeChatBindInfo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_wechat_bind_info, "field 'mTvWeChatBindInfo'", TextView.class);
        target.mTvWeChatChangeBind = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_wechat_change_bind, "field 'mTvWeChatChangeBind'", TextView.class);
        target.mTvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_unbind, "field 'mTvUnbind'", TextView.class);
        target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_notes, "field 'mTvNotes'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references lets the views be released once the activity
        // lets go of them.
        target.mTvActionBarRight = null;
        target.mSrl = null;
        target.mTvBalance = null;
        target.mRv = null;
        target.mClAlipay = null;
        target.mTvAlipay = null;
        target.mTvAlipayUnbind = null;
        target.mLlAlipayBindInfo = null;
        target.mTvAlipayBindInfo = null;
        target.mTvAlipayChangeBind = null;
        target.mClWeChat = null;
        target.mTvWeChat = null;
        target.mTvWeChatUnbind = null;
        target.mLlWeChatBindInfo = null;
        target.mTvWeChatBindInfo = null;
        target.mTvWeChatChangeBind = null;
        target.mTvUnbind = null;
        target.mTvNotes = null;
        target.mTvConfirm = null;
    }
}
