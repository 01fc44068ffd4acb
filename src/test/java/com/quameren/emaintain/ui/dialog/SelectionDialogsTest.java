/*
 * Opens real app screens against the standin backend and drives the dialogs those screens open.
 * The backend is started fresh before each test. The dialogs covered are the shop sorting and
 * selection web page of the shop list, the service and product choices of a shop's detail, the
 * mall exchange prompts, the service QR codes and the car-test problem choices. The screens do not
 * hand their dialogs to the test, so dialogWith finds each one among Robolectric's shown dialogs
 * by a view id that only that dialog contains. Each test then checks what the pick changed: the
 * screen's text, the records the backend stored, or the next activity started.
 */
package com.quameren.emaintain.ui.dialog;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.BussinessListActivity;
import com.quameren.emaintain.ui.CarTestProjectDetailsActivity;
import com.quameren.emaintain.ui.CardUseHistoryActivity;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.MallDetailsActivity;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.ui.OrderResultActivity;
import com.quameren.emaintain.ui.QuicklyRegistActivity;
import com.quameren.emaintain.ui.RecordOfConversionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The selection, exchange, service code and car test dialogs, each opened from the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class SelectionDialogsTest {

    @Before
    public void startBackend() {
        // A fresh backend for every test keeps records such as conversionRecords at their seeded
        // counts; the exchange tests rely on there being three.
        standin.StandIns.startAll();
    }

    /** The shown dialog that holds the view of that id. */
    private static Dialog dialogWith(int id) {
        // getShownDialogs also keeps dialogs that were dismissed later, hence the isShowing check.
        // The first match wins, and null means no showing dialog holds the id.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static BussinessListActivity openShopList(String service) {
        BussinessListActivity a = open(BussinessListActivity.class, intent(BussinessListActivity.class)
                .putExtra(BussinessListActivity.EXTRA_SERVICE, service));
        // Returns only once the shop list is visible, so shops() reads loaded rows.
        waitFor(() -> a.findViewById(R.id.shop_list).getVisibility() == View.VISIBLE);
        return a;
    }

    /** The shop names down the list: the first shop (the list's header), then the rows. */
    private static String shops(BussinessListActivity a) {
        ListView list = (ListView) a.findViewById(R.id.shop_list);
        StringBuilder names = new StringBuilder();
        // The loop stops at once if the list has no adapter, giving an empty string, and rows
        // without a name view add nothing. Each name is followed by a comma, so three shops give
        // "快修汽车服务中心,车之家养护店,顺达汽修厂,".
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View name = row(list, i).findViewById(R.id.busslist_lv_item_bussname);
            names.append(name == null ? "" : text(name) + ",");
        }
        return names.toString();
    }

    @Test
    public void aSortPickReloadsTheShopListInThatOrder() {
        BussinessListActivity a = openShopList("1");
        // The list for service "1" starts in this order; the sort pick must change it.
        assertEquals("快修汽车服务中心,车之家养护店,顺达汽修厂,", shops(a));
        a.findViewById(R.id.shop_list_sort_tab).performClick();
        // The sort tab opens a dialog titled 商家列表-排序 that offers six choices and hides its
        // distance filter.
        Dialog dialog = dialogWith(R.id.select_item);
        assertEquals("商家列表-排序", text(dialog, R.id.title));
        assertEquals(View.GONE, dialog.findViewById(R.id.distance_filter).getVisibility());
        AdapterView<?> grid = (AdapterView<?>) dialog.findViewById(R.id.select_item);
        assertEquals(6, grid.getAdapter().getCount());

        // "价格最低": the cheapest shop comes first, the one without a price last
        grid.performItemClick(null, 4, 4);
        // The pick closes the dialog at once, but the reload finishes later, so the new order is
        // waited for: 车之家养护店 moves to the front.
        assertFalse(dialog.isShowing());
        waitFor(() -> "车之家养护店,快修汽车服务中心,顺达汽修厂,".equals(shops(a)));
    }

    @Test
    public void theSideMenusFilterShowsTheShopsOfItsKind() {
        // The list for service "4" starts with all three shops; each side-menu item narrows it to
        // one shop of that kind.
        BussinessListActivity a = openShopList("4");
        assertEquals("快修汽车服务中心,车之家养护店,顺达汽修厂,", shops(a));
        ListView menu = (ListView) a.findViewById(R.id.shop_list_btm_menu);
        // 4S店, then 连锁店
        menu.performItemClick(null, 1, 1);
        waitFor(() -> "车之家养护店,".equals(shops(a)));
        // The second pick replaces the first filter instead of adding to it, leaving only 顺达汽修厂.
        menu.performItemClick(null, 2, 2);
        waitFor(() -> "顺达汽修厂,".equals(shops(a)));
    }

    @Test
    public void aSelectionPickedOnTheAccurateSelectionPageShowsOnlyItsShops() {
        // the upkeep list has a selection page: it opens by itself on the first load
        BussinessListActivity a = openShopList("3");
        // For service "3", the selection page's dialog is already open after the first load, with
        // the maintain selection page loaded in its WebView.
        Dialog dialog = dialogWith(R.id.web);
        WebView web = (WebView) dialog.findViewById(R.id.web);
        assertEquals("http://m.carapp.example/selection/maintain.html", shadowOf(web).getLastLoadedUrl());

        // the page's link for a pick
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://select?selectionServiceId=301&name=%E6%9C%BA%E6%B2%B9");
        // The page's link is handled by the WebViewClient. It closes the dialog, shows the link's
        // name after 用品： and reloads the list with that selection's shops.
        assertFalse(dialog.isShowing());
        assertEquals("用品：机油", text(a, R.id.shop_list_choiceness));
        waitFor(() -> "快修汽车服务中心,顺达汽修厂,".equals(shops(a)));
    }

    @Test
    public void aSelectionWithAnEmptyNameStillShowsItsShops() {
        BussinessListActivity a = openShopList("3");
        WebView web = (WebView) dialogWith(R.id.web).findViewById(R.id.web);
        // With the same selection id and an empty name, the label is just 用品： and the list is
        // still filtered by the id.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://select?selectionServiceId=301&name=");
        assertEquals("用品：", text(a, R.id.shop_list_choiceness));
        waitFor(() -> "快修汽车服务中心,顺达汽修厂,".equals(shops(a)));
    }

    @Test
    public void theSelectionPageCheckedNeverToPopOpensOnlyFromItsButton() {
        BussinessListActivity first = openShopList("3");
        Dialog dialog = dialogWith(R.id.never_pop);
        ((CheckBox) dialog.findViewById(R.id.never_pop)).setChecked(true);
        // Closing with the box checked is remembered after this activity finishes, so the next
        // list for service "3" opens without the page.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        first.finish();

        BussinessListActivity a = openShopList("3");
        assertNull(dialogWith(R.id.web));
        // The choose button still opens the page, and its box shows as checked.
        a.findViewById(R.id.choose_btn).performClick();
        assertTrue(((CheckBox) dialogWith(R.id.web).findViewById(R.id.never_pop)).isChecked());
    }

    private static BussinessDetailActivity openShop(Bussiness shop) {
        // Every shop opened here has the id "101"; the other fields set by the caller decide which
        // dialog appears.
        shop.setId("101");
        return open(BussinessDetailActivity.class, intent(BussinessDetailActivity.class)
                .putExtra(BussinessDetailActivity.EXTRA_BUSINESS, shop));
    }

    @Test
    public void aServicePickedFromThePackageOpensItsIntroduction() {
        Bussiness shop = new Bussiness();
        shop.setPkgServiceId("pk1");
        BussinessDetailActivity a = openShop(shop);
        // A shop with a package service id opens the service-items dialog by itself once its data
        // has loaded.
        waitFor(() -> dialogWith(R.id.fifth_lv_service_items) != null);
        Dialog dialog = dialogWith(R.id.fifth_lv_service_items);
        ListView list = (ListView) dialog.findViewById(R.id.fifth_lv_service_items);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("精洗", text(row(list, 1), R.id.text_tv));

        // Picking row 1 closes the dialog and shows 精洗 on the page with its price of ¥60.
        list.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        waitFor(() -> "精洗".equals(text(a, R.id.selected_product_name)));
        assertEquals("¥60", text(a, R.id.service_price));
    }

    @Test
    public void anotherProductPickedForTheServiceShowsInItsIntroduction() {
        Bussiness shop = new Bussiness();
        shop.setBusiServiceRelId("5001");
        BussinessDetailActivity a = openShop(shop);
        // With a service relation id, the page first shows 标准洗车.
        waitFor(() -> "标准洗车".equals(text(a, R.id.selected_product_name)));
        a.findViewById(R.id.other_service_item).performClick();
        // The wait needs all three rows: a header that names the service, then two products.
        waitFor(() -> dialogWith(R.id.content) != null
                && ((ViewGroup) dialogWith(R.id.content).findViewById(R.id.content)).getChildCount() == 3);
        Dialog dialog = dialogWith(R.id.content);
        ViewGroup rows = (ViewGroup) dialog.findViewById(R.id.content);
        assertEquals("洗车服务", text(rows.getChildAt(0), R.id.product_name));
        // the shown product is picked, a second pick takes its place
        CheckBox first = (CheckBox) rows.getChildAt(1).findViewById(R.id.sub_product_check);
        CheckBox second = (CheckBox) rows.getChildAt(2).findViewById(R.id.sub_product_check);
        assertTrue(first.isChecked());
        assertEquals("¥60", text(rows.getChildAt(2), R.id.sub_service_vip_price));
        // Checking the second product unchecks the first, so only one product is picked at a time.
        second.setChecked(true);
        assertFalse(first.isChecked());

        // Confirm closes the dialog, and the page switches to 精洗 at ¥60.
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> "精洗".equals(text(a, R.id.selected_product_name)));
        assertEquals("¥60", text(a, R.id.service_price));
    }

    @Test
    public void aServiceBoughtByAGuestWhoLogsInAsksItsPriceAndIsPaidLikeAnyOrder() {
        Bussiness shop = new Bussiness();
        shop.setBusiServiceRelId("5001");
        BussinessDetailActivity a = openShop(shop);
        // The price of ¥25 is shown before the buy button is pressed.
        waitFor(() -> "¥25".equals(text(a, R.id.service_price)));
        a.findViewById(R.id.service_buy_online_lay).performClick();
        // A guest's tap starts the quick register screen for a result. After logIn, handing back
        // RESULT_OK lets the detail page go on to start OrderAffirmActivity.
        Intent login = started(a, QuicklyRegistActivity.class);
        logIn();
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        // the order opens with the frame's payType (0) as its item count: it counts as one
        ActivityController<OrderAffirmActivity> screen = Robolectric.buildActivity(OrderAffirmActivity.class,
                started(a, OrderAffirmActivity.class)).setup();
        OrderAffirmActivity affirm = screen.get();
        waitFor(() -> "¥25".equals(text(affirm, R.id.order_affirm_server_price)));
        // paid from his e-cards alone
        affirm.findViewById(R.id.order_affirm_usebalance_cb).performClick();
        affirm.findViewById(R.id.order_affirm_confirm).performClick();
        started(affirm, OrderResultActivity.class);
        // The order is found by the id that OrderAffirmActivity keeps in its static field. It must
        // show a payment of 25 and a count of 1, and the e-card's remaining amount must read
        // 175.00 afterwards.
        JsonObject order = stored("orders", "orderId", OrderAffirmActivity.orderId);
        assertEquals("25", order.get("payment").getAsString());
        assertEquals("1", order.get("orderCount").getAsString());
        assertEquals("175.00", stored("eCards", "issueDate", "2016-05-20").get("remainingAmount").getAsString());
        end(screen);
    }

    private static MallDetailsActivity openMallProduct(String id) {
        // A plain activity calls MallDetailsActivity.start, and the intent it started is then
        // opened, as a mall list would open it.
        Activity mall = Robolectric.buildActivity(Activity.class).setup().get();
        MallDetailsActivity.start(mall, id);
        MallDetailsActivity a = open(MallDetailsActivity.class, shadowOf(mall).getNextStartedActivity());
        // The test waits until the product code shows, then clicks the top layout to open the
        // exchange prompt.
        waitFor(() -> text(a, R.id.product_details_code_tv).length() > 0);
        a.findViewById(R.id.product_details_top_layout2).performClick();
        return a;
    }

    @Test
    public void aDrawForPointsShowsItsCodeAndLeadsToTheRecords() {
        logIn();
        MallDetailsActivity a = openMallProduct("p503");
        Dialog ask = dialogWith(R.id.mall_exchange_ok);
        // For p503 the prompt asks whether to draw; for p501, in the next test, it asks whether to
        // exchange.
        assertEquals("确定要抽奖吗?", text(ask, R.id.mall_exchange_message));
        ask.findViewById(R.id.mall_exchange_ok).performClick();
        assertFalse(ask.isShowing());

        waitFor(() -> dialogWith(R.id.mall_exchange_ok_d) != null);
        Dialog result = dialogWith(R.id.mall_exchange_ok_d);
        assertEquals("兑换成功", text(result, R.id.mall_exchange_message_d));
        // Index 3 is the record this draw adds after the three seeded ones; its exchange code is
        // the one the result dialog shows.
        JsonObject record = standin.BackendServer.list("conversionRecords").get(3).getAsJsonObject();
        assertEquals("p503", record.get("itemId").getAsString());
        assertEquals("兑换码：" + record.get("exchangeCode").getAsString(), text(result, R.id.mall_exchange_code_d));
        // The user's points read 70 after the draw.
        assertEquals("70", standin.BackendServer.list("users").get(0).getAsJsonObject().get("integral").getAsString());
        // OK on a successful result starts RecordOfConversionActivity.
        result.findViewById(R.id.mall_exchange_ok_d).performClick();
        assertEquals(RecordOfConversionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExchangeBeyondThePointsShowsTheRefusalAndNoRecords() {
        logIn();
        MallDetailsActivity a = openMallProduct("p501");
        assertEquals("确定要兑换吗?", text(dialogWith(R.id.mall_exchange_ok), R.id.mall_exchange_message));
        dialogWith(R.id.mall_exchange_ok).findViewById(R.id.mall_exchange_ok).performClick();
        waitFor(() -> dialogWith(R.id.mall_exchange_ok_d) != null);
        Dialog result = dialogWith(R.id.mall_exchange_ok_d);
        assertEquals("积分不足，兑换失败", text(result, R.id.mall_exchange_message_d));
        // On a refusal there is no code line and no new record, and OK only closes the dialog
        // without starting an activity.
        assertEquals(View.GONE, result.findViewById(R.id.mall_exchange_code_d).getVisibility());
        assertEquals(3, standin.BackendServer.list("conversionRecords").size());
        result.findViewById(R.id.mall_exchange_ok_d).performClick();
        assertFalse(result.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theHomePagesServiceCodesShowInTheirDialog() {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the main tab's service code icon shows once the codes are loaded
        View page = home.getSupportFragmentManager().findFragmentByTag("content_main_web").getView();
        // The service-code icon turns visible only after the codes have loaded, so the test waits
        // for it before the tap.
        waitFor(() -> page.findViewById(R.id.icon_top_shouye_saoma).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.icon_top_shouye_saoma).performClick();
        Dialog dialog = dialogWith(R.id.dcv_service_QRCode_vp);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) dialog.findViewById(R.id.dcv_service_QRCode_vp);
        // one code: no arrows
        assertEquals(1, pager.getAdapter().getCount());
        // With one code, the pager has a single page and the next arrow is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.dcv_service_QRCode_next).getVisibility());
        // instantiateItem builds the page view so that its service name and shop name can be read.
        View code = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("精致洗车", text(code, R.id.dcv_service_QRCode_servicename));
        assertEquals("城东汽车美容店", text(code, R.id.dcv_service_QRCode_shopname));
        dialog.findViewById(R.id.dcv_servvice_QRCode_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anOrdersCodeOpensFromItsRowInTheCardsHistory() {
        logIn();
        CardUseHistoryActivity a = open(CardUseHistoryActivity.class, intent(CardUseHistoryActivity.class)
                .putExtra(CardUseHistoryActivity.EXTRA_CARD_ID, "cc301"));
        ListView list = (ListView) a.findViewById(R.id.orderlist_lv);
        waitFor(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The first data row comes after the header views, so the header count is its position.
        View row = row(list, list.getHeaderViewsCount());
        row.findViewById(R.id.orderlist_item_order_barcode).performClick();

        Dialog dialog = dialogWith(R.id.dcv_serv_QRCode_img);
        assertEquals("城东汽车美容店", text(dialog, R.id.dcv_serv_QRCode_shopname));
        LinearLayout.LayoutParams size = (LinearLayout.LayoutParams) dialog.findViewById(R.id.dcv_serv_QRCode_img).getLayoutParams();
        // The QR image is laid out as a square.
        assertEquals(size.width, size.height);
        dialog.findViewById(R.id.dcv_serv_QRCode_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The car test item's details as the self-check opens them once its conclusion is archived. */
    private static CarTestProjectDetailsActivity openProblem() {
        // Logs in, then opens item i301 with option o3011 and all three flags set to true; the
        // solve dialog then opens by itself.
        logIn();
        CarTestProjectDetailsActivity a = open(CarTestProjectDetailsActivity.class, intent(CarTestProjectDetailsActivity.class)
                .putExtra(CarTestProjectDetailsActivity.EXTRA_INSPECTION_ITEM_ID, "i301")
                .putExtra(CarTestProjectDetailsActivity.EXTRA_ITEM_OPTION_ID, "o3011")
                .putExtra(CarTestProjectDetailsActivity.EXTRA_IS_CHANG, true)
                .putExtra(CarTestProjectDetailsActivity.EXTRA_IS_SHOW, true)
                .putExtra(CarTestProjectDetailsActivity.EXTRA_IS_SELF, true));
        waitFor(() -> dialogWith(R.id.solveproblem_bu1) != null);
        assertEquals("立即解决此问题", text(a, R.id.car_item_bt));
        return a;
    }

    @Test
    public void aProblemSolvedByTheOwnerGoesIntoTheItemsLog() {
        CarTestProjectDetailsActivity a = openProblem();
        Dialog dialog = dialogWith(R.id.solveproblem_bu2);
        // Solving the problem oneself closes the dialog, changes the button to 查看维护此项目商家 and sends
        // submitSolveProblem.
        dialog.findViewById(R.id.solveproblem_bu2).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> "查看维护此项目商家".equals(text(a, R.id.car_item_bt)));
        JsonObject sent = standin.BackendServer.list("submitSolveProblem").get(0).getAsJsonObject();
        // This path sends type "2" and handlerType "5", and afterwards the item's log holds three
        // entries.
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("5", sent.get("handlerType").getAsString());
        ListView log = (ListView) a.findViewById(R.id.car_item_lv);
        assertEquals(3, items(log));
    }

    @Test
    public void aShopsServicePickedForTheProblemOpensItsShopList() {
        CarTestProjectDetailsActivity a = openProblem();
        // The first button leads to a choice among the shop services offered for the problem.
        dialogWith(R.id.solveproblem_bu1).findViewById(R.id.solveproblem_bu1).performClick();
        // two services: the owner picks one
        Dialog choice = dialogWith(R.id.lv_car_test_service);
        ListView list = (ListView) choice.findViewById(R.id.lv_car_test_service);
        assertEquals(2, list.getAdapter().getCount());
        View row = row(list, 1);
        assertEquals("刹车盘保养", text(row, R.id.but_item_name));
        // Tapping a service name closes the choice and starts the shop list for service "4" with
        // sub-service "42". The problem submission is also sent, and the test waits for it last.
        row.findViewById(R.id.but_item_name).performClick();
        assertFalse(choice.isShowing());
        Intent shops = shadowOf(a).getNextStartedActivity();
        assertEquals("4", shops.getStringExtra(BussinessListActivity.EXTRA_SERVICE));
        assertEquals("42", shops.getStringExtra(BussinessListActivity.EXTRA_SUB_SERVICE));
        waitFor(() -> standin.BackendServer.list("submitSolveProblem").size() == 1);
    }
}
