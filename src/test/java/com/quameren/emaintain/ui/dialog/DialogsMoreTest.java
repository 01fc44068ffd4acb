package com.quameren.emaintain.ui.dialog;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.RescueShopListItem;
import com.quameren.emaintain.ui.BussinessCommentsActivity;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.ECardHisActivity;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.HomeMaintainActivity;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.ui.PersonalInfoActivity;
import com.quameren.emaintain.ui.RegistActivity;
import com.quameren.emaintain.ui.RescueActivity;
import com.quameren.emaintain.ui.favorite.OrderLogCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The call, balance, coupon, e-card, head and photo dialogs, each opened from the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class DialogsMoreTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /** The order screen stays on the event bus until it is destroyed: a later pay answer would reload it. */
    private static ActivityController<OrderAffirmActivity> order;

    @After
    public void endOrder() {
        end(order);
        order = null;
    }

    /** The dialog that the click opened. */
    private static Dialog opened(View clicked) {
        clicked.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** A recharge order for the user's gas card, opened as the gas card screen opens it. */
    private static OrderAffirmActivity rechargeOrder() {
        return rechargeOrder("1000113200001234567");
    }

    private static OrderAffirmActivity rechargeOrder(String cardNo) {
        loginSeededUser();
        Activity gasCard = Robolectric.setupActivity(Activity.class);
        OrderAffirmActivity.startWithFullParams(gasCard, null, "R100", null, "1", 1, cardNo, "oilCardRecharge");
        order = Robolectric.buildActivity(OrderAffirmActivity.class, shadowOf(gasCard).getNextStartedActivity()).setup();
        OrderAffirmActivity affirm = order.get();
        waitFor(() -> text(affirm, R.id.order_affirm_server_name).length() > 0);
        return affirm;
    }

    @Test
    public void aCouponVerifiedAtTheBackendLowersTheRechargeOrder() {
        OrderAffirmActivity affirm = rechargeOrder();
        assertEquals("加油卡充值100元", text(affirm, R.id.order_affirm_server_name));
        // not from the user's balance or e-cards
        affirm.findViewById(R.id.order_affirm_usebalance_cb).performClick();
        affirm.findViewById(R.id.order_affirm_openEcard_cb).performClick();
        assertEquals("¥98.5", text(affirm, R.id.order_affirm_paymoney));
        Dialog dialog = opened(affirm.findViewById(R.id.order_affirm_use_gascard));
        TextView code = (TextView) dialog.findViewById(R.id.use_gascard_verifycode);
        dialog.findViewById(R.id.use_gascard_verify).performClick();
        assertEquals("验证码不能空", ShadowToast.getTextOfLatestToast());

        code.setText("YK8002");
        dialog.findViewById(R.id.use_gascard_verify).performClick();
        waitFor(() -> "该抵用券已使用".equals(text(dialog, R.id.use_gascard_tip)));
        assertFalse(dialog.findViewById(R.id.use_gascard_use).isEnabled());
        code.setText("YK8001");
        dialog.findViewById(R.id.use_gascard_verify).performClick();
        waitFor(() -> dialog.findViewById(R.id.use_gascard_use).isEnabled());
        assertEquals("可抵用15元", text(dialog, R.id.use_gascard_tip));

        dialog.findViewById(R.id.use_gascard_use).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("－¥15", text(affirm, R.id.order_affirm_gascard_reduce_pices));
        assertEquals("¥83.5", text(affirm, R.id.order_affirm_paymoney));
    }

    @Test
    public void useWithNoCodeKeepsTheCouponDialogOpen() {
        Dialog dialog = opened(rechargeOrder().findViewById(R.id.order_affirm_use_gascard));
        dialog.findViewById(R.id.use_gascard_use).performClick();
        assertEquals("验证码不能空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aCouponUsedOnAnOrderIsUsedUp() {
        OrderAffirmActivity affirm = rechargeOrder();
        affirm.findViewById(R.id.order_affirm_usebalance_cb).performClick();
        affirm.findViewById(R.id.order_affirm_openEcard_cb).performClick();
        Dialog dialog = opened(affirm.findViewById(R.id.order_affirm_use_gascard));
        ((TextView) dialog.findViewById(R.id.use_gascard_verifycode)).setText("YK8001");
        dialog.findViewById(R.id.use_gascard_verify).performClick();
        waitFor(() -> "可抵用15元".equals(text(dialog, R.id.use_gascard_tip)));
        dialog.findViewById(R.id.use_gascard_use).performClick();
        affirm.findViewById(R.id.order_affirm_confirm).performClick();
        waitFor(() -> !android.text.TextUtils.isEmpty(OrderAffirmActivity.orderId));
        opened(affirm.findViewById(R.id.order_affirm_use_gascard));
        dialog.findViewById(R.id.use_gascard_verify).performClick();
        waitFor(() -> "该抵用券已使用".equals(text(dialog, R.id.use_gascard_tip)));
    }

    @Test
    public void aCouponOfAnotherGasCardIsRefused() {
        OrderAffirmActivity affirm = rechargeOrder("9030000012345678");
        Dialog dialog = opened(affirm.findViewById(R.id.order_affirm_use_gascard));
        ((TextView) dialog.findViewById(R.id.use_gascard_verifycode)).setText("YK8001");
        dialog.findViewById(R.id.use_gascard_verify).performClick();
        waitFor(() -> "抵用券验证码错误".equals(text(dialog, R.id.use_gascard_tip)));
        assertFalse(dialog.findViewById(R.id.use_gascard_use).isEnabled());
    }

    @Test
    public void theBalanceDetailShowsWhatTheOrderTakesFromEachBalance() {
        JsonObject account = stored("getAccountInfo", "customerId", "c1001");
        account.addProperty("totalBalance", "110.00");
        account.addProperty("cashBalance", "30.00");
        account.addProperty("noncashBalance", "80.00");
        standin.BackendServer.obj("getOrderAffirmInfo").getAsJsonObject("accountInfo").addProperty("balanceTips", "现金余额优先抵用");
        OrderAffirmActivity affirm = rechargeOrder();

        View detail = opened(affirm.findViewById(R.id.order_affirm_balance_look_detail)).getWindow().getDecorView();
        assertEquals("现金余额优先抵用", text(detail, R.id.balance_detail_tip));
        assertEquals("30.00", text(detail, R.id.balance_detail_cancash_money));
        assertEquals("30.0", text(detail, R.id.balance_detail_cancash_canuse_money));
        assertEquals("80.00", text(detail, R.id.balance_detail_cantcash_money));
        assertEquals("68.5", text(detail, R.id.balance_detail_cantcash_canuse_money));
        assertEquals("我知道了", text(detail, R.id.comm_dialog_btn_ok));
    }

    @Test
    public void theHomeMaintainNoteShowsItsPicturesUntilConfirmed() {
        HomeMaintainActivity maintain = open(HomeMaintainActivity.class,
                intent(HomeMaintainActivity.class).putExtra(HomeMaintainActivity.FROM_PAGE_KEY, "DiscoveryFragment"));
        Dialog dialog = opened(maintain.findViewById(R.id.comm_titlebar_title_neighbor));
        assertTrue(((ImageView) dialog.findViewById(R.id.homemaintain_shuoming_promise)).getDrawable() != null);
        dialog.findViewById(R.id.dcv_maintain_shuoming_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theVoiceCodeNumberIsCalledFromTheRegistration() {
        RegistActivity regist = open(RegistActivity.class, intent(RegistActivity.class));
        Dialog dialog = opened(regist.findViewById(R.id.get_voice_code));
        assertEquals("400-000-0000", text(dialog, R.id.regist_phone_nub));
        dialog.findViewById(R.id.regist_phone_nub).performClick();
        Intent call = shadowOf(regist).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        dialog.findViewById(R.id.regist_phone_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aShopsNumberPickedFromItsListIsCalledAndLogged() {
        Bussiness shop = new Bussiness();
        shop.setId("101");
        BussinessDetailActivity detail = open(BussinessDetailActivity.class,
                intent(BussinessDetailActivity.class).putExtra(BussinessDetailActivity.EXTRA_BUSINESS, shop));
        waitFor(() -> "快修汽车服务中心".equals(text(detail, R.id.comm_titlebar_title)));
        OrderLogCache.phoneOrders = null;
        Dialog dialog = opened(detail.findViewById(R.id.bussdetail_telphone));
        ListView phones = (ListView) dialog.findViewById(R.id.bussdetail_doorder_phonelv);
        View second = row(phones, 1);
        assertEquals("13900000101", text(second, R.id.bussdetail_lv_phone_order));
        phones.performItemClick(second, 1, 1);
        assertEquals("tel:13900000101", shadowOf(detail).getNextStartedActivity().getDataString());
        assertEquals("101", OrderLogCache.phoneOrders.iterator().next().getBusinessId());
        dialog.findViewById(R.id.bussdetail_doorder_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRescueShopsNumberIsCalledAndLoggedAsARescueCall() {
        RescueActivity rescue = open(RescueActivity.class, intent(RescueActivity.class));
        ViewPager pager = (ViewPager) rescue.findViewById(R.id.pager);
        waitFor(() -> pager.findViewById(R.id.item_lv) != null && ((ListView) pager.findViewById(R.id.item_lv)).getAdapter() != null);
        ListView shops = (ListView) pager.findViewById(R.id.item_lv);
        View row = row(shops, shops.getHeaderViewsCount());
        OrderLogCache.callRescueLogs = null;
        Dialog dialog = opened(row.findViewById(R.id.rescue_lv_item_call));
        ListView phones = (ListView) dialog.findViewById(R.id.bussdetail_doorder_phonelv);
        phones.performItemClick(null, 0, 0);
        Intent call = shadowOf(rescue).getNextStartedActivity();
        assertEquals("tel:" + phones.getAdapter().getItem(0), call.getDataString());
        assertEquals(((RescueShopListItem) row.findViewById(R.id.rescue_lv_item_call).getTag()).getId(),
                OrderLogCache.callRescueLogs.iterator().next().getBusinessId());
    }

    @Test
    public void theTopShopsNumberIsDialledFromTheHomePage() {
        logIn();
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        View[] phone = {null};
        waitFor(() -> (phone[0] = shown(home.getWindow().getDecorView(), R.id.main_page_phone)) != null);
        Dialog dialog = opened(phone[0]);
        assertEquals("01064012345", text(dialog, R.id.call_phone_message));
        dialog.findViewById(R.id.call_phone).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01064012345", dial.getDataString());
        dialog.findViewById(R.id.call_dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPickedHeadIsSavedAtTheBackendAndShownOnThePersonalPage() {
        loginSeededUser();
        PersonalInfoActivity info = open(PersonalInfoActivity.class, intent(PersonalInfoActivity.class));
        Dialog dialog = opened(info.findViewById(R.id.choose_head_lay));
        GridView heads = (GridView) dialog.findViewById(R.id.choose_userhead_gridview);
        assertEquals(6, heads.getAdapter().getCount());
        heads.performItemClick(null, 3, 3);
        waitFor(() -> !dialog.isShowing());
        assertEquals("3", standin.BackendServer.list("updateUserHead").get(0).getAsJsonObject().get("position").getAsString());
        assertEquals(3, UserSessionManager.getHeadId());
        assertEquals(R.drawable.user_head_3, shadowOf(info.findViewById(R.id.head_iv).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aCommentsPhotoOpensOnThatPhotoAndItsPointerFollowsThePages() {
        BussinessCommentsActivity comments = open(BussinessCommentsActivity.class,
                intent(BussinessCommentsActivity.class).putExtra(BussinessCommentsActivity.EXTRA_BUSSINESS_ID, "101"));
        ListView list = (ListView) comments.findViewById(R.id.bussiness_comment_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = row(list, list.getHeaderViewsCount());
        LinearLayout photos = (LinearLayout) row.findViewById(R.id.bussiness_comment_lv_photo_container);
        assertEquals(View.GONE, photos.getChildAt(2).getVisibility());

        Dialog dialog = opened(photos.getChildAt(1));
        RadioGroup pointers = (RadioGroup) dialog.findViewById(R.id.comment_photos_pointer_group);
        assertEquals(2, pointers.getChildCount());
        assertTrue(((RadioButton) pointers.getChildAt(1)).isChecked());
        ((ViewPager) dialog.findViewById(R.id.comment_photos_viewpager)).setCurrentItem(2);
        assertTrue(((RadioButton) pointers.getChildAt(0)).isChecked());
        dialog.findViewById(R.id.comment_photos_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anECardRechargeAsksForTheNumberAndShowsTheBackendsRefusal() {
        loginSeededUser();
        ECardHisActivity cards = open(ECardHisActivity.class, intent(ECardHisActivity.class));
        Dialog dialog = opened(cards.findViewById(R.id.comm_titlebar_rbtn));
        dialog.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        TextView ok = (TextView) dialog.findViewById(R.id.comm_dialog_btn_ok);
        ok.performClick();
        assertEquals("请输入养车宝e卡卡号", ShadowToast.getTextOfLatestToast());

        ((TextView) dialog.findViewById(R.id.ecard_recharge_ecard_num)).setText("8800100020003000");
        ((TextView) dialog.findViewById(R.id.ecard_recharge_ecard_pw)).setText("000000");
        ok.performClick();
        waitFor(() -> "卡号或密码错误".equals(text(dialog, R.id.ecard_recharge_tip)));
        assertEquals(View.GONE, dialog.findViewById(R.id.ecard_recharge_input_lay).getVisibility());
        assertEquals("重新输入", ok.getText().toString());
        ok.performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ecard_recharge_input_lay).getVisibility());
        assertEquals("确定", ok.getText().toString());
    }

    @Test
    public void anECardRechargedFromTheOrderPaysForIt() {
        OrderAffirmActivity affirm = rechargeOrder();
        affirm.findViewById(R.id.order_affirm_usebalance_cb).performClick();
        ((CheckBox) affirm.findViewById(R.id.order_affirm_openEcard_cb)).setChecked(true);
        Dialog dialog = opened(affirm.findViewById(R.id.order_affirm_ecard_recharge));
        dialog.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.ecard_recharge_ecard_num)).setText("8800100020003000");
        ((TextView) dialog.findViewById(R.id.ecard_recharge_ecard_pw)).setText("246810");
        dialog.findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> "卡内金额 ￥300.00，充值成功".equals(text(dialog, R.id.ecard_recharge_tip)));
        dialog.findViewById(R.id.comm_dialog_btn_ok).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("余额 ¥820.0", text(affirm, R.id.order_affirm_ecard_total_money));
        assertEquals("¥0.0", text(affirm, R.id.order_affirm_paymoney));
        // the order is paid from that e-card at once and waits for service
        affirm.findViewById(R.id.order_affirm_confirm).performClick();
        assertTrue(started(affirm, com.quameren.emaintain.ui.OrderResultActivity.class).getBooleanExtra("INTENT_KEY_RESULT", false));
        assertEquals("1", stored("orders", "orderId", OrderAffirmActivity.orderId).get("orderStatus").getAsString());
        assertEquals("300.00", stored("eCards", "remainingAmount", "201.50").get("totalAmount").getAsString());
    }
}
