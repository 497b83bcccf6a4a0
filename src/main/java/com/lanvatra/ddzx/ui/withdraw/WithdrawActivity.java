/*
 * Drives a withdrawal screen: a pull-to-refresh load asks the presenter for account data, and
 * onGetData fills the balance, the amount grid, the Alipay and WeChat binding rows and the notes
 * from the returned bean. The user's picks are held in fields that withdraw() reads before calling
 * the presenter: the amount text and id, and the method code, 1 for WeChat or 2 for Alipay.
 * Binding flows leave the screen and return either through onActivityResult or, for WeChat,
 * through an EventBus message carrying the login code. Each successful bind or withdrawal ends by
 * reloading data through getData(). EventBus registration in onCreate and removal in onDestroy
 * bound the window in which that message can arrive.
 */
package com.lanvatra.ddzx.ui.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.WithdrawBean;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.ui.withdrawbindalipay.BindAlipayActivity;
import com.lanvatra.ddzx.ui.withdrawbindmobile.BindPhoneActivity;
import com.lanvatra.ddzx.ui.withdrawrecord.WithdrawRecordActivity;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapGridLayoutManager;
import com.lanvatra.ddzx.wx.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity
        extends BaseMvpActivity<WithdrawPresenter, WithdrawModel>
        implements WithdrawContract.IView, View.OnClickListener {

    @BindView(R.id.tv_action_bar_right)
    public TextView mTvActionBarRight;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;

    @BindView(R.id.tv_withdraw_balance)
    public TextView mTvBalance;

    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    @BindView(R.id.cl_withdraw_method_alipay)
    public ConstraintLayout mClAlipay;// 支付宝选中区域
    @BindView(R.id.tv_withdraw_method_alipay)
    public TextView mTvAlipay;// 支付宝
    @BindView(R.id.tv_withdraw_method_alipay_unbind)
    public TextView mTvAlipayUnbind;// 请绑定支付宝
    @BindView(R.id.ll_withdraw_method_alipay_bind_info)
    public LinearLayout mLlAlipayBindInfo;// 修改绑定区域
    @BindView(R.id.tv_withdraw_method_alipay_bind_info)
    public TextView mTvAlipayBindInfo;// 绑定的支付宝
    @BindView(R.id.tv_withdraw_method_alipay_change_bind)
    public TextView mTvAlipayChangeBind;// 修改绑定

    @BindView(R.id.cl_withdraw_method_wechat)
    public ConstraintLayout mClWeChat;// 微信选中区域
    @BindView(R.id.tv_withdraw_method_wechat)
    public TextView mTvWeChat;// 微信
    @BindView(R.id.tv_withdraw_method_wechat_unbind)
    public TextView mTvWeChatUnbind;// 请绑定微信
    @BindView(R.id.ll_withdraw_method_wechat_bind_info)
    public LinearLayout mLlWeChatBindInfo;// 修改绑定区域
    @BindView(R.id.tv_withdraw_method_wechat_bind_info)
    public TextView mTvWeChatBindInfo;// 绑定的微信
    @BindView(R.id.tv_withdraw_method_wechat_change_bind)
    public TextView mTvWeChatChangeBind;// 修改绑定

    @BindView(R.id.tv_withdraw_method_unbind)
    public TextView mTvUnbind;// 请先绑定提现方式
    @BindView(R.id.tv_withdraw_notes)
    public TextView mTvNotes;// 注意事项
    @BindView(R.id.tv_withdraw_confirm)
    public TextView mTvConfirm;

    /**
     * The adapter is built over this same list instance, so onGetData refreshes it in place with
     * clear and addAll and then notifies the adapter.
     */
    public List<WithdrawBean.ListBean> mAmountList;// 可提现金额列表
    public WithdrawAmountAdapter mAmountAdapter;
    /**
     * Price text of the chosen amount cell; null until a load returns a non-empty list. withdraw()
     * treats an empty value as no choice, and the value is handed on to the result screen.
     */
    public String mSelectedWithdrawAmount;// 选中的提现金额
    /**
     * The id, not the price text, is what the presenter receives when withdrawing.
     */
    public int mSelectedWithdrawAmountId;// 选中的提现金额id

    /**
     * A non-empty account or nickname means that method is bound; this drives row visibility, the
     * click behaviour and the default method.
     */
    public String mAlipayAccount;// 支付宝账户
    public String mWeChatNickname;// 微信昵称
    /**
     * 选中的提现方式，1-微信，2-支付宝
     */
    public int mSelectedWithdrawMethod;

    /**
     * An empty mobile blocks withdrawing with the bind-phone dialog; both mobile values are passed
     * to the WeChat rebind verification screen.
     */
    public String mMobile;
    public String mMobileHide;

    /**
     * The list exists before initView builds the adapter, so the adapter never receives null.
     */
    public WithdrawActivity() {
        mAmountList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so this activity only gets the WeChat login event
        // while it exists.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored whatever their request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Alipay binding (1001) and phone binding (1002) both reload account data so the new
            // binding shows and is used.
            case 1001:
            case 1002:
                getData();
                break;

            // An OK result for 1003 opens the confirmation dialog, whose positive button starts
            // WeChat login.
            case 1003:
                showChangeWxBindDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Light status bar mode is requested only from API 23, the level where Android added dark
        // status bar icons.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        super.initView();
        // One listener serves all these views; onClick dispatches on the view id.
        mTvActionBarRight.setOnClickListener(this);

        mClAlipay.setOnClickListener(this);
        mTvAlipayChangeBind.setOnClickListener(this);

        mClWeChat.setOnClickListener(this);
        mTvWeChatChangeBind.setOnClickListener(this);

        mTvConfirm.setOnClickListener(this);

        // Both pull-to-refresh and autoRefresh in initData arrive here, so every load goes through
        // getData().
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        initAmountRecyclerView();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionBarTitle(R.string.withdraw_title);
        mTvActionBarRight.setVisibility(View.VISIBLE);
        mTvActionBarRight.setText(R.string.withdraw_record_title);
        mTvActionBarRight.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        // Triggers the refresh listener, which starts the first load and shows the refresh header
        // while it runs.
        mSrl.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action_bar_right:// 提现记录
                startActivity(WithdrawRecordActivity.class);
                break;

            case R.id.cl_withdraw_method_alipay:// 选中支付宝提现
                // A bound row is only selected; an unbound row opens the bind screen, and its OK
                // result (1001) reloads the data.
                if (StringUtils.notEmpty(mAlipayAccount)) {
                    setWithdrawMethodSelected(2);
                } else {
                    // 绑定支付宝
                    startActivityForResult(BindAlipayActivity.class, 1001);
                }
                break;
            case R.id.tv_withdraw_method_alipay_change_bind:// 解除并重新绑定支付宝
                // 解除并重新绑定支付宝
                startActivityForResult(BindAlipayActivity.class, 1001);
                break;

            case R.id.cl_withdraw_method_wechat:// 选中微信提现
                // With no nickname the tap starts WeChat login directly; its result arrives in
                // onMessageEvent, not onActivityResult.
                if (StringUtils.notEmpty(mWeChatNickname)) {
                    setWithdrawMethodSelected(1);
                } else {
                    // 绑定微信
                    requestWXLogin();
                }
                break;
            // With a phone on file the rebind goes through the verification screen first; without
            // one the confirmation dialog is shown at once.
            case R.id.tv_withdraw_method_wechat_change_bind:// 解除并重新绑定微信
                // 是否绑定手机号
                if (StringUtils.notEmpty(mMobile)) {
                    // 已绑定手机号
                    ActivityManagers.startChangeWxBindVerifyForResult(mContext, mMobile, mMobileHide);
                } else {
                    showChangeWxBindDialog();
                }
                break;

            case R.id.tv_withdraw_confirm:// 提现
                withdraw();
                break;

            default:
                break;
        }
    }

    private void initAmountRecyclerView() {
        // Three amount cells per row.
        WrapGridLayoutManager manager = new WrapGridLayoutManager(mContext, 3);
        mRv.setLayoutManager(manager);

        mAmountAdapter = new WithdrawAmountAdapter(mAmountList);
        mAmountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position: with three items, position 3 is ignored.
                if (ListUtils.notEmpty(mAmountList) && mAmountList.size() > position) {
                    mSelectedWithdrawAmount = mAmountList.get(position).getPrice();
                    mSelectedWithdrawAmountId = mAmountList.get(position).getId();
                    // Only the tapped item keeps the flag; the full notify redraws every cell so
                    // the old highlight is cleared.
                    for (int i = 0; i < mAmountList.size(); i++) {
                        mAmountList.get(i).setSelected(i == position);
                    }
                    mAmountAdapter.notifyDataSetChanged();
                }
            }
        });
        mRv.setAdapter(mAmountAdapter);
    }

    /**
     * 设置提现方式选中状态
     */
    private void setWithdrawMethodSelected(int method) {
        // 当前选中的提现方式
        mSelectedWithdrawMethod = method;

        // 支付宝
        mClAlipay.setBackgroundResource(method == 2
                ? R.drawable.shape_withdraw_method_item_selected
                : R.drawable.shape_withdraw_method_item_normal);
        // Both rows are styled from the same code, so 1 or 2 highlights exactly one row; any other
        // value leaves both in the normal style.
        mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(method == 2
                        ? R.drawable.withdraw_method_alipay_selected
                        : R.drawable.withdraw_method_alipay_normal
                , 0, 0, 0);
        mTvAlipay.setTextColor(ContextCompat.getColor(mContext,
                method == 2
                        ? R.color.white
                        : R.color.color_333333));
        // INVISIBLE hides the unselected row's bind info while it keeps its place in the layout.
        mLlAlipayBindInfo.setVisibility(method == 2
                ? View.VISIBLE
                : View.INVISIBLE);

        // 微信
        mClWeChat.setBackgroundResource(method == 1
                ? R.drawable.shape_withdraw_method_item_selected
                : R.drawable.shape_withdraw_method_item_normal);
        mTvWeChat.setCompoundDrawablesWithIntrinsicBounds(method == 1
                        ? R.drawable.withdraw_method_wechat_selected
                        : R.drawable.withdraw_method_wechat_normal,
                0, 0, 0);
        mTvWeChat.setTextColor(ContextCompat.getColor(mContext, method == 1
                ? R.color.white
                : R.color.color_333333));
        mLlWeChatBindInfo.setVisibility(method == 1
                ? View.VISIBLE
                : View.INVISIBLE);
    }

    private void getData() {
        // With no presenter the load request is skipped.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getData();
    }

    @Override
    public void onGetData(boolean success, WithdrawBean bean) {
        // The refresh header is finished first so it stops on failure too; a failed load keeps the
        // previous fields and views unchanged.
        mSrl.finishRefresh(success);
        if (!success) {
            return;
        }

        // 支付宝账户
        mAlipayAccount = bean.getAliAccount();
        // 微信用户昵称
        mWeChatNickname = bean.getNickname();
        // These two values gate withdraw() and choose the WeChat rebind path in onClick.
        mMobile = bean.getMobile();
        mMobileHide = bean.getMobile_hide();

        // 余额
        mTvBalance.setText(mContext.getString(R.string.placeholder_rmb, bean.getBalance()));

        // 金额列表
        mAmountList.clear();
        // The first amount is preselected: for prices "10", "50", "100" the selection becomes "10"
        // and its id.
        if (ListUtils.notEmpty(bean.getList())) {
            mAmountList.addAll(bean.getList());
            mAmountList.get(0).setSelected(true);
            mSelectedWithdrawAmount = mAmountList.get(0).getPrice();
            mSelectedWithdrawAmountId = mAmountList.get(0).getId();
        }
        // Needed because the list was changed in place behind the adapter.
        mAmountAdapter.notifyDataSetChanged();

        // Both method rows are made visible once a load succeeds.
        mClAlipay.setVisibility(View.VISIBLE);

        mClWeChat.setVisibility(View.VISIBLE);

        // 提现方式未绑定提示
        ViewUtils.setIsVisible(mTvAlipayUnbind, StringUtils.isEmpty(mAlipayAccount));// 已绑定支付宝、未绑定支付宝
        // 修改绑定支付宝账户文本
        mTvAlipayBindInfo.setText(StringUtils.isEmpty(mAlipayAccount)
                ? getString(R.string.withdraw_bind_info_alipay_unbind)
                : getString(R.string.withdraw_placeholder_alipay_account,
                mAlipayAccount));
        // The change-bind link appears only for a bound account, because its tap rebinds an
        // existing one.
        ViewUtils.setIsVisible(mTvAlipayChangeBind, StringUtils.notEmpty(mAlipayAccount));// 已绑定支付宝、未绑定支付宝

        ViewUtils.setIsVisible(mTvWeChatUnbind, StringUtils.isEmpty(mWeChatNickname));// 已绑定微信、未绑定微信
        // 修改绑定微信用户昵称文本
        mTvWeChatBindInfo.setText(StringUtils.isEmpty(mWeChatNickname)
                ? getString(R.string.withdraw_bind_info_wechat_unbind)
                : getString(R.string.withdraw_placeholder_wechat_nickname,
                mWeChatNickname));
        // Same rule for WeChat: the link shows only when a nickname is present.
        ViewUtils.setIsVisible(mTvWeChatChangeBind, StringUtils.notEmpty(mWeChatNickname));// 已绑定微信、未绑定微信

        // 当前提现方式均未绑定提示
        ViewUtils.setIsVisible(mTvUnbind,// 已绑定支付宝、未绑定支付宝 && (已绑定微信、未绑定微信)
                StringUtils.isEmpty(mAlipayAccount) && StringUtils.isEmpty(mWeChatNickname));

        // 如果支付宝和微信均已绑定，则默认选择微信提现
        // 如果支付宝已绑定微信未绑定，则默认选择支付宝提现
        // 如果支付宝未绑定微信已绑定，则默认选择微信提现
        if (StringUtils.notEmpty(mAlipayAccount) && StringUtils.notEmpty(mWeChatNickname)) {
            // Both bound selects WeChat; only an Alipay account selects 2, and only a nickname
            // selects 1. With neither bound no call is made, so the method keeps its previous
            // value (0 on first load) and withdraw() asks the user to choose.
            setWithdrawMethodSelected(1);
        } else if (StringUtils.notEmpty(mAlipayAccount) && StringUtils.isEmpty(mWeChatNickname)) {
            setWithdrawMethodSelected(2);
        } else if (StringUtils.isEmpty(mAlipayAccount) && StringUtils.notEmpty(mWeChatNickname)) {
            setWithdrawMethodSelected(1);
        }

        // 注意事项
        mTvNotes.setText(bean.getMatter());
    }

    private void showChangeWxBindDialog() {
        // The dialog text quotes the current nickname, so nothing is shown without one.
        if (StringUtils.isEmpty(mWeChatNickname)) {
            return;
        }

        // The positive button starts WeChat login, and the new code comes back through
        // onMessageEvent.
        CommonDialogFragment.actionShow(getSupportFragmentManager(), "更换微信",
                "你确认更新当前绑定的微信“" + mWeChatNickname + "”？",
                "以后再说", "确认更换",
                new CommonDialogFragment.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        requestWXLogin();
                    }
                });
    }

    /**
     * 请求微信登录
     */
    private void requestWXLogin() {
        // Returns without a result; the login outcome arrives later as EventBus message type 110.
        WxUtils.getInstance().login();
    }

    /**
     * MAIN thread mode keeps bindWx and its loading dialog on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());
        switch (event.getType()) {
            case 110:// 微信登录
                Object msgObj = event.getMsg();
                // Only a String payload is treated as the login code; any other payload is
                // ignored.
                if (msgObj != null && msgObj instanceof String) {
                    bindWx((String) msgObj);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 绑定微信
     */
    private void bindWx(String wxCode) {
        if (mPresenter == null) {
            return;
        }

        // The loading dialog is closed in onBindWx for both outcomes.
        showLoadingDialog();
        mPresenter.bindWx(wxCode);
    }

    @Override
    public void onBindWx(boolean success, String msg) {
        // The dialog is hidden before the result is checked; a failure leaves the screen unchanged
        // with no toast from here.
        hideLoadingDialog();
        if (!success) {
            return;
        }

        showToast("微信绑定成功");
        // Posts event type 103 for other subscribers, then reloads so the WeChat row shows the new
        // nickname.
        EventBusUtils.post(new MessageEvent(103));
        getData();
    }

    /**
     * 弹窗提示绑定手机号
     */
    private void showBindMobileDialog() {
        CommonDialogFragment.actionShow(getSupportFragmentManager(),
                "绑定手机号",
                "为了您的账号安全，请绑定手机号",
                "以后再说",
                "去绑定",
                new CommonDialogFragment.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        // The OK result for 1002 reloads data, filling mMobile so the next
                        // withdraw() gets past the phone check.
                        startActivityForResult(BindPhoneActivity.class, 1002);
                    }
                });
    }

    /**
     * 提现
     */
    private void withdraw() {
        // 未选择金额
        if (StringUtils.isEmpty(mSelectedWithdrawAmount)) {
            // Checks run in order, amount, method, phone, then presenter: with an amount chosen,
            // method 1 and an empty mobile, the bind-phone dialog opens and no request is sent.
            showToast("请选择金额");
            return;
        }

        // 未选择提现方式
        if (mSelectedWithdrawMethod == 0) {
            showToast("请选择提现方式");
            return;
        }

        // 未绑定手机号
        if (StringUtils.isEmpty(mMobile)) {
            showBindMobileDialog();
            return;
        }

        if (mPresenter == null) {
            return;
        }

        showLoadingDialog();
        // Sends the amount id and method code; the price text is kept for the result screen.
        mPresenter.withdraw(
                mSelectedWithdrawAmountId,
                // 提现方式 1-微信 2-支付宝
                mSelectedWithdrawMethod);
    }

    @Override
    public void onWithdraw(boolean success, String msg) {
        hideLoadingDialog();
        if (!success) {
            return;
        }

        // Shows the server message, posts event type 107, opens the result screen with the price
        // text, then reloads to refresh the balance and bindings.
        showToast(msg);
        EventBusUtils.post(new MessageEvent(107));
        // 跳转提现结果页
        ActivityManagers.startWithdrawResult(mContext, mSelectedWithdrawAmount);
        getData();
    }
}
