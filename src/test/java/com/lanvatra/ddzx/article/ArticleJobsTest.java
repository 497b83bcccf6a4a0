package com.lanvatra.ddzx.article;

import static com.lanvatra.ddzx.StubBackend.dialog;
import static com.lanvatra.ddzx.StubBackend.drag;
import static com.lanvatra.ddzx.StubBackend.loadMore;
import static com.lanvatra.ddzx.StubBackend.loginAsMember;
import static com.lanvatra.ddzx.StubBackend.next;
import static com.lanvatra.ddzx.StubBackend.reloadAndLoadMore;
import static com.lanvatra.ddzx.StubBackend.rowReports;
import static com.lanvatra.ddzx.StubBackend.settle;
import static com.lanvatra.ddzx.StubBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.dialog.RedPacketDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;
import com.lanvatra.ddzx.ui.articledetail.NewsDetailActivity;
import com.lanvatra.ddzx.ui.articledetail.WxShareGuideDialogFragment;
import com.lanvatra.ddzx.ui.articlefavorite.ArticleFavoriteFragment;
import com.lanvatra.ddzx.ui.articlelist.ArticleListFragment;
import com.lanvatra.ddzx.ui.articlesearch.SearchActivity;
import com.lanvatra.ddzx.ui.articlesearchhistory.SearchHistoryFragment;
import com.lanvatra.ddzx.ui.articlesearchresult.SearchResultFragment;
import com.lanvatra.ddzx.ui.articletop.TopActivity;
import com.lanvatra.ddzx.ui.articletop.TopPageFragment;
import com.lanvatra.ddzx.ui.articleupload.UploadArticleActivity;
import com.lanvatra.ddzx.ui.articleuploadhistory.UploadHistoryFragment;
import com.lanvatra.ddzx.ui.articleuploadsearch.SearchArticleActivity;
import com.lanvatra.ddzx.ui.commonweb.CommonWebActivity;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.mainhome.HomeActivityDialogFragment;
import com.lanvatra.ddzx.ui.mainhome.HomeFragment;
import com.lanvatra.ddzx.ui.mainvideo.VideoFragment;
import com.lanvatra.ddzx.ui.signin.SignInActivity;
import com.lanvatra.ddzx.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 10: the home and video tabs with their article lists, the article detail, search, the
 * ranking lists, uploading articles, the favourite list and the common web page, run against the
 * backend stand-in, mostly as the seed member 10001.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    /**
     * The article_id in the query is what separates this page from the one in
     * detailWithoutArticleOrLoginOffersNoShare. That address has no article_id and hides favourite
     * and sharing.
     */
    private static final String ARTICLE_4 = "http://127.0.0.1/article/detail?article_id=4";

    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Channels as tabs, the message badge, the red packet, the sign-in entry, the activity dialog
     * and the banner with its two kinds of link; pulling a list turns the home button.
     */
    @Test
    public void homeTabShowsWhatTheBackendOffers() {
        MainActivity main = loginToMain();
        HomeFragment home = (HomeFragment) main.mFragments[0];

        assertEquals(Arrays.asList("推荐", "视频", "生活"), tabTitles(home.mTl));
        for (int i = 0; i < 3; i++) {
            assertTrue(page(home.mVp, i) instanceof ArticleListFragment);
        }
        // The member has a message unread and a task reward to claim.
        assertEquals(R.drawable.selector_main_rb_img_mine_badge,
                shadowOf(main.mRbMine.getCompoundDrawables()[1]).getCreatedFromResId());
        home.mIvGetRedPacket.performClick();
        next(main, TaskCenterActivity.class);
        home.mTvSignIn.performClick();
        next(main, SignInActivity.class);

        DialogFragment dialog = dialog(home.getChildFragmentManager(), HomeActivityDialogFragment.class);
        dialog.getDialog().findViewById(R.id.iv_poster).performClick();
        settle();
        assertEquals("http://127.0.0.1/activity/spring", next(main, CommonWebActivity.class).getStringExtra("url"));

        assertEquals(View.VISIBLE, home.mBannerParent.getVisibility());
        ViewGroup banners = (ViewGroup) home.mBanner.getChildAt(0);
        banners.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1/activity/spring", next(main, CommonWebActivity.class).getStringExtra("url"));
        // The second banner links to the team tab.
        banners.getChildAt(1).performClick();
        settle();
        // The second banner switches the main screen to the team tab instead of opening a page.
        assertTrue(main.mRbTeamMember.isChecked());

        main.mRbHome.performClick();
        settle();
        drag(((ArticleListFragment) page(home.mVp, 0)).mSrl, 400);
        assertEquals("刷新", main.mRbHome.getText().toString());
        settle();
        // The home button shows its refresh label while the list is pulled. Idling 2.1 s of
        // main-looper time lets it go back to its home label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("首页", main.mRbHome.getText().toString());
    }

    /**
     * The first channel's list (pinned, hot, then the rest; a video in the small video row); a
     * tapped article opens its detail and stays marked read through a refresh; the third channel
     * pages on with article_up_list until a page comes back empty.
     */
    @Test
    public void articleListRefreshesPagesAndMarksReadArticles() {
        MainActivity main = loginToMain();
        HomeFragment home = (HomeFragment) main.mFragments[0];
        ArticleListFragment list = (ArticleListFragment) page(home.mVp, 0);

        // The order is pinned 1, hot 3, then the rest. Row 5 is article 7, the only video, in the
        // small video row.
        assertEquals(Arrays.asList(1, 3, 4, 5, 6, 7), ids(list.mDatas));
        assertNotNull(row(list.mRv, 0).findViewById(R.id.iv_article_list_image));
        assertNotNull(row(list.mRv, 5).findViewById(R.id.iv_article_list_video_cover));
        assertEquals("老街的手艺人", text(row(list.mRv, 5), R.id.tv_article_list_title));
        assertEquals("0.40元/次", text(row(list.mRv, 5), R.id.tv_article_list_price));

        row(list.mRv, 2).performClick();
        Intent detail = next(main, NewsDetailActivity.class);
        assertEquals(4, detail.getIntExtra("article_id", 0));
        // Type 1 gives the article detail title, where type 2 gives the video one.
        assertEquals(1, detail.getIntExtra("type", 0));
        assertEquals(ARTICLE_4, detail.getStringExtra("url"));
        settle();
        drag(list.mSrl, 400);
        settle();
        // The refresh replaces the list, so the count stays at 6 instead of doubling. The read
        // mark survives it: row 2 (article 4, opened above) is grey and row 3 is not.
        assertEquals(6, list.mDatas.size());
        int grey = ContextCompat.getColor(main, R.color.color_999999);
        assertEquals(grey, titleColor(row(list.mRv, 2)));
        assertTrue(grey != titleColor(row(list.mRv, 3)));

        home.mTl.getTabAt(2).select();
        settle();
        ArticleListFragment life = (ArticleListFragment) page(home.mVp, 2);
        // The hot article first, then the first page of ten.
        assertEquals(11, life.mDatas.size());
        assertEquals(12, life.mDatas.get(0).getId());
        List<String> reports = rowReports(life.mRv);
        loadMore(life.mSrl, life.mRv);
        // A report reads as insert position, then count. The third channel's second page holds
        // only article 22, so it goes in at 11, right after the hot article and the first ten.
        assertEquals(List.of("+11,1"), reports);
        assertEquals(22, life.mDatas.get(11).getId());
        loadMore(life.mSrl, life.mRv);
        // The third page comes back empty, so nothing is added and the list stays at 12.
        assertEquals(12, life.mDatas.size());

        // An article without price, amount or tag keeps none of the text that its row showed.
        ArticleListBean.ListBean plain = new ArticleListBean.ListBean();
        plain.article_type = 1;
        // The list has already bound rows with price, amount and tag. A refresh with one bare
        // article therefore checks that a reused row clears all three instead of keeping their old
        // text.
        list.onGetRefreshList(true, List.of(plain));
        settle();
        View row = row(list.mRv, 0);
        assertEquals("", text(row, R.id.tv_article_list_price) + text(row, R.id.tv_article_list_give_out)
                + text(row, R.id.tv_article_list_label));
    }

    /**
     * The video tab: channels as tabs with only videos, in big rows, and its sign-in entry.
     */
    @Test
    public void videoTabShowsVideoChannelsAndSignIn() {
        MainActivity main = loginToMain();
        main.mRbVideo.performClick();
        settle();
        VideoFragment videos = (VideoFragment) main.mFragments[1];

        assertEquals(Arrays.asList("推荐", "视频", "生活"), tabTitles(videos.mTl));
        ArticleListFragment first = (ArticleListFragment) page(videos.mVp, 0);
        // Of the first channel's articles, only video 7 (the video row in the home list) appears
        // on the video tab.
        assertEquals(Arrays.asList(7), ids(first.mDatas));
        assertEquals("03:20", text(row(first.mRv, 0), R.id.tv_article_list_video_duration));
        assertEquals("已分享150次", text(row(first.mRv, 0), R.id.tv_article_list_share));
        videos.mTl.getTabAt(1).select();
        settle();
        assertEquals(Arrays.asList(8, 2, 9, 10), ids(((ArticleListFragment) page(videos.mVp, 1)).mDatas));

        assertEquals(View.VISIBLE, videos.mTvSignIn.getVisibility());
        videos.mTvSignIn.performClick();
        next(main, SignInActivity.class);
    }

    /**
     * Article 4 (no favourite yet): favouriting and unfavouriting it as the icon and text show;
     * sharing to friends goes through article-share to the WeChat SDK (which finds no WeChat
     * here), and coming back offers the sharing task's red packet, which opens once the reward is
     * claimed, and only once. Moments shows the guide.
     */
    @Test
    public void detailShowsArticleFavouritesAndShares() {
        loginAsMember();
        ActivityController<NewsDetailActivity> controller = openDetail(1, 4, ARTICLE_4);
        NewsDetailActivity detail = controller.get();
        assertEquals(ARTICLE_4, shadowOf(detail.mWebView).getLastLoadedUrl());
        assertEquals("图文详情", text(detail.getWindow().getDecorView(), R.id.tv_action_bar_title));
        assertEquals("收藏", detail.mTvFavorite.getText().toString());

        detail.mIvFavorite.performClick();
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", detail.mTvFavorite.getText().toString());
        assertEquals(R.drawable.favorite_status_favorite, shadowOf(detail.mIvFavorite.getDrawable()).getCreatedFromResId());
        // This checks the backend as well as the icon: status 1 after favouriting, 0 after
        // unfavouriting.
        assertEquals(1, favouriteStatus(4));
        detail.mIvFavorite.performClick();
        settle();
        assertEquals("收藏", detail.mTvFavorite.getText().toString());
        assertEquals(0, favouriteStatus(4));

        detail.mTvShareFriends.performClick();
        settle();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming is the return from WeChat after a share. The red packet is offered
        // on that resume, not on the click.
        controller.pause().resume();
        settle();
        RedPacketDialogFragment redPacket = dialog(detail.getSupportFragmentManager(), RedPacketDialogFragment.class);
        assertEquals("0.50元", text(redPacket.getDialog().getWindow().getDecorView(), R.id.tv_red_packet_amount));
        redPacket.getDialog().findViewById(R.id.tv_red_packet_open).performClick();
        settle();
        assertEquals(View.VISIBLE, redPacket.mLlOpened.getVisibility());
        redPacket.dismiss();
        detail.mTvShareFriends.performClick();
        settle();
        controller.pause().resume();
        settle();
        // A second share and return, after the reward was claimed, offers no red packet.
        assertNull(dialog(detail.getSupportFragmentManager(), RedPacketDialogFragment.class));

        detail.mTvShareMoments.performClick();
        settle();
        assertNotNull(dialog(detail.getSupportFragmentManager(), WxShareGuideDialogFragment.class));
    }

    /**
     * A page that is no article (no article_id in its address, as an uploaded one) offers neither
     * favourite nor sharing; logged out, sharing an article goes to the login screen.
     */
    @Test
    public void detailWithoutArticleOrLoginOffersNoShare() {
        // Type 2 gives the video title, and the address carries no article_id.
        NewsDetailActivity other = openDetail(2, 101, "http://127.0.0.1/article/101").get();
        assertEquals("视频详情", text(other.getWindow().getDecorView(), R.id.tv_action_bar_title));
        assertEquals(View.GONE, other.mIvFavorite.getVisibility());
        assertEquals(View.GONE, other.mLlShare.getVisibility());

        // This test never logs in, so sharing leads to the login screen.
        NewsDetailActivity detail = openDetail(1, 4, ARTICLE_4).get();
        detail.mTvShareFriends.performClick();
        settle();
        next(detail, LoginActivity.class);
    }

    /**
     * A blank keyword is refused; two searches show their results and go into the history, which
     * is kept (keywords_json) for the next visit, where a tapped keyword searches again and the
     * history can be cleared.
     */
    @Test
    public void searchShowsResultsAndKeepsKeywords() {
        Activity host = host();
        ActivityManagers.startSearch(host);
        ActivityController<SearchActivity> first =
                backend.controller(SearchActivity.class, next(host, SearchActivity.class));
        SearchActivity search = first.get();
        SearchHistoryFragment history = (SearchHistoryFragment) search.mFragments[0];
        SearchResultFragment result = (SearchResultFragment) search.mFragments[1];

        search.mTvSearch.performClick();
        search.mEtKeyword.setText("   ");
        // The keyboard's search key with a blank keyword neither shows results nor records
        // history.
        search.mEtKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertFalse(search.mTvSearch.isEnabled());
        assertTrue(result.isHidden());
        assertTrue(history.mHistoryDatas.isEmpty());

        search(search, "公园");
        assertFalse(result.isHidden());
        assertEquals(Arrays.asList(1), ids(result.mDatas));
        assertEquals("城市里的小公园", text(row(result.mRv, 0), R.id.tv_article_list_title));
        // Five at a time, the second page is inserted after the first.
        result.mPerPage = 5;
        search(search, "随笔");
        List<String> reports = rowReports(result.mRv);
        loadMore(result.mSrl, result.mRv);
        assertEquals(List.of("+5,5"), reports);
        assertEquals(10, result.mDatas.size());
        // The newest keyword comes first.
        assertEquals(Arrays.asList("随笔", "公园"), history.mHistoryDatas);
        // keywords_json is read only after the screen is destroyed.
        first.pause().stop().destroy();
        assertEquals("[\"随笔\",\"公园\"]", SpUtils.getString(search, "keywords_json"));

        ActivityManagers.startSearch(host);
        search = backend.start(SearchActivity.class, next(host, SearchActivity.class));
        history = (SearchHistoryFragment) search.mFragments[0];
        result = (SearchResultFragment) search.mFragments[1];
        assertEquals("公园", text(row(history.mRvHistory, 1), R.id.tv_search_history_item));
        row(history.mRvHistory, 1).performClick();
        settle();
        assertEquals("公园", search.mEtKeyword.getText().toString());
        assertEquals(Arrays.asList(1), ids(result.mDatas));
        // Searching a kept keyword again moves it to the front.
        assertEquals(Arrays.asList("公园", "随笔"), history.mHistoryDatas);

        search.mIvClearKeyword.performClick();
        settle();
        assertTrue(result.isHidden());
        history.mTvClearHistory.performClick();
        assertTrue(history.mHistoryDatas.isEmpty());
        // INVISIBLE rather than GONE, so the clear button keeps its space in the layout.
        assertEquals(View.INVISIBLE, history.mTvClearHistory.getVisibility());
    }

    /**
     * The day, week and month tabs each load article-ranking-list of their own type, most shared
     * first with the top three flagged; a list pages on until a page comes back empty.
     */
    @Test
    public void topListShowsEachRanking() {
        Activity host = host();
        ActivityManagers.startTop(host);
        TopActivity top = backend.start(TopActivity.class, next(host, TopActivity.class));
        assertEquals("排行榜", text(top.getWindow().getDecorView(), R.id.tv_action_bar_title));
        assertEquals(Arrays.asList("日榜", "周榜", "月榜"), tabTitles(top.mTl));

        TopPageFragment day = (TopPageFragment) page(top.mVp, 0);
        // This is the day ranking, most shared first. Row 2 carries the top flag and row 3 does
        // not, so only the first three are flagged.
        assertEquals(Arrays.asList(2, 8, 1, 9, 3, 5, 4, 11), ids(day.mDatas));
        assertEquals("一分钟学会折纸鹤", text(row(day.mRv, 0), R.id.tv_article_list_title));
        assertEquals(View.VISIBLE, row(day.mRv, 2).findViewById(R.id.iv_article_list_top_flag).getVisibility());
        assertEquals(View.GONE, row(day.mRv, 3).findViewById(R.id.iv_article_list_top_flag).getVisibility());

        top.mTl.getTabAt(1).select();
        settle();
        TopPageFragment week = (TopPageFragment) page(top.mVp, 1);
        assertEquals(Arrays.asList(2, 8, 7, 1, 9, 3, 10, 5, 12, 4), ids(week.mDatas));
        List<String> reports = rowReports(week.mRv);
        loadMore(week.mSrl, week.mRv);
        // The week list's second page adds two articles, 11 and 6, after the first ten.
        assertEquals(List.of("+10,2"), reports);
        assertEquals(Arrays.asList(11, 6), ids(week.mDatas).subList(10, 12));

        top.mTl.getTabAt(2).select();
        settle();
        TopPageFragment month = (TopPageFragment) page(top.mVp, 2);
        loadMore(month.mSrl, month.mRv);
        loadMore(month.mSrl, month.mRv);
        assertEquals(22, month.mDatas.size());
        loadMore(month.mSrl, month.mRv);
        // The third load-more gets an empty page back, and the list stays at 22.
        assertEquals(22, month.mDatas.size());
    }

    /**
     * The upload page's notes and history (approved with its price, refused with its reason); the
     * WeChat article search refuses to upload a page that is no WeChat article, uploads the one
     * open, and going to see it reloads the history (event 116) with the new upload under review.
     */
    @Test
    public void uploadsTheOpenWeChatArticle() {
        loginAsMember();
        UploadArticleActivity upload = openUpload(1);
        assertEquals("1. 仅支持公众号文章链接；\n2. 审核通过后文章将出现在列表中。", upload.mTvNotes.getText().toString());
        assertEquals(View.VISIBLE, upload.mTvNotes.getVisibility());
        assertEquals(Arrays.asList("我的收藏", "我的上传"), tabTitles(upload.mTl));
        UploadHistoryFragment history = (UploadHistoryFragment) page(upload.mVp, 1);
        assertEquals("春天的第一场雨", text(row(history.mRv, 0), R.id.tv_upload_history_title));
        assertEquals("已通过", text(row(history.mRv, 0), R.id.tv_upload_history_status));
        assertEquals("0.30元/次", text(row(history.mRv, 0), R.id.tv_upload_history_price_or_reason));
        assertEquals("未通过", text(row(history.mRv, 1), R.id.tv_upload_history_status));
        assertEquals("原因：内容重复", text(row(history.mRv, 1), R.id.tv_upload_history_price_or_reason));
        // The label is hidden for the refused upload.
        assertEquals(View.GONE, row(history.mRv, 1).findViewById(R.id.tv_upload_history_label).getVisibility());
        row(history.mRv, 1).performClick();
        // A refused upload's row click shows its reason in a toast, without the prefix its row
        // shows.
        assertEquals("内容重复", ShadowToast.getTextOfLatestToast());
        row(history.mRv, 0).performClick();
        assertEquals("http://127.0.0.1/article/101", next(upload, NewsDetailActivity.class).getStringExtra("url"));

        upload.mTvUpload.performClick();
        SearchArticleActivity search = backend.start(SearchArticleActivity.class, next(upload, SearchArticleActivity.class));
        assertEquals("https://weixin.sogou.com/", shadowOf(search.mWebView).getLastLoadedUrl());
        search.mTvUpload.performClick();
        // Before any page has finished loading, upload is refused with a toast.
        assertEquals("请先打开一篇微信公众号文章", ShadowToast.getTextOfLatestToast());
        // The search home page is no article, so the title reads as the search page and the upload
        // button is hidden.
        pageFinished(search.mWebView, "https://weixin.sogou.com/");
        assertEquals("搜索微信文章", search.mTvTitle.getText().toString());
        assertEquals(View.GONE, search.mTvUpload.getVisibility());

        // The user opens a WeChat article found there.
        pageFinished(search.mWebView, "https://mp.weixin.qq.com/s/abc123");
        assertEquals("微信文章", search.mTvTitle.getText().toString());
        search.mTvUpload.performClick();
        settle();
        View dialog = dialog(search.getSupportFragmentManager(), CommonDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals("文章上传成功，可在我的上传查看详情", text(dialog, R.id.tv_common_dialog_title));
        dialog.findViewById(R.id.tv_common_dialog_positive).performClick();
        settle();
        assertTrue(search.isFinishing());
        // The history has reloaded after the dialog: the two seed uploads plus the new one, which
        // is on top and titled by its address.
        assertEquals(3, history.mDatas.size());
        assertEquals("https://mp.weixin.qq.com/s/abc123", text(row(history.mRv, 0), R.id.tv_upload_history_title));
        assertEquals("审核中", text(row(history.mRv, 0), R.id.tv_upload_history_status));

        // Paged one at a time, the next page's upload is inserted after the first.
        history.mPerPage = 1;
        // With one per page, the reload shows one upload, and the next page's single upload goes
        // in at position 1.
        assertEquals(List.of("+1,1"), reloadAndLoadMore(history.mSrl, history.mRv));
    }

    /**
     * The favourite list pages through article-collection-list; an article unfavourited on its
     * detail page leaves the list (event 115), which reloads from its first page.
     */
    @Test
    public void favouriteListPagesAndDropsUnfavourited() {
        loginAsMember();
        // Ten more favourites (13 to 22) before the seed's 3 and 1.
        for (int id = 13; id <= 22; id++) {
            RetrofitManager.getInstance().createService(ApiService.Article.class).favorite(id, 1).blockingFirst();
        }
        UploadArticleActivity upload = openUpload(0);
        ArticleFavoriteFragment favourites = (ArticleFavoriteFragment) page(upload.mVp, 0);
        assertEquals(10, favourites.mDatas.size());
        // The newest favourite comes first. With ten per page, the second page holds just the
        // seed's 3 and 1, giving 12.
        assertEquals(22, favourites.mDatas.get(0).getId());
        loadMore(favourites.mSrl, favourites.mRv);
        assertEquals(12, favourites.mDatas.size());
        assertEquals("早餐吃什么更健康", text(row(favourites.mRv, 10), R.id.tv_article_list_title));
        loadMore(favourites.mSrl, favourites.mRv);
        assertEquals(12, favourites.mDatas.size());

        row(favourites.mRv, 0).performClick();
        NewsDetailActivity detail = backend.start(NewsDetailActivity.class, next(upload, NewsDetailActivity.class));
        // This detail was started directly rather than through openDetail, so its page is reported
        // finished by hand before the favourite state is read.
        pageFinished(detail.mWebView, shadowOf(detail.mWebView).getLastLoadedUrl());
        assertEquals("已收藏", detail.mTvFavorite.getText().toString());
        detail.mIvFavorite.performClick();
        settle();
        // Article 22, opened from row 0, is unfavourited. The list reloads from its first page: 21
        // down to 13, then 3, with 1 left for the second page.
        assertEquals(Arrays.asList(21, 20, 19, 18, 17, 16, 15, 14, 13, 3), ids(favourites.mDatas));
    }

    /**
     * The FAQ takes its title from the page and gets the member's token; the agreement and the
     * feedback keep the title they are opened with; a page naming a right action (rightTitle,
     * rightUrl) offers it, and the withdrawal detail (type 1001) loads its address as it is.
     */
    @Test
    public void webPagesShowTheirTitleAndAddress() {
        String token = loginAsMember();
        Activity host = host();

        ActivityManagers.startFAQ(host);
        CommonWebActivity faq = backend.start(CommonWebActivity.class, next(host, CommonWebActivity.class));
        // The FAQ address gets the member's token appended.
        assertEquals("http://api.sample-news.example/common-problem?token=" + token,
                shadowOf(faq.mWebView).getLastLoadedUrl());
        shadowOf(faq.mWebView).getWebChromeClient().onReceivedTitle(faq.mWebView, "常见问题");
        assertEquals("常见问题", text(faq.getWindow().getDecorView(), R.id.tv_action_bar_title));
        assertEquals(View.GONE, faq.mTvActionBarRight.getVisibility());

        ActivityManagers.startUserAgreement(host);
        CommonWebActivity agreement = backend.start(CommonWebActivity.class, next(host, CommonWebActivity.class));
        shadowOf(agreement.mWebView).getWebChromeClient().onReceivedTitle(agreement.mWebView, "page");
        // The agreement keeps its own title and ignores the one the page reports.
        assertEquals("用户协议", text(agreement.getWindow().getDecorView(), R.id.tv_action_bar_title));

        ActivityManagers.startCommonWeb(host, "意见反馈",
                "http://127.0.0.1/feedback?rightTitle=记录&rightUrl=http://127.0.0.1/feedback/list");
        CommonWebActivity feedback = backend.start(CommonWebActivity.class, next(host, CommonWebActivity.class));
        assertEquals("意见反馈", text(feedback.getWindow().getDecorView(), R.id.tv_action_bar_title));
        // rightTitle and rightUrl are taken out of the loaded address and the token is appended.
        // The two values become the right action checked below.
        assertEquals("http://127.0.0.1/feedback?token=" + token, shadowOf(feedback.mWebView).getLastLoadedUrl());
        assertEquals("记录", feedback.mTvActionBarRight.getText().toString());
        feedback.mTvActionBarRight.performClick();
        assertEquals("http://127.0.0.1/feedback/list", next(feedback, CommonWebActivity.class).getStringExtra("url"));

        ActivityManagers.startCommonWeb(host, 1001, "提现详情", "http://127.0.0.1/withdraw/detail?id=2");
        CommonWebActivity withdraw = backend.start(CommonWebActivity.class, next(host, CommonWebActivity.class));
        // Type 1001 gets no token and keeps its query as given.
        assertEquals("http://127.0.0.1/withdraw/detail?id=2", shadowOf(withdraw.mWebView).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Logs in as the seed member the way WeChat's answer does (WXEntryActivity's event 110 on the
     * login screen) and opens the main screen that the login starts.
     */
    private MainActivity loginToMain() {
        Activity host = host();
        ActivityManagers.startLogin(host);
        LoginActivity login = backend.start(LoginActivity.class, next(host, LoginActivity.class));
        // The login screen acts on event 110 with a code. Settling lets the login finish before
        // the main screen is taken from it.
        EventBusUtils.post(new MessageEvent(110, "wx-code"));
        settle();
        return backend.start(MainActivity.class, next(login, MainActivity.class));
    }

    /**
     * A plain screen to start others from, as the app's screens start them.
     */
    private Activity host() {
        return backend.start(Activity.class, null);
    }

    /**
     * Opens the detail the way the lists do and lets its page finish loading.
     */
    private ActivityController<NewsDetailActivity> openDetail(int type, int id, String url) {
        Activity host = host();
        ActivityManagers.startNewsDetail(host, type, id, url);
        ActivityController<NewsDetailActivity> controller =
                backend.controller(NewsDetailActivity.class, next(host, NewsDetailActivity.class));
        pageFinished(controller.get().mWebView, url);
        return controller;
    }

    /**
     * Opens the upload page on the tab given, as the home tab (0) and the mine tab do.
     */
    private UploadArticleActivity openUpload(int currentItem) {
        Activity host = host();
        ActivityManagers.startUploadArticle(host, currentItem);
        return backend.start(UploadArticleActivity.class, next(host, UploadArticleActivity.class));
    }

    /**
     * The WebView reports that a page has finished loading.
     */
    private static void pageFinished(WebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        settle();
    }

    private static int favouriteStatus(int articleId) {
        return RetrofitManager.getInstance().createService(ApiService.Article.class)
                .favoriteStatus(articleId).blockingFirst().getData().getIsCollection();
    }

    private static void search(SearchActivity search, String keyword) {
        search.mEtKeyword.setText(keyword);
        assertTrue(search.mTvSearch.isEnabled());
        search.mTvSearch.performClick();
        settle();
    }

    private static Fragment page(ViewPager pager, int position) {
        // The cast assumes every page the adapter gives is a Fragment.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles are read from each tab's custom view, not from the tab's own text.
            titles.add(text(tabs.getTabAt(i).getCustomView(), R.id.tv_tab_title));
        }
        return titles;
    }

    private static List<Integer> ids(List<ArticleListBean.ListBean> articles) {
        List<Integer> ids = new ArrayList<>();
        articles.forEach(a -> ids.add(a.getId()));
        return ids;
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the row is scrolled to and the main looper idled 50 ms first. Without that, rows past
        // the first screenful would not be found.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int titleColor(View row) {
        return ((TextView) row.findViewById(R.id.tv_article_list_title)).getCurrentTextColor();
    }
}
