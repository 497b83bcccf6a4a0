/*
 * Stands in for the Fragmentation library (me.yokeyword.fragmentation), which no registry here
 * serves: only the members this app calls, on the AndroidX fragment manager.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment that SupportActivity can load, show and hide, and that is told when it is first seen.
 */
public interface ISupportFragment {

    /**
     * Called once, the first time the fragment is visible to the user after its view was made.
     *
     * @param savedInstanceState the state the fragment was created with, or null
     */
    void onLazyInitView(@Nullable Bundle savedInstanceState);
}
