package com.lanvatra.ddzx.base;

import static com.lanvatra.ddzx.StubBackend.dialog;
import static com.lanvatra.ddzx.StubBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.mainhome.HomeFragment;
import com.lanvatra.ddzx.ui.mainhome.HomeModel;
import com.lanvatra.ddzx.ui.mainhome.HomePresenter;
import com.lanvatra.ddzx.ui.settings.SettingsActivity;
import com.lanvatra.ddzx.ui.settings.SettingsModel;
import com.lanvatra.ddzx.ui.settings.SettingsPresenter;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The MVP bases make a screen's presenter and model from its type arguments and drop them on
 * destroy; the multi-status fragment swaps its content for the loading, error and empty views.
 * Each test starts with the backend out of reach, so every request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMvpTest {

    /**
     * Every request fails at the start of each test, so the first loads below land on their error
     * paths.
     */
    @Rule
    public final StubBackend backend = StubBackend.unreachable();
    /**
     * Errors thrown in request callbacks, which on a phone end the app.
     */
    private final List<Throwable> mCrashes = new ArrayList<>();

    @Before
    public void setUp() {
        // RxJava hands errors it can no longer deliver to this handler. Without it they go to the
        // thread's uncaught-exception handler. Collecting them lets each test end by asserting
        // that none occurred.
        RxJavaPlugins.setErrorHandler(mCrashes::add);
    }

    /**
     * An activity gets its presenter and model, linked to it; on destroy they are let go and a
     * request still under way (the logout) no longer reaches the screen.
     */
    @Test
    public void activityAttachesPresenterAndDetachesOnDestroy() {
        // setup() takes the activity through create, start and resume, so the presenter and model
        // exist before the first assertion.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        SettingsPresenter presenter = activity.mPresenter;
        assertTrue(activity.mModel instanceof SettingsModel);
        assertSame(activity.mModel, presenter.mModel);
        assertSame(activity, presenter.mView);

        activity.mTvLogout.performClick();
        settle();
        // The logout asks for confirmation first. The click only shows this dialog, and the
        // request starts from its positive button.
        DialogFragment dialog = dialog(activity, CommonDialogFragment.class);
        dialog.getDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        // The screen is destroyed before settling, so the logout request is still under way when
        // presenter and view are dropped.
        controller.pause().stop().destroy();
        settle();

        assertNull(presenter.mModel);
        assertNull(presenter.mView);
        // No toast means the failed logout never reached the destroyed screen.
        assertNull(ShadowToast.getTextOfLatestToast());
        // List.of() equals any empty list, so this passes only if no error reached the handler.
        assertEquals(List.of(), mCrashes);
    }

    /**
     * The home tab: its failed load shows the error view; tapping it retries with the loading
     * view, and the answer brings the content back. The empty view swaps in the same way. Its
     * presenter is the fragment's own until the screen is destroyed.
     */
    @Test
    public void fragmentStatesAndRetry() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // This lets the first home load fail against the unreachable backend, so the error view is
        // up before the checks.
        settle();
        HomeFragment home = (HomeFragment) controller.get().mFragments[0];
        HomePresenter presenter = home.mPresenter;
        assertTrue(home.mModel instanceof HomeModel);
        assertSame(home.mModel, presenter.mModel);
        assertSame(home, presenter.mView);
        assertShown(home, home.mErrorView);

        // The backend answers from here on, so the retry below succeeds where the first load
        // failed.
        backend.serve();
        home.mErrorView.findViewById(R.id.tv_error).performClick();
        // The loading view replaces the error view at once on the click, before the request has
        // answered.
        assertShown(home, home.mLoadingView);
        settle();
        assertShown(home, null);
        // The tabs come from the served answer, so at least one proves the content was filled.
        assertTrue(home.mTl.getTabCount() > 0);

        home.showEmpty();
        assertShown(home, home.mEmptyView);
        home.hideEmpty();
        assertShown(home, null);

        // Destroying needs no settle here; the presenter drops model and view during destroy
        // itself.
        controller.pause().stop().destroy();
        assertNull(presenter.mModel);
        assertNull(presenter.mView);
        assertEquals(List.of(), mCrashes);
    }

    /**
     * The state view shown over the fragment's hidden content, or (null) the content alone.
     */
    private static void assertShown(BaseMutilStatusMvpFragment<?, ?> fragment, View state) {
        if (state == null) {
            assertEquals(View.VISIBLE, fragment.mNormalView.getVisibility());
            // The content is hidden as INVISIBLE, not GONE, so it keeps its layout while a state
            // view covers it.
            assertEquals(View.INVISIBLE, fragment.mFlAbnormalContainer.getVisibility());
            // The container is emptied when the content comes back, not just hidden.
            assertEquals(0, fragment.mFlAbnormalContainer.getChildCount());
        } else {
            assertEquals(View.INVISIBLE, fragment.mNormalView.getVisibility());
            assertEquals(View.VISIBLE, fragment.mFlAbnormalContainer.getVisibility());
            // Exactly one state view at a time: showing a new one replaces the old rather than
            // stacking it.
            assertEquals(1, fragment.mFlAbnormalContainer.getChildCount());
            assertSame(state, fragment.mFlAbnormalContainer.getChildAt(0));
        }
    }
}
