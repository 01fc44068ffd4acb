/*
 * Robolectric tests of the message center, the message lists and a message's detail, each against
 * the seeded backend with the user logged in through ScreensMOTest.login. The center's tip point
 * depends on the static SyncTimes newest-message infos, which carry over from one activity
 * instance to the next. The tests therefore clear them first and check what a second visit shows.
 * The list tests track rows by header offset, because header views take the first adapter
 * positions.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static com.quameren.emaintain.ui.ScreensMOTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SyncTimes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Screens M-O: the message center, its lists and a message's detail. */
@RunWith(RobolectricTestRunner.class)
public class ScreensMOMessagesTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        // Every screen here asks for the logged-in user's messages, so the login runs before each
        // test.
        login();
    }

    @Test
    public void msgCenterShowsTheNewestSystemMessageAndOpensItsList() {
        // With no stored newest infos, nothing counts as seen yet, so the system message's tip
        // point is expected to show.
        SyncTimes.setNewestMsgInfos(null);
        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        waitFor(() -> text(center, R.id.msgcenter_systemMsg_content).length() > 0);
        assertEquals("冬季用车提醒", text(center, R.id.msgcenter_systemMsg_content));
        // new since the last sync (none yet), with the user's own account notice
        assertEquals(View.VISIBLE, center.findViewById(R.id.msgcenter_systemMsg_tipPoint).getVisibility());
        assertEquals("订单支付成功", text(center, R.id.msgcenter_accountMsg_content));
        center.findViewById(R.id.msgcenter_systemMsg_lay).performClick();
        Intent list = shadowOf(center).getNextStartedActivity();
        assertEquals(MsgListActivity.class.getName(), list.getComponent().getClassName());
        // The list is opened for the system type. The extra defaults to -1, so a missing extra
        // fails the assertion.
        assertEquals(MsgListActivity.TYPE_SYSTEM, list.getIntExtra(MsgListActivity.MSG_TYPE_KEY, -1));

        // the next sync sends this one's times: nothing new since
        SyncTimes.setNewestMsgInfos(null);
        MsgCenterActivity later = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        waitFor(() -> text(later, R.id.msgcenter_systemMsg_content).length() > 0);
        assertEquals(View.GONE, later.findViewById(R.id.msgcenter_systemMsg_tipPoint).getVisibility());
    }

    @Test
    public void msgCenterKeepsTheSystemMessageAfterTheAccountEntryIsDeleted() {
        SyncTimes.setNewestMsgInfos(null);
        ActivityController<MsgCenterActivity> screen = Robolectric.buildActivity(MsgCenterActivity.class).setup();
        waitFor(() -> text(screen.get(), R.id.msgcenter_accountMsg_content).length() > 0);
        // A long click opens the delete confirmation, and its OK button sends the delete.
        screen.get().findViewById(R.id.msgcenter_accountMsg_lay).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        // the reload after the delete keeps the newest messages, which the next visit shows
        waitFor(() -> SyncTimes.getNewestMsgInfos() != null);
        end(screen);
        ActivityController<MsgCenterActivity> again = Robolectric.buildActivity(MsgCenterActivity.class).setup();
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.msgcenter_hasmsg_lay).getVisibility());
        assertEquals("冬季用车提醒", text(again.get(), R.id.msgcenter_systemMsg_content));
        // The deleted account entry stays hidden on the next visit, while the system message
        // stays.
        assertEquals(View.GONE, again.get().findViewById(R.id.msgcenter_accountMsg_lay).getVisibility());
        end(again);
    }

    /** The account notices' list, loaded. */
    private static ListView accountNotices(Intent intent) {
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
        // Both the view and its adapter are checked, because the adapter is only set once the
        // messages have loaded.
        waitFor(() -> list.findViewById(R.id.msgcenter_lv) != null
                && ((ListView) list.findViewById(R.id.msgcenter_lv)).getAdapter() != null);
        return (ListView) list.findViewById(R.id.msgcenter_lv);
    }

    @Test
    public void msgListShowsTheAccountNoticesAndOpensADetailThatStaysRead() {
        Intent intent = intent(MsgListActivity.class)
                .putExtra(MsgListActivity.MSG_TYPE_KEY, MsgListActivity.TYPE_ACCOUNT);
        ListView lv = accountNotices(intent);
        // Header views come first in the adapter, so data rows start at this index, and the count
        // below is headers plus the two notices.
        int header = lv.getHeaderViewsCount();
        assertEquals(header + 2, lv.getAdapter().getCount());
        View row = row(lv, header);
        assertEquals("订单支付成功", text(row, R.id.msgcenter_lv_item_ititle));
        // An enabled title marks the notice as unread; after it is opened, the same title is
        // expected to be disabled.
        assertTrue(row.findViewById(R.id.msgcenter_lv_item_ititle).isEnabled());
        // The header count is used as both position and id, which points at the first notice,
        // "m9003".
        lv.performItemClick(row, header, header);
        Intent detail = shadowOf((android.app.Activity) lv.getContext()).getNextStartedActivity();
        assertEquals("m9003", detail.getStringExtra(MsgDetailActivity.msgIdExtra));
        // read, it comes back read
        waitFor(() -> !row(lv, header).findViewById(R.id.msgcenter_lv_item_ititle).isEnabled());
        ListView again = accountNotices(intent);
        assertFalse(row(again, header).findViewById(R.id.msgcenter_lv_item_ititle).isEnabled());
    }

    @Test
    public void msgListDeletesAMessageInEditMode() {
        // Without a type extra, the list loads two messages, which both delete tests start from.
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, intent(MsgListActivity.class)).setup().get();
        waitFor(() -> items((ListView) list.findViewById(R.id.msgcenter_lv)) == 2);
        assertEquals("编辑", text(list, R.id.comm_titlebar_rbtn));
        // The title bar's "编辑" button switches to edit mode, where each row's detail button reads
        // "删除" and deletes its message.
        list.findViewById(R.id.comm_titlebar_rbtn).performClick();
        ListView lv = (ListView) list.findViewById(R.id.msgcenter_lv);
        View row = row(lv, lv.getHeaderViewsCount());
        assertEquals("删除", text(row, R.id.msgcenter_lv_item_igomsgdetail));
        row.findViewById(R.id.msgcenter_lv_item_igomsgdetail).performClick();
        waitFor(() -> items(lv) == 1);
        // A new list built from the backend also shows one message, so the delete reached the
        // backend.
        MsgListActivity again = Robolectric.buildActivity(MsgListActivity.class, intent(MsgListActivity.class)).setup().get();
        waitFor(() -> items((ListView) again.findViewById(R.id.msgcenter_lv)) == 1);
    }

    @Test
    public void msgListDeletesTwoMessagesTappedBeforeEitherReply() {
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, intent(MsgListActivity.class)).setup().get();
        waitFor(() -> items((ListView) list.findViewById(R.id.msgcenter_lv)) == 2);
        list.findViewById(R.id.comm_titlebar_rbtn).performClick();
        ListView lv = (ListView) list.findViewById(R.id.msgcenter_lv);
        View first = row(lv, lv.getHeaderViewsCount());
        View second = row(lv, lv.getHeaderViewsCount() + 1);
        // Both delete taps go out before either reply. The list must still end empty and show its
        // no-data view, so the second reply must not bring back the first message.
        first.findViewById(R.id.msgcenter_lv_item_igomsgdetail).performClick();
        second.findViewById(R.id.msgcenter_lv_item_igomsgdetail).performClick();
        waitFor(() -> items(lv) == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.comm_nodata_root).getVisibility());
    }

    @Test
    public void msgDetailShowsTheMessage() {
        Intent intent = intent(MsgDetailActivity.class)
                .putExtra(MsgDetailActivity.msgIdExtra, "m9001");
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.bussiness_ad_title).length() > 0);
        assertEquals("冬季用车提醒", text(detail, R.id.bussiness_ad_title));
        assertEquals("气温下降，请及时检查防冻液和胎压。", text(detail, R.id.bussiness_ad_content));
    }
}
