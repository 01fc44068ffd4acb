/*
 * Walks through gas card orders, package recharge plans, e-cards, gas card deletion, home
 * maintenance, VIN editing, the rebate screen and voucher exchange, each test starting with a
 * logged-in user. Several tests first add or change records in BackendServer's lists, then check
 * that the screen's action wrote back to them. Confirmation dialogs are found with
 * ShadowDialog.getLatestDialog and their OK buttons are clicked directly. dialogMessage reads a
 * dialog's text so that polls can wait for it.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quameren.emaintain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Screens D-L: gas card orders and package recharges, e-cards, and the other screens of the part. */
@RunWith(RobolectricTestRunner.class)
public class ScreensDLMoreTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        loginSeededUser();
    }

    /** The message of the latest dialog (none while a progress dialog is the latest). */
    private static String dialogMessage() {
        // Both null checks turn a missing dialog or message view into "". A waitFor poll then
        // keeps going instead of failing on a null or a cast.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        View msg = d == null ? null : d.findViewById(R.id.comm_dialog_msg);
        return msg == null ? "" : ((android.widget.TextView) msg).getText().toString();
    }

    @Test
    public void anUnpaidGasCardOrderFromTheRecordsCanBeCancelled() {
        GasCardRechargeRecordActivity records = open(GasCardRechargeRecordActivity.class, intent(GasCardRechargeRecordActivity.class));
        ListView list = (ListView) records.findViewById(R.id.gas_card_record_list);
        waitFor(() -> items(list) == 3);
        // Data rows come after the headers, so the first one sits at a position equal to the
        // header count.
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first), first, 0);
        // Opens the detail screen from the intent that the record click started.
        GasCardRechargeDetailsActivity detail = open(GasCardRechargeDetailsActivity.class,
                started(records, GasCardRechargeDetailsActivity.class));
        assertEquals("GC20160605002", text(detail, R.id.recharge_details_code));
        assertEquals("待付款", text(detail, R.id.recharge_details_order_state));

        detail.findViewById(R.id.recharge_details_cancel_but).performClick();
        // Confirms the cancel in the dialog that the button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> "已取消".equals(text(detail, R.id.recharge_details_order_state)));
        // A cancelled order hides its action buttons.
        assertEquals(View.GONE, detail.findViewById(R.id.recharge_details_layout_but).getVisibility());
        // g2, the order that was clicked, is now stored with status "4".
        assertEquals("4", stored("gasCardOrders", "orderId", "g2").get("orderStatus").getAsString());
    }

    @Test
    public void aPackageOrderOpenedByItsIdShowsItsMonthlyRecharges() {
        // Passes only gas_card_orderid, so the screen must fetch order g3 itself.
        GasCardRechargeDetailsActivity detail = open(GasCardRechargeDetailsActivity.class,
                intent(GasCardRechargeDetailsActivity.class).putExtra("gas_card_orderid", "g3"));
        waitFor(() -> "已支付".equals(text(detail, R.id.recharge_details_order_state)));
        assertEquals("1000113200001234567", text(detail, R.id.recharge_details_gas_card));
        detail.findViewById(R.id.recharge_details_chakanchongzhijilu_but).performClick();

        GasCardTaocanFankuanJiluActivity jilu = open(GasCardTaocanFankuanJiluActivity.class,
                started(detail, GasCardTaocanFankuanJiluActivity.class));
        // Both sums are shown with one decimal place: 200.0 recharged and 100.0 pending.
        waitFor(() -> text(jilu, R.id.gas_card_fankuan_hadcharged).equals("已充值（200.0元）"));
        assertEquals("待充值（100.0元）", text(jilu, R.id.gas_card_fankuan_tobecharged));
        waitFor(() -> texts(jilu).contains("2016-05-01"));
    }

    @Test
    public void theUsersECardsShow() {
        ECardHisActivity cards = open(ECardHisActivity.class, intent(ECardHisActivity.class));
        ListView list = (ListView) cards.findViewById(R.id.ecardhis_lv);
        waitFor(() -> items(list) == 2);
        assertEquals(true, texts(cards).contains("余额：320.00"));
    }

    @Test
    public void aDeletedGasCardLeavesTheList() {
        // Added before the screen opens, so its first load lists exactly this card.
        JsonObject card = new JsonObject();
        card.addProperty("userInfoId", "u1001");
        card.addProperty("cardNo", "9030000012345678");
        card.addProperty("cardOwner", "车主小王");
        card.addProperty("cardTypeDesc", "中国石油加油卡");
        card.addProperty("mainCardStatus", 1);
        standin.BackendServer.list("gasCards").add(card);
        GasCardListsActivity cards = open(GasCardListsActivity.class, intent(GasCardListsActivity.class));
        ListView list = (ListView) cards.findViewById(R.id.gas_card_list);
        waitFor(() -> items(list) == 1);
        // Clicks the revise control on the first row after the headers, then confirms the delete
        // in the dialog.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.gas_card_revise).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        // The row is gone at once, before the backend has answered, so the backend list is polled
        // afterwards until the delete lands.
        assertEquals(0, items(list));
        waitFor(() -> standin.BackendServer.list("gasCards").size() == 0);
    }

    /** The user's car as the model picker saves it. */
    private static void chooseCar() {
        // Sets the model fields the maintenance screen reads for its car name and style list.
        com.quameren.emaintain.data.model.CarDetail car = new com.quameren.emaintain.data.model.CarDetail();
        car.setCustomerId("c1001");
        car.setCarInfoId("car1001");
        car.setModelId("m2001");
        car.setModelName("卡罗拉");
        com.quameren.emaintain.data.UserSessionManager.saveCarDetail(car);
    }

    @Test
    public void homeMaintainOffersTheCarsStylesThenItsItems() {
        chooseCar();
        HomeMaintainActivity maintain = open(HomeMaintainActivity.class,
                intent(HomeMaintainActivity.class).putExtra(HomeMaintainActivity.FROM_PAGE_KEY, "DiscoveryFragment"));
        assertEquals("卡罗拉", text(maintain, R.id.homemaitain_maincar));
        maintain.findViewById(R.id.homemaitain_select_carstyle_lay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv) != null);
        ListView styles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv);
        assertEquals(2, styles.getAdapter().getCount());
        // Position 1 is the second of the two styles offered for this model.
        styles.performItemClick(null, 1, 1);
        assertEquals("2015款 1.8L 自动豪华型", text(maintain, R.id.homemaitain_carstyle_name));

        maintain.findViewById(R.id.homemaitain_next).performClick();
        // Next swaps in the step-two layout, and the existence of its model name view is the sign
        // that it has loaded.
        waitFor(() -> maintain.findViewById(R.id.homemaitain_step2_modelname) != null);
        assertEquals(View.VISIBLE, maintain.findViewById(R.id.homemaitain_paymoney_lay).getVisibility());
        waitFor(() -> texts(maintain).contains("嘉实多极护 5W-40 4L"));
        assertEquals("￥80", text(maintain, R.id.homemaitain_step2_serv_price));

        // the other style: its own price and products
        HomeMaintainActivity other = open(HomeMaintainActivity.class,
                intent(HomeMaintainActivity.class).putExtra(HomeMaintainActivity.FROM_PAGE_KEY, "DiscoveryFragment"));
        // Remembers the first screen's dialog, so the wait below holds until a new one opens for
        // the second screen.
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        other.findViewById(R.id.homemaitain_select_carstyle_lay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay_modelstyles_lv)).performItemClick(null, 0, 0);
        // Choosing style 0 instead must bring that style's own products and service price.
        other.findViewById(R.id.homemaitain_next).performClick();
        waitFor(() -> texts(other).contains("壳牌喜力 5W-40 4L"));
        assertEquals("￥60", text(other, R.id.homemaitain_step2_serv_price));
    }

    @Test
    public void anEditedVinNumberReachesTheBackend() {
        com.quameren.emaintain.data.model.CarDetail car = new com.quameren.emaintain.data.model.CarDetail();
        car.setCarInfoId("car1001");
        // The VIN starts at 8 characters, below the 17 the screen requires.
        car.setVinNumber("LFV2A21K");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("carDetail", car);
        EditVinNumberActivity edit = open(EditVinNumberActivity.class, intent(EditVinNumberActivity.class).putExtras(extras));
        android.widget.EditText vin = (android.widget.EditText) edit.findViewById(R.id.edit_vinNumber_et);
        assertEquals("LFV2A21K", vin.getText().toString());
        edit.findViewById(R.id.comm_titlebar_rbtn).performClick();
        assertEquals("车架号长度不能小于17位", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Exactly 17 characters passes the length check.
        vin.setText("LFV2A21K563041235");
        edit.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(edit::isFinishing);
        // The screen finishes with RESULT_OK once the backend's car car1001 holds the new VIN.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(edit).getResultCode());
        assertEquals("LFV2A21K563041235", stored("cars", "carInfoId", "car1001").get("vinNumber").getAsString());
    }

    @Test
    public void theLechengRebateShowsItsProgressAndOpensTheAccount() {
        // as the user's card list brings it
        com.quameren.emaintain.data.model.LeChengRebate rebate = new com.google.gson.Gson().fromJson(
                "{totalReturnAmount:600,yetReturnAmount:150,nextDays:12,onlineDays:95,perAmount:50,interval:30}",
                com.quameren.emaintain.data.model.LeChengRebate.class);
        // The rebate object reaches the screen as a serializable extra, as the card list passes
        // it.
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("rebate", rebate);
        LechengRebateDetailActivity detail = open(LechengRebateDetailActivity.class,
                intent(LechengRebateDetailActivity.class).putExtras(extras));
        // nextDays 12 becomes the days text, and yetReturnAmount 150 and totalReturnAmount 600 are
        // shown as ¥150 and /¥600.
        assertEquals("12天后再次返利", text(detail, R.id.lecheng_rebate_days));
        assertEquals("¥150", text(detail, R.id.lecheng_rebated));
        assertEquals(" /¥600", text(detail, R.id.lecheng_rebate_total));
        // Runs the main looper's tasks due within the next two seconds, so the delayed step that
        // shows the car flag has run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lecheng_rebate_car_flag).getVisibility());
        detail.findViewById(R.id.remainder_btn).performClick();
        // started checks that the remainder button opened the account screen.
        started(detail, MyAccountActivity.class);
    }

    @Test
    public void anExchangedVoucherCodeIsTheUsersAndClosesTheScreen() {
        ExchangeVochersActivity exchange = open(ExchangeVochersActivity.class, intent(ExchangeVochersActivity.class));
        // An empty code is refused with a toast.
        exchange.findViewById(R.id.exchang_vochers_bt).performClick();
        assertEquals("兑换码不能为空！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) exchange.findViewById(R.id.exchang_vochers_input)).setText("ycb2016a8k3");
        exchange.findViewById(R.id.exchang_vochers_bt).performClick();
        waitFor(() -> dialogMessage().startsWith("兑换成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        // The OK on the success dialog closes the exchange screen.
        assertEquals(true, exchange.isFinishing());
        // among the user's common vouchers
        MyVouchersActivity vouchers = open(MyVouchersActivity.class, intent(MyVouchersActivity.class));
        // The adapter stays null until the vouchers load, so it is checked first to keep the poll
        // from throwing.
        waitFor(() -> vouchers.voucherView.adapter != null && vouchers.voucherView.adapter.getCount() == 2);
        // The exchanged voucher appears as the second common voucher, worth 20.
        assertEquals("20", ((com.quameren.emaintain.data.model.Voucher) vouchers.voucherView.adapter.getItem(1)).getMoney());
    }

    @Test
    public void anExchangeCodePaysTheOrder() {
        // Added as an unpaid order ("0") for customer c1001 before the pay screen opens.
        JsonObject order = new JsonObject();
        order.addProperty("customerId", "c1001");
        order.addProperty("orderId", "o6001");
        order.addProperty("paid", "0");
        standin.BackendServer.list("orders").add(order);
        ExchangeCodePayActivity pay = open(ExchangeCodePayActivity.class,
                intent(ExchangeCodePayActivity.class).putExtra(ExchangeCodePayActivity.EXTRA_ORDER_ID, "o6001"));
        ((android.widget.EditText) pay.findViewById(R.id.exchange_code_et)).setText("88012345");
        pay.findViewById(R.id.exchange_code_submit).performClick();
        waitFor(() -> dialogMessage().equals(ExchangeCodePayActivity.PAY_SUCCESS_MESSAGE));
        // The same object was added to the backend's list, so reading it here shows the backend's
        // change from "0" to "1".
        assertEquals("1", order.get("paid").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        // Dismissing the success dialog leaves the screen with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(pay).getResultCode());
    }
}
