/*
 * Drives the screens from P to Z under Robolectric. Each test builds an activity from an Intent,
 * then acts on it with a click, a key, an editor action or a URL handed to the WebView's client.
 * It then checks the views, the WebView shadow's loaded URL, the next started Intent, the result
 * code or whether the screen is finishing. Screens that fill in from background loads are polled
 * with waitFor before any assertion. Tests that change the selected city in LocationManager2 put
 * the old city back in a finally block. fromPageLink is the shared way to reach screens that a web
 * page's link opens.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Screens P-Z: web pages, wap pay, work order pay, violations and the rescue radar. */
@RunWith(RobolectricTestRunner.class)
public class ScreensPZMoreTest {

    /**
     * Runs StandIns.startAll before every test, so it has run before any screen below is built and
     * before the order test reads BackendServer's order list.
     */
    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /** The device's task as the app leaves it: the home screen under the opened screens. */
    private static void homeTaskUnder() {
        // setTasks replaces the shadow's task list, so this single task is the only one a lookup
        // through ActivityManager finds: HomeActivity at its base and numActivities of 3.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), HomeActivity.class);
        task.numActivities = 3;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
    }

    @Test
    public void aWebPageLoadsAndItsTitleButtonsOpenTheirPages() throws Exception {
        // setup() drives the activity through create, start and resume, so a load the screen
        // starts while being created is already recorded by the time the shadow is read.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "http://m.carapp.example/activity/index.html")).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webview);
        // startsWith rather than equals lets the screen add to the URL without failing the check.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.carapp.example/activity/index.html"));
        // the page hands its title bar buttons to the app through the "shareInfos" interface
        Object page = shadowOf(web).getJavascriptInterface("shareInfos");
        // The interface object's class is not referenced here, so getBasePageInfos is looked up by
        // name and called with one JSON string, the way the page's script would call it.
        page.getClass().getMethod("getBasePageInfos", String.class).invoke(page,
                "{\"titleBtnActions\":[{\"btnTxt\":\"活动规则\",\"actionUrl\":\"http://m.carapp.example/activity/rule.html\"}]}");
        // The title bar changes after the interface call returns, so the test waits until the
        // right-hand button is both shown and non-empty before reading it.
        waitFor(() -> activity.findViewById(R.id.comm_titlebar_rtv).isShown() && text(activity, R.id.comm_titlebar_rtv).length() > 0);
        TextView button = (TextView) activity.findViewById(R.id.comm_titlebar_rtv);
        assertEquals("活动规则", button.getText().toString());
        button.performClick();
        // getNextStartedActivity takes the oldest Intent off the shadow's queue, so it is the one
        // the title button started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").startsWith("http://m.carapp.example/activity/rule.html"));
    }

