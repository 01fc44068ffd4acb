package com.quameren.emaintain.ui.fragment;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.HomeMaitainInfos;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.HomeMaintainActivity;
import com.quameren.emaintain.ui.CarTestProgramActivity;
import com.quameren.emaintain.ui.GasCardRechargeActivity;
import com.quameren.emaintain.ui.GasCardRechargeRecordActivity;
import com.quameren.emaintain.ui.GasStationsActivity;
import com.quameren.emaintain.ui.MyCollectionActivity;
import com.quameren.emaintain.ui.NewsActivity;
import com.quameren.emaintain.ui.SearchActivity;
import com.quameren.emaintain.ui.SelectCityActivity;
import com.quameren.emaintain.ui.ServicePkgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cz.msebera.android.httpclient.Header;

/** The fragments in the screens that host them, with their data from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HostedFragmentsTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        pickedModel();
    }

    /** The car model picked at the first start (SelectCarModelFrame saves it so). */
    static void pickedModel() {
        CarDetail car = new CarDetail();
        car.setBrandId("br01");
        car.setModelId("m2001");
        car.setModelName("朗逸");
        UserSessionManager.saveCarDetail(car);
    }

    /** The shown main tab: HomeContentFragment's current child. */
    private static View mainTab(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((HomeContentFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_slidmenu_content)).currentFragment.getView();
    }

    @Test
    public void homeMainTabShowsTheUsersTopShopWhoseTapReadsItsBroadcasts() {
        logIn();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        View page = mainTab(screen.get());
        waitFor(() -> "城东汽车美容店".equals(text(page, R.id.main_page_businessName)));
        assertEquals("09:00-21:00", text(page, R.id.main_page_businessHours));
        View news = page.findViewById(R.id.main_top_message_show);
        assertEquals(View.VISIBLE, news.getVisibility());
        page.findViewById(R.id.main_page_top_item_image_lay).performClick();
        waitFor(() -> news.getVisibility() == View.GONE);
        assertEquals("u1001", stored("readBroadcasts", "businessInfoId", "b3001").get("userInfoId").getAsString());
        cityPageAnswered(page);
        end(screen);
        // the next home page shows the shop without new broadcasts
        screen = Robolectric.buildActivity(HomeActivity.class).setup();
        View again = mainTab(screen.get());
        waitFor(() -> "城东汽车美容店".equals(text(again, R.id.main_page_businessName)));
        assertEquals(View.GONE, again.findViewById(R.id.main_top_message_show).getVisibility());
        cityPageAnswered(again);
        end(screen);
    }

    /** The city's page answer has come (its handler turns the cache off), so that it lands in no later test. */
    private static void cityPageAnswered(View page) {
        WebView web = (WebView) page.findViewById(R.id.main_content_web);
        waitFor(() -> web.getSettings().getCacheMode() == WebSettings.LOAD_NO_CACHE);
    }

    @Test
    public void homeMainTabInShanghaiLoadsShanghaisPage() {
        String city = LocationManager2.getInstance().getSelectedCity();
        LocationManager2.getInstance().setSelectedCity("上海");
        // the service cities from the backend, which tell 上海's tabs
        com.quameren.emaintain.data.CityHelper.loadCities(RuntimeEnvironment.getApplication(), false);
        waitFor(() -> com.quameren.emaintain.data.CityHelper.isServiceCity("上海"));
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            WebView web = (WebView) mainTab(screen.get()).findViewById(R.id.main_content_web);
            waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("http://live.service.example/service-pubweb/home/shanghai.html"));
        } finally {
            end(screen);
            LocationManager2.getInstance().setSelectedCity(city);
        }
    }

    @Test
    public void homeMyCenterTabShowsTheUserAndBalance() {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.main_activitygroup_btm_mycenter_rb).performClick();
        waitFor(() -> home.findViewById(R.id.my_balance_tv) != null && "268.50".equals(text(home, R.id.my_balance_tv)));
        // the name the backend keeps for the user (another screen's test may have changed it)
        assertEquals(standin.BackendServer.list("users").get(0).getAsJsonObject().get("nicName").getAsString(),
                text(home, R.id.mycenter_username));
        assertEquals("2", text(home, R.id.mycenter_chit_count_tv));
    }

    @Test
    public void homeMyCenterTabOfALoggedOutUserAsksNothing() {
        int asked = standin.BackendServer.hits("/service-app-ws/ws/0.1/getUserDetail");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.main_activitygroup_btm_mycenter_rb).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, home.findViewById(R.id.mycenter_loginout_lay).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.mycenter_loginin_lay).getVisibility());
        assertEquals(asked, standin.BackendServer.hits("/service-app-ws/ws/0.1/getUserDetail"));
    }

    @Test
    public void homeDiscoveryTabShowsWhichServicesAreOpenAndTheNews() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.main_activitygroup_btm_discoveryhotcity_rb).performClick();
        waitFor(() -> home.findViewById(R.id.discovery_daijia) != null && !home.findViewById(R.id.discovery_daijia).isEnabled());
        assertEquals(View.VISIBLE, home.findViewById(R.id.discovery_daijia_nodredge).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.discovery_recent_nodredge).getVisibility());
        waitFor(() -> items(home.findViewById(R.id.news_vp_item_lv)) == 2);
    }

    @Test
    public void homeCenterTabOpensTheEarningPageOfTheCarTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeContentFragment content = (HomeContentFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_slidmenu_content);
        waitFor(() -> content.carTabs != null);
        home.findViewById(R.id.main_activitygroup_btm_center_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) content.currentFragment.getView().findViewById(R.id.webview);
        assertTrue(content.currentFragment instanceof MainCenterFragment);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.example/earn/index.html"));

        // a user's tabs hold his own page besides
        logIn();
        HomeActivity users = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeContentFragment usersContent = (HomeContentFragment) users.getSupportFragmentManager()
                .findFragmentById(R.id.home_slidmenu_content);
        waitFor(() -> usersContent.carTabs != null);
        users.findViewById(R.id.main_activitygroup_btm_center_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的保险", text(usersContent.currentFragment.getView(), R.id.titlebar_right_checkbox));
    }

    @Test
    public void homeCenterTabWithoutCarTabsOpensTheEarningPage() {
        com.google.gson.JsonArray tabs = standin.BackendServer.list("carTabs");
        com.google.gson.JsonArray saved = tabs.deepCopy();
        while (tabs.size() > 0) {
            tabs.remove(0);
        }
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomeContentFragment content = (HomeContentFragment) home.getSupportFragmentManager()
                    .findFragmentById(R.id.home_slidmenu_content);
            waitFor(() -> content.carTabs != null);
            String path = "/service-app-ws/ws/0.1/getCarTabInfos";
            int asked = standin.BackendServer.hits(path);
            home.findViewById(R.id.main_activitygroup_btm_center_rb).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(content.currentFragment instanceof MainCenterFragment);
            // shown again, the page asks for the tabs itself; its empty reply is handled
            home.findViewById(R.id.main_activitygroup_btm_mycenter_rb).performClick();
            home.findViewById(R.id.main_activitygroup_btm_center_rb).performClick();
            waitFor(() -> standin.BackendServer.hits(path) > asked);
            int[] turns = {0};
            waitFor(() -> ++turns[0] > 20);
        } finally {
            tabs.addAll(saved);
        }
    }

    @Test
    public void homeCenterTabLoadsItsPageAgainWhenRecreated() {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeContentFragment content = (HomeContentFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.home_slidmenu_content);
        waitFor(() -> content.carTabs != null);
        screen.get().findViewById(R.id.main_activitygroup_btm_center_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View center = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainCenterFragment).findFirst().get().getView();
        assertTrue(shadowOf((WebView) center.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("http://m.example/earn/index.html"));
        end(screen);
    }

    @Test
    public void homeCenterTabsRetryOnItsLoadErrorShowsThePageAgain() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeContentFragment content = (HomeContentFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_slidmenu_content);
        waitFor(() -> content.carTabs != null);
        home.findViewById(R.id.main_activitygroup_btm_center_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MainCenterFragment) content.currentFragment).showLoadError();
        View page = content.currentFragment.getView();
        page.findViewById(R.id.make_money_errlay).findViewById(R.id.errlayout_root).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.make_money_errlay).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void theOldCenterPagesRetryAsksForItsPageAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OldMainConterFragment center = new OldMainConterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, center).commitNow();
        // its page is asked for once shown; the stand-in has none for it
        waitFor(() -> center.noDataView.getVisibility() == View.VISIBLE);
        center.showLoadError();
        center.loadErrLayout.findViewById(R.id.errlayout_root).performClick();
        waitFor(() -> center.loadErrLayout.getVisibility() == View.GONE);
        assertEquals(2, standin.BackendServer.hits("/service-app-ws/ws/0.1/getEntityUrl"));
    }

    /** MainPageFragment in a screen of its own, once its loads are answered (so that none lands in a later test). */
    private static View mainPage(ActivityController<FragmentActivity> host) {
        MainPageFragment page = new MainPageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> page.isHotLoaded() && page.isAdLoaded() && page.isListLoaded());
        return page.getView();
    }

    @Test
    public void mainPageServiceEntriesOpenTheListOfTheirOwnService() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        View page = mainPage(host);
        page.findViewById(R.id.main_service_maintain_tv).performClick();
        assertEquals(3, shadowOf(host.get()).getNextStartedActivity().getIntExtra("curServiceType", 0));
        page.findViewById(R.id.main_service_beautify_tv).performClick();
        assertEquals(2, shadowOf(host.get()).getNextStartedActivity().getIntExtra("curServiceType", 0));
        end(host);
    }

    @Test
    public void mainPageCityLabelAndSearchOpenTheirScreens() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        View page = mainPage(host);
        page.findViewById(R.id.main_selectcity_tv).performClick();
        assertEquals(SelectCityActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.main_search_lay).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        end(host);
    }

    @Test
    public void mainPageBannerShowsTheCitysAdsWithAPointerEach() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        View page = mainPage(host);
        android.widget.RadioGroup pointers = (android.widget.RadioGroup) page.findViewById(R.id.main_ad_pointer_group);
        // 北京 has two ads; the first is shown
        assertEquals(2, pointers.getChildCount());
        assertEquals(pointers.getChildAt(0).getId(), pointers.getCheckedRadioButtonId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(((ViewGroup) page.findViewById(R.id.main_ad_viewpager)).getChildCount() > 0);
        end(host);
    }

    @Test
    public void mainPageHotServicesShowTheirPictures() {
        for (com.google.gson.JsonElement hot : standin.BackendServer.list("getHotServices")) {
            hot.getAsJsonObject().addProperty("adPicAddress", "drawable://" + R.drawable.bg_no_result);
        }
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        View page = mainPage(host);
        waitFor(() -> ((ImageView) page.findViewById(R.id.hot_service_1)).getDrawable() != null
                && ((ImageView) page.findViewById(R.id.hot_service_2)).getDrawable() != null);
        end(host);
    }

    @Test
    public void newsScreenListsTheNewsOfTheFirstClassify() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitFor(() -> items(news.findViewById(R.id.news_vp_item_lv)) == 2);
        ListView list = (ListView) news.findViewById(R.id.news_vp_item_lv);
        View first = row(list, list.getHeaderViewsCount());
        assertEquals("夏季空调保养五要点", text(first, R.id.news_lv_item_title));
    }

    @Test
    public void myCollectionListsTheCollectedNewsAndDeletesOneInEditMode() {
        logIn();
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitFor(() -> items(collection.findViewById(R.id.mycollection_lv)) == 2);
        collection.findViewById(R.id.comm_titlebar_rbtn).performClick();
        ListView list = (ListView) collection.findViewById(R.id.mycollection_lv);
        View first = row(list, list.getHeaderViewsCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.news_colletion_delete_btn).getVisibility());
        first.findViewById(R.id.news_colletion_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> items(collection.findViewById(R.id.mycollection_lv)) == 1);
        assertEquals(1, standin.BackendServer.list("newsCollections").size());
    }

    @Test
    public void gasCardRecordsListTheUsersOrdersByStatus() {
        logIn();
        GasCardRechargeRecordActivity records = Robolectric.buildActivity(GasCardRechargeRecordActivity.class).setup().get();
        waitFor(() -> items(records.findViewById(R.id.gas_card_record_list)) == 3);
        ListView list = (ListView) records.findViewById(R.id.gas_card_record_list);
        View first = row(list, list.getHeaderViewsCount());
        assertEquals("GC20160605002", text(first, R.id.gas_card_record_code));
    }

    @Test
    public void gasStationsScreenListsTheStations() {
        GasStationsActivity stations = Robolectric.buildActivity(GasStationsActivity.class).setup().get();
        waitFor(() -> items(stations.findViewById(R.id.item_lv)) == 2);
        ListView list = (ListView) stations.findViewById(R.id.item_lv);
        View first = row(list, list.getHeaderViewsCount());
        assertEquals("中石化建国门加油站", text(first, R.id.gas_station_name));

        // the filter (open by itself on the first visit): a company, then a fuel lists the stations that answer to it
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.gas_station_filter_cnpc).performClick();
        assertEquals("确定", text(filter, R.id.confirm_btn));
        filter.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> items(list) == 1 && "中石油朝阳路加油站".equals(text(row(list, list.getHeaderViewsCount()), R.id.gas_station_name)));
        stations.findViewById(R.id.gas_station_filter).performClick();
        filter.findViewById(R.id.gas_station_filter_all).performClick();
        filter.findViewById(R.id.gas_station_filter_0).performClick();
        filter.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> items(list) == 1 && "中石化建国门加油站".equals(text(row(list, list.getHeaderViewsCount()), R.id.gas_station_name)));
        assertEquals("0#", text(row(list, list.getHeaderViewsCount()), R.id.gas_type));
        // the sort pop-up's price button reloads the list sorted by price, once the reload is answered
        GasStationListFragment listed = (GasStationListFragment) stations.getSupportFragmentManager().findFragmentById(R.id.gas_stations_container);
        waitFor(() -> !listed.requesting);
        int asked = standin.BackendServer.hits("/service-app-ws/ws/0.1/getGasStationList");
        stations.findViewById(R.id.gas_station_sort).performClick();
        View sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("价格最低", text(sort, R.id.sort_by_price));
        sort.findViewById(R.id.sort_by_price).performClick();
        waitFor(() -> standin.BackendServer.hits("/service-app-ws/ws/0.1/getGasStationList") == asked + 1);
        waitFor(() -> !listed.requesting);
    }

    @Test
    public void gasStationsFilterAppliedWhileALaterPageLoadsIsRequested() {
        GasStationsActivity stations = Robolectric.buildActivity(GasStationsActivity.class).setup().get();
        waitFor(() -> items(stations.findViewById(R.id.item_lv)) == 2);
        ListView list = (ListView) stations.findViewById(R.id.item_lv);
        GasStationListFragment listed = (GasStationListFragment) stations.getSupportFragmentManager().findFragmentById(R.id.gas_stations_container);
        // the next page is asked for, and the filter is confirmed before it is answered
        listed.loadPage(listed.currentPage + 1);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.gas_station_filter_cnpc).performClick();
        filter.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> items(list) == 1 && "中石油朝阳路加油站".equals(text(row(list, list.getHeaderViewsCount()), R.id.gas_station_name)));
    }

    @Test
    public void gasCardRechargeShowsTheUsersMainCardAndOffers() {
        logIn();
        final boolean[] answered = new boolean[1];
        ApiClient.SINGLETON.addGasCard(UserSessionManager.getCustomerId(), "9030000012345678", new BaseHttpHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                answered[0] = true;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                answered[0] = true;
            }
        });
        waitFor(() -> answered[0]);
        GasCardRechargeActivity recharge = Robolectric.buildActivity(GasCardRechargeActivity.class).setup().get();
        waitFor(() -> text(recharge, R.id.gas_car_code).length() > 0);
        String mainCard = null;
        for (com.google.gson.JsonElement card : standin.BackendServer.list("gasCards")) {
            if (card.getAsJsonObject().get("mainCardStatus").getAsInt() == 1
                    && card.getAsJsonObject().get("userInfoId").getAsString().equals(UserSessionManager.getUserInfoId())) {
                mainCard = card.getAsJsonObject().get("cardNo").getAsString();
            }
        }
        assertEquals(mainCard, text(recharge, R.id.gas_car_code).replace(" ", ""));
        assertEquals("更改", text(recharge, R.id.gas_card_jishi_tv));
        assertEquals(3, ((AdapterView<?>) recharge.findViewById(R.id.gas_card_jishi_price_orderby)).getAdapter().getCount());
    }

    @Test
    public void carTestProgramListsTheItemsToHandle() {
        logIn();
        Intent intent = intent(CarTestProgramActivity.class)
                .putExtra(CarTestProgramActivity.EXTRA_TYPE, 5);
        CarTestProgramActivity tests = Robolectric.buildActivity(CarTestProgramActivity.class, intent).setup().get();
        waitFor(() -> items(tests.findViewById(R.id.lv_need_program)) == 1);
        ListView list = (ListView) tests.findViewById(R.id.lv_need_program);
        View first = row(list, list.getHeaderViewsCount());
        assertEquals("刹车片磨损", text(first, R.id.inspectionName));
    }

    @Test
    public void carTestProgramShowsTheItemsThatAReloadBringsToAnEmptyList() {
        logIn();
        Intent intent = intent(CarTestProgramActivity.class)
                .putExtra(CarTestProgramActivity.EXTRA_TYPE, 7);
        CarTestProgramActivity tests = Robolectric.buildActivity(CarTestProgramActivity.class, intent).setup().get();
        waitFor(() -> tests.findViewById(R.id.lv_need_program).getVisibility() == View.GONE);
        // an item of the kind comes, and a solved problem's broadcast reloads the list
        com.google.gson.JsonObject item = stored("carTests", "inspectionItemId", "t1").deepCopy();
        item.addProperty("itemType", "7");
        standin.BackendServer.list("carTests").add(item);
        tests.sendBroadcast(new Intent(com.quameren.emaintain.ui.dialog.SolveProblemDialog.ACTION_DATA_CHANGED).putExtra("ischang", true));
        waitFor(() -> items(tests.findViewById(R.id.lv_need_program)) == 1);
        assertEquals(View.VISIBLE, tests.findViewById(R.id.lv_need_program).getVisibility());
        assertEquals(View.GONE, tests.findViewById(R.id.show_not_data).getVisibility());
    }

    @Test
    public void servicePackagesShowTheirTabsAndAllPackagesFirst() {
        ServicePkgActivity packages = Robolectric.buildActivity(ServicePkgActivity.class).setup().get();
        waitFor(() -> items(packages.findViewById(R.id.item_lv)) == 3);
        assertEquals(3, ((ViewPager) packages.findViewById(R.id.pager)).getAdapter().getCount());
        ListView list = (ListView) packages.findViewById(R.id.item_lv);
        View first = row(list, list.getHeaderViewsCount());
        assertEquals("小保养套餐（机油+机滤）", text(first, R.id.pkg_service_introdution));
    }

    @Test
    public void searchShowsTheNewsHoldingTheKeyword() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.search_titlebar_et)).setText("保养");
        search.findViewById(R.id.search_titlebar_searchbtn).performClick();
        waitFor(() -> search.findViewById(R.id.search_all_news_count) != null
                && "1".equals(text(search, R.id.search_all_news_count)));
        assertEquals(1, ((ViewGroup) search.findViewById(R.id.search_all_news)).getChildCount());
    }

    @Test
    public void aServicesSearchWithNoResultAfterOneOfTwoPagesKeepsNoRowsAndNoLoadMore() {
        // eleven shops offer 保养: two pages of ten
        for (int i = 0; i < 9; i++) {
            standin.BackendServer.list("requestNearbyShops").add(standin.BackendServer.list("requestNearbyShops").get(0).deepCopy());
        }
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.search_titlebar_et)).setText("保养");
        SearchServicesFragment services = new SearchServicesFragment();
        search.getSupportFragmentManager().beginTransaction().add(R.id.search_result_container, services).commitNow();
        waitFor(() -> items(services.listView) == 10);
        services.loadPage(0, "补胎");
        waitFor(() -> search.findViewById(R.id.search_hot_layer).getVisibility() == View.VISIBLE);
        assertEquals(0, items(services.listView));
        assertFalse(services.listView.e());
    }

    @Test
    public void homeMaintainFirstStepShowsTheCarAndListsTheStylesOfItsModel() {
        HomeMaintainActivity maintain = Robolectric.buildActivity(HomeMaintainActivity.class).setup().get();
        assertEquals("朗逸", text(maintain, R.id.homemaitain_maincar));
        assertEquals("选择车型", text(maintain, R.id.homemaitain_carstyle_name));
        maintain.findViewById(R.id.homemaitain_select_carstyle_lay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv) != null);
        ListView styles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv);
        assertEquals(2, styles.getAdapter().getCount());
    }

    @Test
    public void homeMaintainSecondStepLetsTheScreenBeRecreated() {
        ActivityController<HomeMaintainActivity> screen = Robolectric.buildActivity(HomeMaintainActivity.class).setup();
        HomeMaitainInfos infos = new HomeMaitainInfos();
        infos.setCarStyleName("1.6L 自动舒适版");
        infos.setServicePrice("80");
        screen.get().openWithInfos(infos);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.6L 自动舒适版", text(screen.get(), R.id.homemaitain_step2_stylename));
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the screen comes back at its first step
        assertEquals("朗逸", text(screen.get(), R.id.homemaitain_maincar));
        end(screen);
    }

    @Test
    public void homeMaintainFirstStepWantsAStyleBeforeTheNextStep() {
        HomeMaintainActivity maintain = Robolectric.buildActivity(HomeMaintainActivity.class).setup().get();
        maintain.findViewById(R.id.homemaitain_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择车型", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_msg)).getText().toString());
    }

    @Test
    public void homeMaintainFirstStepWantsAStyleAgainAfterTheMainCarChanged() {
        HomeMaintainActivity maintain = Robolectric.buildActivity(HomeMaintainActivity.class).setup().get();
        maintain.findViewById(R.id.homemaitain_select_carstyle_lay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv)).performItemClick(null, 1, 1);
        // another main car is picked in the brand picker, which answers 17
        maintain.findViewById(R.id.homemaitain_change_maincar).performClick();
        Intent pick = shadowOf(maintain).getNextStartedActivity();
        CarDetail car = new CarDetail();
        car.setBrandId("1");
        car.setModelId("m11");
        car.setModelName("奥迪Q5");
        UserSessionManager.saveCarDetail(car);
        shadowOf(maintain).receiveResult(pick, 17, null);
        maintain.findViewById(R.id.homemaitain_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择车型", text(ShadowDialog.getLatestDialog(), R.id.comm_dialog_msg));
    }

    @Test
    public void anUnpaidGasCardOrderIsCancelledFromItsRowAfterConfirming() {
        logIn();
        GasCardRechargeRecordActivity records = Robolectric.buildActivity(GasCardRechargeRecordActivity.class).setup().get();
        waitFor(() -> items(records.findViewById(R.id.gas_card_record_list)) == 3);
        ListView list = (ListView) records.findViewById(R.id.gas_card_record_list);
        View unpaid = row(list, list.getHeaderViewsCount());
        assertEquals("GC20160605002", text(unpaid, R.id.gas_card_record_code));
        unpaid.findViewById(R.id.gas_card_record_canle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", stored("gasCardOrders", "orderId", "g2").get("orderStatus").getAsString());
    }

    @Test
    public void carTestProgramsSecondTabListsTheItemsNotNeeded() {
        logIn();
        Intent intent = intent(CarTestProgramActivity.class)
                .putExtra(CarTestProgramActivity.EXTRA_TYPE, 5);
        CarTestProgramActivity tests = Robolectric.buildActivity(CarTestProgramActivity.class, intent).setup().get();
        tests.findViewById(R.id.not_handled_test_project_btn).performClick();
        waitFor(() -> tests.findViewById(R.id.gv_not_need_program) != null
                && ((AdapterView<?>) tests.findViewById(R.id.gv_not_need_program)).getAdapter() != null
                && ((AdapterView<?>) tests.findViewById(R.id.gv_not_need_program)).getAdapter().getCount() >= 1);
        AdapterView<?> grid = (AdapterView<?>) tests.findViewById(R.id.gv_not_need_program);
        assertEquals("雨刮老化", text(row(grid, 0), R.id.tv_title));
    }
}
