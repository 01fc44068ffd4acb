package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static com.quameren.emaintain.ui.ScreensMOTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens M-O: the door-to-door maintenance orders. */
@RunWith(RobolectricTestRunner.class)
public class ScreensMOMaintainTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        login();
    }

    @Test
    public void maintainOrdersListTheOrderAndItsDetailCancelsIt() {
        MaintainOrderListActivity orders = Robolectric.buildActivity(MaintainOrderListActivity.class).setup().get();
        ListView list = (ListView) orders.findViewById(R.id.orderlist_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // The click at position 1, id 1, opens the detail of the first stored order, whose
        // ORDER_ID the started intent carries.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals("mo801", intent.getStringExtra("ORDER_ID"));

        MaintainOrderDetailActivity detail = Robolectric.buildActivity(MaintainOrderDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.homemaitain_orderdetail_ordernum).length() > 0);
        assertEquals("待上门", text(detail, R.id.homemaitain_orderdetail_order_status));
        // The order's two products are added as two child rows of the products layout.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.homemaitain_orderdetail_products_lay)).getChildCount());
        // For an order waiting for the visit, the operate button cancels it once the dialog's OK
        // is clicked.
        detail.findViewById(R.id.homemaitain_orderdetail_opetate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The cancel returns RESULT_OK and sets the first stored order's status to "4".
        assertEquals("4", standin.BackendServer.list("maintainOrders").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void maintainOrdersGoneAtTheBackendLeaveTheListOnItsReload() {
        MaintainOrderListActivity orders = Robolectric.buildActivity(MaintainOrderListActivity.class).setup().get();
        ListView list = (ListView) orders.findViewById(R.id.orderlist_lv);
        waitFor(() -> list.getAdapter() != null && items(list) > 0);
        list.performItemClick(null, 1, 1);
        // The detail is started for result, so the list can later receive a result as though the
        // detail had returned.
        Intent detail = shadowOf(orders).getNextStartedActivityForResult().intent;
        // the detail changed the orders: none is left to list
        com.google.gson.JsonArray stored = standin.BackendServer.list("maintainOrders");
        // All stored orders are removed in place, so the reload that the result triggers has
        // nothing to return.
        while (stored.size() > 0) {
            stored.remove(0);
        }
        shadowOf(orders).receiveResult(detail, Activity.RESULT_OK, null);
        // After RESULT_OK the list must end up empty instead of keeping its old rows.
        waitFor(() -> items(list) == 0);
    }

    @Test
    public void machineNumberEditRefusesAnEmptyNumberAndSavesANewOne() {
        // The car starts with an empty engine number, so the first save attempt has nothing valid
        // to send.
        CarDetail car = new com.google.gson.Gson().fromJson(
                "{\"customerId\":\"c1001\",\"carInfoId\":\"car7001\",\"modelName\":\"朗逸 1.6L 自动\",\"machineNumber\":\"\"}", CarDetail.class);
        Bundle extras = new Bundle();
        // The car is passed as a Serializable under the carDetail key.
        extras.putSerializable("carDetail", car);
        Intent intent = intent(MachineNumberEditActivity.class).putExtras(extras);
        MachineNumberEditActivity edit = Robolectric.buildActivity(MachineNumberEditActivity.class, intent).setup().get();
        edit.findViewById(R.id.comm_titlebar_rbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发动机编号不能为空", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the screen: nothing is recorded in saveMachineNumber.
        assertTrue(standin.BackendServer.list("saveMachineNumber").size() == 0);

        ((EditText) edit.findViewById(R.id.edit_machineNumber_et)).setText("EA211C0428");
        edit.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The backend records the car detail as a string, so the new number is found with
        // contains.
        String sent = standin.BackendServer.list("saveMachineNumber").get(0).getAsJsonObject().get("carDetail").getAsString();
        assertTrue(sent.contains("EA211C0428"));
    }

    @Test
    public void maintainClockShowsTheCountdownAndItsSwitchReachesTheBackend() {
        MaintainClockActivity clock = Robolectric.buildActivity(MaintainClockActivity.class).setup().get();
        // The car model text being filled marks the end of the clock's load.
        waitFor(() -> text(clock, R.id.maintainclock_carmodel).length() > 0);
        assertEquals("倒计时138天", text(clock, R.id.maintainclock_as_countdown));
        assertEquals("倒计时86天", text(clock, R.id.maintainclock_score_countdown));
        // Switching on the annual-check reminder must set nextYearCheckStatus to "1" in the first
        // stored clock.
        clock.findViewById(R.id.maintainclock_as_countdown_onoff).performClick();
        waitFor(() -> "1".equals(standin.BackendServer.list("clocks").get(0).getAsJsonObject().get("nextYearCheckStatus").getAsString()));
        // the reminder is on: its detail opens
        waitFor(() -> shadowOf(clock).peekNextStartedActivity() != null);
        // The wait uses peek, which leaves the started intent in place, so getNextStartedActivity
        // can still read it here.
        assertEquals(AnnualSurveyDetailActivity.class.getName(), shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
    }
}
