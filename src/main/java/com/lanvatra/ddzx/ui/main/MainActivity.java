/*
 * Hosts the app's five bottom-tab fragments and switches between them. initData builds or restores
 * the fragment array and sets which tabs show and how the mine tab looks. The radio-group listener
 * maps each checked button to an array index, and setFragmentSelected shows that fragment and
 * hides the previous one. EventBus messages, push notification intents from onCreate and
 * onNewIntent, and the public show*Fragment methods all drive that same listener. Two presenter
 * requests return through the IView callbacks: one sets the mine tab's badge icon and the other
 * opens the third-app dialog.
 */
package com.lanvatra.ddzx.ui.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseFragment;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.JPushExtrasBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.dialog.TeamNewUserDialogFragment;
import com.lanvatra.ddzx.dialog.ThirdAppDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.jpush.LocalBroadcastManager;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.mainhome.HomeFragment;
import com.lanvatra.ddzx.ui.mainmine.MineFragment;
import com.lanvatra.ddzx.ui.mainteamagency.TeamAgencyFragment;
import com.lanvatra.ddzx.ui.mainteammember.TeamMemberFragment;
import com.lanvatra.ddzx.ui.mainvideo.VideoFragment;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.AppManager;
import com.lanvatra.ddzx.util.GsonUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.SpUtils;
import com.lanvatra.ddzx.widget.animation.AnimatorListenerWrap;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter, MainModel> implements MainContract.IView, View.OnClickListener {

    @BindView(R.id.rg_main)
    public RadioGroup mRadioGroup;
    @BindView(R.id.rb_main_home)
    public RadioButton mRbHome;
    @BindView(R.id.rb_main_video)
    public RadioButton mRbVideo;
    @BindView(R.id.rb_main_team_member)
    public RadioButton mRbTeamMember;
    @BindView(R.id.rb_main_team_agency)
    public RadioButton mRbTeamAgency;
    @BindView(R.id.rb_main_mine)
    public RadioButton mRbMine;

    /**
     * Kept in a field, which onDestroy clears; the wake-up callback set in getOpenInstallWakeUp
     * does nothing.
     */
    public AppWakeUpAdapter mWakeUpAdapter;

    public RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Fragment currently shown, hidden on the next tab switch; set to the home fragment on a fresh
     * start in initFragments.
     */
    public BaseFragment mLastFragment;
    /**
     * Indexed 0 home, 1 video, 2 team member, 3 team agency, 4 mine; initFragments and the
     * checked-change listener both rely on this order.
     */
    public BaseFragment[] mFragments = new BaseFragment[5];

    /**
     * First non-null compound drawable of the home button, found lazily by
     * startRbHomeRotateAnimation and animated through its level.
     */
    public Drawable mRbHomeDrawableTop;

    /**
     * Time of the last back press that showed the exit hint; it is 0 until the first press, so the
     * first press always shows the hint.
     */
    public long mLastBackPressedTimeMillis;

    /**
     * Created on the first start and reused after that; cancelled when leaving for a team or mine
     * tab and in onDestroy.
     */
    public ObjectAnimator mRbHomeRotateAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while this activity exists.
        EventBusUtils.register(this);
        //注册极光推送广播
        registerMessageReceiver();
        //获取极光推送离线通知点击
        getPushNotificationWakeUp(getIntent());
    }

    @Override
    public void onResume() {
        // Static, so it reflects whichever MainActivity instance last resumed or paused.
        mIsForeground = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        mIsForeground = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        cancelRbHomeRotateAnimation();
        if (mWakeUpAdapter != null) {
            mWakeUpAdapter = null;
        }
        // Pairs with registerMessageReceiver, which onCreate calls.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns this new one rather than the intent
        // that first launched the activity.
        setIntent(intent);
        //获取极光推送离线通知点击
        getPushNotificationWakeUp(getIntent());
    }

    //获取自定义 Scheme 拉起信息
    private void getOpenInstallWakeUp(Intent intent) {
        mWakeUpAdapter = new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData appData) {
            }
        };
        OpenInstall.getWakeUp(intent, mWakeUpAdapter);
    }

    //获取极光推送离线通知点击
    private void getPushNotificationWakeUp(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // getInt returns 0 for a missing key, so intents without a "from" extra leave the
            // screen unchanged.
            if (bundle.getInt("from") == 1001) {
                JPushExtrasBean jPushExtrasBean = GsonUtils.jsonToBean(bundle.getString("notification_extras"), JPushExtrasBean.class);
                // If the extras string does not produce a bean, no screen is opened.
                if (jPushExtrasBean != null) {
                    // Page 1 opens news detail with the article id and url, 2 opens the agency
                    // push list, and 3 and 4 open the message screen with argument 0 or 1; any
                    // other value is ignored.
                    switch (jPushExtrasBean.getTarget_page()) {
                        case 1:
                            ActivityManagers.startNewsDetail(mContext, 1, jPushExtrasBean.getArticle_id(), jPushExtrasBean.getUrl());
                            break;
                        case 2:
                            ActivityManagers.startAgencyPushList(mContext);
                            break;
                        case 3:
                            ActivityManagers.startMyMessage(mContext, 0);
                            break;
                        case 4:
                            ActivityManagers.startMyMessage(mContext, 1);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. A first press at t=10000 shows the hint and stores
            // 10000; a second press at t=11500 gives 1500, which is not over 2000, so every
            // activity is finished. A second press at t=12500 gives 2500 and only shows the hint
            // again.
            if ((System.currentTimeMillis() - mLastBackPressedTimeMillis) > 2000) {
                showToast(R.string.main_hint_exit);
                mLastBackPressedTimeMillis = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
                finish();
            }
            // Back is always consumed here, so the default back handling never runs for this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isDetectVersionUpdate() {
        return true;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    /**
     * MAIN thread mode delivers on the UI thread, which each branch needs because it touches views
     * or starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtils.d("EventBus", messageEvent.toString());
        switch (messageEvent.getType()) {
            // Type 105 opens LoginActivity and closes this screen, 109 and 111 refresh all
            // login-dependent UI, and 106 refreshes only the mine tab.
            case 105:
                startActivity(LoginActivity.class);
                finish();
                break;
            case 109:
            case 111:
                onLoginStateChangedEvent();
                break;
            case 106:
                setRbMineDatas();
                break;
            case 114:
                // The message must be an Integer (instanceof also rejects null). 1141 selects the
                // home tab, 1143 selects the team tab that matches the user's role, and any other
                // value does nothing.
                if (messageEvent.getMsg() != null && messageEvent.getMsg() instanceof Integer) {
                    switch ((int) messageEvent.getMsg()) {
                        case 1141:
                            showHomeFragment();
                            break;
                        case 1143:
                            showTeamFragment();
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    private void onLoginStateChangedEvent() {
        setRbTeamVisibility();
        setRbMineDatas();
        // After login the new-user flag is cleared, so showTeamNewUserDialog will not show its
        // dialog later.
        if (LoginUtils.isLogin()) {
            SpUtils.saveInt(mContext, "dialog_show_time", 3);
            SpUtils.saveBoolean(mContext, "is_show_new_user", false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Installs the listener that showFragment also calls directly; showFragment skips that
        // direct call if this has not run yet.
        initOnCheckedChangeListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setRbTeamVisibility();
        setRbMineDatas();
        initFragments(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only the floating third-app button is handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_floating_third_app:
                showThirdAppDialog();
                break;
            default:
                break;
        }
    }

    private void initOnCheckedChangeListener() {
        mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Moving to a team or mine tab cancels the home refresh animation, while the video
                // tab leaves it running. Team tabs may show the one-time new-user dialog, and the
                // mine tab reloads its data.
                switch (checkedId) {
                    case R.id.rb_main_home:
                        setFragmentSelected(0);
                        break;
                    case R.id.rb_main_video:
                        setFragmentSelected(1);
                        break;
                    case R.id.rb_main_team_member:
                        cancelRbHomeRotateAnimation();
                        setFragmentSelected(2);
                        showTeamNewUserDialog();
                        break;
                    case R.id.rb_main_team_agency:
                        cancelRbHomeRotateAnimation();
                        setFragmentSelected(3);
                        showTeamNewUserDialog();
                        break;
                    case R.id.rb_main_mine:
                        cancelRbHomeRotateAnimation();
                        setFragmentSelected(4);
                        refreshMine();
                        break;
                    default:
                        break;
                }
            }
        };
        mRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    private void setFragmentSelected(int position) {
        // Shows the fragment at position, hides the previous one, then records the new one as
        // last.
        showHideFragment(mFragments[position], mLastFragment);
        mLastFragment = mFragments[position];
    }

    public void startRbHomeRotateAnimation() {
        if (mRbHomeDrawableTop == null) {
            // getCompoundDrawables returns left, top, right, bottom in that order; the first
            // non-null one is used.
            for (Drawable drawable : mRbHome.getCompoundDrawables()) {
                if (drawable != null) {
                    mRbHomeDrawableTop = drawable;
                    break;
                }
            }
        }

        if (mRbHomeRotateAnimation == null) {
            // Animates the drawable's level from 0 to 10000, the full Android level range, over
            // 2000 ms; the listener shows the refresh label for the duration and restores the home
            // label at the end.
            mRbHomeRotateAnimation = ObjectAnimator.ofInt(mRbHomeDrawableTop, "level", 0, 10000);
            mRbHomeRotateAnimation.setDuration(2000);
            mRbHomeRotateAnimation.addListener(new AnimatorListenerWrap() {
                @Override
                public void onAnimationStartWrap(Animator animation) {
                    // mRbHome is set to null once the view bindings are cleared by unbind, so each
                    // callback checks it first.
                    if (mRbHome != null) {
                        mRbHome.setText(R.string.main_home_refresh);
                    }
                }

                @Override
                public void onAnimationEndWrap(Animator animation) {
                    if (mRbHome != null) {
                        mRbHome.setText(R.string.main_home);
                    }
                }
            });
        }
        if (mRbHomeRotateAnimation != null) {
            mRbHomeRotateAnimation.start();
        }
    }

    public void cancelRbHomeRotateAnimation() {
        if (mRbHomeRotateAnimation != null) {
            mRbHomeRotateAnimation.cancel();
        }
    }

    private void refreshMine() {
        // Only calls refreshData when slot 4 holds a MineFragment.
        if (mFragments[4] != null && mFragments[4] instanceof MineFragment) {
            ((MineFragment) mFragments[4]).refreshData();
        }
    }

    private void showTeamNewUserDialog() {
        // The flag defaults to true, so the dialog shows on the first team-tab visit by a
        // logged-out user; it is then saved as false, and login also saves it as false.
        if (SpUtils.getBoolean(mContext, "is_show_new_user", true)
                && LoginUtils.notLogin()) {
            TeamNewUserDialogFragment teamNewUserDialogFragment = new TeamNewUserDialogFragment();
            teamNewUserDialogFragment.show(getSupportFragmentManager(), MainActivity.class.getSimpleName());
            //防止多次弹出，只弹出一次
            SpUtils.saveBoolean(mContext, "is_show_new_user", false);
        }
    }

    private void setRbTeamVisibility() {
        // Exactly one team tab is visible: the agency tab for agency users and the member tab
        // otherwise.
        mRbTeamMember.setVisibility(LoginUtils.isAgency() ? View.GONE : View.VISIBLE);
        mRbTeamAgency.setVisibility(LoginUtils.isAgency() ? View.VISIBLE : View.GONE);
    }

    private void setRbMineDatas() {
        // When logged in, only the text changes here; the icon is set later by
        // onGetMineMessagePrompt once the request returns.
        if (LoginUtils.isLogin()) {
            getMineMessagePrompt();
            mRbMine.setText(R.string.main_mine);
        } else {
            mRbMine.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.selector_main_rb_img_mine_badge, 0, 0);
            mRbMine.setText(R.string.main_mine_unlogin);
        }
    }

    /**
     * 创建Fragment
     */
    private void initFragments(Bundle savedInstanceState) {
        // A fresh start creates all five fragments and loads them into the container with index 0
        // shown. After recreation the existing instances are looked up by class instead of
        // creating duplicates.
        if (savedInstanceState == null) {
            mFragments[0] = HomeFragment.newInstance();
            mFragments[1] = VideoFragment.newInstance();
            mFragments[2] = TeamMemberFragment.newInstance();
            mFragments[3] = TeamAgencyFragment.newInstance();
            mFragments[4] = MineFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_main_container, 0, mFragments[0], mFragments[1],
                    mFragments[2], mFragments[3], mFragments[4]);
            mLastFragment = mFragments[0];
        } else {
            mFragments[0] = findFragment(HomeFragment.class);
            mFragments[1] = findFragment(VideoFragment.class);
            mFragments[2] = findFragment(TeamMemberFragment.class);
            mFragments[3] = findFragment(TeamAgencyFragment.class);
            mFragments[4] = findFragment(MineFragment.class);
        }
    }

    public void getMineMessagePrompt() {
        // With no presenter, the request is skipped and the mine icon stays as it was.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getMineMessagePrompt();
    }

    @Override
    public void onGetMineMessagePrompt(boolean success, MineMessagePromptBean data) {
        // success is true only when the presenter received non-null data, so data is read only in
        // that case. isRead 1 picks the badge icon; any other value, or a failure, picks the plain
        // icon.
        mRbMine.setCompoundDrawablesWithIntrinsicBounds(0, success && data.getIsRead() == 1
                ? R.drawable.selector_main_rb_img_mine_badge : R.drawable.selector_main_rb_img_mine, 0, 0);
    }

    private void showFragment(@IdRes int id) {
        // check fires the listener only when the checked id changes; the direct call below makes
        // the fragment switch happen even when id is already checked.
        mRadioGroup.check(id);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(mRadioGroup, id);
        }
    }

    public void showHomeFragment() {
        showFragment(R.id.rb_main_home);
    }

    public void showTeamFragment() {
        // Picks whichever team tab setRbTeamVisibility made visible.
        showFragment(LoginUtils.isAgency() ? R.id.rb_main_team_agency : R.id.rb_main_team_member);
    }

    public void showMineFragment() {
        showFragment(R.id.rb_main_mine);
    }

    /*****************************
    // 极光推送使用 START ↓
    *****************************/
    public static boolean mIsForeground = false;
    /**
     * Created and registered in registerMessageReceiver and unregistered in onDestroy.
     */
    public MessageReceiver mMessageReceiver;
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception is printed and not rethrown, so onReceive never throws.
            try {
                if ("com.lanvatra.ddzx.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    intent.getStringExtra("extras");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //注册极光推送广播
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.lanvatra.ddzx.MESSAGE_OPENED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }
    /*****************************
    // 极光推送使用 END ↑
    *****************************/

    private void showThirdAppDialog() {
        if (mPresenter == null) {
            return;
        }
        // The loading dialog is hidden in onShowThirdAppDialog after both success and failure.
        showLoadingDialog();
        mPresenter.showThirdAppDialog();
    }

    @Override
    public void onShowThirdAppDialog(boolean success, WXAppIdBean wxAppIdBean) {
        hideLoadingDialog();
        // success means the bean is non-null, so its fields can be read.
        if (success) {
            ThirdAppDialogFragment.actionShow(getSupportFragmentManager(),
                    wxAppIdBean.getTitle(), wxAppIdBean.getSubtitle(), wxAppIdBean.getPrecautions_title(),
                    wxAppIdBean.getPrecautions_content(), wxAppIdBean.getCircle());
        }
    }
}
