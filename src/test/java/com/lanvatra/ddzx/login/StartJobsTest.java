package com.lanvatra.ddzx.login;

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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.bean.LoginBean;
import com.lanvatra.ddzx.dialog.PrivacyAgreementDialogFragment;
import com.lanvatra.ddzx.dialog.RequestPermissionRationaleDialogFragment;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;
import com.lanvatra.ddzx.ui.guide.GuideActivity;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.splash.SplashActivity;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendStub;

/**
 * The first start (splash: slogan, privacy agreement, permissions, then guide, login or main) and
 * the guide, run against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private BackendStub mServer;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = StubBackend.start();
    }

    @After
    public void tearDown() {
        // Destroyed, so that their EventBus subscriptions do not outlive the test.
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
        StubBackend.stop(mServer);
    }

    /**
     * First run: the slogan and the agreement, whose agree button asks for the permissions; all
     * granted, the guide opens a second later. Once the guide is passed, a logged-out start opens
     * login and a logged-in one opens main, without the agreement.
     */
    @Test
    public void firstStartAgreesThenOpensGuideThenLoginOrMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);

        SplashActivity splash = start(SplashActivity.class);
        assertEquals("看资讯，最靠谱赚钱",
                ((TextView) splash.findViewById(R.id.tv_splash_slogan)).getText().toString());
        DialogFragment agreement = dialog(splash, PrivacyAgreementDialogFragment.class);
        agreement.getDialog().findViewById(R.id.tv_privacy_agreement_agree).performClick();
        StubBackend.settle();
        assertFalse(SpUtils.getBoolean(app, "is_show_privacy_agreement", true));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(GuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SpUtils.saveBoolean(app, "is_first_open", false);
        for (Class<?> expected : new Class<?>[]{LoginActivity.class, MainActivity.class}) {
            if (expected == MainActivity.class) {
                loginAsAgency();
            }
            SplashActivity again = start(SplashActivity.class);
            assertNull(dialog(again, PrivacyAgreementDialogFragment.class));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(expected.getName(),
                    shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * One permission denied: the rationale dialog opens the app's settings, or just closes.
     */
    @Test
    public void deniedPermissionShowsRationale() {
        for (int button : new int[]{R.id.tv_permission_rationale_positive, R.id.tv_permission_rationale_negative}) {
            SplashActivity splash = start(SplashActivity.class);
            DialogFragment agreement = dialog(splash, PrivacyAgreementDialogFragment.class);
            if (agreement != null) {
                agreement.getDialog().findViewById(R.id.tv_privacy_agreement_agree).performClick();
                StubBackend.settle();
            }
            answerPermissions(splash, Manifest.permission.READ_PHONE_STATE);

            dialog(splash, RequestPermissionRationaleDialogFragment.class).getDialog()
                    .findViewById(button).performClick();
            StubBackend.settle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (button == R.id.tv_permission_rationale_positive) {
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
                assertEquals("package:" + splash.getPackageName(), next.getDataString());
            } else {
                assertNull(next);
            }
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
        GuideActivity guide = start(GuideActivity.class);
        assertTrue(guide.mViewPager.getAdapter() != null);
        assertTrue(guide.mIvStart.isShown());

        guide.mIvStart.performClick();
        assertFalse(SpUtils.getBoolean(guide, "is_first_open", true));
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    private <T extends Activity> T start(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        mControllers.add(controller);
        StubBackend.settle();
        return controller.get();
    }

    private static DialogFragment dialog(FragmentActivity activity, Class<? extends DialogFragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Does the system's part: answers the activity's pending permission request, granting all
     * but the denied one.
     */
    private static void answerPermissions(Activity activity, String denied) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = request.requestedPermissions[i].equals(denied)
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // The system's permission screen, recorded as started, has done its part.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        StubBackend.settle();
    }

    /**
     * Logs in through the stand-in's agency login and keeps the answer as the login screen does.
     */
    private static void loginAsAgency() {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", "13900000000");
        body.put("password", "agency123");
        LoginBean bean = RetrofitManager.getInstance().createService(ApiService.Login.class)
                .agencyLogin(body).blockingFirst().getData();
        LoginUtils.saveBearerToken(bean.getToken());
        LoginUtils.saveLevelCode(bean.getLevelCode());
    }
}
