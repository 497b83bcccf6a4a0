package com.lanvatra.ddzx.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvatra.ddzx.R;

/**
 * Activity counterpart of BaseMutilStatusMvpFragment: the layout must contain a FrameLayout with
 * id fl_abnormal_container, where a loading, empty or error view replaces the normal content
 * returned by getNormalView. If either is missing, every show and hide call does nothing.
 */
public abstract class BaseMutilStatusMvpActivity<P extends BasePresenter, M extends IBaseModel> extends BaseMvpActivity<P, M> implements IBaseMutilStatusMvpView {

    public FrameLayout mFlAbnormalContainer;
    public View mNormalView;
    public View mLoadingView, mEmptyView, mErrorView;

    @Override
    public void initView() {
        super.initView();
        // getNormalView may return a bound field, because binding ran before initView.
        mNormalView = getNormalView();
        mFlAbnormalContainer = findViewById(R.id.fl_abnormal_container);
        // Inflated with no parent so each can be put into the container when its state is shown.
        mLoadingView = getLayoutInflater().inflate(R.layout.load_loading, null, false);
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, null, false);
        mErrorView = getLayoutInflater().inflate(R.layout.load_error, null, false);
        TextView tvError = mErrorView.findViewById(R.id.tv_error);
        // Tapping the error text calls retry, which by default only hides the error view.
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    /**
     * Returns the content view that is hidden while a loading, empty or error view is shown.
     */
    public abstract View getNormalView();

    /**
     * Puts stateView alone into the container and covers the normal view with it.
     */
    private void showState(View stateView) {
        if (mNormalView != null && mFlAbnormalContainer != null && stateView != null) {
            // Only one state view at a time. Removing first also keeps addView from throwing for a
            // view that already has this parent.
            mFlAbnormalContainer.removeAllViews();
            mFlAbnormalContainer.addView(stateView);
            // INVISIBLE rather than GONE, so the normal view keeps its size and the layout does
            // not shift.
            mNormalView.setVisibility(View.INVISIBLE);
            mFlAbnormalContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears whatever state view is shown and brings the normal view back.
     */
    private void hideState() {
        if (mNormalView != null && mFlAbnormalContainer != null) {
            mFlAbnormalContainer.setVisibility(View.INVISIBLE);
            mNormalView.setVisibility(View.VISIBLE);
            // The state views are removed on hide, so a later showState can add any of them again.
            mFlAbnormalContainer.removeAllViews();
        }
    }

    /**
     * showLoading, showEmpty and showError replace one another; any of the hide calls clears
     * whichever one is shown.
     */
    @Override
    public void showLoading() {
        showState(mLoadingView);
    }

    @Override
    public void hideLoading() {
        hideState();
    }

    @Override
    public void showEmpty() {
        showState(mEmptyView);
    }

    @Override
    public void hideEmpty() {
        hideState();
    }

    @Override
    public void showError() {
        showState(mErrorView);
    }

    @Override
    public void hideError() {
        hideState();
    }

    @Override
    public void retry() {
        hideError();
    }
}
