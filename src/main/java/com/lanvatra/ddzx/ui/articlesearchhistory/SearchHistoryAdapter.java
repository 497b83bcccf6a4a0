/*
 * Shows each history keyword as one row of fragment_search_history_item, using the list passed in
 * as its data, so changes the owner makes appear after a notify call.
 */
package com.lanvatra.ddzx.ui.articlesearchhistory;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.fragment_search_history_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        TextView tvHistoryItem = helper.getView(R.id.tv_search_history_item);
        // The clear icon is registered as a child click, so the fragment's child listener deletes
        // that row while taps elsewhere go to the item listener.
        helper.addOnClickListener(R.id.iv_search_history_item_clear);
        tvHistoryItem.setText(item);
    }
}
