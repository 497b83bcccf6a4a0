/*
 * Base fragment that switches a screen between its normal content and one of three status views
 * (loading, empty, error) placed in a shared FrameLayout. initView builds the three status views
 * once and looks up the container. Each show method puts one status view in the container and
 * hides the normal view, and each hide method reverses that. Before initView runs, the null checks
 * turn every show and hide call into a no-op. Tapping the error text goes through retry, which
 * subclasses can override.
 */
package com.lanvatra.ddzx.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;

public abstract class BaseMutilStatusMvpFragment<P extends BasePresenter, M extends IBaseModel> extends BaseMvpFragment<P, M> implements IBaseMutilStatusMvpView {

    /**
     * Holds the status view currently shown; it has at most one child, because each show method
     * clears it before adding.
     */
    public FrameLayout mFlAbnormalContainer;
    public View mNormalView;
    public LoadMoreView mLoadMoreView;
    public View mLoadingView, mEmptyView, mErrorView;
    public RecyclerView.LayoutManager mLinearLayoutManager;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Called after super.initView; if it returns null, every show and hide method does
        // nothing.
        mNormalView = getNormalView();
        mFlAbnormalContainer = view.findViewById(R.id.fl_abnormal_container);
        mLinearLayoutManager = new WrapLinearLayoutManager(mActivity);
        mLoadMoreView = new BrvahLoadMoreView();
        // Inflated with a null root, so the layout's root layout_ attributes are not applied; when
        // added, the view gets FrameLayout's default match-parent params.
        mLoadingView = getLayoutInflater().inflate(R.layout.load_loading, null, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, null, false);
        mErrorView = getLayoutInflater().inflate(R.layout.load_error, null, false);
        TextView tvError = mErrorView.findViewById(R.id.tv_error);
        // Dispatches to the overridable retry, so a subclass override runs on tap rather than only
        // hideError.
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    public abstract View getNormalView();

    @Override
    public void showLoading() {
        if (mNormalView != null && mFlAbnormalContainer != null && mLoadingView != null) {
            // Needed because the same view object is reused; adding it again while it still has a
            // parent would throw.
            mFlAbnormalContainer.removeAllViews();
            mFlAbnormalContainer.addView(mLoadingView);
            // INVISIBLE rather than GONE, so the normal view keeps its space in the layout.
            mNormalView.setVisibility(View.INVISIBLE);
            mFlAbnormalContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // All three hide methods share this body, so hiding any one status removes whichever
        // status view is present; for example, hideEmpty also clears a loading view.
        if (mNormalView != null && mFlAbnormalContainer != null) {
            mFlAbnormalContainer.setVisibility(View.INVISIBLE);
            mNormalView.setVisibility(View.VISIBLE);
            mFlAbnormalContainer.removeAllViews();
        }
    }

    @Override
    public void showEmpty() {
        if (mNormalView != null && mFlAbnormalContainer != null && mEmptyView != null) {
            mFlAbnormalContainer.removeAllViews();
            mFlAbnormalContainer.addView(mEmptyView);
            mNormalView.setVisibility(View.INVISIBLE);
            mFlAbnormalContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmpty() {
        if (mNormalView != null && mFlAbnormalContainer != null) {
            mFlAbnormalContainer.setVisibility(View.INVISIBLE);
            mNormalView.setVisibility(View.VISIBLE);
            mFlAbnormalContainer.removeAllViews();
        }
    }

    @Override
    public void showError() {
        if (mNormalView != null && mFlAbnormalContainer != null && mErrorView != null) {
            mFlAbnormalContainer.removeAllViews();
            mFlAbnormalContainer.addView(mErrorView);
            mNormalView.setVisibility(View.INVISIBLE);
            mFlAbnormalContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideError() {
        if (mNormalView != null && mFlAbnormalContainer != null) {
            mFlAbnormalContainer.setVisibility(View.INVISIBLE);
            mNormalView.setVisibility(View.VISIBLE);
            mFlAbnormalContainer.removeAllViews();
        }
    }

    /**
     * By default this only brings back the normal view and starts no reload.
     */
    @Override
    public void retry() {
        hideError();
    }
}
