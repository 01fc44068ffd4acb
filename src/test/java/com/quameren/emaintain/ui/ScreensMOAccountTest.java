package com.quameren.emaintain.ui;

import static com.quameren.emaintain.ui.ScreensMOTest.login;
import static com.quameren.emaintain.ui.ScreensMOTest.text;
import static com.quameren.emaintain.ui.ScreensMOTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
        login();
    }

    /** The account screen as the program opens it, with its info and bills loaded. */
    private static MyAccountActivity account() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitUntil(() -> account.contentView.accountInfos != null && text(account, R.id.myaccount_balance).length() > 0);
        return account;
    }

    @Test
    public void myAccountShowsBalancesAndBills() {
        MyAccountActivity account = account();
        assertEquals("100.00", text(account, R.id.myaccount_balance));
        assertEquals("50.00", text(account, R.id.myaccount_not_balance));
        ListView bills = (ListView) account.findViewById(R.id.myaccount_lv);
        assertEquals(2, bills.getAdapter().getCount() - bills.getHeaderViewsCount() - bills.getFooterViewsCount());
    }

    @Test
    public void cashWithdrawalReachesTheBackendAndAnEmptyAccountIsRefused() {
        MyAccountActivity account = account();
        account.findViewById(R.id.myaccount_cash).performClick();
        Intent intent = shadowOf(account).getNextStartedActivity();
        MyAccountCashActivity cash = Robolectric.buildActivity(MyAccountCashActivity.class, intent).setup().get();
        assertEquals("wang@example.com", text(cash, R.id.myaccountcash_account));

        ((EditText) cash.findViewById(R.id.myaccountcash_account)).setText("");
        cash.findViewById(R.id.myaccountcash_submit).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) cash.findViewById(R.id.myaccountcash_account)).setText("wang@example.com");
        cash.findViewById(R.id.myaccountcash_submit).performClick();
        waitUntil(() -> standin.BackendServer.list("withdrawCash").size() > 0);
        JsonObject sent = standin.BackendServer.list("withdrawCash").get(0).getAsJsonObject();
        assertEquals("王小明", sent.get("username").getAsString());
    }

    @Test
    public void myCardsListsTheCardInUseAndItsRefundMovesItToTheUsedCards() {
        MyCardListActivity cards = Robolectric.buildActivity(MyCardListActivity.class).setup().get();
        waitUntil(() -> cards.cardAdapter.getCount() == 1);
        ListView list = (ListView) cards.findViewById(R.id.card_list);
        View row = cards.cardAdapter.getView(0, null, list);
        assertEquals("全年洗车卡", ((TextView) row.findViewById(R.id.card_name)).getText().toString());
        row.findViewById(R.id.card_refund_btn).performClick();
        Intent intent = shadowOf(cards).getNextStartedActivity();
        MyCardRefundActivity refund = Robolectric.buildActivity(MyCardRefundActivity.class, intent).setup().get();
        assertEquals("可退余额：¥279", text(refund, R.id.card_remainder));
        refund.findViewById(R.id.card_refund_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        cards.findViewById(R.id.comm_titlebar_rbtn).performClick();
        MyCardUsedListActivity used = Robolectric.buildActivity(MyCardUsedListActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        waitUntil(() -> used.adapter.getCount() == 2);
    }
}
