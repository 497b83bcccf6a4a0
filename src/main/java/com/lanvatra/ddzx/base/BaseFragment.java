package com.lanvatra.ddzx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every fragment. Its view comes from getLayoutResID and is bound and passed to initView
 * as soon as it is made. initData follows at once, or, for a lazy fragment (isLazyFragment), only
 * when the fragment is first visible to the user. The loading dialog, popups and soft input go
 * through the host BaseActivity; the other helpers match BaseActivity's.
 */
public abstract class BaseFragment extends SupportFragment implements IBaseFragment {

    /**
     * The host activity, set on attach and kept afterwards so late callbacks still have it.
     */
    public Activity mActivity;
    /**
     * Page number of a paged list; fragments set it to 1 on refresh and step it on load-more.
     */
    public int mPage = 1;
    /**
     * Items asked for per page of a paged list.
     */
    public int mPerPage = 10;

    /**
     * Set in onCreateView and cleared in onDestroyView, so bound fields are valid only while the
     * view exists.
     */
    public Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept after detach, unlike getActivity, which then returns null; null before the first
        // attach.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutResID(), container, false);
        // Bound before initView, so the @BindView fields are set when it runs.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A lazy fragment that is visible now gets initData from onLazyInitView inside this call.
        super.onViewCreated(view, savedInstanceState);
        // A fragment that is not lazy loads here, once for each view made, so a recreated view
        // loads again.
        if (!isLazyFragment()) {
            initData(savedInstanceState);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fragmentation calls this the first time the fragment is visible; only lazy fragments
        // load here, so each fragment loads from just one place.
        if (isLazyFragment()) {
            initData(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled so that a second onDestroyView does not unbind the same binding twice, which
            // ButterKnife refuses.
            mUnbinder = null;
        }
    }

    /**
     * The layout inflated as this fragment's view.
     */
    public abstract int getLayoutResID();

    /**
     * Sets up the views of the freshly made root view.
     */
    @Override
    public void initView(View view) {
    }

    /**
     * Loads the fragment's data; runs after initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * False by default: initData runs as soon as the view is made, even while hidden.
     */
    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void showLoadingDialog() {
        // This and the helpers below do nothing when the host is not a BaseActivity.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoadingDialog();
        }
    }

    @Override
    public void showLoadingDialog(CharSequence msg) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoadingDialog(msg);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideLoadingDialog();
        }
    }

    @Override
    public void showPw(PopupWindow popupWindow, View parent, int gravity, int offsetX, int offsetY) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showPw(popupWindow, parent, gravity, offsetX, offsetY);
        }
    }

    @Override
    public void showPw(PopupWindow popupWindow, View parent, int gravity) {
        showPw(popupWindow, parent, gravity, 0, 0);
    }

    @Override
    public void dismissPw(PopupWindow popupWindow) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissPw(popupWindow);
        }
    }

    @Override
    public void showSoftInput(View view) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showSoftInput(view);
        }
    }

    @Override
    public void hideSoftInput(View view) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideSoftInput(view);
        }
    }

    @Override
    public void showToast(int resId) {
        // Uses the kept activity, which is null if the fragment was never attached.
        Toast.makeText(mActivity, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startActivity(@NonNull Class clazz) {
        startActivity(clazz, null);
    }

    /**
     * Starts the given activity class; a non-null bundle is passed as the intent's extras.
     */
    @Override
    public void startActivity(@NonNull Class clazz, Bundle bundle) {
        // The intent uses the kept activity, but Fragment.startActivity still needs the fragment
        // to be attached.
        Intent intent = new Intent(mActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(@NonNull Class clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    /**
     * Starts the given activity class for a result that comes back to this fragment's
     * onActivityResult.
     */
    @Override
    public void startActivityForResult(@NonNull Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
