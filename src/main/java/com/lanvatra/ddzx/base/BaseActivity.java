package com.lanvatra.ddzx.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.util.AppManager;
import com.lanvatra.ddzx.util.SizeUtils;
import com.lanvatra.ddzx.widget.text.ImageWordView;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen. onCreate sets the layout from getLayoutResID, binds the @BindView fields,
 * sets up the status bar, the title bar's back button and the floating third-app button, then
 * calls initView (views and listeners) and initData (loading, after the MVP bases have made the
 * presenter). It also holds the loading dialog, toasts, popups, the soft keyboard and the
 * start-activity helpers that the screens call.
 */
public abstract class BaseActivity extends SupportActivity implements IBaseView {

    /**
     * This screen, for the helpers that want a Context or an Activity.
     */
    public Activity mContext;
    /**
     * Page number of a paged list; screens set it to 1 on refresh and step it on load-more.
     */
    public int mPage = 1;
    /**
     * Items asked for per page of a paged list.
     */
    public int mPerPage = 10;

    /**
     * Set by binding in onCreate; unbinding in onDestroy clears the bound view fields.
     */
    public Unbinder mUnbinder;
    /**
     * Made on the first showLoadingDialog and reused after; null until then, which
     * hideLoadingDialog allows for.
     */
    public Dialog mLoadingDialog;
    /**
     * The dialog's message line, found once when the dialog is made.
     */
    public TextView mTvLoadingMsg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered for the screen's lifetime; onDestroy removes it again.
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before binding, since ButterKnife looks the @BindView ids up in
        // it.
        setContentView(getLayoutResID());
        mUnbinder = ButterKnife.bind(this);
        // These three look up views of the content set above, so they must come after
        // setContentView.
        initStatusBar();
        initActionBar();
        initFloating();
        // Views and listeners first, so the loading started in initData finds them ready.
        initView();
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The dialog is closed first so its window does not outlive the activity.
        hideLoadingDialog();
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * The layout set as this screen's content.
     */
    public abstract int getLayoutResID();

    /**
     * Sets up the views; runs after binding and before initData.
     */
    public void initView() {
    }

    /**
     * Loads the screen's data; runs after initView.
     */
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * True for dark status-bar icons on a white status bar (honoured from API 23).
     */
    public boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * True when the content is drawn under a transparent status bar; such layouts keep a
     * status-bar-high spacer view at the top themselves.
     */
    public boolean isTranslucentStatusBar() {
        return false;
    }

    /**
     * True to show the floating third-app button over this screen.
     */
    public boolean isShowFloating() {
        return true;
    }

    /**
     * True for the screen that looks for a newer app version when it opens; no such check exists
     * yet, so the answer is not read anywhere.
     */
    public boolean isDetectVersionUpdate() {
        return false;
    }

