/*
 * Shows the member count and contribution count for one fixed preview type, fetched once when the
 * fragment's data is initialised. The type and optional member id come from the arguments set in
 * newInstance, and a non-empty member id switches the people label to the apprentice wording. The
 * request carries no dates. onGetPreview fills both counts and shows zero text when a total is
 * empty.
 */
package com.lanvatra.ddzx.ui.agencycontributionpreview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.ContributionPreviewPageBean;
import com.lanvatra.ddzx.util.StringUtils;

/**
 * 贡献预览页面
 */
public class ContributionPreviewPageFragment1 extends BaseMvpFragment<ContributionPreviewPagePresenter, ContributionPreviewPageModel> implements ContributionPreviewPageContract.IView {

    @BindView(R.id.tv_contribution_preview_page_member_number)
    public TextView mTvMemberNumber;//人数栏成员数量
    @BindView(R.id.tv_contribution_preview_page_member)
    public TextView mTvMember;//人数栏成员/学员
    @BindView(R.id.tv_contribution_preview_page_contribution_time)
    public TextView mTvContributionTime;//贡献栏贡献次数

    /**
     * The page_type and member_id keys must match the ones read in initData.
     */
    public static ContributionPreviewPageFragment1 newInstance(int type, String memberId) {
        ContributionPreviewPageFragment1 contributionPreviewPageFragment1 = new ContributionPreviewPageFragment1();
        Bundle args = new Bundle();
        args.putInt("page_type", type);
        args.putString("member_id", memberId);
        contributionPreviewPageFragment1.setArguments(args);
        return contributionPreviewPageFragment1;
    }

    //页面类型
    public int mPageType;
    //成员id
    public String mMemberId;

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            mPageType = getArguments().getInt("page_type");
            mMemberId = getArguments().getString("member_id");
        }
        // Runs after the arguments are read, because the label depends on mMemberId.
        mTvMember.setText(StringUtils.notEmpty(mMemberId) ? R.string.contribution_preview_page_apprentice :
                R.string.contribution_preview_page_member);
        getPreview();
    }

    private void getPreview() {
        // Without a presenter, neither the loading dialog nor a request happens, and the counts
        // stay unset.
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        // Null dates keep start_date and end_date out of the request map, since the presenter adds
        // them only when non-empty.
        mPresenter.getPreview(mPageType, null, null, mMemberId);
    }

    @Override
    public void onGetPreview(boolean isSuccess, ContributionPreviewPageBean data) {
        // The dialog is hidden on every result, failures included. A failure or a null payload
        // leaves the counts unchanged.
        hideLoadingDialog();
        if (isSuccess && data != null) {
            // unbind sets these views to null, and the checks skip them if the reply arrives after
            // that.
            if (mTvMemberNumber != null) {
                // An empty total falls back to the zero string. For example, an empty member total
                // shows zero inside the people placeholder.
                mTvMemberNumber.setText(getString(R.string.placeholder_number_people,
                        StringUtils.notEmpty(data.getAgencyMemberTotal()) ? data.getAgencyMemberTotal() : getString(R.string.zero)));
            }
            if (mTvContributionTime != null) {
                mTvContributionTime.setText(getString(R.string.placeholder_times,
                        StringUtils.notEmpty(data.getAgencyContributionTotal()) ? data.getAgencyContributionTotal() : getString(R.string.zero)));
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_contribution_preview_page1;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
