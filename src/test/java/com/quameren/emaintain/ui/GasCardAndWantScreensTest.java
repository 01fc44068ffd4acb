package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quameren.emaintain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens D-L: gas cards, the user's wants, the maintenance history. */
@RunWith(RobolectricTestRunner.class)
public class GasCardAndWantScreensTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        loginSeededUser();
    }

    @Test
    public void anAddedGasCardShowsItsDetailAndThenInTheList() {
        GasCardsAddActivity add = open(GasCardsAddActivity.class, intent(GasCardsAddActivity.class));
        ((TextView) add.findViewById(R.id.gas_car_code_add)).setText("1000113200001234567");
        add.findViewById(R.id.add_gas_card_next).performClick();
        GasCardDetailActivity detail = open(GasCardDetailActivity.class, started(add, GasCardDetailActivity.class));
        assertEquals("1000113200001234567", text(detail, R.id.gas_card_detail_card_number));
        assertEquals("中国石化加油卡", text(detail, R.id.gas_card_detail_card_class));
        detail.findViewById(R.id.gas_card_detail_ok).performClick();
        waitFor(detail::isFinishing);

        GasCardListsActivity cards = open(GasCardListsActivity.class, intent(GasCardListsActivity.class));
        ListView list = (ListView) cards.findViewById(R.id.gas_card_list);
        waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() == 1 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        // the recharge screen offers its packages for the new (main) card; a Sinopec card follows
        // the Sinopec recharge flag, here shut
        standin.BackendServer.obj("gasCardRecharge").addProperty("sinopecFlag", 0);
        GasCardRechargeActivity recharge = open(GasCardRechargeActivity.class, intent(GasCardRechargeActivity.class));
        waitFor(() -> texts(recharge).contains("1000 1132 0000 1234 567")
                || texts(recharge).contains("1000113200001234567"));
        android.widget.AdapterView<?> packages = (android.widget.AdapterView<?>) recharge.findViewById(R.id.gas_card_jishi_price_orderby);
        packages.performItemClick(null, 0, 0);
        recharge.findViewById(R.id.gas_card_jishi_recharge_next).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("充值到账时间一般为1-3个工作日", text(org.robolectric.shadows.ShadowDialog.getLatestDialog(), R.id.comm_dialog_msg));
    }

    @Test
    public void rechargePackagesShowOnAReloadAfterAReplyWithoutThem() {
        JsonObject reply = standin.BackendServer.obj("gasCardRecharge");
        com.google.gson.JsonElement packages = reply.remove("rechargeDinnerInfo");
        ActivityController<GasCardRechargeActivity> screen = Robolectric.buildActivity(GasCardRechargeActivity.class).setup();
        try {
            GasCardRechargeActivity recharge = screen.get();
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) recharge.findViewById(R.id.gas_card_jishi_price_orderby);
            waitFor(() -> list.getAdapter() != null);
            reply.add("rechargeDinnerInfo", packages);
            // a card changed in the card list reloads the page when it shows again
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(GasCardListsActivity.ACTION)
                    .putExtra(GasCardListsActivity.EXTRA_CODE_CHANGE, true));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            screen.pause().stop().restart().start().resume();
            waitFor(() -> list.getAdapter().getCount() == 3);
        } finally {
            reply.add("rechargeDinnerInfo", packages);
            end(screen);
        }
    }

    /** A gas card of the user (u1001) in the backend's store. */
    private static void gasCard(String cardNo, String owner, int main) {
        JsonObject card = new JsonObject();
        card.addProperty("userInfoId", "u1001");
        card.addProperty("cardNo", cardNo);
        card.addProperty("cardOwner", owner);
        card.addProperty("cardType", cardNo.startsWith("9") ? 1 : 2);
        card.addProperty("mainCardStatus", main);
        standin.BackendServer.list("gasCards").add(card);
    }

    @Test
    public void aGasCardPickedInTheListStaysTheRechargePagesCard() {
        gasCard("9030000012345678", "车主小王", 1);
        gasCard("1000113200001234567", "车主小王", 0);
        ActivityController<GasCardRechargeActivity> screen = Robolectric.buildActivity(GasCardRechargeActivity.class).setup();
        GasCardRechargeActivity recharge = screen.get();
        waitFor(() -> "9030000012345678".equals(text(recharge, R.id.gas_car_code).replace(" ", "")));
        recharge.findViewById(R.id.gas_card_jishi_tv).performClick();
        GasCardListsActivity cards = open(GasCardListsActivity.class, started(recharge, GasCardListsActivity.class));
        ListView list = (ListView) cards.findViewById(R.id.gas_card_list);
        waitFor(() -> items(list) == 2);
        // newest first: the Sinopec card
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> GasCardListsActivity.ACTION.equals(i.getAction())));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.pause().stop().restart().start().resume();
        waitFor(() -> "1000113200001234567".equals(text(recharge, R.id.gas_car_code).replace(" ", "")));
        assertEquals(0, stored("gasCards", "cardNo", "9030000012345678").get("mainCardStatus").getAsInt());
        end(screen);
    }

    @Test
    public void theRechargePageKeepsOneCardPageWhenRecreated() {
        ActivityController<GasCardRechargeActivity> screen = Robolectric.buildActivity(GasCardRechargeActivity.class).setup();
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long pages = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.quameren.emaintain.ui.fragment.GasCardJiShiFragment).count();
        assertEquals(1, pages);
        screen.pause().stop().restart().start().resume();
        end(screen);
    }

    @Test
    public void aGasStationWithoutItsPlaceStillShowsItsDetail() {
        stored("gasStations", "oilStationId", "G001").addProperty("lat", "");
        GasStationDetailActivity detail = open(GasStationDetailActivity.class,
                intent(GasStationDetailActivity.class).putExtra(GasStationDetailActivity.EXTRA_GAS_STATION_ID, "G001"));
        waitFor(() -> texts(detail).contains("中石化建国门加油站"));
        assertEquals(true, texts(detail).contains("6.48"));
    }

    @Test
    public void aTypedGasCardShowsItsTypeAndOwner() {
        gasCard("9030000012345678", "王大明", 0);
        ActivityController<GasCardRechargeActivity> screen = Robolectric.buildActivity(GasCardRechargeActivity.class).setup();
        GasCardRechargeActivity recharge = screen.get();
        android.widget.AdapterView<?> packages = (android.widget.AdapterView<?>) recharge.findViewById(R.id.gas_card_jishi_price_orderby);
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 3);
        ((TextView) recharge.findViewById(R.id.gas_car_code)).setText("9030000012345678");
        packages.performItemClick(null, 0, 0);
        recharge.findViewById(R.id.gas_card_jishi_recharge_next).performClick();
        GasCardDetailActivity detail = open(GasCardDetailActivity.class, started(recharge, GasCardDetailActivity.class));
        assertEquals("中国石油加油卡", text(detail, R.id.gas_card_detail_card_class));
        assertEquals("王大明", text(detail, R.id.gas_card_detail_user_name));
        end(screen);
    }

    @Test
    public void aRefusedWantCanBeChangedAndSentAgain() {
        IWantActivity wants = open(IWantActivity.class, intent(IWantActivity.class));
        ListView list = (ListView) wants.findViewById(R.id.wants_lv);
        waitFor(() -> list.getAdapter().getCount() == 2 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        // newest first: the refused want is the second
        int second = list.getHeaderViewsCount() + 1;
        list.performItemClick(list.getChildAt(second), second, 0);

        IWantOtherActivity other = open(IWantOtherActivity.class, started(wants, IWantOtherActivity.class));
        assertEquals("未通过原因：描述不够具体，请说明车型和预算", text(other, R.id.reject_reason_tv));
        ((TextView) other.findViewById(R.id.want_content_et)).setText("我要改装音响，预算3000元");
        other.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(other::isFinishing);
        JsonObject want = standin.BackendServer.list("wants").get(0).getAsJsonObject();
        assertEquals("我要改装音响，预算3000元", want.get("title").getAsString());
        assertEquals("1", want.get("status").getAsString());
    }

    @Test
    public void aWantsPageThatFailsToLoadStopsLoading() {
        com.google.gson.JsonArray wants = standin.BackendServer.list("wants");
        for (int i = 0; i < 19; i++) {
            wants.add(wants.get(0).deepCopy());
        }
        IWantActivity screen = open(IWantActivity.class, intent(IWantActivity.class));
        ListView list = (ListView) screen.findViewById(R.id.wants_lv);
        waitFor(() -> items(list) == 20);
        IWantActivity.WantListView page = (IWantActivity.WantListView) list.getParent().getParent();
        // the backend fails the next page
        wants.add("broken");
        android.view.ViewGroup footer = (android.view.ViewGroup) row(list, list.getAdapter().getCount() - 1);
        footer.performClick();
        waitFor(() -> !page.loading);
        assertEquals(20, items(list));
        assertEquals("查看更多(20/21)", ((TextView) footer.getChildAt(0)).getText().toString());
    }

    @Test
    public void anAnsweredWantShowsTheShopsFeedback() {
        IWantActivity wants = open(IWantActivity.class, intent(IWantActivity.class));
        ListView list = (ListView) wants.findViewById(R.id.wants_lv);
        waitFor(() -> list.getAdapter().getCount() == 2 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first), first, 0);
        IWantFeedbackActivity feedback = open(IWantFeedbackActivity.class, started(wants, IWantFeedbackActivity.class));
        waitFor(() -> texts(feedback).contains("本店提供精洗服务，凭养车宝到店立减10元"));
    }

    @Test
    public void aNewWantOfAChosenTypeReachesTheBackend() {
        IWantSelectionActivity selection = open(IWantSelectionActivity.class, intent(IWantSelectionActivity.class));
        ListView types = (ListView) selection.findViewById(R.id.wants_type_lv);
        // "我有其他需求" leaves the list for its own button
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        types.performItemClick(types.getChildAt(0), 0, 0);
        Intent next = org.robolectric.Shadows.shadowOf(selection).getNextStartedActivityForResult().intent;
        IWantTypeDetailActivity detail = open(IWantTypeDetailActivity.class, next);
        assertEquals("25元起", text(detail, R.id.price));
        assertEquals("我要洗车！", text(detail, R.id.want_content_et));
        detail.findViewById(R.id.submit).performClick();
        waitFor(detail::isFinishing);
        JsonObject want = standin.BackendServer.list("wants").get(2).getAsJsonObject();
        assertEquals("T1", want.get("userWantnessTypeId").getAsString());
        assertEquals("c1001", want.get("customerId").getAsString());
    }

    @Test
    public void theMaintenanceHistoryOfTheCarShows() {
        HistoryActivity history = open(HistoryActivity.class, intent(HistoryActivity.class).putExtra("carInfoId", "car1001"));
        ListView list = (ListView) history.findViewById(R.id.history_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }

    @Test
    public void aMaintenancePlanFromTheHistoryShowsItsItems() {
        ExclusiveDetailActivity detail = open(ExclusiveDetailActivity.class,
                intent(ExclusiveDetailActivity.class).putExtra("mMaintainHistroryId", "H001"));
        android.widget.LinearLayout change = (android.widget.LinearLayout) detail.findViewById(R.id.need_change_ll);
        // two items and the total row
        waitFor(() -> change.getChildCount() == 3);
        String texts = texts(detail);
        assertEquals(true, texts.contains("机油滤清器\n45元\n"));
        assertEquals(true, texts.contains("刹车片\n暂无报价\n"));
    }

    @Test
    public void aGasStationFromTheListOpensWithItsPrices() {
        GasStationsActivity stations = open(GasStationsActivity.class, intent(GasStationsActivity.class));
        ListView list = (ListView) stations.findViewById(R.id.item_lv);
        waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() == 2 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first), first, list.getItemIdAtPosition(first));
        GasStationDetailActivity detail = open(GasStationDetailActivity.class, started(stations, GasStationDetailActivity.class));
        waitFor(() -> texts(detail).contains("中石化建国门加油站"));
        assertEquals(true, texts(detail).contains("6.48"));
    }
}
