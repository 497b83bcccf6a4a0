package com.lanvatra.ddzx.team;

import static com.lanvatra.ddzx.StubBackend.next;
import static com.lanvatra.ddzx.StubBackend.reloadAndLoadMore;
import static com.lanvatra.ddzx.StubBackend.row;
import static com.lanvatra.ddzx.StubBackend.settle;
import static com.lanvatra.ddzx.StubBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.ui.agencypush.AgencyPushActivity;
import com.lanvatra.ddzx.ui.agencypushlist.AgencyPushListActivity;
import com.lanvatra.ddzx.ui.loginagency.AgencyLoginActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The agency's pushes: the list that a push notification opens, and a new push sent from it, run
 * against the backend stand-in as the seed agency 20001 after a real password login.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyPushTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void pushListShowsStatusesAndANewPushIsSentWithTheRules() {
        AgencyLoginActivity login = backend.passwordLogin(null);

        // A push notification about the agency's pushes (target_page 2) opens their list.
        Intent notification = new Intent(shadowOf(login).getNextStartedActivity())
                .putExtra("from", 1001).putExtra("notification_extras", "{\"target_page\":2}");
        MainActivity main = backend.start(MainActivity.class, notification);
        AgencyPushListActivity list = backend.start(AgencyPushListActivity.class, next(main, AgencyPushListActivity.class));

        // The two pushes sit in rows 1 and 2, because row 0 is the header that carries the
        // new-push button.
        assertEquals(2, list.mDatas.size());
        assertStatus(list.mRv, 1, "已通过", R.drawable.agency_push_list_status3);
        assertStatus(list.mRv, 2, "未通过", R.drawable.agency_push_list_status1);
        assertEquals("内容含有夸大宣传", text(row(list.mRv, 2), R.id.tv_agency_push_list_reason));

        row(list.mRv, 0).findViewById(R.id.tv_agency_push_list_new).performClick();
        Intent pushIntent = shadowOf(list).getNextStartedActivity();
        AgencyPushActivity push = backend.start(AgencyPushActivity.class, pushIntent);
        assertEquals("1. 每天最多推送 1 条；\n2. 推送内容需审核通过后发送给团队成员。", push.mTvNotes.getText().toString());

        // An empty content is refused with the field's hint.
        push.mEtTitle.setText("周末读书会");
        // Content of only spaces counts as empty and is refused before any request.
        push.mEtContent.setText("   ");
        push.mTvSend.performClick();
        settle();
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        assertFalse(push.isFinishing());

        push.mEtContent.setText("周六晚八点，一起读好文。");
        // The count is in characters: the 12 of this text out of the 200 allowed.
        assertEquals("12/200", push.mTvContentLength.getText().toString());
        push.mTvSend.performClick();
        settle();
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(push.isFinishing());

        // Event 102 reloads the list, which now starts with the new push under review.
        assertEquals(3, list.mDatas.size());
        assertStatus(list.mRv, 1, "审核中", R.drawable.agency_push_list_status2);
        assertEquals("周末读书会", text(row(list.mRv, 1), R.id.tv_agency_push_list_title));
        // Its rows keep no reason of the refused push that they showed before.
        assertEquals("", text(row(list.mRv, 1), R.id.tv_agency_push_list_reason));
        assertEquals("", text(row(list.mRv, 2), R.id.tv_agency_push_list_reason));

        // Paged one at a time, the next page's push is inserted after the header and the first.
        list.mPerPage = 1;
        assertEquals(List.of("+2,1"), reloadAndLoadMore(list.mSrl, list.mRv));
    }

    private static void assertStatus(RecyclerView rv, int position, String name, int icon) {
        TextView status = row(rv, position).findViewById(R.id.tv_agency_push_list_status);
        assertEquals(name, status.getText().toString());
        // Index 0 is the left drawable. It is compared by the resource it was created from.
        Drawable left = status.getCompoundDrawables()[0];
        assertEquals(icon, shadowOf(left).getCreatedFromResId());
    }
}