    private void initStatusBar() {
        Window window = getWindow();
        // Starts from the decor view's current flags so flags set elsewhere are kept; the steps
        // below only add flags.
        int flags = window.getDecorView().getSystemUiVisibility();
        if (isTranslucentStatusBar()) {
            // A status bar colour is drawn only when FLAG_TRANSLUCENT_STATUS is off and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN draws the content under the status bar; LAYOUT_STABLE keeps the
            // insets fixed when the bars show or hide.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep light icons
        // and the default bar colour.
        if (isStatusBarLightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A translucent bar stays transparent; only an opaque one turns white so the dark
            // icons can be seen.
            if (!isTranslucentStatusBar()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.WHITE);
            }
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Written once, with every flag collected above.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * The title bar is part of each screen's own layout; its back view, if the layout has one,
     * closes the screen.
     */
    private void initActionBar() {
        View back = findViewById(R.id.iv_action_bar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Shows the floating third-app button (id iv_floating_third_app) when isShowFloating is true:
     * the layout's own one if it has one, else one with its word laid over the content's bottom
     * end. Its taps go to the screen's onClick when the screen is a View.OnClickListener.
     */
    private void initFloating() {
        if (!isShowFloating()) {
            return;
        }
        // A button defined in the layout keeps its own position, size and image.
        ImageView floating = findViewById(R.id.iv_floating_third_app);
        if (floating == null) {
            floating = new ImageView(this);
            floating.setId(R.id.iv_floating_third_app);
            // A 48dp square, 12dp from the end and 100dp above the bottom of the content.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    SizeUtils.dp2px(48), SizeUtils.dp2px(48), Gravity.END | Gravity.BOTTOM);
            lp.rightMargin = SizeUtils.dp2px(12);
            lp.bottomMargin = SizeUtils.dp2px(100);
            // android.R.id.content is a FrameLayout, so the gravity in these params applies.
            FrameLayout content = findViewById(android.R.id.content);
            content.addView(floating, lp);
            // Added after the button, so the word is drawn on top of it.
            TextView word = new ImageWordView(this, null);
            word.setGravity(Gravity.CENTER);
            word.setTextColor(Color.WHITE);
            word.setTextSize(10);
            word.setText("更多应用");
            // A copy of lp, so the word gets the button's size, gravity and margins and covers the
            // same square.
            content.addView(word, new FrameLayout.LayoutParams(lp));
        }
        // Left alone when the layout already gave the button an image.
        if (floating.getDrawable() == null) {
            floating.setImageResource(R.drawable.base_floating_third_app);
        }
        floating.setVisibility(View.VISIBLE);
        // On screens that are not click listeners, tapping the button does nothing.
        if (this instanceof View.OnClickListener) {
            floating.setOnClickListener((View.OnClickListener) this);
        }
    }

    /**
     * Sets the text of the title bar's tv_action_bar_title.
     */
    public void setActionBarTitle(int resId) {
        setActionBarTitle(getString(resId));
    }

    public void setActionBarTitle(CharSequence title) {
        // Screens without a title view ignore the call.
        TextView tvTitle = findViewById(R.id.tv_action_bar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    /**
     * Shows the one loading dialog of this screen; a null or empty msg shows the spinner alone.
     * Back closes it, outside taps do not.
     */
    @Override
    public void showLoadingDialog(CharSequence msg) {
        // Built once per screen; later calls only change the message and show it if hidden.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            // Must come before setContentView, because a window feature cannot be requested once
            // content is set.
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.base_loading_dialog);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            if (mLoadingDialog.getWindow() != null) {
                // A transparent window background, so only the layout's own shape shows around the
                // spinner.
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mTvLoadingMsg = mLoadingDialog.findViewById(R.id.tv_base_loading_dialog_msg);
        }
        boolean hasMsg = msg != null && msg.length() > 0;
        mTvLoadingMsg.setVisibility(hasMsg ? View.VISIBLE : View.GONE);
        mTvLoadingMsg.setText(msg);
        // A second call while the dialog is showing only updates the message.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing before the first show or when the dialog is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showPw(PopupWindow popupWindow, View parent, int gravity, int offsetX, int offsetY) {
        // A null popup is ignored, and a popup that is already showing keeps its place.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, gravity, offsetX, offsetY);
        }
    }

    @Override
    public void showPw(PopupWindow popupWindow, View parent, int gravity) {
        showPw(popupWindow, parent, gravity, 0, 0);
    }

    @Override
    public void dismissPw(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Focuses the view and opens the keyboard for it once the view is attached and can take it.
     */
    @Override
    public void showSoftInput(final View view) {
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // SHOW_IMPLICIT opens the keyboard as if the user had not asked for it
                    // explicitly.
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    @Override
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the view's window token is used, so any view of this window will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the given activity class with no extras.
     */
    public void startActivity(@NonNull Class clazz) {
        startActivity(clazz, null);
    }

    /**
     * Starts the given activity class; a non-null bundle is passed as the intent's extras.
     */
    public void startActivity(@NonNull Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(@NonNull Class clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    /**
     * Starts the given activity class for a result that comes back to onActivityResult with
     * requestCode.
     */
    public void startActivityForResult(@NonNull Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
