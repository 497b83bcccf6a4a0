package com.lanvatra.ddzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.lanvatra.ddzx.dialog.PrivacyAgreementDialogFragment;
import com.lanvatra.ddzx.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * The launcher activity, as the manifest names it, shows the privacy agreement on a first run.
     */
    @Test
    public void launcherShowsPrivacyAgreementOnFirstRun() throws Exception {
        Activity activity = backend.launch();
        assertEquals(SplashActivity.class, activity.getClass());

        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PrivacyAgreementDialogFragment));
    }
}
