/*
 * Runs the splash, privacy-agreement, permission and guide flow on Robolectric and checks which
 * screen each step opens. Permissions are either granted on the shadow application before the
 * splash starts, or answered by hand through answerPermissions so that exactly one is denied.
 * Where the splash waits, the test moves the paused main looper's clock forward; server answers
 * and dialog results are delivered by settle. Flags stored with SpUtils decide whether the
 * agreement and the guide show up, so the order in which a test saves them or logs in matters.
 */
package com.lanvatra.ddzx.login;

import static com.lanvatra.ddzx.StubBackend.dialog;
import static com.lanvatra.ddzx.StubBackend.loginAsAgency;
import static com.lanvatra.ddzx.StubBackend.next;
import static com.lanvatra.ddzx.StubBackend.settle;
import static com.lanvatra.ddzx.StubBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.dialog.PrivacyAgreementDialogFragment;
import com.lanvatra.ddzx.dialog.RequestPermissionRationaleDialogFragment;
import com.lanvatra.ddzx.ui.guide.GuideActivity;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.splash.SplashActivity;
import com.lanvatra.ddzx.util.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The first start (splash: slogan, privacy agreement, permissions, then guide, login or main) and
 * the guide, run against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Granted up front in the first test, so the splash can go on after the agreement without the
     * test having to answer a permission request.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * First run: the slogan and the agreement, whose agree button asks for the permissions; all
     * granted, the guide opens a second later. Once the guide is passed, a logged-out start opens
     * login and a logged-in one opens main, without the agreement.
     */
    @Test
    public void firstStartAgreesThenOpensGuideThenLoginOrMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting before the splash starts means the agree click never stops at a request that
        // needs an answer; the other test answers by hand instead.
        shadowOf(app).grantPermissions(PERMISSIONS);

        SplashActivity splash = backend.start(SplashActivity.class, null);
        assertEquals("看资讯，最靠谱赚钱",
                text(splash.findViewById(R.id.tv_splash_slogan)));
        // On a fresh run the agreement flag has not been saved yet, so the dialog is there to
        // click.
        DialogFragment agreement = dialog(splash, PrivacyAgreementDialogFragment.class);
        agreement.getDialog().findViewById(R.id.tv_privacy_agreement_agree).performClick();
        settle();
        // The flag is read with a default of true, so false here proves that agreeing wrote it.
        assertFalse(SpUtils.getBoolean(app, "is_show_privacy_agreement", true));
        // Nothing starts at once after agreeing; the jump to the guide waits on the looper's
        // clock.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moving the paused main looper forward one second runs the delayed jump.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());

        // Marks the guide as seen, so later starts go to login or main rather than back to the
        // guide.
        SpUtils.saveBoolean(app, "is_first_open", false);
        // Login is expected first, while still logged out; only the second pass logs in as agency,
        // so the order of this array matters.
        for (Class<?> expected : new Class<?>[]{LoginActivity.class, MainActivity.class}) {
            if (expected == MainActivity.class) {
                loginAsAgency();
            }
            SplashActivity again = backend.start(SplashActivity.class, null);
            // The agreement flag saved in the first part keeps this dialog away, so dialog finds
            // nothing.
            assertNull(dialog(again, PrivacyAgreementDialogFragment.class));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next(again, expected);
        }
    }

    /**
     * One permission denied: the rationale dialog opens the app's settings, or just closes.
     */
    @Test
    public void deniedPermissionShowsRationale() {
        // The whole flow runs once per rationale button: positive first, then negative.
        for (int button : new int[]{R.id.tv_permission_rationale_positive, R.id.tv_permission_rationale_negative}) {
            SplashActivity splash = backend.start(SplashActivity.class, null);
            DialogFragment agreement = dialog(splash, PrivacyAgreementDialogFragment.class);
            // The agreement only shows while it has not been agreed to; the positive pass saves
            // that, so the negative pass may find no dialog.
            if (agreement != null) {
                agreement.getDialog().findViewById(R.id.tv_privacy_agreement_agree).performClick();
                settle();
            }
            // Denying only the phone-state permission is enough to bring up the rationale dialog.
            answerPermissions(splash, Manifest.permission.READ_PHONE_STATE);

            dialog(splash, RequestPermissionRationaleDialogFragment.class).getDialog()
                    .findViewById(button).performClick();
            settle();
            // The positive button must have started the app's details page in the system settings,
            // addressed by package; the negative one starts nothing.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (button == R.id.tv_permission_rationale_positive) {
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
                assertEquals("package:" + splash.getPackageName(), next.getDataString());
            } else {
                assertNull(next);
            }
            // Both buttons close the splash, and a second later it has still started nothing, so
            // no timed jump is left waiting.
            assertTrue(splash.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    /**
     * The guide's start button saves that the app has been opened and goes on to main.
     */
    @Test
    public void guideStartOpensMain() {
        GuideActivity guide = backend.start(GuideActivity.class, null);
        assertTrue(guide.mViewPager.getAdapter() != null);
        assertTrue(guide.mIvStart.isShown());

        guide.mIvStart.performClick();
        // Read with a default of true, so false proves the start button saved the flag.
        assertFalse(SpUtils.getBoolean(guide, "is_first_open", true));
        next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    /**
     * Does the system's part: answers the activity's pending permission request, granting all
     * but the denied one.
     */
    private static void answerPermissions(Activity activity, String denied) {
        // Takes the splash's last permission request; the test expects one to be pending.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Results keep the request's order, since the callback matches them to permissions by
            // index; each entry is compared by name, so only the named permission is denied.
            results[i] = request.requestedPermissions[i].equals(denied)
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // The system's permission screen, recorded as started, has done its part.
        shadowOf(activity).clearNextStartedActivities();
        // Delivers the answer with the request's own code, so the activity handles it as the reply
        // to its request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }
}
