/*
 * Shows a dialog that cannot be cancelled, listing up to three recommended articles passed in
 * through fragment arguments, and reports the user's choice back through a caller-supplied
 * listener. actionShow packs the list into a Bundle, attaches the listener and shows the fragment.
 * onCreateDialog reads the list back, fills three fixed title/price/share slots and stores each
 * article id as the tag of its share view. onClick dismisses the dialog and, for share or
 * view-more, forwards the tap to the listener, reading the article id back from that tag.
 */
package com.lanvatra.ddzx.ui.signin;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;
import com.lanvatra.ddzx.bean.SignInIsShowRecommedArticleDialogBean;
import com.lanvatra.ddzx.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendArticleDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Held only in a field, not in the arguments Bundle, so a fragment rebuilt by the system
     * through its no-arg constructor has it null; every use in onClick checks for null first.
     */
    public OnClickListener mOnClickListener;

    /**
     * The list must really be an ArrayList of Parcelable elements, or the cast below fails with
     * ClassCastException; the listener is set directly on the new instance before show().
     */
    public static void actionShow(FragmentManager fm, List<SignInIsShowRecommedArticleDialogBean.ListBean> list, OnClickListener onClickListener) {
        RecommendArticleDialogFragment dialogFragment = new RecommendArticleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("recommend_article", (ArrayList<? extends Parcelable>) list);
        dialogFragment.setArguments(bundle);
        dialogFragment.setOnClickListener(onClickListener);
        dialogFragment.show(fm, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_recommend_article, null);
        TextView tvRecommendArticle1Title = view.findViewById(R.id.tv_recommend_article_1_title);
        TextView tvRecommendArticle1Price = view.findViewById(R.id.tv_recommend_article_1_price);
        TextView tvRecommendArticle1Share = view.findViewById(R.id.tv_recommend_article_1_share);
        TextView tvRecommendArticle2Title = view.findViewById(R.id.tv_recommend_article_2_title);
        TextView tvRecommendArticle2Price = view.findViewById(R.id.tv_recommend_article_2_price);
        TextView tvRecommendArticle2Share = view.findViewById(R.id.tv_recommend_article_2_share);
        TextView tvRecommendArticle3Title = view.findViewById(R.id.tv_recommend_article_3_title);
        TextView tvRecommendArticle3Price = view.findViewById(R.id.tv_recommend_article_3_price);
        TextView tvRecommendArticle3Share = view.findViewById(R.id.tv_recommend_article_3_share);
        TextView tvRecommendArticleViewMore = view.findViewById(R.id.tv_recommend_article_view_more);
        ImageView ivRecommendArticleClose = view.findViewById(R.id.iv_recommend_article_close);

        // All five tappable views share this fragment as their click listener, so every tap lands
        // in onClick and is told apart by view id.
        tvRecommendArticle1Share.setOnClickListener(this);
        tvRecommendArticle2Share.setOnClickListener(this);
        tvRecommendArticle3Share.setOnClickListener(this);
        tvRecommendArticleViewMore.setOnClickListener(this);
        ivRecommendArticleClose.setOnClickListener(this);

        // Slots are filled in list order and items past the third are ignored; with two articles,
        // slots 1 and 2 get text and tags while slot 3 keeps its layout text and has no tag, so
        // tapping its share button dismisses the dialog and reports nothing.
        if (getArguments() != null) {
            ArrayList<SignInIsShowRecommedArticleDialogBean.ListBean> list = getArguments().getParcelableArrayList("recommend_article");
            if (ListUtils.notEmpty(list)) {
                if (list.size() >= 1) {
                    tvRecommendArticle1Title.setText(list.get(0).getTitle());
                    tvRecommendArticle1Price.setText(list.get(0).getPrice());
                    // The article id rides on the view tag so onClick can recover which article
                    // was chosen without keeping the list in a field.
                    tvRecommendArticle1Share.setTag(list.get(0).getId());
                }
                if (list.size() >= 2) {
                    tvRecommendArticle2Title.setText(list.get(1).getTitle());
                    tvRecommendArticle2Price.setText(list.get(1).getPrice());
                    tvRecommendArticle2Share.setTag(list.get(1).getId());
                }
                if (list.size() >= 3) {
                    tvRecommendArticle3Title.setText(list.get(2).getTitle());
                    tvRecommendArticle3Price.setText(list.get(2).getPrice());
                    tvRecommendArticle3Share.setTag(list.get(2).getId());
                }
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(view);
        Dialog dialog = builder.create();
        // Neither the back key nor a tap outside closes the dialog, so it only goes away through
        // one of the three branches in onClick.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recommend_article_1_share:
            case R.id.tv_recommend_article_2_share:
            case R.id.tv_recommend_article_3_share:
                // Every branch dismisses first, so the dialog closes even when no listener is set.
                dismiss();
                // findViewById on a view checks the view itself first, so this resolves to the
                // tapped share view; only an Integer tag written in onCreateDialog leads to
                // onShareClick.
                View v = view.findViewById(view.getId());
                if (v != null) {
                    Object tag = v.getTag();
                    if (tag instanceof Integer) {
                        Integer id = (Integer) tag;
                        if (mOnClickListener != null) {
                            mOnClickListener.onShareClick(id);
                        }
                    }
                }
                break;
            case R.id.tv_recommend_article_view_more:
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onViewMoreClick();
                }
                break;
            case R.id.iv_recommend_article_close:
                dismiss();
                break;
        }
    }

    /**
     * Host callbacks: onShareClick receives the id taken from the tapped slot's tag, and
     * onViewMoreClick carries no data.
     */
    public interface OnClickListener {

        void onShareClick(int articleId);

        void onViewMoreClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
