package com.lanvatra.ddzx.widget.recyclerview.brvah;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lanvatra.ddzx.R;

/**
 * The app's list footer for load-more: a loading row, a tap-to-retry row and an end-of-list row,
 * from brvah_load_more_view.
 */
public class BrvahLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_load_more_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.ll_brvah_load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.tv_brvah_load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.tv_brvah_load_more_end;
    }
}
