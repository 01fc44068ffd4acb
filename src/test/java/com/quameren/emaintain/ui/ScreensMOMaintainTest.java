package com.quameren.emaintain.ui;

import static com.quameren.emaintain.ui.ScreensMOTest.login;
import static com.quameren.emaintain.ui.ScreensMOTest.text;
import static com.quameren.emaintain.ui.ScreensMOTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quameren.emaintain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals("mo801", intent.getStringExtra("ORDER_ID"));

        MaintainOrderDetailActivity detail = Robolectric.buildActivity(MaintainOrderDetailActivity.class, intent).setup().get();
        waitUntil(() -> text(detail, R.id.homemaitain_orderdetail_ordernum).length() > 0);
        assertEquals("待上门", text(detail, R.id.homemaitain_orderdetail_order_status));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.homemaitain_orderdetail_products_lay)).getChildCount());
        detail.findViewById(R.id.homemaitain_orderdetail_opetate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("4", standin.BackendServer.list("maintainOrders").get(0).getAsJsonObject().get("status").getAsString());
    }
}
