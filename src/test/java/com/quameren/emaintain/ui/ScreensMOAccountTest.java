package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static com.quameren.emaintain.ui.ScreensMOTest.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quameren.emaintain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens M-O: the user's account, cards, vouchers, collections and points. */
@RunWith(RobolectricTestRunner.class)
public class ScreensMOAccountTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        // The login comes after the backend start, because every screen here loads data for that
        // user.
        login();
    }

    /** The account screen as the program opens it, with its info and bills loaded. */
    private static MyAccountActivity account() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Both conditions are needed, the loaded info object and the rendered balance text, so
        // that no caller reads a screen that is still only half filled.
        waitFor(() -> account.contentView.accountInfos != null && text(account, R.id.myaccount_balance).length() > 0);
        return account;
    }

    @Test
    public void myAccountShowsBalancesAndBills() {
        MyAccountActivity account = account();
        assertEquals("100.00", text(account, R.id.myaccount_balance));
        assertEquals("50.00", text(account, R.id.myaccount_not_balance));
        ListView bills = (ListView) account.findViewById(R.id.myaccount_lv);
        // Two seeded bills are listed; the withdrawal test expects a third one afterwards.
        assertEquals(2, items(bills));
    }

    @Test
    public void cashWithdrawalReachesTheBackendAndAnEmptyAccountIsRefused() {
        MyAccountActivity account = account();
        account.findViewById(R.id.myaccount_cash).performClick();
        // The cash screen is built from the intent the account screen started, so it receives
        // whatever the account screen passes to it.
        Intent intent = shadowOf(account).getNextStartedActivity();
        MyAccountCashActivity cash = Robolectric.buildActivity(MyAccountCashActivity.class, intent).setup().get();
        // The withdrawal account field is prefilled from the stored cash account.
        assertEquals("wang@example.com", text(cash, R.id.myaccountcash_account));

        ((EditText) cash.findViewById(R.id.myaccountcash_account)).setText("");
        cash.findViewById(R.id.myaccountcash_submit).performClick();
        // The empty-account refusal is shown at once as a toast, so no wait is needed before
        // reading it.
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) cash.findViewById(R.id.myaccountcash_account)).setText("li@example.com");
        cash.findViewById(R.id.myaccountcash_submit).performClick();
        // Success is reported in a dialog's message view, so the wait reads the latest dialog
        // rather than the screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && "提取成功".equals(text(ShadowDialog.getLatestDialog(), R.id.comm_dialog_msg)));
        // the cash balance went out, as its newest bill says, to the account given
        MyAccountActivity again = account();
        assertEquals("0.00", text(again, R.id.myaccount_balance));
        ListView bills = (ListView) again.findViewById(R.id.myaccount_lv);
        waitFor(() -> items(bills) == 3);
        assertEquals("li@example.com", again.contentView.accountInfos.getCashAccount());
    }

    @Test
    public void myCardsListsTheCardInUseAndItsRefundMovesItToTheUsedCards() {
        MyCardListActivity cards = Robolectric.buildActivity(MyCardListActivity.class).setup().get();
        // The seeded user has exactly one card in use, and the wait gives the asynchronous load
        // time to fill the adapter.
        waitFor(() -> cards.cardAdapter.getCount() == 1);
        ListView list = (ListView) cards.findViewById(R.id.card_list);
        // The row is built through the adapter's getView instead of being read from the ListView's
        // children.
        View row = cards.cardAdapter.getView(0, null, list);
        assertEquals("全年洗车卡", text(row, R.id.card_name));
        row.findViewById(R.id.card_refund_btn).performClick();
        Intent intent = shadowOf(cards).getNextStartedActivity();
        MyCardRefundActivity refund = Robolectric.buildActivity(MyCardRefundActivity.class, intent).setup().get();
        // The refund screen shows the card's refundable remainder, which was passed in the intent
        // the row's button started.
        assertEquals("可退余额：¥279", text(refund, R.id.card_remainder));
        refund.findViewById(R.id.card_refund_btn).performClick();
        // The refund result appears in a dialog that must be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The title bar's right button opens the used cards. After the refund that list holds two
        // cards, the refunded one among them.
        cards.findViewById(R.id.comm_titlebar_rbtn).performClick();
        MyCardUsedListActivity used = Robolectric.buildActivity(MyCardUsedListActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        waitFor(() -> used.adapter.getCount() == 2);
    }

    @Test
    public void aCardServiceThatOneShopTakesOpensTheOrderAtThatShop() {
        // Built through a controller so that end can close the list screen at the finish of the
        // test.
        org.robolectric.android.controller.ActivityController<MyCardListActivity> screen = Robolectric.buildActivity(MyCardListActivity.class).setup();
        MyCardListActivity cards = screen.get();
        waitFor(() -> cards.cardAdapter.getCount() == 1);
        View row = cards.cardAdapter.getView(0, null, (ListView) cards.findViewById(R.id.card_list));
        // the card's second service, 空调检测, has one shop
        ((android.view.ViewGroup) row.findViewById(R.id.my_card_items_container)).getChildAt(1).performClick();
        // The order screen is built from the intent the card list started, and it already names
        // the service's single shop.
        CarCardServiceOrderActivity order = open(CarCardServiceOrderActivity.class, started(cards, CarCardServiceOrderActivity.class));
        assertEquals("诚信汽修厂", text(order, R.id.order_detail_shop_name));
        // The serviceId extra identifies the card service whose row was clicked.
        assertEquals("r3003", order.getIntent().getStringExtra("serviceId"));
        end(screen);
    }

    @Test
    public void myVouchersShowsTheCommonVouchersThenTheShopVouchers() {
        MyVouchersActivity vouchers = Robolectric.buildActivity(MyVouchersActivity.class).setup().get();
        // The voucher view's adapter exists only after the load, so it is null-checked before
        // counting. The first source shows one common voucher.
        waitFor(() -> vouchers.voucherView.adapter != null && vouchers.voucherView.adapter.getCount() == 1);
        assertEquals("v601", ((com.quameren.emaintain.data.model.Voucher) vouchers.voucherView.adapter.getItem(0)).getVoucherId());
        RadioGroup sources = (RadioGroup) vouchers.findViewById(R.id.myvouchers_source_group);
        ((RadioButton) sources.getChildAt(1)).performClick();
        // The wait needs the type, the end of loading and the new first item together; the type
        // alone could already match while the old list is still shown.
        waitFor(() -> "2".equals(vouchers.voucherView.sourceType) && !vouchers.voucherView.loading
                && "v602".equals(((com.quameren.emaintain.data.model.Voucher) vouchers.voucherView.adapter.getItem(0)).getVoucherId()));
    }

    @Test
    public void myIntegralShowsThePointsOfTheLaunchingScreenAndTheRecords() {
        // The points figure is not loaded: it is passed in the integral extra by the launching
        // screen, and only the records come from the backend.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyIntegralActivity.class).putExtra("integral", "120");
        MyIntegralActivity integral = Robolectric.buildActivity(MyIntegralActivity.class, intent).setup().get();
        waitFor(() -> integral.findViewById(R.id.my_integral_top_tv) != null);
        assertEquals("120", text(integral, R.id.my_integral_top_tv));
        ListView records = (ListView) integral.findViewById(R.id.my_integral_lv);
        assertEquals(2, items(records));
    }

    @Test
    public void myCollectedShopsListsTheShopsAndDeletesAConfirmedOne() {
        NewMyCollectedShopActivity shops = Robolectric.buildActivity(NewMyCollectedShopActivity.class).setup().get();
        waitFor(() -> shops.adapter.getCount() == 2);
        // The title bar's right button enters edit mode before a row's delete icon is clicked.
        shops.findViewById(R.id.comm_titlebar_rbtn).performClick();
        ListView list = (ListView) shops.findViewById(R.id.new_my_collected_shop_list);
        View row = shops.adapter.getView(0, null, list);
        assertEquals("城东汽车美容店", text(row, R.id.businessInfoName));
        row.findViewById(R.id.businessInfoDelIc).performClick();
        // Deleting asks for confirmation, and the delete goes ahead only after the dialog's OK
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        // Both the stored list and the adapter must drop to one, so the wait covers the backend
        // write and the screen's refresh. The row left is the other seeded shop.
        waitFor(() -> standin.BackendServer.list("collectedBusinesses").size() == 1 && shops.adapter.getCount() == 1);
        assertEquals("城西快修中心", ((TextView) shops.adapter.getView(0, null, list).findViewById(R.id.businessInfoName)).getText().toString());
    }

    @Test
    public void myCollectionShowsTheCollectedNewsAndItsEditButton() {
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // The collected news sit in a fragment that is added later, so the wait is on that
        // fragment being present.
        waitFor(() -> collection.getSupportFragmentManager().findFragmentById(R.id.mycollection_container) != null);
        collection.findViewById(R.id.comm_titlebar_rbtn).performClick();
        // Once editing starts, the right button shows its done label.
        assertEquals("完成", text(collection, R.id.comm_titlebar_rbtn));
    }

    @Test
    public void mallDetailShowsTheProductAndAnUnknownOneShowsTheLoadError() {
        Activity mall = Robolectric.buildActivity(Activity.class).setup().get();
        // start is called with a plain Activity and a product id, and the intent it starts is
        // taken from that activity's shadow.
        MallDetailsActivity.start(mall, "p501");
        MallDetailsActivity detail = Robolectric.buildActivity(MallDetailsActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        waitFor(() -> text(detail, R.id.product_details_code_tv).length() > 0);
        assertEquals("800积分", text(detail, R.id.product_details_code_tv));
        assertEquals("立即兑换", text(detail, R.id.product_details_exchange_tv));

        // An unknown product id makes the load fail: the error layout becomes visible and the data
        // layout is hidden.
        MallDetailsActivity.start(mall, "p404");
        MallDetailsActivity missing = Robolectric.buildActivity(MallDetailsActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        waitFor(() -> missing.findViewById(R.id.loaderr_lay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, missing.findViewById(R.id.data_show).getVisibility());
    }

    @Test
    public void collectedShopsOfTheFirstListShowTheShopsAndTheRecommendedShop() {
        MyCollectedShopActivity shops = Robolectric.buildActivity(MyCollectedShopActivity.class).setup().get();
        // The older collected-shops screen lists one shop and also shows a recommended-shop
        // section.
        waitFor(() -> shops.adapter.getCount() == 1);
        assertEquals("望京汽车服务中心", text(shops, R.id.shop_name));
        assertEquals(View.VISIBLE, shops.findViewById(R.id.rec_shop_root).getVisibility());
    }
}
