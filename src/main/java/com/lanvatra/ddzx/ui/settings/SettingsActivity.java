package com.lanvatra.ddzx.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.LoginUtils;

/**
 * 设置
 * <p>
 * Holds the logout. Once the server accepts it the saved token and level code are cleared, event
 * 111 is posted so that the open MainActivity follows the login state, and the login screen opens.
 */
public class SettingsActivity extends BaseMvpActivity<SettingsPresenter, SettingsModel>
        implements SettingsContract.IView, View.OnClickListener {

    @BindView(R.id.tv_settings_logout)
    public TextView mTvLogout;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        super.initView();
        mTvLogout.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle("设置");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_settings_logout) {
            // Logout starts only after the user confirms in the dialog; cancelling does nothing.
            CommonDialogFragment.actionShow(getSupportFragmentManager(), "确定退出登录吗？",
                    "取消", "退出登录", new CommonDialogFragment.OnPositiveClickListener() {
                        @Override
                        public void onClick() {
                            logout();
                        }
                    });
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Without a presenter no request is sent and no loading dialog appears.
        if (mPresenter == null) {
            return;
        }
        // Closed again in onLogout, whatever the outcome.
        showLoadingDialog();
        mPresenter.logout();
    }

    @Override
    public void onLogout(boolean success) {
        hideLoadingDialog();
        // On failure the error was already shown and the user stays logged in.
        if (success) {
            // An empty token is what LoginUtils reads as logged out.
            LoginUtils.saveBearerToken("");
            // The level code is cleared together with the token.
            LoginUtils.saveLevelCode("");
            // 登录状态改变：首页的标签随之刷新，然后回到登录页
            EventBusUtils.post(new MessageEvent(111));
            ActivityManagers.startLogin(mContext);
            // Finishing removes the settings screen, so going back from login does not return
            // here.
            finish();
        }
    }
}
