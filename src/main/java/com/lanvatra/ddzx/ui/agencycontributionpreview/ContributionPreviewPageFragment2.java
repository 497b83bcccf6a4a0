/*
 * Shows the same member and contribution counts as the fixed pages, but for a date range the user
 * picks. initData only reads the arguments, sets the people label and hides the card, so nothing
 * is fetched until the date range dialog completes. That callback shows the card, writes the range
 * into both the selector and the card caption, and requests the preview with the chosen start and
 * end dates. onGetPreview then fills the counts, using zero text for empty totals.
 */
package com.lanvatra.ddzx.ui.agencycontributionpreview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.ContributionPreviewPageBean;
import com.lanvatra.ddzx.dialog.DateRangeDialogFragment;
import com.lanvatra.ddzx.util.StringUtils;

/**
 * 贡献预览页面 - 自定义
 */
public class ContributionPreviewPageFragment2 extends BaseMvpFragment<ContributionPreviewPagePresenter, ContributionPreviewPageModel> implements ContributionPreviewPageContract.IView, View.OnClickListener {

    @BindView(R.id.tv_contribution_preview_page_select_date_range)
    public TextView mTvSelectDateRange;//选择日期范围
    @BindView(R.id.cl_contribution_preview_page_card)
    public ConstraintLayout mClCard;//卡片
    @BindView(R.id.tv_contribution_preview_page_date_range)
    public TextView mTvDateRange;//卡片日期范围提示
    @BindView(R.id.tv_contribution_preview_page_member_number)
    public TextView mTvMemberNumber;//人数栏成员数量
    @BindView(R.id.tv_contribution_preview_page_member)
    public TextView mTvMember;//人数栏成员/学员
    @BindView(R.id.tv_contribution_preview_page_contribution_time)
    public TextView mTvContributionTime;//贡献栏贡献次数

    /**
     * Uses the same argument keys as the fixed page, so initData reads them the same way.
     */
    public static ContributionPreviewPageFragment2 newInstance(int type, String memberId) {
        ContributionPreviewPageFragment2 contributionPreviewPageFragment2 = new ContributionPreviewPageFragment2();
        Bundle args = new Bundle();
        args.putInt("page_type", type);
        args.putString("member_id", memberId);
        contributionPreviewPageFragment2.setArguments(args);
        return contributionPreviewPageFragment2;
    }

    //页面类型
    public int mPageType;
    //成员id
    public String mMemberId;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The fragment itself is the click listener, and onClick routes by view id.
        mTvSelectDateRange.setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            mPageType = getArguments().getInt("page_type");
            mMemberId = getArguments().getString("member_id");
        }
        mTvMember.setText(StringUtils.notEmpty(mMemberId) ? R.string.contribution_preview_page_apprentice :
                R.string.contribution_preview_page_member);
        // INVISIBLE rather than GONE keeps the card's space in the layout while no range has been
        // chosen.
        mClCard.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_contribution_preview_page_select_date_range) {
            showSelectDateRangeDialog();
        }
    }

    private void showSelectDateRangeDialog() {
        // A new dialog and listener are created on every click of the selector.
        DateRangeDialogFragment fragment = new DateRangeDialogFragment();
        fragment.setOnClickListener(new DateRangeDialogFragment.OnClickListener() {
            @Override
            public void onCompleteClick(String startDate, String endDate) {
                // The card becomes visible before the request, so after an earlier pick it briefly
                // shows the previous counts until the reply arrives.
                mClCard.setVisibility(View.VISIBLE);
                // One formatted string fills both the selector and the card caption, with the
                // start date and then the end date inserted into the placeholder.
                String dateRange = getString(R.string.contribution_preview_page_placeholder_date_range, startDate, endDate);
                // The selector switches to the darker text colour once a range is chosen, and
                // nothing here switches it back.
                mTvSelectDateRange.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                mTvSelectDateRange.setText(dateRange);
                mTvDateRange.setText(dateRange);
                getPreview(startDate, endDate);
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this page rather than
        // the activity.
        fragment.show(getChildFragmentManager(), ContributionPreviewPageFragment2.class.getSimpleName());
    }

    private void getPreview(String startDate, String endDate) {
        // Without a presenter the card and range text still update, but no request is made.
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        // The dates pass exactly as the dialog returned them, and the presenter adds each one to
        // the map only when it is non-empty.
        mPresenter.getPreview(mPageType, startDate, endDate, mMemberId);
    }

    @Override
    public void onGetPreview(boolean isSuccess, ContributionPreviewPageBean data) {
        // Hidden on every result. A failure keeps the previous counts in the card, which is
        // already visible.
        hideLoadingDialog();
        if (isSuccess && data != null) {
            if (mTvMemberNumber != null) {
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
        return R.layout.fragment_contribution_preview_page2;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
