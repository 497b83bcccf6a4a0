/*
 * Binds team member rows through BaseQuickAdapter using two layouts, chosen per item by the item's
 * own getItemType: a full-width make-money image row or a friend row. convert dispatches on the
 * holder's view type to one setter per layout. When the header is attached to the window, its
 * invite button gets an animation if it has none, or has its existing one reset.
 */
package com.lanvatra.ddzx.ui.mainteammember;

import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.TeamMemberBean;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.MathUtils;
import com.lanvatra.ddzx.util.ScreenUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.text.Spanny;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TeamMemberAdapter extends BaseQuickAdapter<TeamMemberBean.ListBean, BaseViewHolder> {

    /**
     * These values must match what ListBean.getItemType returns, because the delegate maps exactly
     * these two to layouts.
     */
    public static final int TYPE_MAKE_MONEY = 0;
    public static final int TYPE_FRIEND = 1;

    public TeamMemberAdapter(List<TeamMemberBean.ListBean> data) {
        super(data);
        // The type comes from the data item itself, so the list contents decide which layout each
        // row uses.
        setMultiTypeDelegate(new MultiTypeDelegate<TeamMemberBean.ListBean>() {
            @Override
            public int getItemType(TeamMemberBean.ListBean entity) {
                return entity.getItemType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_MAKE_MONEY, R.layout.item_team_member_make_money)
                .registerItemType(TYPE_FRIEND, R.layout.item_team_member_friend);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the header holds the invite button, so other view types skip the lookup.
        if (holder.getItemViewType() == HEADER_VIEW) {
            View view = holder.getView(R.id.iv_team_member_invite_btn);
            if (view != null) {
                Animation animation = view.getAnimation();
                // The animation is loaded once per view; later attaches reset the same Animation
                // back to its initial state instead of loading a new one.
                if (animation == null) {
                    view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_team_member_invite_btn));
                } else {
                    animation.reset();
                }
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TeamMemberBean.ListBean item) {
        // Any view type other than the two registered ones binds nothing.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case TYPE_MAKE_MONEY:
                setMakeMoneyDatas(helper, item);
                break;
            case TYPE_FRIEND:
                setFriendDatas(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Sizes the image to the full screen width and scales the height by the same ratio to keep the
     * source aspect ratio. For example, a 1080 screen and a 750x500 image give 1080/750 × 500 =
     * 720.
     */
    private void setMakeMoneyDatas(BaseViewHolder helper, TeamMemberBean.ListBean item) {
        ImageView ivMakeMoney = helper.getView(R.id.iv_team_member_make_money);
        try {
            int screenWidth = ScreenUtils.getScreenWidth(mContext);
            String strScreemWidth = String.valueOf(screenWidth);
            LogUtils.d("赚钱技巧图片原始宽：" + item.getEarning_skill_image_width() +
                    "，赚钱技巧图片显示宽：" + strScreemWidth);
            // The ratio is computed as decimal strings rather than with int division, where
            // 1080/750 would truncate to 1 and distort the height.
            String multiplyProportion = MathUtils.divide(strScreemWidth,
                    String.valueOf(item.getEarning_skill_image_width()));
            String strHeight = MathUtils.multiply(multiplyProportion,
                    String.valueOf(item.getEarning_skill_image_height()));
            // The height is cut at the decimal point, so it is truncated, not rounded. A product
            // string with no '.' makes substring throw, and the catch then leaves the view at its
            // previous size.
            int intHeight = Integer.parseInt(strHeight.substring(0, strHeight.indexOf(".")));
            LogUtils.d("赚钱技巧图片原始高：" + item.getEarning_skill_image_height() +
                    "，赚钱技巧图片显示高：" + intHeight);
            ViewUtils.setWidthAndHeight(ivMakeMoney, screenWidth, intHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the image still loads when sizing fails.
        ImageLoader.load(mContext, item.getEarning_skill(), ivMakeMoney);
    }

    /**
     * Builds three styled lines. The friend count and the total money share one highlight color,
     * while today's and yesterday's amounts each get their own color, and every amount is followed
     * by 元.
     */
    private void setContributionInfoDatas(BaseViewHolder helper, TeamMemberBean.ListBean item) {
        TextView tvContributionTotal = helper.getView(R.id.tv_team_member_contribution_total_amount);
        TextView tvTodayContribution = helper.getView(R.id.tv_team_member_contribution_today_amount);
        TextView tvYesterdayContribution = helper.getView(R.id.tv_team_member_contribution_yestertoday_amount);
        tvContributionTotal.setText(new Spanny(
                String.valueOf(item.getFriendTotal()),
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f73f50)))
                .append("位徒弟共计帮你赚了")
                .append(item.getTotalMoney(), new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f73f50)))
                .append("元")
        );
        tvTodayContribution.setText(new Spanny("今日贡献：")
                .append(String.format("%s元", item.getTodayMoney()), new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f2d924)))
        );
        tvYesterdayContribution.setText(new Spanny("昨日贡献：")
                .append(String.format("%s元", item.getYesterdayMoney()), new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333)))
        );
    }

    private void setFriendDatas(BaseViewHolder helper, TeamMemberBean.ListBean item) {
        ImageView avatar = helper.getView(R.id.iv_team_member_item_avatar);
        ImageLoader.loadCircleHead(mContext, item.getHead_imgurl(), avatar);
        // Empty fields clear the text. Because rows are recycled, a reused row would otherwise show
        // another member's name, id or total.
        if (StringUtils.notEmpty(item.getMemberName())) {
            helper.setText(R.id.tv_team_member_item_nickname, item.getMemberName());
        } else {
            helper.setText(R.id.tv_team_member_item_nickname, "");
        }
        if (StringUtils.notEmpty(item.getMember_id())) {
            // The member id is passed as the format argument of the placeholder_member_id string
            // resource.
            helper.setText(R.id.tv_team_member_item_id,
                    mContext.getString(R.string.placeholder_member_id, item.getMember_id()));
        } else {
            helper.setText(R.id.tv_team_member_item_id, "");
        }
        if (StringUtils.notEmpty(item.getTotal())) {
            helper.setText(R.id.tv_team_member_item_contribution_amount, item.getTotal());
        } else {
            helper.setText(R.id.tv_team_member_item_contribution_amount, "");
        }
    }
}
