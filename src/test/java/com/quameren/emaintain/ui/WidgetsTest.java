package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.started;
import static com.quameren.emaintain.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.ui.widget2.AdBannerView;
import com.quameren.emaintain.ui.widget2.PieChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's own views, widgets, adapters and helpers, reached through the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    @Test
    public void theRescueAdBannerShowsItsAdsScrollsByItselfAndOpensTheAdsShop() throws Exception {
        org.robolectric.android.controller.ActivityController<RescueActivity> screen = Robolectric.buildActivity(RescueActivity.class).setup();
        RescueActivity rescue = screen.get();
        waitFor(() -> rescue.findViewById(R.id.item_lv) != null
                && ((ListView) rescue.findViewById(R.id.item_lv)).getAdapter() != null
                && ((ListView) rescue.findViewById(R.id.item_lv)).getHeaderViewsCount() > 1);
        ListView list = (ListView) rescue.findViewById(R.id.item_lv);
        AdBannerView banner = (AdBannerView) list.getAdapter().getView(1, null, list);
        assertEquals("道路救援会员首月免费", ((TextView) banner.findViewById(R.id.news_header_ad_title)).getText().toString());
        RadioGroup pointers = (RadioGroup) banner.findViewById(R.id.news_header_ad_pointer_group);
        assertTrue(((RadioButton) pointers.getChildAt(0)).isChecked());
        assertTrue(pointers.getChildAt(1).isShown() && !pointers.getChildAt(2).isShown());
        // two ads: each tick of the banner's timer turns to the next one, unless a finger is on it
        ViewPager pager = (ViewPager) banner.findViewById(R.id.news_header_ad_viewpager);
        java.lang.reflect.Field timerTask = AdBannerView.class.getDeclaredField("autoScrollTask");
        timerTask.setAccessible(true);
        ((java.util.TimerTask) timerTask.get(banner)).run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) pointers.getChildAt(1)).isChecked());
        long now = android.os.SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        ((java.util.TimerTask) timerTask.get(banner)).run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) pointers.getChildAt(1)).isChecked());
        assertEquals(1, pager.getCurrentItem() % 2);
        pager.findViewWithTag(0).performClick();
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BussinessDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("101", ((Bussiness) shop.getSerializableExtra("DETAIL_BUSSINES")).getId());
        // leaving the screen takes the banner off the window, which stops its timer
        screen.pause().stop().destroy();
        assertTrue(!banner.isAttachedToWindow());
    }

    @Test
    public void aTapJustInsideTheArchivesPiesRightEdgeSelectsTheSliceThere() {
        com.quameren.emaintain.TestSupport.logIn();
        UserSessionManager.saveCarDetail(new com.google.gson.Gson().fromJson(standin.BackendServer.list("cars").get(0), CarDetail.class));
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.quameren.emaintain.ui.fragment.MaintainArchivesFragmenit()).commitNow();
        PieChartView pie = (PieChartView) host.findViewById(R.id.maintain_archives_wheelMenu);
        // the loaded archive selects slice 1 (the bottom one); its turn ends before a touch counts
        waitFor(() -> pie.getSelectedIndex() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // the pie is drawn around the spacing plus its radius and border
        float r = pie.getRadius() + pie.getBorderWidth(), center = pie.getSeparateDistance() + r;
        pie.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, center + r - 2, center + 2, 0));
        assertEquals(0, pie.getSelectedIndex());
    }

    @Test
    public void touchingTheCityIndexBarJumpsToThatSection() {
        // no cities held (a home page opened before leaves its stand-in list of 北京 alone): the picker asks the backend
        com.quameren.emaintain.data.CityHelper.setCities(null);
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().visible().get();
        ListView list = (ListView) activity.findViewById(R.id.selcity_citylist);
        waitFor(() -> list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        float margin = activity.getResources().getDimension(R.dimen.index_bar_view_margin);
        // the bar stands at the list's right edge, one slot a section: its last slot is 广东's
        // cities, its first the hot cities
        float x = list.getWidth() - margin - 4;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, list.getHeight() - margin - 4, 0));
        assertEquals("广州", ((TextView) list.getAdapter().getView(list.getSelectedItemPosition(), null, list)).getText().toString());
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, x, margin + 4, 0));
        assertEquals(1, list.getSelectedItemPosition());
    }

    @Test
    public void aTopBroadcastOfAServiceOpensNothingWithoutItsBusiness() throws Exception {
        android.app.Activity a = Robolectric.setupActivity(android.app.Activity.class);
        com.quameren.emaintain.ui.widget2.MainTopBusinessView top = new com.quameren.emaintain.ui.widget2.MainTopBusinessView(a, "http://m.carapp.example/top.html");
        com.quameren.emaintain.data.model.MianTopBusiness.BroadCastInfo item = new com.quameren.emaintain.data.model.MianTopBusiness().new BroadCastInfo();
        item.setBusinessServiceRelId("5003");
        com.quameren.emaintain.ui.adapter.BroadcastAdapter adapter = new com.quameren.emaintain.ui.adapter.BroadcastAdapter(a);
        adapter.setItems(java.util.Collections.singletonList(item));
        java.lang.reflect.Field items = top.getClass().getDeclaredField("broadcastAdapter"), click = top.getClass().getDeclaredField("broadcastItemClickListener");
        items.setAccessible(true);
        click.setAccessible(true);
        items.set(top, adapter);
        ((android.widget.AdapterView.OnItemClickListener) click.get(top)).onItemClick(null, null, 0, 0);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theMainWebViewTellsTheMiddleOfAPageThatGrewAfterItsFirstScroll() {
        int[] range = {100};
        String[] at = {null};
        com.quameren.emaintain.ui.widget2.MainWebView web = new com.quameren.emaintain.ui.widget2.MainWebView(Robolectric.setupActivity(android.app.Activity.class)) {
            @Override
            protected int computeVerticalScrollRange() {
                return range[0];
            }
        };
        web.setScrollListener(new com.quameren.emaintain.ui.widget2.MainWebView.OnScrollPositionListener() {
            public void onScrollTop() { at[0] = "top"; }
            public void onScrollMiddle() { at[0] = "middle"; }
            public void onScrollBottom() { at[0] = "bottom"; }
        });
        web.scrollTo(0, 100);
        assertEquals("bottom", at[0]);
        // the page grows to ten times its height: 200 of 1000 is its middle
        range[0] = 1000;
        web.scrollTo(0, 200);
        assertEquals("middle", at[0]);
    }

    /** A loaded web page that has followed the link, as WebViewUrlClient routes it. */
    private static WebViewActivity followLink(String link) {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "http://m.carapp.example/activity/index.html")).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        return page;
    }

    @Test
    public void theViolationLinkQueriesANewPlateAndShowsASavedCarsViolations() {
        CarDetail car = new CarDetail();
        car.setBrandId("b1");
        car.setCarInfoId("car1");
        car.setPlateNumber("京A12345");
        car.setVinNumber("");
        car.setMachineNumber("");
        UserSessionManager.saveCarDetail(car);
        String link = "http://w2l/?presentType=1&androidName=9";
        // a car not queried yet: its plate and numbers are asked for first
        Intent query = started(followLink(link), QueryTrefficOfPlateActivity.class);
        QueryTrefficOfPlateActivity plate = Robolectric.buildActivity(QueryTrefficOfPlateActivity.class, query).setup().get();
        plate.findViewById(R.id.btn_next).performClick();
        waitFor(() -> plate.findViewById(R.id.btn_confirm) != null);
        ((TextView) plate.findViewById(R.id.frameNumber_et)).setText("LSVAB2BM5DN123456");
        ((TextView) plate.findViewById(R.id.engine_et)).setText("CFB123456");
        plate.findViewById(R.id.btn_confirm).performClick();
        Robolectric.buildActivity(ViolationOfListActivity.class, started(plate, ViolationOfListActivity.class)).setup();
        waitFor(() -> ViolationCarDao.existsByCarInfoId("car1"));
        // the saved car goes straight to its violations
        started(followLink(link), ViolationOfListActivity.class);
    }

    @Test
    public void aScannedShopCodeOnTheMainPageAsksToOpenTheShop() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.main_page_scanbarcode).performClick();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(com.zxing.activity.CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // the capture screen hands back the code's text
        shadowOf(home).receiveResult(scan, android.app.Activity.RESULT_OK,
                new Intent().putExtra("result", "http://m.yangchebao.example/shop?shopid=101"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        Intent shop = shadowOf(home).getNextStartedActivity();
        assertEquals(BussinessDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("101", ((Bussiness) shop.getSerializableExtra("DETAIL_BUSSINES")).getId());
    }

    @Test
    public void theMaintenanceShopListShowsEachShopsCostsAndOpensTheShop() {
        BussinessListActivity shops = Robolectric.buildActivity(BussinessListActivity.class,
                new Intent().putExtra(BussinessListActivity.EXTRA_SERVICE, "5")).setup().get();
        waitFor(() -> shops.simpleAdapter != null && shops.simpleAdapter.getCount() > 0);
        ListView list = (ListView) shops.findViewById(R.id.shop_list);
        int first = list.getHeaderViewsCount();
        android.view.View row = list.getAdapter().getView(first, null, list);
        // the first shop stands as the list's header, the others as rows with their costs
        assertEquals("车之家养护店", ((TextView) row.findViewById(R.id.busslist_lv_item_bussname)).getText().toString());
        assertEquals("机油（¥30/L，建议1L）", ((TextView) row.findViewById(R.id.busslist_lv_item_oil)).getText().toString());
        assertEquals("¥130", ((TextView) row.findViewById(R.id.busslist_lv_item_total_costs)).getText().toString());
        shadowOf(list).performItemClick(first);
        Intent shop = shadowOf(shops).getNextStartedActivity();
        assertEquals("102", ((Bussiness) shop.getSerializableExtra("DETAIL_BUSSINES")).getId());
    }
    @Test
    public void aNewsSearchListsTheFoundNewsAndOpensOne() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.search_news).performClick();
        ((TextView) search.findViewById(R.id.search_titlebar_et)).setText("保养");
        search.findViewById(R.id.search_titlebar_searchbtn).performClick();
        waitFor(() -> search.findViewById(R.id.search_list) != null
                && ((ListView) search.findViewById(R.id.search_list)).getAdapter() != null);
        ListView found = (ListView) search.findViewById(R.id.search_list);
        int first = found.getHeaderViewsCount();
        assertEquals(1, found.getAdapter().getCount() - first - found.getFooterViewsCount());
        android.view.View news = found.getAdapter().getView(first, null, found);
        assertEquals("夏季空调保养五要点", ((TextView) news.findViewById(R.id.search_news_msg)).getText().toString());
        assertEquals("清洗滤芯、检查冷媒", ((TextView) news.findViewById(R.id.search_news_from)).getText().toString());
        shadowOf(found).performItemClick(first);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals("http://m.example/news/1", detail.getStringExtra("url"));
    }

    @Test
    public void theRescueInstructionShowsTheFirstTypesRemarksAndItsCloseIconCloses() {
        RescueActivity rescue = Robolectric.buildActivity(RescueActivity.class).setup().get();
        waitFor(() -> ((ViewPager) rescue.findViewById(R.id.pager)).getAdapter() != null);
        rescue.findViewById(R.id.comm_titlebar_title_neighbor).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("救援雷达为您找到附近可提供道路救援的商家，电话联系后商家将尽快赶到。",
                ((TextView) dialog.findViewById(R.id.introduction)).getText().toString());
        dialog.findViewById(R.id.comm_dialog_btn_cancel).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aGasPriceUpdateGoesThroughThePricePopupAndTheWashPopupToTheBackend() {
        com.quameren.emaintain.TestSupport.logIn();
        com.quameren.emaintain.data.SettingsPrefs.setSavedGasType("95");
        org.robolectric.android.controller.ActivityController<GasStationDetailActivity> screen = Robolectric.buildActivity(GasStationDetailActivity.class,
                new Intent().putExtra(GasStationDetailActivity.EXTRA_GAS_STATION_ID, "G001")).setup();
        GasStationDetailActivity detail = screen.get();
        waitFor(() -> detail.gasStation != null);
        detail.findViewById(R.id.update_price_then_get_money_btn).performClick();
        android.view.View price = detail.popupWindow.getContentView();
        // the saved gas type's price stands ready to be corrected
        assertEquals("95#", ((TextView) price.findViewById(R.id.gas_type)).getText().toString());
        assertEquals("6.48", ((TextView) price.findViewById(R.id.gas_price)).getText().toString());
        price.findViewById(R.id.continue_btn).performClick();
        waitFor(() -> detail.popupWindow.getContentView() instanceof com.quameren.emaintain.ui.widget2.WashServiceView);
        android.view.View wash = detail.popupWindow.getContentView();
        // the station's free wash is on, the discount off and its remarks field shut
        assertTrue(((android.widget.CheckBox) wash.findViewById(R.id.wash_car_freely)).isChecked());
        assertTrue(!wash.findViewById(R.id.wash_car_youhui_info).isEnabled());
        wash.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> !detail.popupWindow.isShowing());
        com.google.gson.JsonObject sent = com.quameren.emaintain.TestSupport.stored("updateGasPrice", "gasStationId", "G001");
        assertEquals("1", sent.get("lineId").getAsString());
        assertEquals("每日限50名", sent.get("type").getAsString());
        assertEquals("6.48", sent.get("updaterId").getAsString());
        com.quameren.emaintain.TestSupport.end(screen);
    }

    @Test
    public void aStationWhoseFreeWashStatusIsZeroShowsAndSendsNoFreeWash() {
        com.quameren.emaintain.TestSupport.logIn();
        com.quameren.emaintain.TestSupport.stored("gasStations", "oilStationId", "G001").addProperty("freeWashStatus", "0");
        org.robolectric.android.controller.ActivityController<GasStationDetailActivity> screen = Robolectric.buildActivity(GasStationDetailActivity.class,
                new Intent().putExtra(GasStationDetailActivity.EXTRA_GAS_STATION_ID, "G001")).setup();
        GasStationDetailActivity detail = screen.get();
        waitFor(() -> detail.gasStation != null);
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.freely_info_lay).getVisibility());
        detail.findViewById(R.id.update_price_then_get_money_btn).performClick();
        detail.popupWindow.getContentView().findViewById(R.id.continue_btn).performClick();
        waitFor(() -> detail.popupWindow.getContentView() instanceof com.quameren.emaintain.ui.widget2.WashServiceView);
        android.view.View wash = detail.popupWindow.getContentView();
        assertTrue(((RadioButton) wash.findViewById(R.id.no_service)).isChecked());
        wash.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> !detail.popupWindow.isShowing());
        assertEquals("0", com.quameren.emaintain.TestSupport.stored("updateGasPrice", "gasStationId", "G001").get("lineId").getAsString());
        com.quameren.emaintain.TestSupport.end(screen);
    }

    @Test
    public void aShopOpenedOnOneOfItsServicesShowsThatServicesIntroduction() {
        Bussiness shop = new Bussiness();
        shop.setId("101");
        shop.setBusiServiceRelId("5001");
        BussinessDetailActivity a = Robolectric.buildActivity(BussinessDetailActivity.class,
                new Intent().putExtra(BussinessDetailActivity.EXTRA_BUSINESS, shop)).setup().get();
        android.view.ViewGroup sliding = (android.view.ViewGroup) a.findViewById(R.id.bussdetail_slidingLayer_content);
        waitFor(() -> sliding.getChildCount() == 1 && sliding.findViewById(R.id.content_layer).isShown());
        android.view.View intro = sliding.getChildAt(0);
        assertEquals("洗车", com.quameren.emaintain.TestSupport.text(intro, R.id.service_name));
        assertEquals("标准洗车", com.quameren.emaintain.TestSupport.text(intro, R.id.selected_product_name));
        assertEquals("¥25", com.quameren.emaintain.TestSupport.text(intro, R.id.service_price));
        assertEquals("省 ¥10", com.quameren.emaintain.TestSupport.text(intro, R.id.service_price_save));
        assertEquals("(7条)", com.quameren.emaintain.TestSupport.text(intro, R.id.service_remark_count));
        intro.findViewById(R.id.service_comments_layer).performClick();
        assertEquals("5001", started(a, BussinessCommentsActivity.class).getStringExtra("bussiness_servid"));
    }

    @Test
    public void aShopsPackageOpensItsIntroductionAndItsOtherPackagesSwitchToThem() {
        BussinessDetailActivity a = ScreensACTest.openShop("101");
        android.widget.AdapterView<?> maintain = (android.widget.AdapterView<?>) a.findViewById(R.id.bussdetail_service_maintain_gallery);
        maintain.performItemClick(maintain.getAdapter().getView(0, null, maintain), 0, 0);
        android.view.ViewGroup sliding = (android.view.ViewGroup) a.findViewById(R.id.bussdetail_slidingLayer_content);
        waitFor(() -> sliding.getChildCount() == 1 && "¥298".equals(com.quameren.emaintain.TestSupport.text(sliding, R.id.service_price)));
        assertEquals("套餐说明", com.quameren.emaintain.TestSupport.text(a, R.id.bussdetail_slidingLayer_title));
        assertEquals("小保养套餐（机油+机滤）", com.quameren.emaintain.TestSupport.text(sliding, R.id.service_intro));
        assertEquals("支付后到店服务", com.quameren.emaintain.TestSupport.text(sliding, R.id.service_buy_tip));
        android.view.ViewGroup others = (android.view.ViewGroup) sliding.findViewById(R.id.other_pkg_service_list_layer);
        assertEquals(1, others.getChildCount());
        assertEquals("大保养套餐", com.quameren.emaintain.TestSupport.text(others.getChildAt(0), R.id.pkg_service_introdution));
        others.getChildAt(0).performClick();
        waitFor(() -> "大保养套餐".equals(com.quameren.emaintain.TestSupport.text(sliding, R.id.service_intro)));
        assertEquals("¥122", com.quameren.emaintain.TestSupport.text(sliding, R.id.service_price_save));
    }

    @Test
    public void theModelPanelDraggedBackHalfwayAndLetGoSlowlySettlesAtAnEnd() {
        SelectBrandActivity activity = Robolectric.buildActivity(SelectBrandActivity.class).setup().get();
        ListView brands = (ListView) activity.findViewById(R.id.selbrand_brandList);
        waitFor(() -> brands.getAdapter().getCount() > 0);
        shadowOf(brands).populateItems();
        brands.getChildAt(1).findViewById(R.id.selBrand_lv_item_LL).performClick();
        com.quameren.emaintain.ui.widget2.SelectCarModelSlidingFrameNew panel =
                (com.quameren.emaintain.ui.widget2.SelectCarModelSlidingFrameNew) activity.findViewById(R.id.selbrand_leftScroll_frame);
        int width = com.quameren.emaintain.app.core.AppInitializer.getScreenWidth(activity);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        panel.computeScroll();
        assertEquals(width, panel.getScrollX());
        // dragged 40% of the way back, held still, then let go
        long now = android.os.SystemClock.uptimeMillis();
        panel.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, width - 10, 100, 0));
        panel.onTouchEvent(android.view.MotionEvent.obtain(now, now + 500, android.view.MotionEvent.ACTION_MOVE, width * 7 / 5 - 10, 100, 0));
        panel.onTouchEvent(android.view.MotionEvent.obtain(now, now + 1500, android.view.MotionEvent.ACTION_UP, width * 7 / 5 - 10, 100, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        panel.computeScroll();
        assertEquals(width, panel.getScrollX());
    }

    @Test
    public void aModelWithStylesListsThemAndAGuestsPickedStyleBecomesTheMainCar() {
        SelectBrandActivity activity = Robolectric.buildActivity(SelectBrandActivity.class).setup().get();
        ListView brands = (ListView) activity.findViewById(R.id.selbrand_brandList);
        waitFor(() -> brands.getAdapter().getCount() > 0);
        shadowOf(brands).populateItems();
        brands.getChildAt(1).findViewById(R.id.selBrand_lv_item_LL).performClick();
        ListView models = (ListView) activity.findViewById(R.id.selmodel_lv);
        waitFor(() -> models.getAdapter().getCount() > 0);
        shadowOf(models).performItemClick(models.getAdapter().getCount() - 1);
        // the style panel takes the model list's place and lists the model's styles
        waitFor(() -> ((ListView) activity.findViewById(R.id.selmodel_lv)).getAdapter().getCount() == 2);
        ListView styles = (ListView) activity.findViewById(R.id.selmodel_lv);
        assertTrue(styles.getParent().getParent() instanceof com.quameren.emaintain.ui.widget2.CarCheXingSelectFrame);
        shadowOf(styles).populateItems();
        assertEquals("2014款 1.6L 自动豪华版", com.quameren.emaintain.TestSupport.text(styles.getChildAt(1), R.id.selCheXing_lv_item_chexingName));
        shadowOf(styles).performItemClick(1);
        assertEquals("奥迪Q5", UserSessionManager.getModelName());
        assertEquals("2014款 1.6L 自动豪华版", UserSessionManager.getMainCarDetail().getStyleName());
        started(activity, HomeActivity.class);
    }
}
