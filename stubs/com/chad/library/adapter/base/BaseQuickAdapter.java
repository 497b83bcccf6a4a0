/*
 * Stands in for com.chad.library.adapter.base.BaseQuickAdapter of BaseRecyclerViewAdapterHelper
 * 2.x, which no registry here serves. Written from the app's callers only; it has no load-more of
 * its own, since the app pages through SmartRefreshLayout.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list the caller keeps: it shows the header views (all in one
 * header row), then one row per item, then the footer views (all in one footer row). When the list
 * is empty and an empty view is set, it shows the empty view instead, with the header row above it
 * only after setHeaderAndEmpty(true). Subclasses fill each item's row in convert.
 *
 * <p>Holders are always plain BaseViewHolders, so K must be BaseViewHolder.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the header row. */
    public static final int HEADER_VIEW = 0x00000111;
    /** View type of the footer row. */
    public static final int FOOTER_VIEW = 0x00000333;
    /** View type of the empty view's row. */
    public static final int EMPTY_VIEW = 0x00000555;

    /** The context of the RecyclerView, set when the first row is made. */
    protected Context mContext;

    private final List<T> mData;
    @LayoutRes
    private int mLayoutResId;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmptyEnable;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * Called with the position of the clicked item in the data list.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Called when a child view registered with BaseViewHolder.addOnClickListener is clicked, with
     * the position of its item in the data list.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Every row inflates the given layout. The list is kept, not copied, so later changes to it
     * show after a notify call; null starts an empty list of the adapter's own.
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    /**
     * For adapters whose row layouts come from a MultiTypeDelegate.
     */
    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /**
     * Fills the row of one item.
     */
    protected abstract void convert(K helper, T item);

    /**
     * Sets the delegate that picks each item's view type and layout.
     */
    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * Adds a view below the header views added before; all of them share the header row.
     */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        // Every header view added here redraws the whole list; the library only notifies an
        // insertion, and only when the header row first appears.
        notifyDataSetChanged();
    }

    /**
     * Adds a view below the footer views added before; all of them share the footer row, which
     * follows the last item.
     */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        // As with headers, the whole list is redrawn here; the library notifies an insertion only
        // for the first footer view.
        notifyDataSetChanged();
    }

    /**
     * Sets the view shown while the list is empty, replacing any earlier one. It keeps the width
     * and height of its own layout params, or fills the list when it has none.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        int width = RecyclerView.LayoutParams.MATCH_PARENT;
        int height = RecyclerView.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (lp != null) {
            width = lp.width;
            height = lp.height;
        }
        // The row's size is taken again from each new empty view here; the library sizes it once,
        // from the first empty view set.
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * Whether the header row stays above the empty view; without it only the empty view shows.
     */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    /**
     * Returns 1 when there is a header row and 0 otherwise, however many header views it holds.
     * Item positions in the adapter are data positions plus this count.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isShowingEmptyView() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (isShowingEmptyView()) {
            return 1 + (mHeadAndEmptyEnable ? getHeaderLayoutCount() : 0);
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowingEmptyView()) {
            boolean withHeader = mHeadAndEmptyEnable && getHeaderLayoutCount() == 1;
            return withHeader && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headerCount;
        if (dataPosition < mData.size()) {
            return mMultiTypeDelegate != null
                    ? mMultiTypeDelegate.getItemType(mData.get(dataPosition))
                    : super.getItemViewType(position);
        }
        return FOOTER_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        BaseViewHolder holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = new BaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                holder = new BaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                holder = new BaseViewHolder(mEmptyLayout);
                break;
            default:
                int layoutId = mMultiTypeDelegate != null
                        ? mMultiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
                View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
                holder = new BaseViewHolder(itemView);
                bindItemClick(holder);
                break;
        }
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    /**
     * Sends a click on an item's row to the OnItemClickListener with the item's data position.
     */
    private void bindItemClick(final BaseViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                        position - getHeaderLayoutCount());
            }
        });
    }

    /**
     * A vertical row that holds the header or footer views, as wide as the list.
     */
    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
