/*
 * Stands in for the Fragmentation library (me.yokeyword.fragmentation), which no registry here
 * serves: only the members this app calls, on the AndroidX fragment manager.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment with a lazy-init hook: onLazyInitView runs once, when the fragment is first visible.
 * That is right after its view is made if it is shown then, or later when it is first shown through
 * SupportActivity.showHideFragment or selected in a ViewPager (setUserVisibleHint(true)). A fragment
 * inside a hidden parent fragment waits until the parent is shown.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * True once onLazyInitView has run for the current view; a new view runs it again.
     */
    private boolean mIsLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsLazyInitDone = false;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Runs the lazy init if this fragment has just become visible, then gives its child fragments
     * the same chance, since they may have been waiting for this parent to be shown.
     */
    private void dispatchVisible() {
        if (!isAdded()) {
            return;
        }
        if (!mIsLazyInitDone && getView() != null && isVisibleNow()) {
            mIsLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).dispatchVisible();
            }
        }
    }

    /**
     * Visible means neither this fragment nor any parent is hidden or unselected in a ViewPager.
     */
    private boolean isVisibleNow() {
        Fragment fragment = this;
        while (fragment != null) {
            if (fragment.isHidden() || !fragment.getUserVisibleHint()) {
                return false;
            }
            fragment = fragment.getParentFragment();
        }
        return true;
    }
}
