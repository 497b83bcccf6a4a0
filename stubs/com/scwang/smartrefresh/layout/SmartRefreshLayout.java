/*
 * Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.x, which
 * no registry here serves. Written from the app's callers only; it has no header or footer views.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (a RecyclerView or another scrolling view). A downward drag while the
 * content is at its top starts a refresh; an upward drag while it is at its end, or scrolling a
 * RecyclerView content down to its end, starts loading more. The content follows the finger during
 * a drag and springs back on release; the drag must move it by 60dp to count.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /** The content moves this fraction of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;
    /** How far, in dp, the content must be dragged to start a refresh or a load. */
    private static final int TRIGGER_DP = 60;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = STATE_NONE;

    private float mDownY;
    private boolean mDragging;
    private boolean mDraggingDown;

    /**
     * Loads more when a RecyclerView content is scrolled down and can go no further.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * The refresh state is taken at once, and the refresh listener is called from the main
     * looper's queue, as the real layout calls it after its opening animation.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        mState = STATE_REFRESHING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A refresh finished before this ran has nothing left to start.
                if (mState == STATE_REFRESHING && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * Ending a refresh also clears the no-more-data mark, since the list starts again from its
     * first page.
     */
    @Override
    public void finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            // The state ends at once here, while the library ends it only after its closing
            // animation.
            mState = STATE_NONE;
            mNoMoreData = false;
        }
    }

    @Override
    public void finishLoadMore(boolean success) {
        if (mState == STATE_LOADING) {
            // Likewise ended at once here; the library waits for its closing animation.
            mState = STATE_NONE;
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
        }
        mNoMoreData = true;
    }

    @Override
    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(mScrollListener);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).removeOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfAllowed(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    startDragIfAllowed(dy);
                }
                if (mDragging) {
                    float offset = dy * DRAG_RATE;
                    // The content only moves in the direction the drag started in.
                    offset = mDraggingDown ? Math.max(0, offset) : Math.min(0, offset);
                    View content = getContent();
                    if (content != null) {
                        content.setTranslationY(offset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    float moved = (ev.getY() - mDownY) * DRAG_RATE;
                    float pulled = mDraggingDown ? moved : -moved;
                    endDrag();
                    if (pulled >= mTriggerDistance && mState == STATE_NONE) {
                        if (mDraggingDown) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    endDrag();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a drag once the finger has moved past the touch slop in a direction that may refresh
     * or load.
     */
    private void startDragIfAllowed(float dy) {
        if (dy > mTouchSlop && canRefresh()) {
            mDragging = true;
            mDraggingDown = true;
        } else if (dy < -mTouchSlop && canLoadMore()) {
            View content = getContent();
            if (content == null || !content.canScrollVertically(1)) {
                mDragging = true;
                mDraggingDown = false;
            }
        }
    }

    private void endDrag() {
        mDragging = false;
        View content = getContent();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    private boolean canRefresh() {
        View content = getContent();
        return mState == STATE_NONE && mEnableRefresh && mRefreshListener != null
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        return mState == STATE_NONE && mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mLoadMoreListener.onLoadMore(this);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
