package com.lanvatra.ddzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lanvatra.ddzx.dialog.PrivacyAgreementDialogFragment;
import com.lanvatra.ddzx.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private BackendStub mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StubBackend.start();
    }

    @After
    public void tearDown() {
        StubBackend.stop(mServer);
    }

    /**
     * The launcher activity, as the manifest names it, shows the privacy agreement on a first run.
     */
    @Test
    public void launcherShowsPrivacyAgreementOnFirstRun() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(SplashActivity.class, launcher);

        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        StubBackend.settle();

        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PrivacyAgreementDialogFragment));
    }
}
