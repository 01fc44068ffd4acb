/*
 * Walks the designated-driver screens: the driver list and a driver's detail with comments, the
 * list's handling of successive replies, the price table for the selected city, and a reservation
 * that then appears in the user's reservation list. Screens are opened through TestSupport helpers
 * and wait on their backend replies. The reservation test adds to the backend store first and
 * reads the stored record back afterwards. The price test changes the selected city on the shared
 * LocationManager2 instance and restores it in a finally block.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.data.location.LocationManager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens D-L: the designated driver (list, detail, price table, reservation, reservation list). */
@RunWith(RobolectricTestRunner.class)
public class DriverScreensTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    @Test
    public void aDriverFromTheListOpensWithHisComments() {
        InsteadofdrivingActivity drivers = open(InsteadofdrivingActivity.class,
                intent(InsteadofdrivingActivity.class));
        ListView list = (ListView) drivers.findViewById(R.id.drivers_list);
        // The adapter count includes header views, so two drivers means a count of at least two
        // beyond the headers.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2 + list.getHeaderViewsCount());
        int first = list.getHeaderViewsCount();
        // Position and id are taken past the headers, so the click lands on the first driver and
        // not on a header.
        list.performItemClick(list.getChildAt(first), first, list.getItemIdAtPosition(first));

        DriverDetailActivity detail = open(DriverDetailActivity.class, started(drivers, DriverDetailActivity.class));
        assertEquals("张师傅", text(detail, R.id.driver_name));
        assertEquals("好评：98%", text(detail, R.id.driver_good_rate));
        ListView comments = (ListView) detail.findViewById(R.id.driver_comments);
        // The comments arrive after the detail opens; once both have arrived, the list must be
        // visible.
        waitFor(() -> detail.adapter.getCount() == 2);
        assertEquals(android.view.View.VISIBLE, comments.getVisibility());
    }

    @Test
    public void driversFoundAfterAnEmptyReplyShowInTheList() {
        InsteadofdrivingActivity drivers = open(InsteadofdrivingActivity.class,
                intent(InsteadofdrivingActivity.class));
        ListView list = (ListView) drivers.findViewById(R.id.drivers_list);
        waitFor(() -> items(list) >= 2);
        Driver first = (Driver) list.getAdapter().getItem(list.getHeaderViewsCount());
        // later replies, as DriverListHandler hands them on: none, then one driver
        drivers.listFragment.setDrivers(new java.util.ArrayList<Driver>());
        drivers.listFragment.setDrivers(java.util.Collections.singletonList(first));
        // An empty reply must not leave the list hidden when a later reply has a driver.
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
        assertEquals(1, items(list));
    }

    @Test
    public void thePriceTableShowsTheCitysPrices() {
        DriverPriceActivity price = open(DriverPriceActivity.class,
                intent(DriverPriceActivity.class));
        // The default city's table starts with a 10 km base fare and lists three time ranges.
        waitFor(() -> text(price, R.id.introduction).startsWith("10公里内起步价"));
        assertEquals(3, ((ListView) price.findViewById(R.id.time_range)).getAdapter().getCount());

        // The selected city is held on the LocationManager2 instance, so the finally block
        // restores DEFAULT_CITY even if a wait fails.
        LocationManager2.getInstance().setSelectedCity("上海");
        try {
            DriverPriceActivity other = open(DriverPriceActivity.class, intent(DriverPriceActivity.class));
            // A screen opened after the change shows the new city's table: an 8 km base fare and
            // two ranges.
            waitFor(() -> text(other, R.id.introduction).startsWith("8公里内起步价"));
            assertEquals(2, ((ListView) other.findViewById(R.id.time_range)).getAdapter().getCount());
        } finally {
            LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        }
    }

    @Test
    public void aReservationReachesTheBackendAndShowsInTheOrders() {
        loginSeededUser();
        // another user's reservation, which his list leaves out
        com.google.gson.JsonObject other = new com.google.gson.JsonObject();
        other.addProperty("userInfoId", "u1002");
        other.addProperty("driverName", "刘师傅");
        standin.BackendServer.list("reservations").add(other);
        Intent intent = intent(DriverReservationActivity.class)
                .putExtra(DriverReservationActivity.EXTRA_UCODE, "D001");
        DriverReservationActivity book = open(DriverReservationActivity.class, intent);
        // The phone field is filled from the logged-in user's data, which shows the screen has
        // loaded.
        waitFor(() -> text(book, R.id.phoneEt).equals("13800000001"));
        assertEquals("北京市朝阳区建国路88号", text(book, R.id.addressEt));
        book.findViewById(R.id.address_modify_btn).performClick();
        ((android.widget.TextView) book.findViewById(R.id.addressEt)).setText("北京市海淀区中关村大街1号");
        book.findViewById(R.id.confirm_order).performClick();

        DriverReservationListActivity orders = open(DriverReservationListActivity.class,
                started(book, DriverReservationListActivity.class));
        ListView list = (ListView) orders.findViewById(R.id.orderlist_lv);
        // Exactly one row besides headers and footers, so the other user's reservation is left
        // out.
        waitFor(() -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The store keeps the new reservation under user u1001 with the driver's name.
        assertEquals("张师傅", stored("reservations", "userInfoId", "u1001").get("driverName").getAsString());
        // the next reservation starts with this one's address
        DriverReservationActivity next = open(DriverReservationActivity.class, intent);
        waitFor(() -> text(next, R.id.addressEt).equals("北京市海淀区中关村大街1号"));
    }
}
