/*
 * Robolectric tests of the map screens, each run against backend lists that the standin package
 * starts before every test. The first test passes two shops that the shop helper builds to
 * NewMapViewActivity.start2 through a plain Activity. It taps one shop's marker, then follows the
 * info panel to the order confirmation, the shop detail and the detail's own map intent. The other
 * tests move a service's shop map and check that the shops are reloaded, centre
 * MapViewLocationActivity on its destination, and open a shop detail that has no coordinates.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.LocationParams;
import com.quameren.emaintain.data.model.NewShopListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Screens M-O: the map screens on the Baidu map stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensMOMapTest {

    @Before
    public void startBackend() {
        // Runs before each test, so every screen below is answered by the backend lists, which
        // start from the same seeded data each time.
        standin.StandIns.startAll();
    }

    /** A shop of the shop list, as its handler parses it. */
    private static NewShopListItem shop(String id, String relId, String name, String lat, String lon) {
        // Builds JSON text and lets Gson parse it, so the item gets its fields the way the list's
        // parse would set them. Latitude and longitude stay strings, and the last test passes ""
        // for both to make a shop without coordinates. Every shop gets reservePrice "39" and the
        // phone number "010-66001234".
        return new com.google.gson.Gson().fromJson("{\"businessInfoId\":\"" + id + "\",\"busiServiceRelId\":\"" + relId + "\",\"name\":\"" + name
                + "\",\"address\":\"北京市东城区\",\"baidulat\":\"" + lat + "\",\"baidulon\":\"" + lon
                + "\",\"reservePrice\":\"39\",\"distance\":\"1.2km\",\"businessHours\":\"08:00-20:00\","
                + "\"businessTel\":\"010-66001234\"}", NewShopListItem.class);
    }

    @Test
    public void shopMapKeepsAMarkerPerShopAndATappedMarkerShowsItsShop() {
        ArrayList<NewShopListItem> shops = new ArrayList<NewShopListItem>();
        // The second shop is the one the marker tap aims at, with its coordinates 39.9200,
        // 116.3500 repeated in the LatLng tapped below.
        shops.add(shop("b3001", "r501", "城东汽车美容店", "39.9400", "116.4300"));
        shops.add(shop("b3002", "r502", "城西快修中心", "39.9200", "116.3500"));
        // A bare Activity acts as the list. Its shadow records the intent that start2 fires, and
        // that intent is handed to the map activity on the next line.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The value 2222 and the service id "sv4001" go in here. The detail's map intent at the
        // end shows "sv4001" passed on unchanged, while the from-page value becomes 1111.
        NewMapViewActivity.start2(list, shops, 2222, false, "洗车", null, "sv4001");
        NewMapViewActivity map = Robolectric.buildActivity(NewMapViewActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("洗车", text(map, R.id.newmapview_title_str));
        MapView mapView = (MapView) map.findViewById(R.id.comm_bdmapview_id);
        // Converting a LatLng to a screen point needs a projection and a laid-out view, so the tap
        // waits for both.
        waitFor(() -> mapView.getMap().getProjection() != null && mapView.getWidth() > 0);
        // the second shop's marker
        waitFor(() -> {
            tap(mapView, new LatLng(39.9200, 116.3500));
            return map.findViewById(R.id.newmapview_info_lay).getVisibility() == View.VISIBLE;
        });
        assertEquals("城西快修中心", text(map, R.id.newmapview_info_name));
        // The panel's price is the shop item's reservePrice "39" with the suffix 元.
        assertEquals("39元", text(map, R.id.newmapview_info_price));
        // its order confirmation: the shop's offer of the service
        logIn();
        map.findViewById(R.id.newmapview_info_goOrder).performClick();
        org.robolectric.android.controller.ActivityController<OrderAffirmActivity> order = Robolectric.buildActivity(
                OrderAffirmActivity.class, shadowOf(map).getNextStartedActivity()).setup();
        // The confirmation shows the shop's offer of the service from the backend ("小保养" at ¥230),
        // not the ¥39 reserve price from the list item.
        waitFor(() -> "小保养".equals(text(order.get(), R.id.order_affirm_server_name)));
        assertEquals("¥230", text(order.get(), R.id.order_affirm_server_price));
        end(order);

        map.findViewById(R.id.newmapview_info_goshopdetail).performClick();
        NewShopDetailActivity detail = Robolectric.buildActivity(NewShopDetailActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        assertEquals("城西快修中心", text(detail, R.id.newbussnessdetail_title));
        detail.findViewById(R.id.newbussdetail_map_adress_tel).performClick();
        // The phone row opens a dialog whose message is the shop's businessTel, as given to the
        // shop helper.
        assertEquals("010-66001234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_msg)).getText().toString());
        // the shop's own map, with the service the list was showing
        detail.findViewById(R.id.newbussnessdetail_map_shot).performClick();
        Intent shopMap = shadowOf(detail).getNextStartedActivity();
        // The shop's own map is opened with the from-page value 1111, not the 2222 the list
        // passed, while the service id passes through unchanged.
        assertEquals(1111, shopMap.getIntExtra(NewMapViewActivity.EXTRA_FROM_PAGE, 0));
        assertEquals("sv4001", shopMap.getStringExtra(NewMapViewActivity.EXTRA_SERVICE_ID));
    }

    @Test
    public void movedShopMapKeepsTheServicesShops() {
        // The extras the service list reads: the service type and id "31", the option ids "12,21"
        // and the service name.
        Intent intent = new Intent().putExtra("servicetype", "31").putExtra("service", "31")
                .putExtra("optionIds", "12,21").putExtra("serviceName", "小保养");
        ServiceStandardBussinessListActivity list = Robolectric.buildActivity(ServiceStandardBussinessListActivity.class, intent).setup().get();
        waitFor(() -> list.findViewById(R.id.service_shop_list).getVisibility() == View.VISIBLE);
        NewMapViewActivity map = follow(list, R.id.service_shop_select_map, NewMapViewActivity.class);
        MapView mapView = (MapView) map.findViewById(R.id.comm_bdmapview_id);
        waitFor(() -> mapView.getWidth() > 0);
        java.util.List<NewShopListItem> opened = map.shopList;
        // the map centres on the shops, then the user drags it some 5 km off
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.921, 116.452)));
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.960, 116.500)));
        waitFor(() -> map.shopList != opened);
        waitFor(() -> {
            // Taps back at the first centre. A shop there after the move shows that the reloaded
            // list still holds the service's shops.
            tap(mapView, new LatLng(39.921, 116.452));
            return map.findViewById(R.id.newmapview_info_lay).getVisibility() == View.VISIBLE;
        });
        assertEquals("诚信汽修厂", text(map, R.id.newmapview_info_name));
    }

    @Test
    public void locationMapCentresOnTheDestinationAndOffersTheRoute() {
        LocationParams params = new LocationParams();
        params.setDesName("中石化东直门加油站");
        params.setDesAddr("东直门外大街1号");
        params.setDistance("2.3km");
        params.setLat(39.9410);
        params.setLon(116.4350);
        Intent intent = intent(MapViewLocationActivity.class)
                .putExtra(MapViewLocationActivity.paramsExtra, params);
        MapViewLocationActivity map = Robolectric.buildActivity(MapViewLocationActivity.class, intent).setup().get();
        // The distance text is the params' "2.3km" as given; the screen does not compute it.
        assertEquals("2.3km", text(map, R.id.mapview_navi_distance));
        MapView mapView = (MapView) map.findViewById(R.id.mapview_id);
        waitFor(() -> {
            // Turns the view's centre pixel back into a LatLng. It must lie within 1e-3 degrees of
            // 39.9410, 116.4350, which is about 110 m of latitude.
            LatLng centre = mapView.getMap().getProjection().fromScreenLocation(new Point(mapView.getWidth() / 2, mapView.getHeight() / 2));
            return Math.abs(centre.latitude - 39.9410) < 1e-3 && Math.abs(centre.longitude - 116.4350) < 1e-3;
        });
        // no map app on the device: the route opens in the browser
        map.findViewById(R.id.mapview_navi_lay).performClick();
        // No map app is installed under Robolectric, so the route goes out as a plain ACTION_VIEW
        // intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(map).getNextStartedActivity().getAction());
    }

    @Test
    public void navigatingToAShopWithoutCoordinatesSaysSoInsteadOfCrashing() {
        Intent intent = intent(NewShopDetailActivity.class)
                .putExtra(NewShopDetailActivity.EXTRA_BUSINESS, shop("b3003", "r503", "无坐标小店", "", ""));
        NewShopDetailActivity detail = Robolectric.buildActivity(NewShopDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.newbussnessdetail_map_navg).performClick();
        // Idles the main looper so that a toast posted by the click has run before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("暂无位置信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
