/*
 * Binds home article rows to one of three layouts chosen per item. The multi-type delegate set in
 * the constructor works out each row's type from the page type and the item's article_type, and
 * stores it on the item. convert then sends the holder to the matching set...Datas method for that
 * layout. Image/text and small-video rows show the same fields plus rank flags and read colouring,
 * while big-video rows show cover, title, duration, price and share count. The page type is fixed
 * when the adapter is built.
 */
package com.lanvatra.ddzx.ui.articlelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.ArticleListBean;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Rows come from the list passed to the constructor; the fragment keeps changing that same list in
 * place and calls the notify methods afterwards.
 */
public class ArticleListAdapter extends BaseQuickAdapter<ArticleListBean.ListBean, BaseViewHolder> {
    public static final int TYPE_IMG_TEXT = 0;
    public static final int TYPE_VIDEO_SMALL = 1;
    public static final int TYPE_VIDEO_BIG = 2;
    /**
     * Read only by the bind methods to decide whether rank flags show; the type delegate uses the
     * constructor argument, which holds the same value.
     */
    public final int mPageType;

    public ArticleListAdapter(int pageType, List<ArticleListBean.ListBean> data) {
        super(data);
        mPageType = pageType;
        setMultiTypeDelegate(new MultiTypeDelegate<ArticleListBean.ListBean>() {
            @Override
            public int getItemType(ArticleListBean.ListBean entity) {
                // Page types 101, 103, 104 and 105 take the row type from article_type, 102 forces
                // the big-video layout for every item, and any other page type keeps whatever item
                // type the entity already had.
                switch (pageType) {
                    case 101:
                    case 103:
                    case 104:
                    case 105:
                        // article_type: 1 = image/text, 2 = video
                        switch (entity.getArticle_type()) {
                            case 1:
                                entity.setItemType(TYPE_IMG_TEXT);
                                break;
                            case 2:
                                entity.setItemType(TYPE_VIDEO_SMALL);
                                break;
                            // Any other article_type leaves the entity's stored item type
                            // untouched, so the row uses whatever value it already carried.
                            default:
                                break;
                        }
                        break;
                    case 102:
                        entity.setItemType(TYPE_VIDEO_BIG);
                        break;
                }
                // The value stored on the entity is returned, so the type written above stays on
                // the item for later calls. Example: page 103 with article_type 2 stores and
                // returns 1, which selects the type2 layout.
                return entity.getItemType();
            }
        });

        // Links each type code to its row layout; the codes returned by getItemType are looked up
        // in this registration, so 0, 1 and 2 inflate the type1, type2 and type3 layouts.
        getMultiTypeDelegate()
                .registerItemType(TYPE_IMG_TEXT, R.layout.item_article_list_type1)
                .registerItemType(TYPE_VIDEO_SMALL, R.layout.item_article_list_type2)
                .registerItemType(TYPE_VIDEO_BIG, R.layout.item_article_list_type3);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ArticleListBean.ListBean item) {
        // The holder's view type is the code from getItemType, so each branch only touches views
        // present in its own layout; a type not listed here binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_IMG_TEXT:
                setImgTextDatas(helper, item);
                break;
            case TYPE_VIDEO_SMALL:
                setVideoSmallDatas(helper, item);
                break;
            case TYPE_VIDEO_BIG:
                setVideoBigDatas(helper, item);
                break;
        }
    }

    /**
     * A missing price, amount or tag clears its text and a missing image shows the placeholder, so
     * a recycled row keeps none of the previous item's.
     */
    private void setImgTextDatas(BaseViewHolder helper, ArticleListBean.ListBean item) {
        ImageView ivTopFlag = helper.getView(R.id.iv_article_list_top_flag);
        TextView tvTitle = helper.getView(R.id.tv_article_list_title);
        ImageView ivImg = helper.getView(R.id.iv_article_list_image);
        // Only page 104 shows rank flags: adapter positions 0, 1 and 2 get flags 1, 2 and 3, and
        // from position 3 on the flag is gone. Every other page hides it, so a recycled row never
        // shows a stale flag.
        if (mPageType == 104) {
            ViewUtils.setVisibleOrGone(ivTopFlag, helper.getAdapterPosition() < 3);
            if (helper.getAdapterPosition() == 0) {
                ivTopFlag.setBackgroundResource(R.drawable.top_flag_1);
            }
            if (helper.getAdapterPosition() == 1) {
                ivTopFlag.setBackgroundResource(R.drawable.top_flag_2);
            }
            if (helper.getAdapterPosition() == 2) {
                ivTopFlag.setBackgroundResource(R.drawable.top_flag_3);
            }
        } else {
            ivTopFlag.setVisibility(View.GONE);
        }
        if (StringUtils.notEmpty(item.getTitle())) {
            // Read items get the grey colour and unread ones black; the colour is set again on
            // each bind so a recycled row does not keep the previous item's colour.
            tvTitle.setTextColor(ContextCompat.getColor(mContext, item.isRead() ? R.color.color_999999 : R.color.black));
            tvTitle.setText(item.getTitle());
        }
        if (StringUtils.notEmpty(item.getPrice())) {
            helper.setText(R.id.tv_article_list_price, mContext.getString(R.string.article_list_placeholder_price, item.getPrice()));
        } else {
            helper.setText(R.id.tv_article_list_price, "");
        }
        if (StringUtils.notEmpty(item.getTotal_amount())) {
            helper.setText(R.id.tv_article_list_give_out, mContext.getString(R.string.article_list_placeholder_give_out, item.getTotal_amount()));
        } else {
            helper.setText(R.id.tv_article_list_give_out, "");
        }
        if (StringUtils.notEmpty(item.getTag_name())) {
            helper.setText(R.id.tv_article_list_label, item.getTag_name());
        } else {
            helper.setText(R.id.tv_article_list_label, "");
        }
        // Only the first URL in the img list is shown.
        if (ListUtils.notEmpty(item.getImg())) {
            ImageLoader.load(mContext, item.getImg().get(0), R.drawable.placeholder_article_list_type1, ivImg);
        } else {
            ImageLoader.load(mContext, null, R.drawable.placeholder_article_list_type1, ivImg);
        }
    }

    /**
     * Same bindings as setImgTextDatas, except the first image goes into the video cover view; it
     * still uses the type1 placeholder.
     */
    private void setVideoSmallDatas(BaseViewHolder helper, ArticleListBean.ListBean item) {
        ImageView ivTopFlag = helper.getView(R.id.iv_article_list_top_flag);
        TextView tvTitle = helper.getView(R.id.tv_article_list_title);
        ImageView ivCover = helper.getView(R.id.iv_article_list_video_cover);
        if (mPageType == 104) {
            ViewUtils.setVisibleOrGone(ivTopFlag, helper.getAdapterPosition() < 3);
            if (helper.getAdapterPosition() == 0) {
                ivTopFlag.setBackgroundResource(R.drawable.top_flag_1);
            }
            if (helper.getAdapterPosition() == 1) {
                ivTopFlag.setBackgroundResource(R.drawable.top_flag_2);
            }
            if (helper.getAdapterPosition() == 2) {
                ivTopFlag.setBackgroundResource(R.drawable.top_flag_3);
            }
        } else {
            ivTopFlag.setVisibility(View.GONE);
        }
        if (StringUtils.notEmpty(item.getTitle())) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, item.isRead() ? R.color.color_999999 : R.color.black));
            tvTitle.setText(item.getTitle());
        }
        if (StringUtils.notEmpty(item.getPrice())) {
            helper.setText(R.id.tv_article_list_price, mContext.getString(R.string.article_list_placeholder_price, item.getPrice()));
        } else {
            helper.setText(R.id.tv_article_list_price, "");
        }
        if (StringUtils.notEmpty(item.getTotal_amount())) {
            helper.setText(R.id.tv_article_list_give_out, mContext.getString(R.string.article_list_placeholder_give_out, item.getTotal_amount()));
        } else {
            helper.setText(R.id.tv_article_list_give_out, "");
        }
        if (StringUtils.notEmpty(item.getTag_name())) {
            helper.setText(R.id.tv_article_list_label, item.getTag_name());
        } else {
            helper.setText(R.id.tv_article_list_label, "");
        }
        if (ListUtils.notEmpty(item.getImg())) {
            ImageLoader.load(mContext, item.getImg().get(0), R.drawable.placeholder_article_list_type1, ivCover);
        } else {
            ImageLoader.load(mContext, null, R.drawable.placeholder_article_list_type1, ivCover);
        }
    }

    /**
     * Big-video rows have no rank flag and no read colouring; price is cleared when missing, while
     * title, duration and share count are only written when present.
     */
    private void setVideoBigDatas(BaseViewHolder helper, ArticleListBean.ListBean item) {
        ImageView ivCover = helper.getView(R.id.iv_article_list_video_cover);
        if (ListUtils.notEmpty(item.getImg())) {
            ImageLoader.load(mContext, item.getImg().get(0), R.drawable.placeholder_article_list_type3, ivCover);
        } else {
            ImageLoader.load(mContext, null, R.drawable.placeholder_article_list_type3, ivCover);
        }
        if (StringUtils.notEmpty(item.getTitle())) {
            helper.setText(R.id.tv_article_list_title, item.getTitle());
        }
        if (StringUtils.notEmpty(item.getVideo_time())) {
            helper.setText(R.id.tv_article_list_video_duration, item.getVideo_time());
        }
        if (StringUtils.notEmpty(item.getPrice())) {
            helper.setText(R.id.tv_article_list_price, mContext.getString(R.string.article_list_placeholder_price, item.getPrice()));
        } else {
            helper.setText(R.id.tv_article_list_price, "");
        }
        if (StringUtils.notEmpty(item.getShare_total())) {
            // The share count is inserted into a formatted string resource rather than shown bare.
            helper.setText(R.id.tv_article_list_share, mContext.getString(R.string.article_list_placeholder_share, item.getShare_total()));
        }
    }
}
