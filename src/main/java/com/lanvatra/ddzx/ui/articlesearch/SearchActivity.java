/*
 * Runs a keyword search screen that stacks two fragments in one container, history at index 0 and
 * results at index 1 of mFragments. Typing updates the clear icon and the search button, and
 * emptying the box switches back to history and clears the results. A search can start from the
 * button, the keyboard search action or a history row. Each one hides the keyboard, shows the
 * results fragment, loads results for the trimmed keyword and records that keyword in history.
 * mLastFragment holds the visible fragment so the next switch knows which one to hide.
 */
package com.lanvatra.ddzx.ui.articlesearch;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseActivity;
import com.lanvatra.ddzx.base.BaseFragment;
import com.lanvatra.ddzx.ui.articlesearchhistory.SearchHistoryFragment;
import com.lanvatra.ddzx.ui.articlesearchresult.SearchResultFragment;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.edittext.TextWatcherWrap;

import me.yokeyword.fragmentation.ISupportFragment;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_search_keyword)
    public EditText mEtKeyword;

    @BindView(R.id.iv_search_clear_keyword)
    public ImageView mIvClearKeyword;

    @BindView(R.id.tv_search_search_keyword)
    public TextView mTvSearch;

    /**
     * Each use checks the element's type before casting, so a null or unexpected fragment is
     * skipped.
     */
    public BaseFragment[] mFragments = new BaseFragment[2];
    /**
     * Set to the history fragment on first creation and updated by each showHideFragment call.
     */
    public BaseFragment mLastFragment;

    @Override
    public void onPause() {
        super.onPause();
        // Keyboard is closed whenever the screen leaves the foreground.
        hideSoftInput(mEtKeyword);
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Light status bar mode is asked for only when DeviceUtils reports API level 23 or above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mIvClearKeyword.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mEtKeyword.addTextChangedListener(new TextWatcherWrap() {
            @Override
            public void afterTextChangedWrap(Editable s) {
                // Text is trimmed, so whitespace-only input counts as empty: clear icon hidden and
                // search button disabled.
                ViewUtils.setIsVisible(mIvClearKeyword, StringUtils.notEmpty(s.toString().trim()));
                mTvSearch.setEnabled(StringUtils.notEmpty(s.toString().trim()));
                if (StringUtils.isEmpty(s.toString().trim())) {
                    afterTextChanged2Empty();
                }
            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initFragments needs the saved state to choose between creating new fragments and finding
        // restored ones.
        initFragments(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear_keyword:
                clearSearchKeyword();
                break;
            case R.id.tv_search_search_keyword:
                search();
                break;
        }
    }

    private void clearSearchKeyword() {
        // Empties the box and reopens the keyboard so a new keyword can be typed at once, with
        // history shown and old results cleared.
        mEtKeyword.setText(null);
        mEtKeyword.requestFocus();
        showHideFragment(0);
        showSoftInput(mEtKeyword);
        if (mFragments[1] != null && mFragments[1] instanceof SearchResultFragment) {
            ((SearchResultFragment) mFragments[1]).clearSearchResult();
        }
    }

    private void afterTextChanged2Empty() {
        showHideFragment(0);
        if (mFragments[1] != null && mFragments[1] instanceof SearchResultFragment) {
            ((SearchResultFragment) mFragments[1]).clearSearchResult();
        }
    }

    /**
     * 历史搜索点击搜索
     *
     * @param keyword 搜索关键词
     */
    public void search(String keyword) {
        // Empty keywords are ignored; the cursor is placed after the inserted text, and the search
        // then takes the same path as a typed one.
        if (StringUtils.notEmpty(keyword)) {
            mEtKeyword.setText(keyword);
            mEtKeyword.setSelection(keyword.length());
            search();
        }
    }

    private void search() {
        // The trimmed text is used for both the query and the history entry, so "  tea " is
        // searched and stored as "tea".
        String key = mEtKeyword.getText().toString().trim();
        if (StringUtils.isEmpty(key)) {
            return;
        }
        hideSoftInput(mEtKeyword);
        showHideFragment(1);
        if (mFragments[1] != null && mFragments[1] instanceof SearchResultFragment) {
            SearchResultFragment searchResultFragment = (SearchResultFragment) mFragments[1];
            searchResultFragment.setKeyword(key);
            searchResultFragment.getSearchResult(false);
        }
        if (mFragments[0] != null && mFragments[0] instanceof SearchHistoryFragment) {
            SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) mFragments[0];
            // Recording the keyword moves it to the top of history.
            searchHistoryFragment.insert(key);
        }
    }

    private void initFragments(Bundle savedInstanceState) {
        // On first creation both fragments are made and loaded with index 0 (history) shown. After
        // recreation the restored ones are looked up by class, so no duplicates are added.
        if (savedInstanceState == null) {
            mFragments[0] = SearchHistoryFragment.newInstance();
            mFragments[1] = SearchResultFragment.newInstance();
            loadMultipleRootFragment(
                    R.id.fl_search_container,
                    0,
                    new ISupportFragment[]{mFragments[0], mFragments[1]}
            );
            mLastFragment = mFragments[0];
        } else {
            mFragments[0] = findFragment(SearchHistoryFragment.class);
            mFragments[1] = findFragment(SearchResultFragment.class);
        }
    }

    private void showHideFragment(int position) {
        // Shows the chosen fragment and hides the previously shown one, then remembers the chosen
        // one for the next switch.
        showHideFragment(mFragments[position], mLastFragment);
        mLastFragment = mFragments[position];
    }
}
