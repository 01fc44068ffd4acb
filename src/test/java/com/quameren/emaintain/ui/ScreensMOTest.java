package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // an offer opens its shop
        offers.performItemClick(first, 0, 0);
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(BussinessDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("b3001", ((com.quameren.emaintain.data.model.Bussiness) shop.getSerializableExtra("detail_bussiness")).getId());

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
    public void mainPageOfACityWithoutAdsShowsNoAdPage() {
        LocationManager2.getInstance().setSelectedCity("广州");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = (ViewPager) main.findViewById(R.id.main_ad_viewpager);
            MainAdPagerAdapter banner = (MainAdPagerAdapter) pager.getAdapter();
            waitFor(() -> banner.getAdList() != null);
            pager.requestLayout();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(0, pager.getChildCount());
        } finally {
            LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        }
    }

    @Test
    public void myCenterShowsTheUserCarAndOrderCounts() {
        login();
        madeUpOrder("0", "2");
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        waitFor(() -> text(center, R.id.carport_btn).length() > 0);
        assertEquals("朗逸 1.6L 自动", text(center, R.id.carport_btn));
        assertEquals("车主小王", text(center, R.id.mycenter_username));
        waitFor(() -> center.findViewById(R.id.mycenter_order_delay_server_count_tv).getVisibility() == View.VISIBLE);
        // the user's own orders: one in service, the made-up one unpaid
        assertEquals("1", text(center, R.id.mycenter_order_delay_server_count_tv));
        assertEquals(View.VISIBLE, center.findViewById(R.id.mycenter_order_delay_unpaid_count_tv).getVisibility());
        assertEquals("1", text(center, R.id.mycenter_order_delay_unpaid_count_tv));
        // its rows open their screens: the orders waiting for service, the account
        center.findViewById(R.id.mycenter_order_delay_server_lay).performClick();
        Intent orders = shadowOf(center).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("1", orders.getStringExtra("orderListType"));
        center.findViewById(R.id.mycenter_account_lay).performClick();
        assertEquals(MyAccountActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedMyCenterLetsGoOfItsReceiver() {
        ActivityController<MyCenterActivity> screen = Robolectric.buildActivity(MyCenterActivity.class).setup();
        MyCenterActivity center = screen.get();
        end(screen);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof MyCenterReceiver && ((MyCenterReceiver) r.broadcastReceiver).activity == center));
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
    public void aRecreatedOrderListHoldsASingleList() {
        ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class, intent(OrderListActivity.class)).setup();
        screen.recreate();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragm_container).count());
        end(screen);
    }

    @Test
    public void anOrderConfirmationReturnedToKeepsItsOwnOrder() {
        login();
        madeUpOrder("0", "2");
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        OrderAffirmActivity.startWithOrderId(orders, "o6601");
        ActivityController<OrderAffirmActivity> first = Robolectric.buildActivity(OrderAffirmActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup();
        waitFor(() -> "精洗".equals(text(first.get(), R.id.order_affirm_server_name))
                && com.quameren.emaintain.wxapi.WXPayEntryActivity.isGetOkWxAPPId);
        first.pause().stop();
        // a second confirmation, of an item not ordered yet, then back to the first
        ActivityController<OrderAffirmActivity> second = affirmScreen("5001");
        waitFor(() -> text(second.get(), R.id.order_affirm_server_name).length() > 0);
        end(second);
        ((android.widget.TextView) first.get().findViewById(R.id.order_affirm_server_name)).setText("");
        first.restart().start().resume();
        assertEquals("o6601", OrderAffirmActivity.orderId);
        // the order that the page reloads on its return
        waitFor(() -> "精洗".equals(text(first.get(), R.id.order_affirm_server_name)));
        end(first);
    }

    @Test
    public void orderAffirmGetsTheWeChatAppIdForItsPay() {
        login();
        com.quameren.emaintain.wxapi.WXPayEntryActivity.isGetOkWxAPPId = false;
        com.quameren.emaintain.wxapi.WXPayEntryActivity.wxAPPId = null;
        ActivityController<OrderAffirmActivity> screen = affirmScreen("5001");
        waitFor(() -> com.quameren.emaintain.wxapi.WXPayEntryActivity.isGetOkWxAPPId
                && text(screen.get(), R.id.order_affirm_server_name).length() > 0);
        assertEquals("wx-standin-app", com.quameren.emaintain.wxapi.WXPayEntryActivity.wxAPPId);
        end(screen);
    }

    @Test
    public void orderAffirmShowsTheServiceAndItsConfirmCreatesTheOrder() {
        login();
        ActivityController<OrderAffirmActivity> screen = affirmScreen("5001");
        OrderAffirmActivity affirm = screen.get();
        waitFor(() -> text(affirm, R.id.order_affirm_server_name).length() > 0);
        assertEquals("标准洗车", text(affirm, R.id.order_affirm_server_name));
        assertEquals("快修汽车服务中心", text(affirm, R.id.order_affirm_shop_name));
        // paid by the Alipay app, as picked in the channel dialog, not from his balance or e-cards
        affirm.findViewById(R.id.order_affirm_usebalance_cb).performClick();
        affirm.findViewById(R.id.order_affirm_openEcard_cb).performClick();
        assertEquals("¥25.0", text(affirm, R.id.order_affirm_paymoney));
        affirm.findViewById(R.id.order_affirm_selected_paytype_lay).performClick();
        android.app.Dialog channels = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) channels.findViewById(R.id.dcv_select_paychannel_container)).getChildAt(1)
                .findViewById(R.id.item_select_channel_root).performClick();
        channels.findViewById(R.id.dcv_select_paychannel_confirm).performClick();
        int before = standin.BackendServer.list("orders").size();
        affirm.findViewById(R.id.order_affirm_confirm).performClick();
        waitFor(() -> standin.BackendServer.list("orders").size() == before + 1);
        com.google.gson.JsonObject order = standin.BackendServer.list("orders").get(before).getAsJsonObject();
        assertEquals("5001", order.get("sourceId").getAsString());
        assertEquals("c1001", order.get("customerId").getAsString());
        // the Alipay app gets the order's id and amount and answers unpaid: the result page says so
        assertFalse(started(affirm, OrderResultActivity.class).getBooleanExtra("INTENT_KEY_RESULT", true));
        assertTrue(com.alipay.sdk.app.PayTask.getLastOrderInfo().contains("out_trade_no=\"" + order.get("orderId").getAsString()
                + "\"&subject=\"标准洗车\"&total_fee=\"25\""));
        end(screen);
    }

    @Test
    public void theBuyersOwnVoucherAndECardsPayForTheOrder() {
        login();
        ActivityController<OrderAffirmActivity> screen = affirmScreen("5002");
        OrderAffirmActivity affirm = screen.get();
        waitFor(() -> "精洗".equals(text(affirm, R.id.order_affirm_server_name)));
        assertEquals("余额 ¥150.00", text(affirm, R.id.order_affirm_balance));
        assertEquals("余额 ¥520.00", text(affirm, R.id.order_affirm_ecard_total_money));
        // his common ¥10 voucher (his shop voucher is another shop's), the other ¥50 from his e-cards
        affirm.findViewById(R.id.order_affirm_usebalance_cb).performClick();
        affirm.findViewById(R.id.order_affirm_more_voucher).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView vouchers = (ListView) dialog.findViewById(R.id.dcv_voucherlist_lv);
        assertEquals(1, items(vouchers));
        row(vouchers, 0).findViewById(R.id.orderaffirm_voucherlist_root).performClick();
        dialog.findViewById(R.id.dcv_voucherlist_confirm).performClick();
        assertEquals("－¥50.0", text(affirm, R.id.order_affirm_ecard_used_money));
        assertEquals("¥0.0", text(affirm, R.id.order_affirm_paymoney));
        affirm.findViewById(R.id.order_affirm_confirm).performClick();
        assertTrue(started(affirm, OrderResultActivity.class).getBooleanExtra("INTENT_KEY_RESULT", false));
        assertEquals("2", stored("vouchers", "voucherId", "v601").get("status").getAsString());
        assertEquals("150.00", stored("eCards", "issueDate", "2016-05-20").get("remainingAmount").getAsString());
        end(screen);
    }

    @Test
    public void aVoucherLeavesTheNonCashBalanceAndTheChannelIsAskedForWhatIsLeft() {
        login();
        com.google.gson.JsonObject account = stored("getAccountInfo", "customerId", "c1001");
        account.addProperty("cashBalance", "12.00");
        account.addProperty("noncashBalance", "18.00");
        stored("eCards", "issueDate", "2016-01-01").addProperty("remainingAmount", "0.00");
        stored("eCards", "issueDate", "2016-05-20").addProperty("remainingAmount", "8.00");
        ActivityController<OrderAffirmActivity> screen = affirmScreen("5002");
        OrderAffirmActivity affirm = screen.get();
        waitFor(() -> "精洗".equals(text(affirm, R.id.order_affirm_server_name)));
        affirm.findViewById(R.id.order_affirm_more_voucher).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        row((ListView) dialog.findViewById(R.id.dcv_voucherlist_lv), 0).findViewById(R.id.orderaffirm_voucherlist_root).performClick();
        dialog.findViewById(R.id.dcv_voucherlist_confirm).performClick();
        // 60 less the ¥10 voucher, his cash 12 (not the non-cash 18, with a voucher) and his e-cards' 8
        assertEquals("¥30.0", text(affirm, R.id.order_affirm_paymoney));
        affirm.findViewById(R.id.order_affirm_selected_paytype_lay).performClick();
        android.app.Dialog channels = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) channels.findViewById(R.id.dcv_select_paychannel_container)).getChildAt(1)
                .findViewById(R.id.item_select_channel_root).performClick();
        channels.findViewById(R.id.dcv_select_paychannel_confirm).performClick();
        affirm.findViewById(R.id.order_affirm_confirm).performClick();
        // the balance's verify code
        android.app.Dialog verify = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        verify.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        verify.findViewById(R.id.d_verifycode_4_payorder_getcode).performClick();
        waitFor(() -> standin.BackendServer.list("sendVerifyCode").size() == 1);
        ((android.widget.EditText) verify.findViewById(R.id.d_verifycode_4_payorder_code))
                .setText(standin.BackendServer.list("sendVerifyCode").get(0).getAsJsonObject().get("code").getAsString());
        verify.findViewById(R.id.comm_dialog_btn_ok).performClick();
        assertFalse(started(affirm, OrderResultActivity.class).getBooleanExtra("INTENT_KEY_RESULT", true));
        assertTrue(com.alipay.sdk.app.PayTask.getLastOrderInfo().endsWith("total_fee=\"30\""));
        assertEquals("0", stored("orders", "orderId", OrderAffirmActivity.orderId).get("orderStatus").getAsString());
        assertEquals("0.00", account.get("cashBalance").getAsString());
        assertEquals("18.00", account.get("noncashBalance").getAsString());
        assertEquals("0.00", stored("eCards", "issueDate", "2016-05-20").get("remainingAmount").getAsString());
        end(screen);
    }

    @Test
    public void aRefundedOrderGivesBackTheECardsItWasPaidFrom() {
        login();
        ActivityController<OrderAffirmActivity> screen = affirmScreen("5001");
        OrderAffirmActivity affirm = screen.get();
        waitFor(() -> "标准洗车".equals(text(affirm, R.id.order_affirm_server_name)));
        // paid from his e-cards alone
        affirm.findViewById(R.id.order_affirm_usebalance_cb).performClick();
        affirm.findViewById(R.id.order_affirm_confirm).performClick();
        started(affirm, OrderResultActivity.class);
        com.google.gson.JsonObject eCard = stored("eCards", "issueDate", "2016-05-20");
        assertEquals("175.00", eCard.get("remainingAmount").getAsString());
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent(OrderDetailActivity.class)
                .putExtra(OrderDetailActivity.ORDER_ID_EXTRA, OrderAffirmActivity.orderId));
        waitFor(() -> "退款".equals(text(detail, R.id.order_detail_confirm)));
        detail.findViewById(R.id.order_detail_confirm).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(detail::isFinishing);
        assertEquals("退款成功，已付款项将原路退回", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("5", stored("orders", "orderId", OrderAffirmActivity.orderId).get("orderStatus").getAsString());
        assertEquals("200.00", eCard.get("remainingAmount").getAsString());
        end(screen);
    }

    /** An order of the seeded user at ¥66 that the test makes up, in that status with that operate (OrderListAdapter). */
    /** The confirmation screen of shop 101's item, as the shop page starts it. */
    private static ActivityController<OrderAffirmActivity> affirmScreen(String itemId) {
        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
        OrderAffirmActivity.startWithItem(shop, "101", itemId, "0", 1, false);
        return Robolectric.buildActivity(OrderAffirmActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
    }

    private static void madeUpOrder(String status, String operate) {
        com.google.gson.JsonObject order = new com.google.gson.JsonObject();
        order.addProperty("customerId", "c1001");
        order.addProperty("orderId", "o6601");
        order.addProperty("orderItemId", "oi6601");
        order.addProperty("orderNumber", "201701050001");
        order.addProperty("serviceName", "精洗");
        order.addProperty("payment", "66");
        order.addProperty("orderStatus", status);
        order.addProperty("orderOperate", operate);
        standin.BackendServer.list("orders").add(order);
    }

    /** The order list of that kind (OrderListActivity.ORDER_LIST_TYPE_EXTRA) once it shows that many orders. */
    private static ListView orderList(String kind, int count) {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent(OrderListActivity.class)
                .putExtra(OrderListActivity.ORDER_LIST_TYPE_EXTRA, kind)).setup().get();
        ListView orders = (ListView) list.findViewById(R.id.orderlist_lv);
        waitFor(() -> items(orders) == count);
        return orders;
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheUnpaidOrders() {
        login();
        madeUpOrder("0", "2");
        // my center's 待付款: the made-up order alone, not the seeded ones in service or done
        ListView orders = orderList("0", 1);
        row(orders, orders.getHeaderViewsCount()).findViewById(R.id.orderlist_item_operate_btn).performClick();
        ActivityController<OrderAffirmActivity> screen = Robolectric.buildActivity(OrderAffirmActivity.class,
                started((Activity) orders.getContext(), OrderAffirmActivity.class)).setup();
        OrderAffirmActivity affirm = screen.get();
        waitFor(() -> "精洗".equals(text(affirm, R.id.order_affirm_server_name)));
        affirm.findViewById(R.id.order_affirm_usebalance_cb).performClick();
        affirm.findViewById(R.id.order_affirm_openEcard_cb).performClick();
        assertEquals("¥66.0", text(affirm, R.id.order_affirm_paymoney));
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        int sent = com.tencent.mm.sdk.openapi.WXAPIFactory.SENT.size();
        affirm.findViewById(R.id.order_affirm_confirm).performClick();
        waitFor(() -> com.tencent.mm.sdk.openapi.WXAPIFactory.SENT.size() == sent + 1);
        assertEquals("wxo6601", ((com.tencent.mm.sdk.modelpay.PayReq) com.tencent.mm.sdk.openapi.WXAPIFactory.SENT.get(sent)).prepayId);
        end(screen);
    }

    @Test
    public void aCancelledOrderComesBackCancelled() {
        login();
        madeUpOrder("0", "2");
        ListView unpaid = orderList("0", 1);
        row(unpaid, unpaid.getHeaderViewsCount()).findViewById(R.id.orderlist_item_operate_sendmsg).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> "订单已取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ListView all = orderList("-1", 3);
        assertEquals("已取消", text(row(all, all.getHeaderViewsCount()), R.id.orderlist_item_pay_status));
    }

    @Test
    public void aReviewedOrderOffersItsCommentInsteadOfAReview() {
        login();
        madeUpOrder("2", "4");
        ListView toReview = orderList("2", 1);
        row(toReview, toReview.getHeaderViewsCount()).findViewById(R.id.orderlist_item_operate_btn).performClick();
        ServiceCommentPublishActivity publish = Robolectric.buildActivity(ServiceCommentPublishActivity.class,
                started((Activity) toReview.getContext(), ServiceCommentPublishActivity.class)).setup().get();
        ((android.widget.RatingBar) publish.findViewById(R.id.serv_commt_publish_manner_rb)).setRating(5);
        ((android.widget.RatingBar) publish.findViewById(R.id.serv_commt_publish_effect_rb)).setRating(4);
        publish.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(publish::isFinishing);
        ListView all = orderList("-1", 3);
        assertEquals("查看评论", text(row(all, all.getHeaderViewsCount()), R.id.orderlist_item_operate_btn));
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
    public void orderResultsViewCardLinkOpensTheCardList() {
        Intent intent = intent(OrderResultActivity.class).putExtra("INTENT_KEY_RESULT", true)
                .putExtra(OrderResultActivity.EXTRA_KEY_BUY_CARD, true).putExtra(OrderResultActivity.INTENT_KEY_ORDERID, "o5001");
        OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class, intent).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) result.findViewById(R.id.order_result_webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.carcare.example/person/viewcard"));
        assertEquals(MyCardListActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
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
    public void anOrderDetailReloadedWithAnotherOperateShowsItsButtonsAgain() {
        login();
        madeUpOrder("1", "1");
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra(OrderDetailActivity.ORDER_ID_EXTRA, "o6601")).setup();
        OrderDetailActivity detail = screen.get();
        waitFor(() -> "201701050001".equals(text(detail, R.id.order_detail_ordernum)));
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_btn_lay).getVisibility());
        // paid meanwhile: the detail reloads on the way back to it
        stored("orders", "orderId", "o6601").addProperty("orderOperate", "3");
        screen.pause().stop().restart().start().resume();
        waitFor(() -> "退款".equals(text(detail, R.id.order_detail_confirm)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_btn_lay).getVisibility());
        end(screen);
    }

    @Test
    public void orderAffirmWithoutScreenCreatesTheOrderAPageAsksFor() {
        login();
        // the extras that a page's order link hands on (WebViewUrlClient's ORDER_AFFIRM_NO_UI route)
        Intent intent = intent(OrderAffirmNoUIActivity.class)
                .putExtra("sourceId", "5003").putExtra("itemType", "1").putExtra("payChannel", "1")
                .putExtra("fromChannel", "web").putExtra("itemCount", 1);
        // WeChat is on the phone
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        int before = standin.BackendServer.list("orders").size();
        OrderAffirmNoUIActivity pay = Robolectric.buildActivity(OrderAffirmNoUIActivity.class, intent).setup().get();
        waitFor(() -> standin.BackendServer.list("orders").size() == before + 1);
        com.google.gson.JsonObject order = standin.BackendServer.list("orders").get(before).getAsJsonObject();
        assertEquals("5003", order.get("sourceId").getAsString());
        assertEquals("weixin.sdk.pay", order.get("payType").getAsString());
        // the WeChat pay request went to WeChat and the screen closed
        waitFor(pay::isFinishing);
    }

    @Test
    public void aScreenlessOrderOfTwoThatTheBalanceCoversIsPaidWithoutTheChannel() {
        login();
        // two of the ¥25 service by the Alipay app
        Intent intent = intent(OrderAffirmNoUIActivity.class).putExtra("sourceId", "5001").putExtra("itemType", "0")
                .putExtra("payChannel", "3").putExtra("fromChannel", "web").putExtra("itemCount", 2);
        String asked = com.alipay.sdk.app.PayTask.getLastOrderInfo();
        int before = standin.BackendServer.list("orders").size();
        OrderAffirmNoUIActivity pay = Robolectric.buildActivity(OrderAffirmNoUIActivity.class, intent).setup().get();
        waitFor(pay::isFinishing);
        com.google.gson.JsonObject order = standin.BackendServer.list("orders").get(before).getAsJsonObject();
        assertEquals("50", order.get("payment").getAsString());
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("50.00", stored("getAccountInfo", "customerId", "c1001").get("cashBalance").getAsString());
        // the Alipay app was not asked
        assertTrue(asked == com.alipay.sdk.app.PayTask.getLastOrderInfo());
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
        // a title opens its news
        spare.findViewById(R.id.main_spare_carnews2_title).performClick();
        Intent news = shadowOf(spare).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://app.example/news/n8002.html", news.getStringExtra("url"));
    }

    @Test
    public void spareMainPageTopMenuShowsACityWithOneWeatherOnePriceAndOneLimitNumber() {
        login();
        com.google.gson.JsonObject city = stored("outServices", "cityName", LocationManager2.DEFAULT_CITY);
        city.getAsJsonObject("weather").getAsJsonArray("weatherData").remove(1);
        city.getAsJsonObject("fuelPrice").getAsJsonArray("prices").remove(1);
        city.getAsJsonObject("tailLimit").addProperty("today", "5");
        // the page also binds the user's services (getOutServicesInfos), whichever reply comes last
        com.google.gson.JsonObject user = standin.BackendServer.obj("getOutServicesInfos");
        user.getAsJsonObject("fuelPrice").getAsJsonArray("prices").remove(1);
        user.getAsJsonObject("tailLimit").addProperty("today", "5");
        MainSpareActivity spare = Robolectric.buildActivity(MainSpareActivity.class).setup().get();
        waitFor(() -> spare.findViewById(R.id.main_menu_loading_lay).getVisibility() == View.GONE
                && text(spare, R.id.main_spare_carnews2_title).length() > 0);
        assertEquals("5", text(spare, R.id.main_menu_limit_num1));
        assertTrue(text(spare, R.id.main_menu_gas_price).length() > 0);
        assertEquals("", text(spare, R.id.main_menu_gas_price2));
        assertEquals("", text(spare, R.id.main_menu_limit_num2));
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
