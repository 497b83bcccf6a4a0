/*
 * Stands in for the Fragmentation library (me.yokeyword.fragmentation), which no registry here
 * serves: only the members this app calls, on the AndroidX fragment manager.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * An activity that holds several root fragments in one container and switches between them by
 * showing one and hiding another. Each fragment is added with its class name as tag, which is how
 * findFragment finds it again after the activity is recreated.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds all the fragments to the container in one transaction; only the one at showPosition
     * stays shown, the others are added hidden.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        // Allowing state loss lets a switch made while the activity is in the background (for
        // example from an event) go through instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows showFragment and hides hideFragment. When hideFragment is null (as after a restore,
     * when the caller no longer knows which one is shown), every other fragment of this kind in
     * the activity's fragment manager is hidden. Passing the same fragment twice only shows it.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show((Fragment) showFragment);
        if (hideFragment == null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof ISupportFragment && fragment != showFragment) {
                    transaction.hide(fragment);
                }
            }
        } else if (hideFragment != showFragment) {
            transaction.hide((Fragment) hideFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the fragment of that class that loadMultipleRootFragment added, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
