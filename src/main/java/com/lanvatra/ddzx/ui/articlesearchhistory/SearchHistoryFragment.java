/*
 * Keeps up to ten recent search keywords, newest first, in mHistoryDatas, which is also the
 * adapter's data list. The list is read as JSON with SpUtils under "keywords_json" when data is
 * initialized and written back in onDestroy. Tapping a row runs that keyword through
 * SearchActivity, the row's clear icon deletes it, and the clear-all label empties the list. Every
 * change ends in updateUI, which redraws the rows, recolours the heading and shows clear-all only
 * while history exists.
 */
package com.lanvatra.ddzx.ui.articlesearchhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseFragment;
import com.lanvatra.ddzx.ui.articlesearch.SearchActivity;
import com.lanvatra.ddzx.util.GsonUtils;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.SpUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_search_history_recent)
    public TextView mTvRecentHistory;

    @BindView(R.id.tv_search_history_clear)
    public TextView mTvClearHistory;

    @BindView(R.id.rv_search_history)
    public RecyclerView mRvHistory;
    public SearchHistoryAdapter mAdapter;

    /**
     * The adapter holds this same list, so it is changed in place (clear, add, remove) and never
     * reassigned, or the adapter would keep showing the old one.
     */
    public List<String> mHistoryDatas = new ArrayList<>();

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes whatever the list holds at destruction.
        list2JsonAndSave2Sp();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mTvClearHistory.setOnClickListener(this);
        // mAdapter is created here, and updateUI uses it, so it must exist before any query,
        // insert or delete runs.
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        query();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_history_clear:
                delectAll();
                break;
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRvHistory.setLayoutManager(layoutManager);
        mAdapter = new SearchHistoryAdapter(mHistoryDatas);
        // The adapter shows this view in place of rows while the list is empty.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view_search_history, mRvHistory, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The bounds check skips positions beyond the current list.
                    if (ListUtils.notEmpty(mHistoryDatas) && mHistoryDatas.size() > position) {
                        String keyword = mHistoryDatas.get(position);
                        // The keyword is passed on only when the host is SearchActivity.
                        if (getActivity() != null && getActivity() instanceof SearchActivity) {
                            ((SearchActivity) getActivity()).search(keyword);
                        }
                    }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    delete(position);
            }
        });
        mRvHistory.setAdapter(mAdapter);
    }

    public void insert(String keyword) {
        // A repeated keyword moves to the front: with [a, b, c], inserting "b" removes it and
        // gives [b, a, c].
        if (mHistoryDatas.contains(keyword)) {
            mHistoryDatas.remove(keyword);
        }
        // The cap is ten: with ten entries, the one at index 9 is dropped before the new one goes
        // in front, so the size stays 10.
        if (mHistoryDatas.size() < 10) {
            mHistoryDatas.add(0, keyword);
        } else {
            mHistoryDatas.remove(9);
            mHistoryDatas.add(0, keyword);
        }
        updateUI();
    }

    private void delete(int position) {
        if (ListUtils.notEmpty(mHistoryDatas) && mHistoryDatas.size() > position) {
            mHistoryDatas.remove(position);
            updateUI();
        }
    }

    private void delectAll() {
        mHistoryDatas.clear();
        updateUI();
    }

    private void list2JsonAndSave2Sp() {
        // An empty list is stored as null rather than "[]", so a later query finds no JSON and
        // starts empty.
        SpUtils.saveString(mActivity, "keywords_json",
                ListUtils.notEmpty(mHistoryDatas) ? GsonUtils.obj2Json(mHistoryDatas) : null);
    }

    private void query() {
        // Clearing first keeps a repeated query from duplicating entries.
        mHistoryDatas.clear();
        String keywords = SpUtils.getString(mActivity, "keywords_json");
        if (StringUtils.notEmpty(keywords)) {
            List<String> keywordList = new Gson()
                    .fromJson(keywords, new TypeToken<List<String>>() {
                    }.getType());
            mHistoryDatas.addAll(keywordList);
        }
        updateUI();
    }

    private void updateUI() {
        mAdapter.notifyDataSetChanged();
        // Dark heading text while history exists and grey text when it is empty.
        mTvRecentHistory.setTextColor(ContextCompat.getColor(mActivity,
                ListUtils.notEmpty(mHistoryDatas) ? R.color.color_333333 : R.color.color_999999));
        ViewUtils.setIsVisible(mTvClearHistory, ListUtils.notEmpty(mHistoryDatas));
    }
}
