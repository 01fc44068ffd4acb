package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.ui.fragment.GasCardTaoCanFragment;
import com.quameren.emaintain.ui.fragment.MaintainArchivesFragmenit;
import com.quameren.emaintain.ui.widget2.MaintainArchScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The adapters and views that the app's screens and dialogs build their rows with, each reached from its screen. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    @Test
    public void anOilRowCountsItsLitresIntoThePriceAndIsPicked() {
        Bussiness shop = new Bussiness();
        shop.setId("101");
        shop.setBusiServiceRelId("5003");
        BussinessDetailActivity a = open(BussinessDetailActivity.class, intent(BussinessDetailActivity.class)
                .putExtra(BussinessDetailActivity.EXTRA_BUSINESS, shop));
        waitFor(() -> "美孚1号".equals(text(a, R.id.selected_product_name)));
        a.findViewById(R.id.other_service_item).performClick();
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.confirm_btn) != null).findFirst().get();
        ViewGroup rows = (ViewGroup) dialog.findViewById(R.id.content);
        waitFor(() -> rows.getChildCount() == 3);
        View oil = rows.getChildAt(2);
        assertEquals("机油(壳牌喜力)", text(oil, R.id.oil_name));
        assertEquals("¥90", text(oil, R.id.total_costs));
        assertFalse(oil.findViewById(R.id.minus).isEnabled());
        // a second litre: the oil's price doubles, the filter and the labour stay
        oil.findViewById(R.id.plus).performClick();
        assertEquals("2", text(oil, R.id.number));
        assertEquals("¥80", text(oil, R.id.oil_price));
        assertEquals("¥130", text(oil, R.id.total_costs));
        assertTrue(oil.findViewById(R.id.minus).isEnabled());
        // picked, it takes the place of the shown oil
        ((CheckBox) oil.findViewById(R.id.sub_product_check)).setChecked(true);
        assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.sub_product_check)).isChecked());
        dialog.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "壳牌喜力".equals(text(a, R.id.selected_product_name)));
    }

    @Test
    public void aCroppedPhotoShowsInTheClaimsGridUntilItIsDeleted() {
        logIn();
        CompensApplyActivity a = open(CompensApplyActivity.class, intent(CompensApplyActivity.class)
                .putExtra(CompensApplyActivity.EXTRA_ORDER_ID, "o1")
                .putExtra(CompensApplyActivity.EXTRA_COMPENS_ORDER_ID, "co1"));
        waitFor(() -> "服务质量问题".equals(text(a, R.id.compens_apply_reason)));
        a.findViewById(R.id.compens_apply_add_pic).performClick();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PhotoCropActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent()
                .putExtra("crop_img_path", "/sdcard/crop1.jpg").putExtra("crop_img_path_thumb", "/sdcard/crop1_thumb.jpg"));
        GridView grid = (GridView) a.findViewById(R.id.compens_apply_pic_gv);
        assertEquals(1, grid.getAdapter().getCount());
        View photo = grid.getAdapter().getView(0, null, grid);
        // a new photo is not uploaded yet
        assertEquals(View.GONE, photo.findViewById(R.id.compens_uploadpic_uploadstatus).getVisibility());
        photo.findViewById(R.id.compens_uploadpic_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void theGasCardsPackagesListAndAPickedOneOpensItsOrder() {
        logIn();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GasCardTaoCanFragment()).commitNow();
        ListView packages = (ListView) host.get().findViewById(R.id.gas_card_taocan_listview);
        waitFor(() -> items(packages) == 2);
        assertEquals("9030 0000 1234 5678", text(host.get(), R.id.gas_car_code));
        assertEquals("更改", text(host.get(), R.id.gas_card_tv));
        View row = row(packages, 1);
        assertEquals("六个月套餐", text(row, R.id.gas_card_taocan_item_taocan_name));
        assertEquals("6个月", text(row, R.id.gas_card_taocan_item_fenqishijian_count));
        assertEquals("￥5820", text(row, R.id.gas_card_taocan_item_memberprice_money));
        // the card's company takes main cards: the order opens for the package and the card
        packages.performItemClick(row, 1, 1);
        OrderAffirmActivity.OrderParams order = (OrderAffirmActivity.OrderParams) started(host.get(), OrderAffirmActivity.class)
                .getSerializableExtra(OrderAffirmActivity.EXTRA_ORDER_PARAMS);
        assertEquals("of2", order.getSourceId());
        assertEquals("9030 0000 1234 5678", order.getGasCardNum());
        end(host);
    }

    @Test
    public void aPackagePickedWithoutAGasCardNumberAsksForOneAndQueriesNothing() {
        logIn();
        standin.BackendServer.obj("getTaoCanRechargeData").getAsJsonObject("oilCardInfo").addProperty("cardNo", "");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GasCardTaoCanFragment()).commitNow();
        ListView packages = (ListView) host.get().findViewById(R.id.gas_card_taocan_listview);
        waitFor(() -> items(packages) == 2);
        packages.performItemClick(row(packages, 1), 1, 1);
        assertEquals("请输入加油卡号", ShadowToast.getTextOfLatestToast());
        // with a typed number the package's detail opens; only that pick reached the backend
        ((android.widget.TextView) host.get().findViewById(R.id.gas_car_code)).setText("9030000012345678");
        packages.performItemClick(row(packages, 1), 1, 1);
        started(host.get(), GasCardDetailActivity.class);
        assertEquals(1, standin.BackendServer.hits("/service-app-ws/ws/0.1/queryTaoCanDetail"));
        end(host);
    }

    @Test
    public void aDragOnTheArchivesIssueListMovesThePageOnceTheListHoldsAllItsIssues() {
        logIn();
        UserSessionManager.saveCarDetail(new Gson().fromJson(standin.BackendServer.list("cars").get(0), CarDetail.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MaintainArchivesFragmenit()).commitNow();
        ListView list = (ListView) host.findViewById(R.id.maintain_archives_lv);
        waitFor(() -> items(list) > 0 && standin.BackendServer.hits("/service-app-ws/ws/0.1/requestObdDetection") > 0);
        MaintainArchScrollView page = (MaintainArchScrollView) host.findViewById(R.id.maintainarch_hasdata_lay).getParent();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // one page of issues: the list has no more to load, so the page scrolls
        assertTrue(drag(page, at[1] + 1));
    }

    @Test
    public void aRecycledGasCardRecordRowOfAnUnpaidOrderStillCancelsIt() {
        loginSeededUser();
        GasCardRechargeRecordActivity records = open(GasCardRechargeRecordActivity.class, intent(GasCardRechargeRecordActivity.class));
        ListView list = (ListView) records.findViewById(R.id.gas_card_record_list);
        waitFor(() -> items(list) == 3);
        int first = list.getHeaderViewsCount();
        // the paid package order's row (its cancel view reads 已支付), reused for the unpaid order
        View paid = null;
        for (int i = first; paid == null && i < first + 3; i++) {
            View r = row(list, i);
            paid = "已支付".equals(text(r, R.id.gas_card_record_canle)) ? r : null;
        }
        View unpaid = list.getAdapter().getView(first, paid, list);
        assertEquals("支付", text(unpaid, R.id.gas_card_record_pay));
        unpaid.findViewById(R.id.gas_card_record_canle).performClick();
        assertEquals("确定要取消订单吗？", text(ShadowDialog.getLatestDialog(), R.id.comm_dialog_msg));
    }

    @Test
    public void aRecycledServiceRowOfAGroupWithNoSubItemsShowsNone() {
        com.quameren.emaintain.data.model.CarServiceSubItem wash = new com.quameren.emaintain.data.model.CarServiceSubItem();
        wash.setServiceName("洗车");
        com.quameren.emaintain.ui.adapter.ServiceItemAdapter adapter = new com.quameren.emaintain.ui.adapter.ServiceItemAdapter(Robolectric.setupActivity(Activity.class));
        adapter.setItems(java.util.Arrays.asList(new com.quameren.emaintain.data.model.CarServiceItem("清洗", java.util.Arrays.asList(wash)),
                new com.quameren.emaintain.data.model.CarServiceItem("美容", new java.util.ArrayList<>())));
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.sub_service_content)).getChildCount());
    }

    @Test
    public void aRecycledBillRowOfABillWithNoChangeShowsNoAmount() {
        com.quameren.emaintain.data.model.EntityList<com.quameren.emaintain.data.model.AcountBill> bills = new Gson().fromJson(
                "{items:[{reason:'订单退款',changeBalance:'+39.00'},{reason:'提现中'}]}", new com.google.gson.reflect.TypeToken<com.quameren.emaintain.data.model.EntityList<com.quameren.emaintain.data.model.AcountBill>>(){}.getType());
        com.quameren.emaintain.ui.adapter.AccountBillAdapter adapter = new com.quameren.emaintain.ui.adapter.AccountBillAdapter(Robolectric.setupActivity(Activity.class));
        adapter.setBills(bills);
        assertEquals("", text(adapter.getView(1, adapter.getView(0, null, null), null), R.id.myaccount_changenum));
    }

    @Test
    public void aRecycledFundRowOfAChangeWithNoAmountShowsNoAmount() {
        com.quameren.emaintain.ui.adapter.CarInsuranceFundAdapter adapter = new com.quameren.emaintain.ui.adapter.CarInsuranceFundAdapter(Robolectric.setupActivity(Activity.class));
        adapter.addFunds(java.util.Arrays.asList(new Gson().fromJson("[{reason:'续保抵扣',changeFund:'-10.00'},{reason:'保养订单返还'}]", com.quameren.emaintain.data.model.CarInsuranceFund[].class)));
        assertEquals("", text(adapter.getView(1, adapter.getView(0, null, null), null), R.id.item_money));
    }

    @Test
    public void aRecycledOrderRowOfAPointsOrderWithNoPointsHidesThePrice() {
        com.quameren.emaintain.ui.adapter.OrderListAdapter adapter = new com.quameren.emaintain.ui.adapter.OrderListAdapter(Robolectric.setupActivity(Activity.class));
        adapter.setOrders(new Gson().fromJson("{items:[{payment:'80',paid:'1'},{payChannelKey:'exchange.integral',paid:'1'}]}",
                new com.google.gson.reflect.TypeToken<com.quameren.emaintain.data.model.EntityList<com.quameren.emaintain.data.model.OrderListItem>>(){}.getType()), false);
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(View.GONE, row.findViewById(R.id.orderlist_item_price).getVisibility());
    }

    @Test
    public void aRecycledConversionRowOfARecordWithNoResultShowsNoStatus() {
        com.quameren.emaintain.ui.adapter.RecordOfConversionAdapter adapter = new com.quameren.emaintain.ui.adapter.RecordOfConversionAdapter(Robolectric.setupActivity(Activity.class));
        adapter.setRecords(new Gson().fromJson("{items:[{awardChannel:'2',result:'1'},{awardChannel:'2'}]}",
                new com.google.gson.reflect.TypeToken<com.quameren.emaintain.data.model.EntityList<com.quameren.emaintain.data.model.RecordOfConversionInfo>>(){}.getType()));
        assertEquals("", text(adapter.getView(1, adapter.getView(0, null, null), null), R.id.record_of_chang_code));
    }

    @Test
    public void theNewsPagerHasATabPerTitleListingItsGroupsNews() {
        Activity a = Robolectric.setupActivity(Activity.class);
        com.quameren.emaintain.data.model.EntityList<com.quameren.emaintain.data.model.NewsGroup> news = new Gson().fromJson(
                "{items:[{day:'今天',informations:[{title:'保养常识'}]}]}", new com.google.gson.reflect.TypeToken<com.quameren.emaintain.data.model.EntityList<com.quameren.emaintain.data.model.NewsGroup>>(){}.getType());
        com.quameren.emaintain.ui.adapter.NewsViewPagerAdapter adapter = new com.quameren.emaintain.ui.adapter.NewsViewPagerAdapter(a, new String[][]{{"头条", "1"}}, java.util.Collections.singletonMap("1", news));
        android.support.v4.view.ViewPager pager = new android.support.v4.view.ViewPager(a);
        pager.setAdapter(adapter);
        assertEquals("头条", adapter.getPageTitle(0));
        assertEquals("保养常识", ((ListView) adapter.instantiateItem(pager, 0)).getAdapter().getItem(1));
    }

    /** Whether the page takes over a drag upwards that starts at y. */
    private static boolean drag(ScrollView page, int y) {
        page.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        return page.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y - 200, 0));
    }
}
