package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.ui.adapter.MainAdPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens M-O: the main page, my center, orders. */
@RunWith(RobolectricTestRunner.class)
public class ScreensMOTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /** Logs the seeded user in, with the car that the user picks after a first login. */
    static void login() {
        // an earlier test's late reply may reach the news pages while this login waits: they read the model
        pickedCar();
        logIn();
        pickedCar();
    }

    /** The brand and model that SelectBrandActivity has the user pick after a first login. */
    private static void pickedCar() {
        CarDetail car = new CarDetail();
        car.setBrandId("b01");
        car.setModelId("m0101");
        UserSessionManager.saveCarBrandAndModel(car);
    }

    @Test
    public void mainPageShowsTheNewestOffersOfTheBackend() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView offers = (ListView) main.findViewById(R.id.newest_promotions_lv);
        waitFor(() -> offers.getAdapter().getCount() == 2);
        View first = row(offers, 0);
        assertEquals("城东汽车美容店", text(first, R.id.bussdetail_service_lv_item_servname));

        // another city's offers and ads
        LocationManager2.getInstance().setSelectedCity("上海");
        try {
            MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView its = (ListView) other.findViewById(R.id.newest_promotions_lv);
            MainAdPagerAdapter banner = (MainAdPagerAdapter) ((ViewPager) other.findViewById(R.id.main_ad_viewpager)).getAdapter();
            waitFor(() -> its.getAdapter().getCount() == 1 && banner.getAdList() != null);
            assertEquals("浦东车管家", text(row(its, 0), R.id.bussdetail_service_lv_item_servname));
            assertEquals("上海打蜡5折", banner.getAdList().get(0).getTitle());
            assertEquals(1, banner.getAdList().size());
        } finally {
            LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        }
    }

    @Test
    public void myCenterShowsTheUserCarAndOrderCounts() {
        login();
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        waitFor(() -> text(center, R.id.carport_btn).length() > 0);
        assertEquals("朗逸 1.6L 自动", text(center, R.id.carport_btn));
        assertEquals("车主小王", text(center, R.id.mycenter_username));
        waitFor(() -> center.findViewById(R.id.mycenter_order_delay_server_count_tv).getVisibility() == View.VISIBLE);
        assertEquals("1", text(center, R.id.mycenter_order_delay_server_count_tv));
    }

    @Test
    public void orderListShowsTheUsersOrders() {
        login();
        Intent intent = intent(OrderListActivity.class);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        ListView orders = (ListView) list.findViewById(R.id.orderlist_lv);
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 2);
        com.quameren.emaintain.data.model.OrderListItem first =
                (com.quameren.emaintain.data.model.OrderListItem) orders.getAdapter().getItem(orders.getHeaderViewsCount());
        assertEquals("精致洗车", first.getServiceName());
    }

    @Test
    public void orderAffirmShowsTheServiceAndItsConfirmCreatesTheOrder() {
        login();
        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
        OrderAffirmActivity.startWithItem(shop, "b3001", "sv4001", "1", 1, true);
        Intent started = shadowOf(shop).getNextStartedActivity();
        ActivityController<OrderAffirmActivity> screen = Robolectric.buildActivity(OrderAffirmActivity.class, started).setup();
        OrderAffirmActivity affirm = screen.get();
        waitFor(() -> text(affirm, R.id.order_affirm_server_name).length() > 0);
        assertEquals("精致洗车", text(affirm, R.id.order_affirm_server_name));
        assertEquals("¥39.0", text(affirm, R.id.order_affirm_paymoney));
        int before = standin.BackendServer.list("orders").size();
        affirm.findViewById(R.id.order_affirm_confirm).performClick();
        waitFor(() -> standin.BackendServer.list("orders").size() == before + 1);
        com.google.gson.JsonObject order = standin.BackendServer.list("orders").get(before).getAsJsonObject();
        assertEquals("sv4001", order.get("sourceId").getAsString());
        assertEquals("c1001", order.get("customerId").getAsString());
        // the order's reply lands before the screen ends
        waitFor(() -> !android.text.TextUtils.isEmpty(OrderAffirmActivity.orderId));
        end(screen);
    }

    @Test
    public void orderResultOfAPaidOrderOpensItsDetail() {
        Intent intent = intent(OrderResultActivity.class)
                .putExtra("INTENT_KEY_RESULT", true).putExtra(OrderAffirmActivity.EXTRA_ORDER_ID, "o5001");
        OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class, intent).setup().get();
        assertEquals("恭喜土豪，付款成功！", text(result, R.id.order_result_tip));
        result.findViewById(R.id.order_result_right_btn).performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o5001", detail.getStringExtra(OrderDetailActivity.ORDER_ID_EXTRA));
    }

    @Test
    public void orderDetailShowsTheOrderOfTheBackend() {
        login();
        Intent intent = intent(OrderDetailActivity.class).putExtra("ORDER_ID", "o5001");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.order_detail_ordernum).length() > 0);
        assertEquals("201612010001", text(detail, R.id.order_detail_ordernum));
    }

    @Test
    public void orderAffirmWithoutScreenCreatesTheOrderAPageAsksFor() {
        login();
        // the extras that a page's order link hands on (WebViewUrlClient's ORDER_AFFIRM_NO_UI route)
        Intent intent = intent(OrderAffirmNoUIActivity.class)
                .putExtra("sourceId", "sv4002").putExtra("itemType", "1").putExtra("payChannel", "1")
                .putExtra("fromChannel", "web").putExtra("itemCount", 1);
        // WeChat is on the phone
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        int before = standin.BackendServer.list("orders").size();
        OrderAffirmNoUIActivity pay = Robolectric.buildActivity(OrderAffirmNoUIActivity.class, intent).setup().get();
        waitFor(() -> standin.BackendServer.list("orders").size() == before + 1);
        com.google.gson.JsonObject order = standin.BackendServer.list("orders").get(before).getAsJsonObject();
        assertEquals("sv4002", order.get("sourceId").getAsString());
        assertEquals("weixin.sdk.pay", order.get("payType").getAsString());
        // the WeChat pay request went to WeChat and the screen closed
        waitFor(pay::isFinishing);
    }

    @Test
    public void orderServiceShowsTheBookingAndAFreeOneIsBookedFree() {
        login();
        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
        OrderServiceActivity.launch(shop, "精致洗车", "小型轿车", "城东汽车美容店", "东城区东直门大街12号", "0",
                "201612010002", "o5002", "1", null);
        OrderServiceActivity booking = Robolectric.buildActivity(OrderServiceActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        assertEquals("已选：小型轿车", text(booking, R.id.order_service_2ndservername));
        assertEquals("13800000001", text(booking, R.id.order_service_buyer_phone));
        assertEquals("免费预约", text(booking, R.id.order_service_confirm));
    }

    @Test
    public void spareMainPageShowsTheLatestNewsOfTheServices() {
        login();
        MainSpareActivity spare = Robolectric.buildActivity(MainSpareActivity.class).setup().get();
        waitFor(() -> text(spare, R.id.main_spare_carnews2_title).length() > 0);
        assertEquals("冬季用车，这五项检查不能少", text(spare, R.id.main_spare_carnews1_title));
        assertEquals("新车磨合期的正确开法", text(spare, R.id.main_spare_carnews2_title));
    }

    @Test
    public void adDetailOpensTheAdsPage() {
        com.quameren.emaintain.data.model.MainAD ad = new Gson().fromJson(
                "{\"title\":\"冬季保养套餐8折\",\"adTurnType\":\"1\",\"entityUrl\":\"http://app.example/ad/ad1.html\"}",
                com.quameren.emaintain.data.model.MainAD.class);
        Intent intent = intent(MainADDetailActivity.class).putExtra("EXTRA_KEY_URL", ad);
        MainADDetailActivity detail = Robolectric.buildActivity(MainADDetailActivity.class, intent).setup().get();
        assertEquals("资讯详情", text(detail, R.id.comm_titlebar_title));
        android.webkit.WebView web = ((MainADDetailView) ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0)).webView;
        assertEquals("http://app.example/ad/ad1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void payResultReviewOpensTheSuccessPageOnceThePaymentArrived() {
        login();
        Intent intent = intent(OrderResultReviewActivity.class)
                .putExtra(OrderResultActivity.INTENT_KEY_ORDERID, "o5001");
        OrderResultReviewActivity review = Robolectric.buildActivity(OrderResultReviewActivity.class, intent).setup().get();
        // the first poll runs after five seconds
        waitFor(review::isFinishing);
        Intent result = shadowOf(review).getNextStartedActivity();
        assertTrue(result.getBooleanExtra(OrderResultActivity.INTENT_KEY_RESULT, false));
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
    }

    @Test
    public void noNetworkTipOffersTheNetworkSettings() {
        com.quameren.emaintain.ui.dialog.DialogUtils.showNoNetTip();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NoNetTipDialogActivity tip = Robolectric.buildActivity(NoNetTipDialogActivity.class, intent).setup().get();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cv_nonet_d_go_setnet).performClick();
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, shadowOf(tip).getNextStartedActivity().getAction());
        assertTrue(tip.isFinishing());
    }
}
