/*
 * Binds the fragment's view fields to views in an inflated layout, and later clears them. The
 * constructor looks up each view by resource id inside `source` and assigns it straight into the
 * matching field on the fragment, casting it to the field's widget type. `unbind` reverses this by
 * nulling every one of those fields and dropping its own reference. The object is built once the
 * fragment's view exists and should be unbound exactly once, because a second `unbind` throws.
 */
package com.lanvatra.ddzx.ui.mainmine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's `Unbinder` so the owner can release all view references through one
 * call without knowing the individual fields.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until `unbind`; it becomes null afterwards, and `unbind` uses that
     * null to detect a repeated call.
     */
    public MineFragment target;

    /**
     * Each lookup is required. If an id is absent from `source`, or the view has an incompatible
     * type, ButterKnife throws an exception whose message includes the quoted field description. A
     * layout that drops one of these ids therefore fails here, at binding time, rather than later
     * when the field is used.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // The lookups run in order and each writes into the fragment at once. If a later lookup
        // fails, the fields assigned before it stay set on the fragment.
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_mine_top_bg, "field 'mIvTopBg'", ImageView.class);
        // Uses the untyped lookup, so the field receives a plain `View` with no cast.
        // `mBannerParent` further down is bound the same way.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mIvPortraint = Utils.findRequiredViewAsType(source, R.id.iv_mine_portraint, "field 'mIvPortraint'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_mine_id, "field 'mTvId'", TextView.class);
        target.mTvMasterId = Utils.findRequiredViewAsType(source, R.id.tv_mine_master_id, "field 'mTvMasterId'", TextView.class);
        target.mIvSignIn = Utils.findRequiredViewAsType(source, R.id.iv_mine_sign_in, "field 'mIvSignIn'", ImageView.class);
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_invite_code, "field 'mTvInviteCode'", TextView.class);
        target.mTvMyIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_mine_total_income_amount, "field 'mTvMyIncomeAmount'", TextView.class);
        target.mTvMyIncome = Utils.findRequiredViewAsType(source, R.id.tv_mine_total_income, "field 'mTvMyIncome'", TextView.class);
        target.mTvTodayIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_mine_today_income_amount, "field 'mTvTodayIncomeAmount'", TextView.class);
        target.mTvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_mine_today_income, "field 'mTvTodayIncome'", TextView.class);
        target.mTvForwardIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_mine_forward_income_amount, "field 'mTvForwardIncomeAmount'", TextView.class);
        target.mTvForwardIncome = Utils.findRequiredViewAsType(source, R.id.tv_mine_forward_income, "field 'mTvForwardIncome'", TextView.class);
        target.mTvBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance_amount, "field 'mTvBalanceAmount'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance, "field 'mTvBalance'", TextView.class);
        // The withdraw entry is a `LinearLayout` that groups its children, while
        // `mTvWithdrawBadge` on the next line is bound separately so its text or visibility can
        // change on its own.
        target.mLlWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_mine_withdraw, "field 'mLlWithdraw'", LinearLayout.class);
        target.mTvWithdrawBadge = Utils.findRequiredViewAsType(source, R.id.tv_mine_withdraw_badge, "field 'mTvWithdrawBadge'", TextView.class);
        target.mTvIncomeDetail = Utils.findRequiredViewAsType(source, R.id.tv_mine_income_detail, "field 'mTvIncomeDetail'", TextView.class);
        target.mLlMyUpload = Utils.findRequiredViewAsType(source, R.id.ll_mine_my_upload, "field 'mLlMyUpload'", LinearLayout.class);
        target.mTvMyUploadBadge = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_upload_badge, "field 'mTvMyUploadBadge'", TextView.class);
        target.mTvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_mine_customer_service, "field 'mTvCustomerService'", TextView.class);
        target.mBannerParent = Utils.findRequiredView(source, R.id.banner_parent, "field 'mBannerParent'");
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // The menu rows are matched to fields by their numbered layout ids, for example
        // `cl_mine_item1` to `mClTaskCenter` and `cl_mine_item5` to `mClMyMsg`. Renumbering rows
        // in the layout means changing these pairings here.
        target.mClTaskCenter = Utils.findRequiredViewAsType(source, R.id.cl_mine_item1, "field 'mClTaskCenter'", ConstraintLayout.class);
        target.mTvTaskCenterIconPrompt = Utils.findRequiredViewAsType(source, R.id.tv_mine_item1_prompt_icon, "field 'mTvTaskCenterIconPrompt'", TextView.class);
        target.mTvTaskCenterTextPrompt = Utils.findRequiredViewAsType(source, R.id.tv_mine_item1_prompt_text, "field 'mTvTaskCenterTextPrompt'", TextView.class);
        target.mIvTaskCenterRedDot = Utils.findRequiredViewAsType(source, R.id.iv_mine_item1_prompt_red_dot, "field 'mIvTaskCenterRedDot'", ImageView.class);
        // `cl_mine_item2` and `cl_mine_item3` bind only the row containers, with no prompt or
        // red-dot views, unlike item1 and item5.
        target.mClInputInviteCode = Utils.findRequiredViewAsType(source, R.id.cl_mine_item2, "field 'mClInputInviteCode'", ConstraintLayout.class);
        target.mClMyMaster = Utils.findRequiredViewAsType(source, R.id.cl_mine_item3, "field 'mClMyMaster'", ConstraintLayout.class);
        target.mClMyMsg = Utils.findRequiredViewAsType(source, R.id.cl_mine_item5, "field 'mClMyMsg'", ConstraintLayout.class);
        target.mTvMyMsgTextPrompt = Utils.findRequiredViewAsType(source, R.id.tv_mine_item5_prompt_text, "field 'mTvMyMsgTextPrompt'", TextView.class);
        target.mIvMyMsgRedDot = Utils.findRequiredViewAsType(source, R.id.iv_mine_item5_prompt_red_dot, "field 'mIvMyMsgRedDot'", ImageView.class);
        target.mClFaq = Utils.findRequiredViewAsType(source, R.id.cl_mine_item6, "field 'mClFaq'", ConstraintLayout.class);
        target.mClFeedback = Utils.findRequiredViewAsType(source, R.id.cl_mine_item7, "field 'mClFeedback'", ConstraintLayout.class);
        target.mClSettings = Utils.findRequiredViewAsType(source, R.id.cl_mine_item8, "field 'mClSettings'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local before clearing it, so the nulling below still reaches the
        // fragment after `this.target` is reset.
        MineFragment target = this.target;
        // Guards against a double unbind. The first call leaves `target` null, so every later call
        // fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so even if the nulling below were
        // interrupted, this binder would no longer count as bound.
        this.target = null;

        // Nulls every field set in the constructor, so the fragment keeps no references to views
        // of a layout that is no longer in use.
        target.mSrl = null;
        target.mIvTopBg = null;
        target.mViewStatusBar = null;
        target.mIvPortraint = null;
        target.mTvNickname = null;
        target.mTvId = null;
        target.mTvMasterId = null;
        target.mIvSignIn = null;
        target.mTvInviteCode = null;
        target.mTvMyIncomeAmount = null;
        target.mTvMyIncome = null;
        target.mTvTodayIncomeAmount = null;
        target.mTvTodayIncome = null;
        target.mTvForwardIncomeAmount = null;
        target.mTvForwardIncome = null;
        target.mTvBalanceAmount = null;
        target.mTvBalance = null;
        target.mLlWithdraw = null;
        target.mTvWithdrawBadge = null;
        target.mTvIncomeDetail = null;
        target.mLlMyUpload = null;
        target.mTvMyUploadBadge = null;
        target.mTvCustomerService = null;
        target.mBannerParent = null;
        target.mBanner = null;
        target.mClTaskCenter = null;
        target.mTvTaskCenterIconPrompt = null;
        target.mTvTaskCenterTextPrompt = null;
        target.mIvTaskCenterRedDot = null;
        target.mClInputInviteCode = null;
        target.mClMyMaster = null;
        target.mClMyMsg = null;
        target.mTvMyMsgTextPrompt = null;
        target.mIvMyMsgRedDot = null;
        target.mClFaq = null;
        target.mClFeedback = null;
        target.mClSettings = null;
    }
}
