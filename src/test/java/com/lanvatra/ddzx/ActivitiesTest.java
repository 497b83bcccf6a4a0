package com.lanvatra.ddzx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanvatra.ddzx.util.LoginUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every activity of the manifest opens, is shown and closes with the extras its starter in
 * ActivityManagers puts, while the backend cannot be reached: each request fails and the screen
 * must survive that. A layout whose views do not match the bindings fails here too.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ActivitiesTest {

    /**
     * The extras each starter puts, as key, value pairs (Integer values are put as ints).
     */
    private static final Map<String, Object[]> EXTRAS = Map.ofEntries(
            Map.entry("AgencyApprenticeActivity", new Object[]{"member_id", "10001"}),
            Map.entry("ContributionPreviewActivity", new Object[]{"member_id", "10001"}),
            Map.entry("MemberDetailActivity", new Object[]{"member_id", "10001", "contribution_type", 1}),
            Map.entry("MemberListActivity", new Object[]{"first_member_id", "10001"}),
            Map.entry("NewsDetailActivity", new Object[]{"type", 1, "article_id", 1, "url", "http://127.0.0.1:1/a"}),
            Map.entry("CommonWebActivity", new Object[]{"type", 0, "title", "t", "url", "http://127.0.0.1:1/w"}),
            Map.entry("ShareIncomeRecordActivity", new Object[]{"article_id", 1}),
            Map.entry("VerificationCodeActivity", new Object[]{"phone_number", "13800000000"}),
            Map.entry("ApprenticeDeatilActivity", new Object[]{"member_id", "10001", "level", "1"}),
            Map.entry("MemberInfoActivity", new Object[]{"member_id", "10001", "title", "t"}),
            Map.entry("NoticeDetailActivity", new Object[]{"message_id", 1, "isRead", 0}),
            Map.entry("ChangeWxBindActivity", new Object[]{"mobile", "13800000000", "mobile_hide", "138****0000"}),
            Map.entry("WithdrawDetailActivity", new Object[]{"id", 1}),
            Map.entry("UploadArticleActivity", new Object[]{"current_item", 0}),
            Map.entry("MyMessageActivity", new Object[]{"current_item", 0}),
            Map.entry("WithdrawResultActivity", new Object[]{"withdraw_amount", "1.00"}));

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> activities() throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        Collection<Object[]> names = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            names.add(new Object[]{((Element) nodes.item(i)).getAttribute("android:name")});
        }
        return names;
    }

    private final String mName;

    public ActivitiesTest(String name) {
        mName = name;
    }

    /**
     * Errors thrown in request callbacks; RxJava hands them to its error handler, which on a phone
     * ends the app.
     */
    private final List<Throwable> mCrashes = new ArrayList<>();

    @Rule
    public final StubBackend backend = StubBackend.unreachable();

    @Before
    public void setUp() {
        RxJavaPlugins.setErrorHandler(mCrashes::add);
        // Logged in, as the starters ask before most screens, so their requests are sent too.
        LoginUtils.saveBearerToken("token");
    }

    @Test
    public void opensAndSurvivesFailedRequests() throws Exception {
        Class<? extends Activity> cls = Class.forName(mName).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        Object[] extras = EXTRAS.getOrDefault(cls.getSimpleName(), new Object[0]);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause().stop().destroy();
        assertEquals(List.of(), mCrashes);
    }
}
