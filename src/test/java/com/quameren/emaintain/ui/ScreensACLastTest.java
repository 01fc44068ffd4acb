package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.intent;
import static com.quameren.emaintain.TestSupport.open;
import static com.quameren.emaintain.TestSupport.end;
import static com.quameren.emaintain.TestSupport.follow;
import static com.quameren.emaintain.TestSupport.logIn;
import static com.quameren.emaintain.TestSupport.text;
import static com.quameren.emaintain.TestSupport.texts;
import static com.quameren.emaintain.TestSupport.started;
import static com.quameren.emaintain.TestSupport.stored;
import static com.quameren.emaintain.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.fragment.MaintainArchivesFragmenit;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens A-C: card purchase, claim progress, OBD report, buy date, service list, permission guide and the rest. */
@RunWith(RobolectricTestRunner.class)
public class ScreensACLastTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    private static JsonObject storedCar() {
        return standin.BackendServer.list("cars").get(0).getAsJsonObject();
    }

    @Test
    public void aCardIsBoughtAndItsPaymentHandedToWeChat() {
        logIn();
        // a page's card link (WebViewUrlClient's CAR_CARD_PAY route) hands on its arguments
        WebViewActivity page = open(WebViewActivity.class, intent(WebViewActivity.class).putExtra("url", "http://m.carapp.example/card.html"));
        WebView web = (WebView) page.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://w2l/?presentType=1&androidName=27&cardTopicNumber=ct101&shopId=s101");
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        CarCardPayActivity pay = open(CarCardPayActivity.class, shadowOf(page).getNextStartedActivity());
        waitFor(() -> "全年洗车卡".equals(text(pay, R.id.order_affirm_server_name)));
        // not from his e-cards
        pay.findViewById(R.id.order_affirm_openEcard_cb).performClick();
        assertEquals("￥399.0", text(pay, R.id.order_affirm_paymoney));
        assertEquals("立即支付", text(pay, R.id.order_affirm_confirm));
        int sent = WXAPIFactory.SENT.size();
        pay.findViewById(R.id.order_affirm_confirm).performClick();
        waitFor(() -> WXAPIFactory.SENT.size() == sent + 1);
        JsonObject order = standin.BackendServer.list("cardOrders").get(0).getAsJsonObject();
        assertEquals("ct101", order.get("cardTopicNumber").getAsString());
        assertEquals("weixin.sdk.pay", order.get("selectedPayType").getAsString());
        assertEquals("wx" + order.get("cardOrderId").getAsString(), ((PayReq) WXAPIFactory.SENT.get(sent)).prepayId);
    }

    /** The logged-in user's purchase of card ct101 with the channel dialog's row at that index picked. */
    private static CarCardPayActivity payCardBy(int channel) {
        logIn();
        CarCardPayActivity pay = open(CarCardPayActivity.class, intent(CarCardPayActivity.class)
                .putExtra(CarCardPayActivity.EXTRA_CARD_TOPIC_NUMBER, "ct101"));
        waitFor(() -> "全年洗车卡".equals(text(pay, R.id.order_affirm_server_name)));
        pay.findViewById(R.id.order_affirm_openEcard_cb).performClick();
        pay.findViewById(R.id.order_affirm_selected_paytype_lay).performClick();
        android.app.Dialog channels = ShadowDialog.getLatestDialog();
        ((ViewGroup) channels.findViewById(R.id.dcv_select_paychannel_container)).getChildAt(channel)
                .findViewById(R.id.item_select_channel_root).performClick();
        channels.findViewById(R.id.dcv_select_paychannel_confirm).performClick();
        return pay;
    }

    @Test
    public void aCardWhosePayInfoHasNoAccountIsPaidInFull() {
        logIn();
        // the card's pay info without the buyer's account
        standin.BackendServer.route("/service-app-ws/ws/0.1/queryCardPayInfo",
                r -> standin.BackendServer.Reply.json(stored("cardTopics", "cardTopicNumber", "ct101")));
        CarCardPayActivity pay = open(CarCardPayActivity.class, intent(CarCardPayActivity.class)
                .putExtra(CarCardPayActivity.EXTRA_CARD_TOPIC_NUMBER, "ct101"));
        waitFor(() -> "全年洗车卡".equals(text(pay, R.id.order_affirm_server_name)));
        assertEquals("￥399.0", text(pay, R.id.order_affirm_paymoney));
    }

    @Test
    public void anUnpaidAlipayPaymentIsToldAsFailedAndClosesThePage() {
        // the channel picked in the channel dialog: the Alipay SDK
        CarCardPayActivity pay = payCardBy(1);
        android.app.Dialog channels = ShadowDialog.getLatestDialog();
        assertEquals("需要支付宝帐号", text(pay, R.id.order_affirm_paytype_shuoming));
        pay.findViewById(R.id.order_affirm_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != channels && ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_msg) != null);
        android.app.Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("付款失败，您可以再试一次或者稍后重新购买。", ((android.widget.TextView) failed.findViewById(R.id.comm_dialog_msg)).getText().toString());
        assertTrue(com.alipay.sdk.app.PayTask.getLastOrderInfo().contains("total_fee=\"399\""));
        failed.findViewById(R.id.comm_dialog_btn_ok).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aCardPaidOnTheBankCardWebPageOpensThatPageForItsOrder() {
        // the debit card's web page, picked in the channel dialog
        CarCardPayActivity pay = payCardBy(3);
        pay.findViewById(R.id.order_affirm_confirm).performClick();
        Intent page = started(pay, WapPayActivity.class);
        String id = standin.BackendServer.list("cardOrders").get(0).getAsJsonObject().get("cardOrderId").getAsString();
        assertTrue(page.getStringExtra(WapPayActivity.EXTRA_PAY_INFOS).endsWith("wapPay?orderId=" + id + "&amount=399"));
        assertTrue(page.getStringExtra(WapPayActivity.EXTRA_RESULT_OK_URL).contains(id));
        assertTrue(page.getStringExtra(WapPayActivity.EXTRA_RESULT_FAIL_URL).contains(id));
    }

    @Test
    public void aCardTakingTheBalanceIsPaidFromItAfterTheVerifyCode() {
        logIn();
        CarCardPayActivity pay = open(CarCardPayActivity.class, intent(CarCardPayActivity.class)
                .putExtra(CarCardPayActivity.EXTRA_CARD_TOPIC_NUMBER, "ct102").putExtra(CarCardPayActivity.EXTRA_SHOP_ID, "s101"));
        waitFor(() -> "保养体验卡".equals(text(pay, R.id.order_affirm_server_name)));
        // cash 100 and 20 of the non-cash balance go to the price of 199, not his e-cards
        pay.findViewById(R.id.order_affirm_openEcard_cb).performClick();
        assertEquals("用户余额 ￥150.0", text(pay, R.id.order_affirm_balance));
        assertEquals("本次使用 ￥120.0", text(pay, R.id.order_affirm_usebalance));
        assertEquals("￥79.0", text(pay, R.id.order_affirm_paymoney));
        pay.findViewById(R.id.order_affirm_confirm).performClick();
        android.app.Dialog verify = ShadowDialog.getLatestDialog();
        verify.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        verify.findViewById(R.id.d_verifycode_4_payorder_getcode).performClick();
        waitFor(() -> standin.BackendServer.list("sendVerifyCode").size() == 1);
        ((android.widget.EditText) verify.findViewById(R.id.d_verifycode_4_payorder_code))
                .setText(standin.BackendServer.list("sendVerifyCode").get(0).getAsJsonObject().get("code").getAsString());
        verify.findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> standin.BackendServer.list("cardOrders").size() == 1);
        JsonObject order = standin.BackendServer.list("cardOrders").get(0).getAsJsonObject();
        assertEquals("1", order.get("param7").getAsString());
        assertEquals("ct102", order.get("cardTopicNumber").getAsString());
        // they are taken; the channel is asked for the other 79
        assertEquals("30.00", stored("getAccountInfo", "customerId", "c1001").get("noncashBalance").getAsString());
        assertEquals("0", order.get("paid").getAsString());
    }

    @Test
    public void aCardThatHisECardsCoverIsPaidFromThem() {
        logIn();
        CarCardPayActivity pay = open(CarCardPayActivity.class, intent(CarCardPayActivity.class)
                .putExtra(CarCardPayActivity.EXTRA_CARD_TOPIC_NUMBER, "ct101"));
        waitFor(() -> "全年洗车卡".equals(text(pay, R.id.order_affirm_server_name)));
        assertEquals("e卡余额 ￥520.00", text(pay, R.id.order_affirm_ecard_total_money));
        assertEquals("￥0.0", text(pay, R.id.order_affirm_paymoney));
        pay.findViewById(R.id.order_affirm_confirm).performClick();
        assertTrue(started(pay, OrderResultActivity.class).getBooleanExtra("INTENT_KEY_RESULT", false));
        assertEquals("1", standin.BackendServer.list("cardOrders").get(0).getAsJsonObject().get("paid").getAsString());
        // the newest e-card's 200 first, then 199 of the other's 320
        assertEquals("121.00", stored("eCards", "issueDate", "2016-01-01").get("remainingAmount").getAsString());
        // and it is among his cards in use
        String id = standin.BackendServer.list("cardOrders").get(0).getAsJsonObject().get("cardOrderId").getAsString();
        assertEquals(1, stored("carCards", "cardId", id).get("status").getAsInt());
        // where its air-con check, from my cards, opens the order at the one shop that takes it
        org.robolectric.android.controller.ActivityController<MyCardListActivity> screen = Robolectric.buildActivity(MyCardListActivity.class).setup();
        MyCardListActivity cards = screen.get();
        waitFor(() -> cards.cardAdapter.getCount() == 2);
        View row = cards.cardAdapter.getView(1, null, (ListView) cards.findViewById(R.id.card_list));
        ((ViewGroup) row.findViewById(R.id.my_card_items_container)).getChildAt(1).performClick();
        CarCardServiceOrderActivity order = open(CarCardServiceOrderActivity.class, started(cards, CarCardServiceOrderActivity.class));
        assertEquals(id, order.getIntent().getStringExtra("cardId"));
        assertEquals("诚信汽修厂", text(order, R.id.order_detail_shop_name));
        end(screen);
    }

    @Test
    public void theGuideOfThePhonesBrandOpensItsSettings() {
        AuthorityActivity a = open(AuthorityActivity.class, intent(AuthorityActivity.class));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rl_content);
        // a brand without its own guide gets the two general steps
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("开启定位服务", ((android.widget.TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.findViewById(R.id.bt_setting).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // the step opens its picture
        first.findViewById(R.id.introduction_layout).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_introduce).getVisibility());
        // another brand picked: its own steps, which cannot open this phone's settings
        a.findViewById(R.id.set_phone_brand_select).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView brands = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.select_phone_list_view);
        brands.performItemClick(null, 2, 2);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(text(a, R.id.set_phone_brand).endsWith("华为"));
    }

    @Test
    public void aClaimsProgressShowsAndItCanBeCancelled() {
        logIn();
        Activity orderDetail = Robolectric.buildActivity(Activity.class).setup().get();
        CompensResultActivity.start(orderDetail, "o4001", "co4001");
        CompensResultActivity a = open(CompensResultActivity.class, shadowOf(orderDetail).getNextStartedActivity());
        ListView events = (ListView) a.findViewById(R.id.compensation_advance_lv);
        waitFor(() -> events.getAdapter() != null);
        assertEquals(2, events.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.compensation_advance_bottom_lay).getVisibility());
        assertEquals("审核中", text(a, R.id.comm_titlebar_title));
        // the claim can be applied again, or cancelled
        a.findViewById(R.id.compensation_advance_modify_btn).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra(CompensApplyActivity.EXTRA_IS_REAPPLY, false));
        a.findViewById(R.id.compensation_advance_cancel_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> "1".equals(standin.BackendServer.list("compensDetails").get(0).getAsJsonObject().get("orderOperate").getAsString()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theObdReportListsTheRisksAndOpensOne() {
        logIn();
        UserSessionManager.saveCarDetail(new Gson().fromJson(storedCar(), CarDetail.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MaintainArchivesFragmenit()).commitNow();
        waitFor(() -> standin.BackendServer.hits("/service-app-ws/ws/0.1/requestObdDetection") > 0);
        View obd = host.findViewById(R.id.maintain_archives_OBD_detection);
        waitFor(() -> {
            obd.performClick();
            return shadowOf(host).peekNextStartedActivity() != null;
        });
        CarExaminingReportActivity report = open(CarExaminingReportActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("有风险", text(report, R.id.car_examing));
        ListView risks = (ListView) report.findViewById(R.id.examing_list);
        assertEquals(2, risks.getAdapter().getCount());
        risks.performItemClick(null, 0, 0);
        CarExamingDetailsActivity detail = open(CarExamingDetailsActivity.class, shadowOf(report).getNextStartedActivity());
        assertEquals("最新检测：2016-06-02 08:30", text(detail, R.id.examing_time));
        // the shops that repair it
        detail.findViewById(R.id.bt_examing_solve).performClick();
        Intent shops = shadowOf(detail).getNextStartedActivity();
        assertEquals("4", shops.getStringExtra(BussinessListActivity.EXTRA_SERVICE));
        assertEquals("41", shops.getStringExtra(BussinessListActivity.EXTRA_SUB_SERVICE));
    }

    @Test
    public void anArchiveWithoutMileageShowsTheBoxsData() {
        logIn();
        storedCar().addProperty("totalMileage", "");
        UserSessionManager.saveCarDetail(new Gson().fromJson(storedCar(), CarDetail.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MaintainArchivesFragmenit()).commitNow();
        // the OBD box's fuel and voltage are data though the mileage is unknown
        waitFor(() -> host.findViewById(R.id.maintainarch_obd_nodata_lay).getVisibility() == View.GONE);
    }

    @Test
    public void anotherCarsArchiveShowsItHasNoTestsYet() {
        logIn();
        CarDetail car = new CarDetail();
        car.setCustomerId("c1001");
        car.setPlateNumber("京B54321");
        ApiClient.SINGLETON.saveCarDetail(car, new BaseHttpHandler());
        waitFor(() -> stored("cars", "plateNumber", "京B54321") != null);
        UserSessionManager.saveCarDetail(car);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MaintainArchivesFragmenit()).commitNow();
        // the guide to a first detection instead of the seeded car's condition
        waitFor(() -> host.findViewById(R.id.maintainarch_hasdata_lay).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, host.findViewById(R.id.maintainarch_no_detection_lay).getVisibility());
        waitFor(() -> standin.BackendServer.hits("/service-app-ws/ws/0.1/requestObdDetection") > 0);
    }

    @Test
    public void aPickedBuyDateIsSavedWithTheCar() {
        logIn();
        // logged in, the carport hands the car's ids (CarportAdapter.openEditCar) and the screen loads it
        CarportEditActivity edit = open(CarportEditActivity.class, intent(CarportEditActivity.class).putExtra("carInfoId", "car7001")
                .putExtra("modleName", storedCar().get("modelName").getAsString()).putExtra("modleId", storedCar().get("modelId").getAsString()));
        waitFor(() -> text(edit, R.id.buyDate_tv).length() > 0);
        BuyDataEditActivity a = follow(edit, R.id.buyDate_rl, BuyDataEditActivity.class);
        assertEquals("2014-05-01", text(a, R.id.edit_buyData_tv));
        a.findViewById(R.id.clear_content_ib).performClick();
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        assertEquals("购车日期不能为空", ShadowToast.getTextOfLatestToast());
        // the picker starts at the car's month; its OK fills the date in
        a.findViewById(R.id.edit_buyData_tv).performClick();
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        button(picker, "确定").performClick();
        assertEquals("2014-05", text(a, R.id.edit_buyData_tv));
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(a::isFinishing);
        assertEquals("2014-05", storedCar().get("buyDate").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    private static Button button(ViewGroup root, String word) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof Button && word.equals(((Button) v).getText().toString())) {
                return (Button) v;
            }
            if (v instanceof ViewGroup && button((ViewGroup) v, word) != null) {
                return button((ViewGroup) v, word);
            }
        }
        return null;
    }

    @Test
    public void aKindOfServicesSubServicesOpenTheirShops() {
        // as the main page's 保养 entry opens it (MainPageFragment.openCarServiceList)
        CarServiceListActivity a = open(CarServiceListActivity.class, intent(CarServiceListActivity.class).putExtra("curServiceType", 3));
        assertEquals("保养", text(a, R.id.comm_titlebar_title));
        ListView list = findList((ViewGroup) a.getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Intent shops = shadowOf(a).getNextStartedActivity();
        assertEquals("3", shops.getStringExtra(BussinessListActivity.EXTRA_SERVICE));
    }

    private static ListView findList(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            ListView found = v instanceof ListView ? (ListView) v : v instanceof ViewGroup ? findList((ViewGroup) v) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theBindingScreenBindsTheGivenMobileWithItsCode() {
        logIn();
        BindingPhoneNumberActivity a = open(BindingPhoneNumberActivity.class,
                intent(BindingPhoneNumberActivity.class).putExtra("mobile", "13900000066"));
        assertEquals("13900000066", text(a, R.id.binding_phone_mobile));
        assertEquals("绑定手机号", text(a, R.id.comm_titlebar_title));
        a.findViewById(R.id.binding_phone_send_code).performClick();
        waitFor(() -> stored("sendVerifyCode", "phone", "13900000066") != null);
        ((android.widget.TextView) a.findViewById(R.id.binding_phone_code)).setText(
                stored("sendVerifyCode", "phone", "13900000066").get("code").getAsString());
        a.findViewById(R.id.binding_phone_confirm).performClick();
        waitFor(a::isFinishing);
        assertEquals("13900000066", UserSessionManager.getAccount());
        assertEquals("13900000066", stored("users", "customerId", UserSessionManager.getCustomerId()).get("account").getAsString());
    }

    @Test
    public void aShopsAdShowsTheShopsNameAndTheAd() {
        BussinessAdDetailActivity a = open(BussinessAdDetailActivity.class,
                intent(BussinessAdDetailActivity.class).putExtra("extra_bussiness_name", "城东汽车美容店").putExtra("extra_ad_id", "m9002"));
        assertEquals("城东汽车美容店", text(a, R.id.bussiness_ad_title));
        waitFor(() -> text(a, R.id.bussiness_ad_content).length() > 0);
        assertEquals("预约洗车现已支持在线选择时段。", text(a, R.id.bussiness_ad_content));
    }

    @Test
    public void aCommentToModifyShowsItsOldLevelAndRemark() {
        CommentPublishActivity a = open(CommentPublishActivity.class, intent(CommentPublishActivity.class)
                .putExtra("isAddComment", false).putExtra("commentId", "r2").putExtra("oldLevel", 4f).putExtra("oldRemark", "保养很专业，价格公道"));
        assertEquals("修改点评", text(a, R.id.comm_titlebar_title));
        assertTrue(texts(a).contains("保养很专业，价格公道"));
        // a level out of ten, as the comment lists read it
        assertEquals(2f, ((CommentPublishView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).levelBar.getRating(), 0);
    }

    @Test
    public void aNewCommentIsSubmittedToTheShop() {
        logIn();
        CommentPublishActivity a = open(CommentPublishActivity.class, intent(CommentPublishActivity.class)
                .putExtra("isAddComment", true).putExtra("bussinessId", "101"));
        assertEquals("提交", text(a, R.id.comm_titlebar_rbtn));
        ((CommentPublishView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).remarkInput.setText("师傅很耐心");
        ((CommentPublishView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).levelBar.setRating(4);
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(a::isFinishing);
        assertEquals("101", stored("shopComments", "remarks", "师傅很耐心").get("bussinessId").getAsString());
        // the shop's comment list shows a level out of ten as half as many stars
        assertEquals(8, stored("shopComments", "remarks", "师傅很耐心").get("level").getAsInt());
    }

    @Test
    public void theServiceCommentsScreenSaysItHasNoComments() {
        ServiceCommentsActivity a = open(ServiceCommentsActivity.class, intent(ServiceCommentsActivity.class));
        assertEquals("抱歉", text(a, R.id.comm_titlebar_title));
        assertTrue(texts(a).contains("暂时没有该服务的评价"));
    }

    @Test
    public void anAnnualCheckMarkedDoneStopsItsReminder() {
        logIn();
        MaintainClockActivity clock = open(MaintainClockActivity.class, intent(MaintainClockActivity.class));
        waitFor(() -> text(clock, R.id.maintainclock_carmodel).length() > 0);
        clock.findViewById(R.id.maintainclock_as_countdown_lay).performClick();
        AnnualSurveyDetailActivity survey = open(AnnualSurveyDetailActivity.class, started(clock, AnnualSurveyDetailActivity.class));
        Button done = (Button) survey.findViewById(R.id.annualsurvey_detail_nolonger_remind);
        assertEquals("年检完成，不再提醒", done.getText().toString());
        done.performClick();
        waitFor(() -> done.getVisibility() == View.GONE);
        assertEquals("2", standin.BackendServer.list("clocks").get(0).getAsJsonObject().get("remindYearCheckStatus").getAsString());
        assertEquals("2017-05-01", text(survey, R.id.annualsurvey_detail_next_as_date));
        assertEquals(Activity.RESULT_OK, shadowOf(survey).getResultCode());
    }
}
