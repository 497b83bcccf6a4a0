/*
 * Lets a user look up a single member by ID and shows either that member as a tappable row or an
 * empty view. search() checks the input, hides the keyboard and shows a loading dialog before it
 * asks the presenter. onSearch() is the callback that closes the dialog and swaps the visibility
 * of the empty view and the result row. The member ID of a result is stored as the ID view's tag.
 * A tap on the row reads the tag back to open the member detail screen, using the same mType that
 * was used for the search.
 */
package com.lanvatra.ddzx.ui.agencysearchmember;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.StringUtils;

public class AgencySearchMemberActivity extends BaseMvpActivity<AgencySearchMemberPresenter, AgencySearchMemberModel>
        implements AgencySearchMemberContract.IView, View.OnClickListener {

    @BindView(R.id.et_agency_search_member_search)
    public EditText mEtSearch;
    @BindView(R.id.tv_agency_search_member_action)
    public TextView mTvAction;
    @BindView(R.id.ll_agency_search_member_empty)
    public LinearLayout mLlEmpty;
    @BindView(R.id.cl_agency_search_member_item)
    public ConstraintLayout mClItem;
    @BindView(R.id.iv_agency_search_member_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.tv_agency_search_member_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_agency_search_member_id)
    public TextView mTvMemberId;

    /**
     * Type code sent with each search request and reused when opening the member detail, so both
     * use the same value.
     */
    public int mType = 104;

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden when the activity pauses so it is not left showing once the
        // screen is in the background.
        hideSoftInput(mEtSearch);
    }

    @Override
    public boolean isStatusBarLightMode() {
        // A light status bar (dark icons) is requested only when DeviceUtils reports API 23 or
        // above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mTvAction.setOnClickListener(this);
        mClItem.setOnClickListener(this);

        //监听软键盘的回车
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for any other
                // action lets the EditText handle it as usual.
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
        setActionBarTitle("搜索会员");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agency_search_member_action:
                search();
                break;
            case R.id.cl_agency_search_member_item:
                // The tag is set only by a successful onSearch, so before any result it is null
                // and a tap on the row does nothing. The instanceof test also rejects a tag that
                // is not a String.
                if (mTvMemberId.getTag() != null && mTvMemberId.getTag() instanceof String) {
                    String memberId = (String) mTvMemberId.getTag();
                    ActivityManagers.startMemberDetail(mContext, memberId, mType);
                }
                break;
        }
    }

    private void search() {
        // The text is trimmed, so a query of only spaces counts as empty. In that case focus goes
        // back to the field and no request is made.
        String search = mEtSearch.getText().toString().trim();
        if (StringUtils.isEmpty(search)) {
            mEtSearch.requestFocus();
            return;
        }
        hideSoftInput(mEtSearch);
        // The keyboard is already hidden at this point, so with no presenter the keyboard closes
        // but no dialog is shown and nothing is sent.
        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.search(mType, search);
    }

    @Override
    public void onSearch(boolean state, TeamAgencyListBean.ListBean bean) {
        hideLoadingDialog();
        // A true state with a null bean is handled like a failure. INVISIBLE rather than GONE
        // keeps both views' space in the layout while they swap.
        if (state && bean != null) {
            mLlEmpty.setVisibility(View.INVISIBLE);
            mClItem.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, bean.getHeadImgUrl(), mIvAvatar);
            mTvNickname.setText(bean.getName());
            // The displayed ID goes through a string resource. The raw ID goes into the tag so the
            // click handler gets it without parsing the text.
            mTvMemberId.setText(getString(R.string.placeholder_member_id, bean.getMemberId()));
            mTvMemberId.setTag(bean.getMemberId());
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            mClItem.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_agency_search_member;
    }
}