    @Test
    public void wapPayLoadsTheCashierAndItsOrderLinkOpensTheOrders() {
        // Three extras: the page to load first, and the URLs for a successful and a failed
        // payment.
        Intent intent = new Intent().putExtra("EXTRA_KEY_PAYINFOS", "https://mclient.alipay.com/h5/cashierPay.htm?token=t1")
                .putExtra("EXTRA_KEY_RESULT_OK_URL", "http://m.carapp.example/pay/ok")
                .putExtra("EXTRA_KEY_RESULTFAIL_URL", "http://m.carapp.example/pay/fail");
        WapPayActivity activity = Robolectric.buildActivity(WapPayActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.main_ad_detail_webview);
        assertEquals("https://mclient.alipay.com/h5/cashierPay.htm?token=t1", shadowOf(web).getLastLoadedUrl());
        // A link on the app's own host with the orderReview path makes the screen start
        // OrderListActivity, set RESULT_OK and finish, and all three are checked below.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://com.quameren.emaintain/aliWapPayResult/orderReview");
        assertEquals(OrderListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackKeyTakesThePayPageBackAPageWithoutClosingIt() {
        Intent intent = new Intent().putExtra("EXTRA_KEY_PAYINFOS", "http://m.carapp.example/pay/bank")
                .putExtra("EXTRA_KEY_RESULT_OK_URL", "http://m.carapp.example/pay/ok")
                .putExtra("EXTRA_KEY_RESULTFAIL_URL", "http://m.carapp.example/pay/fail");
        WapPayActivity activity = Robolectric.buildActivity(WapPayActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.main_ad_detail_webview);
        // the user went on to a second page of the bank
        shadowOf(web).setCanGoBack(true);
        // The back key is sent straight to onKeyDown; with canGoBack true the page must step back
        // exactly once and the activity must stay open.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void workOrderPayShowsTheWorkOrdersBill() {
        // Only work_id is passed, so the shop name and amounts come from loading that work order,
        // hence the wait on the shop name.
        WorkOrderPayActivity activity = Robolectric.buildActivity(WorkOrderPayActivity.class,
                new Intent().putExtra("work_id", "w9001")).setup().get();
        TextView shop = (TextView) activity.findViewById(R.id.order_affirm_shop_name);
        waitFor(() -> shop.getText().length() > 0);
        assertEquals("城东汽车保养中心", shop.getText().toString());
        // 120 already paid and 280 still to pay, 400 in all, each with its label and ¥ sign.
        assertEquals("已支付：¥120", text(activity, R.id.workorder_have_toPay));
        assertEquals("未支付：¥280", text(activity, R.id.workorder_need_toPay));
    }

    @Test
    public void aPlateAndItsNumbersLeadToTheViolationList() {
        // An empty VIN and an empty engine number mean the screen cannot query yet and must ask
        // for them on its second step.
        CarDetail car = new CarDetail();
        car.setBrandId("b1");
        car.setModelName("大众 速腾");
        car.setCarInfoId("car1");
        car.setPlateNumber("京A12345");
        car.setVinNumber("");
        car.setMachineNumber("");
        // The car is both saved in the session and passed as the carDetail extra, so the screen
        // finds the same car either way.
        UserSessionManager.saveCarDetail(car);
        homeTaskUnder();
        QueryTrefficOfPlateActivity query = Robolectric.buildActivity(QueryTrefficOfPlateActivity.class,
                new Intent().putExtra("carDetail", car)).setup().get();
        // The plate field shows 京A12345 without its first character.
        assertEquals("A12345", text(query, R.id.plate_number_et));
        query.findViewById(R.id.btn_next).performClick();
        // btn_confirm exists only after the second step is in place, so the test waits for it
        // rather than assuming the click swapped the views at once.
        waitFor(() -> query.findViewById(R.id.btn_confirm) != null);
        ((TextView) query.findViewById(R.id.frameNumber_et)).setText("LSVAB2BM5DN123456");
        ((TextView) query.findViewById(R.id.engine_et)).setText("CFB123456");
        query.findViewById(R.id.btn_confirm).performClick();
        Intent list = shadowOf(query).getNextStartedActivity();
        assertEquals(ViolationOfListActivity.class.getName(), list.getComponent().getClassName());

        ViolationOfListActivity violations = Robolectric.buildActivity(ViolationOfListActivity.class, list).setup().get();
        ListView lv = (ListView) violations.findViewById(R.id.violation_lv);
        // The adapter's count includes the list's header and footer rows, so it only exceeds their
        // sum once at least one violation has loaded.
        waitFor(() -> lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
        // the two violations not handled yet
        assertEquals(2, items(lv));
        // The extra keeps the whole plate, first character included, unlike the plate field.
        assertEquals("京A12345", list.getStringExtra("carNumber"));
    }

    @Test
    public void aShanghaiPlateAsksForTheEngineNumberOnly() {
        CarDetail car = new CarDetail();
        car.setPlateNumber("沪B54321");
        car.setVinNumber("");
        car.setMachineNumber("");
        UserSessionManager.saveCarDetail(car);
        // The controller is kept so that end can take the screen down when the test is over.
        org.robolectric.android.controller.ActivityController<QueryTrefficOfPlateActivity> screen = Robolectric.buildActivity(
                QueryTrefficOfPlateActivity.class, new Intent().putExtra("carDetail", car)).setup();
        QueryTrefficOfPlateActivity query = screen.get();
        query.findViewById(R.id.btn_next).performClick();
        waitFor(() -> query.findViewById(R.id.btn_confirm) != null);
        // 上海's query takes the whole engine number and no frame number
        assertEquals(View.GONE, query.findViewById(R.id.frameNumber_et).getVisibility());
        assertEquals(View.VISIBLE, query.findViewById(R.id.engine_et).getVisibility());
        end(screen);
    }

    @Test
    public void theEngineFieldsSearchKeyConfirmsTheNumber() {
        CarDetail car = new CarDetail();
        car.setPlateNumber("沪B54321");
        car.setVinNumber("");
        car.setMachineNumber("");
        UserSessionManager.saveCarDetail(car);
        ActivityController<QueryTrefficOfPlateActivity> screen = Robolectric.buildActivity(
                QueryTrefficOfPlateActivity.class, new Intent().putExtra("carDetail", car)).setup();
        QueryTrefficOfPlateActivity query = screen.get();
        query.findViewById(R.id.btn_next).performClick();
        waitFor(() -> query.findViewById(R.id.btn_confirm) != null);
        TextView engine = (TextView) query.findViewById(R.id.engine_et);
        engine.setText("CFB123456");
        // the field's imeOptions is actionSearch: that is the key the soft keyboard sends
        engine.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search key leads to the same violation list as the confirm button.
        assertEquals(ViolationOfListActivity.class.getName(), shadowOf(query).getNextStartedActivity().getComponent().getClassName());
        end(screen);
    }

    @Test
    public void theRescueRadarListsTheShopsOfATypeAndShowsThemOnTheMap() {
        org.robolectric.android.controller.ActivityController<RescueActivity> screen = Robolectric.buildActivity(RescueActivity.class).setup();
        RescueActivity rescue = screen.get();
        ViewPager pager = (ViewPager) rescue.findViewById(R.id.pager);
        // The pager's pages and their lists appear only after the shops load, so the test waits
        // for the first page's ListView and for its adapter.
        waitFor(() -> pager.getAdapter() != null && pager.findViewById(R.id.item_lv) != null
                && ((ListView) pager.findViewById(R.id.item_lv)).getAdapter() != null);
        // The first tab is 拖车, so the shops sent to the map below are that type's.
        assertEquals("拖车", pager.getAdapter().getPageTitle(0));
        rescue.findViewById(R.id.comm_titlebar_rbtn).performClick();
        Intent map = shadowOf(rescue).getNextStartedActivity();
        // The map Intent carries the first type's shops as a serializable ArrayList, two of them
        // here.
        assertEquals(2, ((ArrayList<?>) map.getSerializableExtra("show_inmap_bussinesslist")).size());

        // visible() attaches the activity's window, which isShown on the info panel needs before
        // it can become true.
        RescueMapViewActivity activity = Robolectric.buildActivity(RescueMapViewActivity.class, map).setup().visible().get();
        MapView mapView = (MapView) activity.findViewById(R.id.comm_bdmapview_id);
        // the shops' markers come from a loader thread: tap where the second one stands until it answers
        waitFor(() -> {
            tap(mapView, new LatLng(39.893, 116.470));
            return activity.findViewById(R.id.shop_info_lay).isShown();
        });
        // The panel names the shop whose marker was tapped.
        assertEquals("安途拖车服务", text(activity, R.id.rescue_lv_item_bussname));
        // its ad banner's timer stops when the screen goes
        screen.pause().stop().destroy();
    }

    /** The screen that a page's link opens (WebViewUrlClient's routes), as a loaded web page hands it on. */
    private static Intent fromPageLink(String link) {
        // Each call builds a fresh WebViewActivity, so links never share a page or its queue of
        // started Intents.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "http://m.carapp.example/activity/index.html")).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webview);
        // shouldOverrideUrlLoading must return true, meaning the client took the link itself and
        // did not load it in the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aPageLinkOpensTheDownInPageWhichItsCloseLinkCloses() {
        // presentType and androidName choose the screen to open; the url parameter carries the
        // inner page percent-encoded.
        Intent down = fromPageLink("http://w2l/?presentType=1&androidName=28&url=http%3A%2F%2Fm.carapp.example%2Fbox.html");
        assertEquals(WebViewDownInActivity.class.getName(), down.getComponent().getClassName());
        WebViewDownInActivity activity = Robolectric.buildActivity(WebViewDownInActivity.class, down).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.rwebview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.carapp.example/box.html"));
        // The closeActivity link on the same host finishes the screen that shows it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://w2l/?closeActivity");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageLinksEncodedLinkKeepsItsOwnQuery() {
        // After one round of decoding, %3F, %3D and %26 become ?, = and &, so id=7&from=app stays
        // part of the inner link rather than turning into the outer link's own parameters.
        Intent down = fromPageLink("http://w2l/?presentType=1&androidName=28&url=http%3A%2F%2Fm.carapp.example%2Fbox.html%3Fid%3D7%26from%3Dapp");
        assertEquals("http://m.carapp.example/box.html?id=7&from=app", down.getStringExtra("url"));
    }

    @Test
    public void aPageOrderLinkForTwoAsksThePriceOfTwo() {
        // Both order screens below act for a logged-in user, so the session is set up first.
        logIn();
        // The same order parameters go to both screens; only androidName differs, 31 for the
        // confirmation screen and 29 for the screenless one.
        String two = "&sourceId=5001&itemType=0&payChannel=3&fromChannel=web&itemCount=2";
        ActivityController<OrderAffirmActivity> affirm = Robolectric.buildActivity(OrderAffirmActivity.class,
                fromPageLink("http://w2l/?presentType=1&androidName=31" + two)).setup();
        waitFor(() -> text(affirm.get(), R.id.order_affirm_server_price).length() > 0);
        // Two items cost ¥50, and the screenless order must record the same amount.
        assertEquals("¥50", text(affirm.get(), R.id.order_affirm_server_price));
        end(affirm);
        // the screenless order
        int before = standin.BackendServer.list("orders").size();
        OrderAffirmNoUIActivity pay = Robolectric.buildActivity(OrderAffirmNoUIActivity.class,
                fromPageLink("http://w2l/?presentType=1&androidName=29" + two)).setup().get();
        // The screenless activity finishes once its order is placed, so finishing is the signal
        // that the order list can be read.
        waitFor(pay::isFinishing);
        assertEquals("50", standin.BackendServer.list("orders").get(before).getAsJsonObject().get("payment").getAsString());
    }

    @Test
    public void myPointsLoadTheirServicesPageAndLeadToThePointDetail() {
        Intent points = fromPageLink("http://w2l/?presentType=1&androidName=18");
        PointActivity activity = Robolectric.buildActivity(PointActivity.class, points).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.point_services);
        // The services page URL is set after the screen loads, so the test waits for it to be
        // non-null.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.carapp.example/point/services.html"));
        // The points count shows "0".
        assertEquals("0", text(activity, R.id.point));
        activity.findViewById(R.id.point_detail_btn).performClick();
        assertEquals(PointDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPointsInShanghaiLoadShanghaisServicesPage() {
        // The selected city is global, so it is saved here and put back in the finally block.
        String city = LocationManager2.getInstance().getSelectedCity();
        LocationManager2.getInstance().setSelectedCity("上海");
        ActivityController<PointActivity> screen = Robolectric.buildActivity(PointActivity.class, intent(PointActivity.class)).setup();
        try {
            WebView web = (WebView) screen.get().findViewById(R.id.point_services);
            // String.valueOf turns a null URL into "null", so startsWith can be polled before
            // anything has loaded.
            waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("http://m.carapp.example/point/shanghai.html"));
        } finally {
            end(screen);
            LocationManager2.getInstance().setSelectedCity(city);
        }
    }

    @Test
    public void theRescueAdsAreThoseOfTheCityForTheCarsModel() {
        CarDetail car = new CarDetail();
        car.setModelId("m2001");
        UserSessionManager.saveCarDetail(car);
        String city = LocationManager2.getInstance().getSelectedCity();
        LocationManager2.getInstance().setSelectedCity("上海");
        ActivityController<RescueActivity> screen = Robolectric.buildActivity(RescueActivity.class).setup();
        try {
            // A one-element array holds the list because a lambda can only assign to an element of
            // an effectively final variable, not to a local.
            ListView[] list = {null};
            // More than one header means the ad banner has been added after the first header.
            waitFor(() -> (list[0] = (ListView) screen.get().findViewById(R.id.item_lv)) != null
                    && list[0].getAdapter() != null && list[0].getHeaderViewsCount() > 1);
            // Position 1 is the banner header, built directly from the adapter rather than from a
            // laid-out row.
            View banner = list[0].getAdapter().getView(1, null, list[0]);
            assertEquals("上海救援满百减二十", text(banner, R.id.news_header_ad_title));
            // 上海's other ad is for another model: one ad, one pointer
            assertTrue(!((android.view.ViewGroup) banner.findViewById(R.id.news_header_ad_pointer_group)).getChildAt(1).isShown());
        } finally {
            end(screen);
            LocationManager2.getInstance().setSelectedCity(city);
        }
    }

    @Test
    public void theRedEnvelopeOpensTheRedPacketPage() {
        RecRedEnvelopeActivity activity = Robolectric.buildActivity(RecRedEnvelopeActivity.class,
                new Intent().putExtra("contentUrl", "http://m.carapp.example/hongbao/envelope.png")).setup().get();
        // Once the envelope is shown the first-show flag reads false; the default of true would be
        // returned only if nothing had been stored.
        assertEquals(false, com.quameren.emaintain.utils.PreferenceHelper.getInstance().getBoolean("IS_1ST_SHOW_HONG_BAO", true));
        // Clicking the envelope opens the red-packet page and finishes this screen.
        activity.findViewById(R.id.rec_red_envelope_down).performClick();
        // the click's debounce, shared by every screen's bound clicks, opens again on the main looper
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page is opened with ApiConfig.redPacketUrl exactly, not with the contentUrl passed
        // in.
        assertEquals(com.quameren.emaintain.net.api.ApiConfig.redPacketUrl, page.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCrashScreenShowsTheStackTraceTheCrashHandlerHandsIt() {
        // as CrashHandler.startCrashActivity opens it
        Intent crash = intent(SeeCrashInfoActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(com.quameren.emaintain.app.core.CrashHandler.KEY_CRASH_INFO, "java.lang.IllegalStateException: boom");
        SeeCrashInfoActivity activity = Robolectric.buildActivity(SeeCrashInfoActivity.class, crash).setup().get();
        // The stack trace string is shown unchanged.
        assertEquals("java.lang.IllegalStateException: boom",
                text(activity, R.id.seecrashinfo_et));
    }
}
