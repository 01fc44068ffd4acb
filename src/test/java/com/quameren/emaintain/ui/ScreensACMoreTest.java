/*
 * Robolectric tests open the advice, car position, self-check, car test item, card history, card
 * shop list and map, card order and about screens, each built from the intent its caller would
 * send. Screens load their data asynchronously, so each test polls with waitFor until an adapter
 * or view is ready before it asserts anything. Several tests log in first. Some also read the
 * backend's recorded lists or hit counts afterwards, to prove what the screen wrote or requested.
 * The city test puts the shared selected city back in a finally block, so later tests see the
 * default.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import com.quameren.emaintain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Screens A-C: the advice, car position, self-check, card and other screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensACMoreTest {

    @Before
    public void startBackend() {
        // Runs before every test so that each screen's requests find handlers; the counts and
        // texts asserted below come from what these handlers answer.
        standin.StandIns.startAll();
    }

    @Test
    public void theAdviceShowsWithTheRecommendedShops() {
        // the history list loads the advice of the tapped plan and opens the screen with it
        Intent history = intent(HistoryActivity.class).putExtra("carInfoId", "car1001");
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class, history).setup().get();
        ListView list = (ListView) h.findViewById(R.id.history_lv);
        // Both the adapter and its two rows must exist before the tap, or getChildAt(0) would have
        // no row to click.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Peeking leaves the intent queued, so getNextStartedActivity on the next line can still
        // take it.
        waitFor(() -> shadowOf(h).peekNextStartedActivity() != null);
        Intent start = shadowOf(h).getNextStartedActivity();
        // Robolectric records started activities but never launches them, so the advice screen is
        // built by hand from the captured intent.
        AdviceAndPriceActivity a = Robolectric.buildActivity(AdviceAndPriceActivity.class, start).setup().get();
        waitFor(() -> a.recommendList.getAdapter() != null);
        assertEquals(2, a.recommendList.getAdapter().getCount());
        // the newest plan of the car: H002's
        assertEquals("速腾 1.4T", text(a, R.id.car_brand_tv));
        assertEquals("9800公里", text(a, R.id.totalmileage_tv));
        assertEquals("夏", text(a, R.id.season_tv));
        assertEquals("340元", text(a, R.id.total_price_tv));
    }

    @Test
    public void theAdviceRecommendsTheShopsOfTheCityPickedInTheCityList() {
        // Only the model id is set, so the two calls below differ only in the city that is picked.
        com.quameren.emaintain.data.model.MaintainAdvice advice = new com.quameren.emaintain.data.model.MaintainAdvice();
        advice.setModelId("m301");
        try {
            // Each call picks its city again, so the second result shows that the shops follow the
            // latest pick rather than the first.
            assertEquals("[浦东汽车保养中心]", recommendedIn("上海", advice));
            assertEquals("[城东汽车保养中心, 诚信汽修厂]", recommendedIn("北京", advice));
        } finally {
            // LocationManager2 is reached through getInstance and outlives this test, so the
            // selection is restored even when an assertion fails.
            com.quameren.emaintain.data.location.LocationManager2.getInstance().setSelectedCity(
                    com.quameren.emaintain.data.location.LocationManager2.DEFAULT_CITY);
        }
    }

    /** The names of the shops that the advice screen recommends once the city is picked in the city list. */
    private static String recommendedIn(String city, com.quameren.emaintain.data.model.MaintainAdvice advice) {
        // no cities held from a home page opened before: the picker asks the backend
        com.quameren.emaintain.data.CityHelper.setCities(null);
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.selcity_citylist);
        // The city rows arrive from the backend, so the wait ends only once at least one row is in
        // the adapter.
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Populating the items creates the child views that row(list, at) reads the city names
        // from.
        shadowOf(list).populateItems();
        // Rows are searched by their text from position 0, and the loop ends only on a match, so
        // the city must be listed.
        int at = 0;
        while (!city.equals(text(row(list, at)))) {
            at++;
        }
        shadowOf(list).performItemClick(at);
        // The advice goes in under the "maintainAdvice" extra, which is where the screen reads it.
        org.robolectric.android.controller.ActivityController<AdviceAndPriceActivity> screen = Robolectric.buildActivity(
                AdviceAndPriceActivity.class, intent(AdviceAndPriceActivity.class).putExtra("maintainAdvice", advice)).setup();
        AdviceAndPriceActivity a = screen.get();
        waitFor(() -> a.recommendList.getAdapter() != null);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Names are gathered in adapter order, and the list's toString gives the "[a, b]" form the
        // assertions compare against.
        for (int i = 0; i < a.recommendList.getAdapter().getCount(); i++) {
            names.add(((com.quameren.emaintain.data.model.Bussiness) a.recommendList.getAdapter().getItem(i)).getName());
        }
        end(screen);
        return names.toString();
    }

    @Test
    public void theCarPositionScreenQueriesAndShowsWhereTheCarIs() {
        // The screen receives no position extra, so it has to fetch one for the logged-in user's
        // car.
        logIn();
        // the car page hands over the position it loaded; with none the screen asks the backend for his car's
        CarPositionActivity a = Robolectric.buildActivity(CarPositionActivity.class,
                intent(CarPositionActivity.class)).setup().get();
        waitFor(() -> "北京市东城区东长安街1号附近".equals(text(a, R.id.carpositon_car_address)));
    }

    @Test
    public void aSelfCheckConclusionGoesIntoTheCarsArchive() {
        logIn();
        CarSelfdetectionActivity a = open(CarSelfdetectionActivity.class, intent(CarSelfdetectionActivity.class));
        // The grid must hold both categories before the first one is tapped.
        waitFor(() -> a.gridView.getAdapter() != null && a.gridView.getAdapter().getCount() == 2);
        // the tyres, then the first symptom, then its conclusion
        a.gridView.performItemClick(null, 0, 0);
        waitFor(() -> a.listView.isShown() && a.listView.getAdapter().getCount() == 2);
        assertEquals("您的爱车有以下哪种症状？", text(a, R.id.car_self_show));
        a.listView.performItemClick(null, 0, 0);
        // The conclusion layout appears only after a symptom is chosen.
        waitFor(() -> a.lastLayout.isShown());
        assertEquals("左后轮胎压偏低，建议补气至2.3bar", text(a, R.id.car_self_conclusion));
        // One click both records the conclusion at the backend and opens the item's detail screen.
        a.solveButton.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("i302", shadowOf(a).getNextStartedActivity().getStringExtra(CarTestProjectDetailsActivity.EXTRA_INSPECTION_ITEM_ID));
        // get(2) expects the new log to be the third entry of the list.
        JsonObject log = standin.BackendServer.list("inspectionLogs").get(2).getAsJsonObject();
        assertEquals("c1001", log.get("customerId").getAsString());
        assertEquals("o3021", log.get("itemOptionId").getAsString());
    }

    @Test
    public void aCarTestItemShowsItsLog() {
        logIn();
        // as the car test list's "look" button opens it
        Intent start = intent(CarTestProjectDetailsActivity.class)
                .putExtra(CarTestProjectDetailsActivity.EXTRA_INSPECTION_ITEM_ID, "i301")
                .putExtra(CarTestProjectDetailsActivity.EXTRA_ITEM_OPTION_ID, "o3011")
                .putExtra(CarTestProjectDetailsActivity.EXTRA_IS_CHANG, true)
                .putExtra(CarTestProjectDetailsActivity.EXTRA_IS_SHOW, false)
                .putExtra(CarTestProjectDetailsActivity.EXTRA_IS_SELF, false);
        // The flags match the extras the car test list passes when it opens this screen.
        CarTestProjectDetailsActivity a = open(CarTestProjectDetailsActivity.class, start);
        waitFor(() -> a.findViewById(R.id.layout_car_detial).isShown());
        assertEquals("刹车片厚度", text(a, R.id.car_item_mame));
        assertEquals(2, a.contentView.adapter.getCount());
        // the newest entry asks for the problem to be solved
        assertEquals("立即解决此问题", text(a, R.id.car_item_bt));
    }

    @Test
    public void aCarCardsUseHistoryShowsTheOrdersPaidWithIt() {
        logIn();
        // as the card list's "use record" button opens it
        CardUseHistoryActivity a = open(CardUseHistoryActivity.class,
                intent(CardUseHistoryActivity.class).putExtra(CardUseHistoryActivity.EXTRA_CARD_ID, "cc301"));
        waitFor(() -> a.findViewById(R.id.orderlist_lv).isShown());
        assertEquals(1, a.orderAdapter.getCount());
        assertEquals("标准洗车", ((com.quameren.emaintain.data.model.OrderListItem) a.orderAdapter.getItem(0)).getServiceName());
    }

    @Test
    public void theShopsTakingACardsServiceOpenTheOrderForOne() {
        logIn();
        // as the card list opens it for a service that several shops offer
        Intent start = intent(CarCardSupportShopListActivity.class).putExtra("cardId", "cc301")
                .putExtra("serviceId", "cs1").putExtra("serviceName", "标准洗车");
        CarCardSupportShopListActivity a = open(CarCardSupportShopListActivity.class, start);
        ListView list = (ListView) a.findViewById(R.id.card_use_shop_list);
        waitFor(() -> list.isShown() && a.shopAdapter.getCount() == 2);
        // Positions count header views, so with no header this taps position 1 and with one header
        // position 2: the second shop either way.
        int row = list.getHeaderViewsCount() + 1;
        // The adapter's own id for that position is passed, as a real tap would pass it.
        list.performItemClick(null, row, list.getAdapter().getItemId(row));
        // The order screen starts synchronously on the click, so there is nothing to wait for
        // here.
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals("快捷洗车店", order.getStringExtra(CarCardServiceOrderActivity.SHOP_NAME_KEY));
        // The order carries the shop's own service id r3002, not cs1, the card service the list
        // was opened with.
        assertEquals("r3002", order.getStringExtra("serviceId"));
    }

    @Test
    public void aCardServiceOrderIsPlacedAtTheBackend() {
        logIn();
        Intent start = intent(CarCardServiceOrderActivity.class).putExtra("cardId", "cc301").putExtra("serviceId", "r3001")
                .putExtra("serviceName", "标准洗车").putExtra("shop_addr", "东城区东直门大街12号").putExtra("shop_name", "城东汽车美容店");
        CarCardServiceOrderActivity a = open(CarCardServiceOrderActivity.class, start);
        assertEquals("服务内容：标准洗车", text(a, R.id.order_detail_server_name));
        // The buyer's phone comes from the logged-in user, since the intent does not carry it.
        assertEquals("13800000001", text(a, R.id.order_detail_buyer_phone));
        a.findViewById(R.id.order_detail_confirm).performClick();
        // Requiring the title view means the wait ends only on a dialog built from the layout that
        // holds comm_dialog_title.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_title) != null);
        assertEquals("购买成功", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_title)).getText().toString());
        // Confirming the dialog is what makes the screen set RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
        // the card's service has one more use, and the order is the card's
        JsonObject card = standin.BackendServer.list("carCards").get(0).getAsJsonObject();
        // The first card's first service is the one that was ordered.
        assertEquals(4, card.getAsJsonArray("services").get(0).getAsJsonObject().get("usedTimes").getAsInt());
        assertEquals("cc301", standin.BackendServer.list("orders").get(2).getAsJsonObject().get("cardId").getAsString());
    }

    @Test
    public void theMapOfACardsShopsOrdersAtATappedShop() {
        logIn();
        Intent start = intent(CarCardSupportShopListActivity.class).putExtra("cardId", "cc301")
                .putExtra("serviceId", "cs1").putExtra("serviceName", "标准洗车");
        CarCardSupportShopListActivity list = open(CarCardSupportShopListActivity.class, start);
        waitFor(() -> list.shopAdapter.getCount() == 2);
        // the list's "map" button hands its shops over
        list.findViewById(R.id.comm_titlebar_rbtn).performClick();
        // The map screen is opened from the intent the list started, so it gets the shops the list
        // handed over.
        CarCardSupportShopMapActivity map = open(CarCardSupportShopMapActivity.class, shadowOf(list).getNextStartedActivity());
        com.baidu.mapapi.map.MapView mapView = (com.baidu.mapapi.map.MapView) map.findViewById(R.id.bdmapview_id);
        // The shop's coordinates are projected to a screen point so that a touch there lands on
        // its marker.
        android.graphics.Point p = mapView.getMap().getProjection().toScreenLocation(new com.baidu.mapapi.model.LatLng(39.9080, 116.4620));
        waitFor(() -> {
            // The touch is sent again on every poll, because the marker may not be placed yet when
            // the first touch arrives.
            mapView.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, p.x, p.y, 0));
            return map.findViewById(R.id.mapshow_btm_lay).isShown();
        });
        assertEquals("快捷洗车店", text(map, R.id.shop_name));
        // Tapping the bottom panel orders at the shown shop.
        map.findViewById(R.id.mapshow_btm_lay).performClick();
        Intent order = shadowOf(map).getNextStartedActivity();
        assertEquals("r3002", order.getStringExtra("serviceId"));
        assertEquals("标准洗车", order.getStringExtra("serviceName"));
        // no reload of the shops is left on its way
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Exactly one shop request means the list's load was the only one and the map started
        // none.
        assertEquals(1, standin.BackendServer.hits("/service-app-ws/ws/0.1/getCardSupportShops"));
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheIntroduction() {
        AboutUsActivity a = open(AboutUsActivity.class, intent(AboutUsActivity.class));
        assertEquals("版本：5.0", text(a, R.id.version_btn));
        a.findViewById(R.id.aboutus_ycb_introduce).performClick();
        // Only the started activity's class is checked; what the web page shows is not.
        assertEquals(WebViewDownInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
