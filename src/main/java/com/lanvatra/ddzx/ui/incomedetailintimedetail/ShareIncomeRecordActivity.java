/*
 * Shows the share-income records for one article: a header with the article summary, and a paged
 * list of income rows below it. Pull-to-refresh reloads page 1 and load-more asks for the next
 * page. For each request the presenter calls onGetShareIncomeRecord to fill the header and then
 * onGetShareIncomeRecordList to fill the rows, and mIsLoadMore tells that second callback which
 * kind of request it answers. Sharing is a chain of calls: getShareUrl requests share data,
 * onGetShareData stores it and requests the WeChat app id, and onGetWxAppId hands both to WxUtils.
 * mWXScene carries the chosen scene through the whole chain.
 */
package com.lanvatra.ddzx.ui.incomedetailintimedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.ShareIncomeRecordBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.dialog.ThirdAppDialogFragment;
import com.lanvatra.ddzx.ui.articledetail.WxShareGuideDialogFragment;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.lanvatra.ddzx.wx.ThirdAppUtils;
import com.lanvatra.ddzx.wx.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 分享收益记录页面
 */
@Deprecated
public class ShareIncomeRecordActivity extends BaseMvpActivity<ShareIncomeRecordPresenter, ShareIncomeRecordModel> implements ShareIncomeRecordContract.IView, View.OnClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.tv_share_article_friends)
    public TextView mTvShareFriends;
    @BindView(R.id.tv_share_article_moments)
    public TextView mTvShareMoments;
    public ShareIncomeRecordAdapter mAdapter;
    /**
     * Read from the "article_id" extra, and 0 when there are no extras; getShareUrl does nothing
     * while it is 0.
     */
    public int mArticleId;
    /**
     * Set on every list request and read by onGetShareIncomeRecordList to choose between the
     * append and replace paths.
     */
    public boolean mIsLoadMore;
    /**
     * The same list instance is given to the adapter, so every change made here must be followed
     * by a notify call on mAdapter.
     */
    public List<ShareIncomeRecordBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Filled by onGetShareData and read later by shareWebpageToWx, once the app id has arrived.
     */
    public ArticleShareBean mShareBean;
    /**
     * 0 for a chat share and 1 for moments; set before the request chain starts and read only when
     * the app id comes back.
     */
    public int mWXScene;
    /**
     * Header views, looked up in initHeaderView; they stay null until initRecyclerView has run.
     */
    public ConstraintLayout mClItem;
    public TextView mTvTitle;
    public TextView mTvLabel;
    public TextView mTvDate;
    public TextView mTvIncomeAmount;
    public ImageView mIvImg;
    public TextView mTvVideoDuration;

    @Override
    public boolean isStatusBarLightMode() {
        // The light status bar is used only where DeviceUtils reports SDK 23 or above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mTvShareFriends.setOnClickListener(this);
        mTvShareMoments.setOnClickListener(this);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1, while load-more below moves on to the next page.
                getShareIncomeRecord(true, false);
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getShareIncomeRecord(false, true);
            }
        });

        // The header views are created here, and they must exist before onGetShareIncomeRecord
        // writes into them.
        initRecyclerView();
    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.share_income_record_title);

        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when the key is absent.
            mArticleId = getIntent().getExtras().getInt("article_id");
        }

        // autoRefresh fires the refresh listener set in initView, which performs the first load.
        mSrl.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_article_friends: //分享给微信好友
                wxFriendsShare();
                break;
            case R.id.tv_share_article_moments: //分享到朋友圈：先弹出引导框
                showGuideDialog();
                break;
            // The header item opens the article with the jump path that onGetShareIncomeRecord
            // stored as the tag; until the first response arrives the tag is not a String, so a
            // click does nothing.
            case R.id.list_item:
                if (mClItem != null && mClItem.getTag() instanceof String) {
                    ActivityManagers.startNewsDetail(this, 1, mArticleId, (String) mClItem.getTag());
                }
                break;
            default:
                break;
        }
    }

    private void showGuideDialog() {
        WxShareGuideDialogFragment.actionShow(getSupportFragmentManager());
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mContext);
        mRv.setLayoutManager(layoutManager);

        mAdapter = new ShareIncomeRecordAdapter(mDatas);
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_share_income_record_header, mRv, false);
        initHeaderView(headView);
        mAdapter.addHeaderView(headView);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_share_income_record, mRv, false);
        mAdapter.setEmptyView(emptyView);
        // Keeps the header shown together with the empty view when there are no rows.
        mAdapter.setHeaderAndEmpty(true);

        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View headView) {
        mClItem = headView.findViewById(R.id.list_item);
        mClItem.setOnClickListener(this);
        mTvTitle = headView.findViewById(R.id.tv_income_detail_title);
        mTvLabel = headView.findViewById(R.id.tv_income_detail_label);
        mTvDate = headView.findViewById(R.id.tv_income_detail_time);
        mTvIncomeAmount = headView.findViewById(R.id.tv_income_detail_amount);
        mIvImg = headView.findViewById(R.id.iv_income_detail_img);
        mTvVideoDuration = headView.findViewById(R.id.tv_income_detail_video_duration);

        final View viewLine = headView.findViewById(R.id.view_income_detail_line);
        // INVISIBLE hides the divider but keeps its space in the layout.
        viewLine.setVisibility(View.INVISIBLE);
    }

    private void getShareIncomeRecord(boolean pullToRefresh, boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // With no presenter, the spinning indicator is finished as failed so that it does not stay
        // stuck.
        if (mPresenter == null) {
            if (pullToRefresh) mSrl.finishRefresh(false);
            if (isLoadMore) mSrl.finishLoadMore(false);
            return;
        }

        if (pullToRefresh) {
            // The page counter moves like this: after page 2 has loaded, load-more sets it to 3,
            // and if that request fails onGetShareIncomeRecordList sets it back to 2.
            mPage = 1;
        }
        if (isLoadMore) {
            mPage++;
            // Refresh stays disabled while a load-more request runs; both the success and failure
            // branches of onGetShareIncomeRecordList turn it back on.
            mSrl.setEnableRefresh(false);
        }

        mPresenter.getShareIncomeRecord(mArticleId, mPage, mPerPage);
    }

    @Override
    public void onGetShareIncomeRecord(ShareIncomeRecordBean bean) {
        // The tag is read by onClick when the header item is tapped.
        mClItem.setTag(bean.getArticleJumpPath());
        mTvTitle.setText(bean.getTitle());
        final String articleTypeName = bean.getArticleTypeName();
        if (StringUtils.notEmpty(articleTypeName)) {
            mTvLabel.setVisibility(View.VISIBLE);
            mTvLabel.setText(articleTypeName);
        } else {
            mTvLabel.setVisibility(View.GONE);
        }
        mTvDate.setText(bean.getCreated_at());
        mTvIncomeAmount.setText(bean.getAmount());
        ImageLoader.load(mContext, bean.getPath(), R.drawable.placeholder_article_list_type1, mIvImg);
        // The duration is shown only for type 2; INVISIBLE keeps its space for other types.
        if (bean.getArticleType() == 2) { //2-视频文章
            mTvVideoDuration.setVisibility(View.VISIBLE);
            mTvVideoDuration.setText(bean.getVideoTime());
        } else {
            mTvVideoDuration.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGetShareIncomeRecordList(boolean isSuccess, List<ShareIncomeRecordBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mSrl.finishLoadMore(true);
                    // Header rows come before the data rows. For example, with 1 header and 20
                    // rows, 10 new rows are inserted at positions 21 to 30.
                    int startPosition = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(startPosition, itemCount);
                } else {
                    // An empty page ends paging; mPage keeps its incremented value.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                mSrl.setEnableRefresh(true);
            } else {
                // A refresh replaces all rows, and a null or empty list leaves mDatas empty so
                // that the empty view shows.
                mSrl.finishRefresh(true);
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }

        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // Rolls back the page so the next load-more asks for the same page again.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(false);
            }
        }
    }

    /**
     * 分享给好友
     */
    private void wxFriendsShare() {
        // Chat uses scene 0 with share type 1; moments uses scene 1 with share type 2.
        mWXScene = 0; // 微信会话
        getShareUrl(1);
    }

    /**
     * 分享到朋友圈
     */
    private void wxMomentsShare() {
        mWXScene = 1; // 微信朋友圈
        getShareUrl(2);
    }

    /**
     * 调接口获取分享的信息
     */
    private void getShareUrl(int shareType) {
        // 是否已登录
        if (LoginUtils.notLogin()) {
            // Without a login, the login screen opens and no request is made.
            startActivity(LoginActivity.class);
            return;
        }
        if (mPresenter == null) return;

        if (mArticleId == 0) return;

        // The loading dialog stays up through onGetShareData and onGetWxAppId. It is hidden when
        // the share data fails, or when the app id call returns with any result.
        showLoadingDialog();
        mPresenter.getShareData(mArticleId, shareType);
    }

    @Override
    public void onGetShareData(boolean isSuccess, ArticleShareBean shareBean) {
        if (isSuccess) {
            // Kept until the app id response arrives, where shareWebpageToWx uses it.
            mShareBean = shareBean;

            getWxAppId();
        } else {
            hideLoadingDialog();
        }
    }

    private void getWxAppId() {
        if (mPresenter == null) return;

        mPresenter.getWxAppId();
    }

    @Override
    public void onGetWxAppId(boolean isSuccess, WXAppIdBean bean) {
        // Hidden before the branch, so the dialog closes on both success and failure.
        hideLoadingDialog();

        if (isSuccess) {
            shareWebpageToWx(bean);
        }
    }

    private void shareWebpageToWx(WXAppIdBean bean) {
        // 是否需要在分享到朋友圈之前，弹框引导用户去第三方非阅帐户操作
        if (mWXScene == 1
                && ThirdAppUtils.isShowThirdAppDialogBeforeShare2Moments(mContext, bean)) {
            // For moments, when ThirdAppUtils asks for it, this dialog is shown instead of
            // sharing, and the method returns.
            ThirdAppDialogFragment.actionShow(
                    getSupportFragmentManager(),
                    bean.getTitle(),
                    bean.getSubtitle(),
                    bean.getPrecautions_title(),
                    bean.getPrecautions_content(),
                    bean.getCircle());
            return;
        }

        // With no stored share data the share is skipped without any message.
        if (mShareBean != null) {
            final String shareUrl = mShareBean.getShareUrl();
            final String title = mShareBean.getTitle();
            final String desc = mShareBean.getShare_description();
            final String path = mShareBean.getPath();
            WxUtils.getInstance(bean, mWXScene).shareWebpageToWx(shareUrl, title, desc, path, mWXScene);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_share_income_record;
    }
}
