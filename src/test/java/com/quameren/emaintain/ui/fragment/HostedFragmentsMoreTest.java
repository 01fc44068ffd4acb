package com.quameren.emaintain.ui.fragment;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.ui.MaintainOrderListActivity;
import com.quameren.emaintain.data.CityHelper;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.easemobchat.IWantChatActivity;
import com.easemob.chat.EMChatManager;
import com.quameren.emaintain.ui.GasStationsActivity;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.HomeMaintainActivity;
import com.quameren.emaintain.ui.IWantActivity;
import com.quameren.emaintain.ui.InsteadofdrivingActivity;
import com.quameren.emaintain.ui.MsgCenterActivity;
import com.quameren.emaintain.ui.OrderListActivity;
import com.quameren.emaintain.ui.QueryTrefficOfPlateActivity;
import com.quameren.emaintain.ui.ShopNearbyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** More fragments in the screens that host them, with their data from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HostedFragmentsMoreTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        HostedFragmentsTest.pickedModel();
    }

    private static HomeContentFragment content(HomeActivity home) {
        return (HomeContentFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_slidmenu_content);
    }

    // ---- home screen

    /** A main page's city page answer has come (its handler turns the cache off), so it lands on no page gone. */
    private static void cityPageAnswered(HomeActivity home) {
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainWebPageFragment && f.getView() != null)
                .anyMatch(f -> ((WebView) f.getView().findViewById(R.id.main_content_web)).getSettings()
                        .getCacheMode() == android.webkit.WebSettings.LOAD_NO_CACHE));
    }

    @Test
    public void homeComesBackWithOneContentPageWhenRecreated() {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        cityPageAnswered(screen.get());
        screen.recreate();
        HomeActivity home = screen.get();
        cityPageAnswered(home);
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeContentFragment).count());
        assertTrue(home.findViewById(R.id.main_selectcity_tv) != null);
        end(screen);
    }

    @Test
    public void homeRecreatedAsksBeforeExitingOnBack() {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        cityPageAnswered(screen.get());
        screen.recreate();
        HomeActivity home = screen.get();
        cityPageAnswered(home);
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("确定要退出应用吗？", text(ShadowDialog.getLatestDialog(), R.id.comm_dialog_msg));
        end(screen);
    }

    @Test
    public void aCityPageReplyAfterTheHomeScreenWentAwayIsIgnored() throws Exception {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        MainWebPageFragment page = (MainWebPageFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("content_main_web");
        end(screen);
        // a rotation while the request is out: its reply reaches the released page
        new MainWebPageUrlHandler(page).onSuccess(200, null, new org.json.JSONObject("{\"url\":\"http://m.example/city.html\"}"));
        assertTrue(page.webView == null);
    }

    @Test
    public void homeSideMenuShowsTheWeatherFuelAndLimitOfTheCity() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown(home.getWindow().getDecorView(), R.id.main_toggle_menu_lay).performClick();
        View menu = home.getSupportFragmentManager().findFragmentById(R.id.home_slidmenu_leftmenu).getView();
        waitFor(() -> "晴".equals(text(menu, R.id.main_menu_weather)));
        assertEquals("1,6", text(menu, R.id.main_menu_limit_num));
        assertEquals("7.45元", text(menu, R.id.main_menu_gas_price));
        // a guest: the first shop of the city
        waitFor(() -> "城东汽车保养中心".equals(text(menu, R.id.main_menu_shop_name)));

        menu.findViewById(R.id.main_menu_change_city).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        LocationManager2.getInstance().setSelectedCity("上海");
        try {
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK, null);
            waitFor(() -> "小雨".equals(text(menu, R.id.main_menu_weather)));
            assertEquals("7.41元", text(menu, R.id.main_menu_gas_price));
            waitFor(() -> "您还没有收藏商家，快收藏吧！".equals(text(menu, R.id.main_menu_shop_name)));
        } finally {
            LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        }
    }

    @Test
    public void homeSideMenuShowsACityWithOneFuelPrice() {
        stored("outServices", "cityName", LocationManager2.DEFAULT_CITY).getAsJsonObject("fuelPrice").getAsJsonArray("prices").remove(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown(home.getWindow().getDecorView(), R.id.main_toggle_menu_lay).performClick();
        View menu = home.getSupportFragmentManager().findFragmentById(R.id.home_slidmenu_leftmenu).getView();
        waitFor(() -> "7.45元".equals(text(menu, R.id.main_menu_gas_price)));
        assertEquals("", text(menu, R.id.main_menu_gas_price2));
    }

    @Test
    public void homeSideMenuShowsTheUsersClockDaysViolationsAndCollectedShop() {
        logIn();
        org.robolectric.android.controller.ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        shown(home.getWindow().getDecorView(), R.id.main_toggle_menu_lay).performClick();
        View menu = home.getSupportFragmentManager().findFragmentById(R.id.home_slidmenu_leftmenu).getView();
        waitFor(() -> "138".equals(text(menu, R.id.main_menu_maintainclock_days)));
        assertEquals("86", text(menu, R.id.main_menu_xiaofen_days));
        // his main car's two open violations, his first collected shop
        waitFor(() -> "2".equals(text(menu, R.id.main_menu_violation_tipnum)));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.main_menu_violation_tipnum).getVisibility());
        waitFor(() -> "城东汽车美容店".equals(text(menu, R.id.main_menu_shop_name)));
        end(screen);
    }

    @Test
    public void homeCarArchiveTabShowsTheCarAndItsDrivingPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.main_activitygroup_btm_maintain_his_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = content(home).currentFragment.getView();
        assertTrue(content(home).currentFragment instanceof NewCarArchHomeFragment2);
        assertEquals("车系：朗逸", text(page, R.id.car_arch_car_class));
        waitFor(() -> page.findViewById(R.id.content_web) != null);
        WebView web = (WebView) page.findViewById(R.id.content_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/yangchebao-pubweb/archives/index.html?"));
    }

    @Test
    public void homeCarArchiveTabShowsWhereTheUsersCarIs() {
        logIn();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().findViewById(R.id.main_activitygroup_btm_maintain_his_rb).performClick();
        // the position kept for his car, in the window over its marker
        waitFor(() -> "北京市东城区东长安街1号附近".equals(text(screen.get().findViewById(R.id.map_mark_adress))));
        end(screen);
    }

    @Test
    public void homeCarArchiveTabShowsTheCarsConditionAndItsItemsToHandle() {
        // the login loads his main car, whose plate the archive asks with
        loginSeededUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.main_activitygroup_btm_maintain_his_rb).performClick();
        waitFor(() -> home.findViewById(R.id.maintain_archives_qt_level) != null
                && "车况良好".equals(text(home.findViewById(R.id.maintain_archives_qt_level))));
        assertEquals("更新时间：2026-11-20", text(home.findViewById(R.id.maintain_archives_updatetime)));
        // the items of the kind selected first (safety, "6") not yet handled
        waitFor(() -> items(home.findViewById(R.id.maintain_archives_lv)) == 2);
        ListView list = (ListView) home.findViewById(R.id.maintain_archives_lv);
        View first = row(list, list.getHeaderViewsCount());
        assertEquals("刹车片厚度", text(first, R.id.needhandle_qt_lv_item_description));
    }

    /** 广州, a city of level two among the backend's service cities, selected; answers the city selected before. */
    private static String selectGuangzhou() {
        CityHelper.loadCities(RuntimeEnvironment.getApplication(), false);
        waitFor(() -> "2".equals(CityHelper.getCityLevel("广州")));
        String city = LocationManager2.getInstance().getSelectedCity();
        LocationManager2.getInstance().setSelectedCity("广州市");
        return city;
    }

    @Test
    public void homeInACityOfLevelTwoOpensOnTheNewsAndShowsTheMallAndDiscovery() {
        String city = selectGuangzhou();
        try {
            homeOfLevelTwo();
        } finally {
            LocationManager2.getInstance().setSelectedCity(city);
        }
    }

    @Test
    public void discoveryWithoutAServiceListStillOpensTheNearbyShops() {
        String city = selectGuangzhou();
        com.google.gson.JsonObject guangzhou = stored("requestDiscoverInfos", "cityName", "广州");
        com.google.gson.JsonElement services = guangzhou.remove("serviceList");
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            HomeActivity home = screen.get();
            home.findViewById(R.id.main_activitygroup_btm_discovery_rb).performClick();
            DiscoveryFragment discovery = (DiscoveryFragment) content(home).currentFragment;
            waitFor(() -> discovery.discoverInfos != null);
            home.findViewById(R.id.discovery_recent_shop).performClick();
            started(home, ShopNearbyActivity.class);
        } finally {
            guangzhou.add("serviceList", services);
            end(screen);
            LocationManager2.getInstance().setSelectedCity(city);
        }
    }

    @Test
    public void newsTabShowsTheUsersTopShopWhoseTapReadsItsBroadcasts() {
        logIn();
        String city = selectGuangzhou();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(content(screen.get()).currentFragment instanceof NewsListFragment);
            View top = content(screen.get()).currentFragment.getView();
            waitFor(() -> "城东汽车美容店".equals(text(shown(top, R.id.main_page_businessName))));
            View news = top.findViewById(R.id.main_top_message_show);
            assertEquals(View.VISIBLE, news.getVisibility());
            top.findViewById(R.id.main_page_top_item_image_lay).performClick();
            waitFor(() -> news.getVisibility() == View.GONE);
            assertEquals("b3001", stored("readBroadcasts", "userInfoId", "u1001").get("businessInfoId").getAsString());
        } finally {
            end(screen);
            LocationManager2.getInstance().setSelectedCity(city);
        }
    }

    @Test
    public void newsTabsNavigationWithoutATopShopShowsNoAddressToast() {
        String city = selectGuangzhou();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            View top = content(screen.get()).currentFragment.getView();
            // a guest has no top shop: its answer hides the shop's bar
            waitFor(() -> top.findViewById(R.id.main_page_top_item_image_lay).getVisibility() == View.GONE);
            shown(top, R.id.main_page_navigation).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!"该商家地址暂未填写，无法导航".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            end(screen);
            LocationManager2.getInstance().setSelectedCity(city);
        }
    }

    @Test
    public void discoveryInACityOfLevelTwoOpensIWantAndTheUsersDoorMaintenance() {
        loginSeededUser();
        String city = selectGuangzhou();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            HomeActivity home = screen.get();
            home.findViewById(R.id.main_activitygroup_btm_discovery_rb).performClick();
            // 广州's services: 代驾 is not open there
            waitFor(() -> home.findViewById(R.id.discovery_daijia) != null && !home.findViewById(R.id.discovery_daijia).isEnabled());
            home.findViewById(R.id.discovery_iwant).performClick();
            started(home, IWantActivity.class);
            // the seeded user has door maintenance orders: they show first
            home.findViewById(R.id.discovery_home_maintain).performClick();
            started(home, MaintainOrderListActivity.class);
        } finally {
            end(screen);
            LocationManager2.getInstance().setSelectedCity(city);
        }
    }

    private static void homeOfLevelTwo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_activitygroup_btm_mall_rl).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.main_activitygroup_btm_main_rl).getVisibility());
        assertTrue(content(home).currentFragment instanceof NewsListFragment);
        waitFor(() -> items(home.findViewById(R.id.news_vp_item_lv)) == 2);

        home.findViewById(R.id.main_activitygroup_btm_mall_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView mall = (WebView) home.findViewById(R.id.fragm_mall_web);
        assertTrue(shadowOf(mall).getLastLoadedUrl().contains("localName=2014122913510004810364"));

        home.findViewById(R.id.main_activitygroup_btm_discovery_rb).performClick();
        waitFor(() -> home.findViewById(R.id.discovery_daijia) != null && !home.findViewById(R.id.discovery_daijia).isEnabled());
        assertTrue(home.findViewById(R.id.discovery_recent_shop).isEnabled());
        waitFor(() -> "中石化建国门加油站".equals(text(home.findViewById(R.id.discovery_gasstation))));
        // 违章查询 asks for the main car's plate, as the home page's entry does
        home.findViewById(R.id.discovery_violations).performClick();
        Intent query = started(home, QueryTrefficOfPlateActivity.class);
        assertEquals("br01", ((CarDetail) query.getSerializableExtra("carDetail")).getBrandId());
    }

    @Test
    public void carArchHomeShowsItsDrivingPageAndTheCarLocationButton() {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CarArchHomeFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag(CarArchHomeFragment.LEFT_TAG) instanceof CarDriveInfosFragment);
        assertEquals(View.VISIBLE, host.findViewById(R.id.titlebar_car_location_tv).getVisibility());
    }

    @Test
    public void homeCenterTabWithSeveralCarTabsOpensTheirHomePage() {
        com.google.gson.JsonObject tab = new com.google.gson.JsonObject();
        tab.addProperty("tabName", "保险");
        tab.addProperty("pageUrl", "http://m.example/insure/index.html");
        standin.BackendServer.list("carTabs").add(tab);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> content(home).carTabs != null);
        home.findViewById(R.id.main_activitygroup_btm_center_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(home).currentFragment instanceof NewContentHomeFragment);
        View page = content(home).currentFragment.getView();
        assertEquals("挣钱", text(page, R.id.titlebar_left_checkbox));
        assertEquals("保险", text(page, R.id.titlebar_right_checkbox));
        page.findViewById(R.id.titlebar_right_checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) home.getSupportFragmentManager().findFragmentByTag(NewContentHomeFragment.RIGHT_TAG).getView().findViewById(R.id.content_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.example/insure/index.html"));
    }

    @Test
    public void homeCenterTabWithSeveralCarTabsComesBackWhenRecreated() {
        com.google.gson.JsonObject tab = new com.google.gson.JsonObject();
        tab.addProperty("tabName", "保险");
        tab.addProperty("pageUrl", "http://m.example/insure/index.html");
        standin.BackendServer.list("carTabs").add(tab);
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> content(screen.get()).carTabs != null);
        screen.get().findViewById(R.id.main_activitygroup_btm_center_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the tab titles come back from the saved state
        assertEquals("保险", text(shown(screen.get().getWindow().getDecorView(), R.id.titlebar_right_checkbox)));
        end(screen);
    }

    // ---- home maintenance

    @Test
    public void homeMaintainThirdStepShowsTheOrderAndSubmitsIt() {
        logIn();
        HomeMaintainActivity maintain = Robolectric.buildActivity(HomeMaintainActivity.class).setup().get();
        maintain.findViewById(R.id.homemaitain_select_carstyle_lay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv)).performItemClick(null, 1, 1);
        maintain.findViewById(R.id.homemaitain_next).performClick();
        waitFor(() -> maintain.findViewById(R.id.homemaitain_step2_modelname) != null);
        maintain.findViewById(R.id.homemaitain_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2015款 1.8L 自动豪华型", text(maintain.findViewById(R.id.homemaitain_step3_carstyle)));
        assertEquals(2, ((ViewGroup) maintain.findViewById(R.id.homemaitain_step3_products_lay)).getChildCount());
        maintain.findViewById(R.id.homemaitain_next).performClick();
        waitFor(maintain::isFinishing);
        assertEquals("c1001", standin.BackendServer.list("submitHomeMaitainOrder").get(0).getAsJsonObject().get("customerId").getAsString());
        assertEquals(MaintainOrderListActivity.class.getName(), shadowOf(maintain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeMaintainSecondStepWithOwnPartsPaysTheOwnPriceOnly() {
        HomeMaintainActivity maintain = Robolectric.buildActivity(HomeMaintainActivity.class).setup().get();
        maintain.findViewById(R.id.homemaitain_select_carstyle_lay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv)).performItemClick(null, 1, 1);
        maintain.findViewById(R.id.homemaitain_next).performClick();
        waitFor(() -> maintain.findViewById(R.id.homemaitain_step2_checkbox) != null);
        // own parts: the service price for them, without the parts listed for purchase
        ((android.widget.CheckBox) maintain.findViewById(R.id.homemaitain_step2_checkbox)).setChecked(true);
        assertEquals("￥120.0", text(maintain, R.id.homemaitain_paymoney));
    }

    // ---- messages, drivers, gas stations, orders

    @Test
    public void msgCenterListsTheChatsWithTheShopsNameAndDeletesOne() {
        Intent intent = intent(IWantChatActivity.class).putExtra("userId", "shop101");
        IWantChatActivity chat = Robolectric.buildActivity(IWantChatActivity.class, intent).setup().get();
        ((TextView) chat.findViewById(R.id.chat_input)).setText("你好");
        chat.findViewById(R.id.chat_send).performClick();
        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        waitFor(() -> center.findViewById(R.id.chat_list) != null && ((ListView) center.findViewById(R.id.chat_list)).getAdapter() != null);
        waitFor(() -> text(center, R.id.msgcenter_systemMsg_content).length() > 0);
        ListView list = (ListView) center.findViewById(R.id.chat_list);
        View row = row(list, list.getHeaderViewsCount());
        assertEquals("快修汽车服务中心", text(row, R.id.chat_lv_item_name));
        assertEquals("你好", text(row, R.id.chat_lv_item_message));
        // a long press deletes the chat after confirming
        int first = list.getHeaderViewsCount();
        list.getOnItemLongClickListener().onItemLongClick(list, row, first, list.getAdapter().getItemId(first));
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ChatHisFragment.loadConversations().isEmpty());
    }

    @Test
    public void msgCenterShowsAChatStartedWhileItWasAway() {
        java.util.Set<String> had = new java.util.HashSet<String>(EMChatManager.getInstance().getAllConversations().keySet());
        chatWith("shop101");
        ActivityController<MsgCenterActivity> screen = Robolectric.buildActivity(MsgCenterActivity.class).setup();
        try {
            waitFor(() -> items((ListView) screen.get().findViewById(R.id.chat_list)) > 0);
            ListView list = (ListView) screen.get().findViewById(R.id.chat_list);
            int before = items(list);
            chatWith("shop103");
            screen.pause().resume();
            assertEquals(before + 1, items(list));
        } finally {
            end(screen);
            for (String user : new java.util.HashSet<String>(EMChatManager.getInstance().getAllConversations().keySet())) {
                if (!had.contains(user)) {
                    EMChatManager.getInstance().deleteConversation(user, false);
                }
            }
        }
    }

    private static void chatWith(String userId) {
        IWantChatActivity chat = Robolectric.buildActivity(IWantChatActivity.class,
                intent(IWantChatActivity.class).putExtra("userId", userId)).setup().get();
        ((TextView) chat.findViewById(R.id.chat_input)).setText("你好");
        chat.findViewById(R.id.chat_send).performClick();
    }

    @Test
    public void driverMapShowsTheDriversAndATapOpensOne() {
        InsteadofdrivingActivity drivers = Robolectric.buildActivity(InsteadofdrivingActivity.class).setup().visible().get();
        waitFor(() -> items(drivers.findViewById(R.id.drivers_list)) >= 2);
        drivers.findViewById(R.id.titlebar_map_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapView map = ((DriverListMapFragment) drivers.getSupportFragmentManager().findFragmentByTag("map")).getMapView();
        waitFor(() -> tapped(map, new LatLng(39.915, 116.404)));
        Intent detail = shadowOf(drivers).getNextStartedActivity();
        assertEquals("张师傅", ((Driver) detail.getSerializableExtra("driver")).getName());
    }

    @Test
    public void gasStationMapShowsTheStations() {
        GasStationsActivity stations = Robolectric.buildActivity(GasStationsActivity.class).setup().visible().get();
        waitFor(() -> items(stations.findViewById(R.id.item_lv)) == 2);
        stations.findViewById(R.id.comm_titlebar_rbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapView map = ((GasStationMapFragment) stations.getSupportFragmentManager().findFragmentByTag("map")).getMapView();
        waitFor(() -> tapped(map, new LatLng(39.917, 116.480)));
        assertEquals("G002", shadowOf(stations).getNextStartedActivity().getStringExtra("gas_station_id"));
    }

    @Test
    public void orderKindsMenuOpensTheDoorMaintenanceOrdersPage() {
        logIn();
        Intent intent = intent(OrderListActivity.class)
                .putExtra(OrderListActivity.ORDER_LIST_TYPE_EXTRA, "-1");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        waitFor(() -> items(list.findViewById(R.id.orderlist_lv)) > 0);
        ViewGroup kinds = (ViewGroup) list.findViewById(R.id.orderlistcenter_orderkinds_container);
        kinds.getChildAt(OrderListActivity.TAB_DOOR_MAINTENANCE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) list.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(OrderListActivity.DOOR_MAINTENANCE_URL + "?"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("userInfoId=u1001"));
    }

    @Test
    public void doorMaintenanceOrdersScreenComesBackWhenRecreated() {
        logIn();
        ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class,
                intent(OrderListActivity.class).putExtra(OrderListActivity.ORDER_LIST_TYPE_EXTRA, "-1")).setup();
        ((ViewGroup) screen.get().findViewById(R.id.orderlistcenter_orderkinds_container)).getChildAt(OrderListActivity.TAB_DOOR_MAINTENANCE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().findViewById(R.id.orderlist_lv) != null);
        end(screen);
    }

    /** Taps the map where a marker at the point stands; true once something opened from it. */
    private static boolean tapped(MapView map, LatLng at) {
        tap(map, at);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf((Activity) map.getContext()).peekNextStartedActivity() != null;
    }
}
