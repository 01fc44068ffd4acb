package com.quameren.emaintain.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.CarDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cz.msebera.android.httpclient.Header;
import java.util.function.BooleanSupplier;

/** Screens A-C: the shop list and shop screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensACTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /** Runs the main looper until the condition holds (replies come on background threads). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static BussinessListActivity openShopList() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BussinessListActivity.class)
                .putExtra(BussinessListActivity.EXTRA_SERVICE, "1");
        BussinessListActivity a = Robolectric.buildActivity(BussinessListActivity.class, start).setup().get();
        waitFor(() -> a.findViewById(R.id.shop_list).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void shopListShowsTheShopsOfTheService() {
        BussinessListActivity a = openShopList();
        assertEquals("洗车", text(a, R.id.title));
        // the first shop stands as the list's header, the other two as rows
        assertEquals(2, a.listAdapter.getCount());
        assertEquals("快修汽车服务中心", ((TextView) a.itemView.findViewById(R.id.busslist_lv_item_bussname)).getText().toString());
    }

    static BussinessDetailActivity openShop(String id) {
        Bussiness shop = new Bussiness();
        shop.setId(id);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BussinessDetailActivity.class)
                .putExtra(BussinessDetailActivity.EXTRA_BUSINESS, shop);
        BussinessDetailActivity a = Robolectric.buildActivity(BussinessDetailActivity.class, start).setup().get();
        waitFor(() -> a.findViewById(R.id.mycollection_content_lay).isShown()
                && "快修汽车服务中心".equals(text(a, R.id.comm_titlebar_title)));
        return a;
    }

    @Test
    public void shopDetailShowsTheShopLoadedByItsId() {
        BussinessDetailActivity a = openShop("101");
        assertEquals("距离1.2km", text(a, R.id.bussdetail_map_distance));
        assertEquals("7条", text(a, R.id.buss_remark_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bussdetail_service_wash_lay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bussdetail_service_repair_lay).getVisibility());
    }

    /** Logs the seeded user in as LoginActivity does: the login call, then saveUser. */
    static void logIn() {
        ApiClient.SINGLETON.login("13800000001", "123456", new BaseHttpHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                User user = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), User.class);
                user.setAccount("13800000001");
                UserSessionManager.saveUser(user);
            }
        });
        waitFor(UserSessionManager::isLoggedIn);
    }

    @Test
    public void theHeartCollectsTheShopAtTheBackend() {
        logIn();
        BussinessDetailActivity a = openShop("101");
        String before = text(a, R.id.bussdetail_collect_count);
        a.findViewById(R.id.bussdetail_operate_love).performClick();
        waitFor(() -> !before.equals(text(a, R.id.bussdetail_collect_count)));
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), text(a, R.id.bussdetail_collect_count));
        assertEquals("101", standin.BackendServer.list("favorites").get(0).getAsJsonObject().get("shopId").getAsString());
        // a second tap takes it back
        a.findViewById(R.id.bussdetail_operate_love).performClick();
        waitFor(() -> before.equals(text(a, R.id.bussdetail_collect_count)));
        assertEquals(0, standin.BackendServer.list("favorites").size());
    }

    @Test
    public void aCommentPublishedOnTheShopShowsInItsList() {
        logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BussinessCommentsActivity.class)
                .putExtra(BussinessCommentsActivity.EXTRA_BUSSINESS_ID, "101");
        BussinessCommentsActivity a = Robolectric.buildActivity(BussinessCommentsActivity.class, start).setup().get();
        ListView list = (ListView) a.findViewById(R.id.bussiness_comment_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("2条", text(a, R.id.bussiness_comment_count));

        a.findViewById(R.id.comm_titlebar_rimg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment_publish_remark)).setText("环境不错");
        dialog.findViewById(R.id.comment_publish_submit).performClick();
        waitFor(() -> "3条".equals(text(a, R.id.bussiness_comment_count)));
        assertEquals("环境不错", standin.BackendServer.list("shopComments").get(3).getAsJsonObject().get("remarks").getAsString());
    }

    /** Clicks the view and builds the screen that the click started, from the started intent. */
    static <T extends Activity> T follow(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void theShopsIntroductionOpensFromItsDetail() {
        BussinessIntroduceActivity intro = follow(openShop("101"), R.id.bussdetail_introduce_lay, BussinessIntroduceActivity.class);
        waitFor(() -> text(intro, R.id.bussindroduce_tv).startsWith("本店成立于2008年"));
    }

    @Test
    public void theShopsPhotosOpenFromItsPicture() {
        BussinessPhotosActivity photos = follow(openShop("101"), R.id.bussdetail_bussiness_img, BussinessPhotosActivity.class);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.bussiness_photos_viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 2);
    }

    @Test
    public void theMapShowsTheListedShopsAndATappedMarkersShop() {
        BussinessMapViewActivity map = follow(openShopList(), R.id.map_btn, BussinessMapViewActivity.class);
        MapView mapView = (MapView) map.findViewById(R.id.comm_bdmapview_id);
        assertEquals("洗车", text(map, R.id.bussmapshow_title_str));
        // the second shop's marker, where the map's projection puts it
        Point p = mapView.getMap().getProjection().toScreenLocation(new LatLng(39.9830, 116.3160));
        waitFor(() -> {
            mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
            return map.findViewById(R.id.bussmapshow_info_lay).getVisibility() == View.VISIBLE;
        });
        assertEquals("车之家养护店", text(map, R.id.bussmapshow_info_name));
    }

    /** The logged-in user's car, saved at the backend as the model-select screen saves it. */
    static CarDetail addCar() {
        CarDetail car = new CarDetail();
        car.setCustomerId(UserSessionManager.getCustomerId());
        car.setMainStatus("1");
        car.setModelName("卡罗拉 1.6L");
        car.setPlateNumber("京A12345");
        car.setOwnerName("王小明");
        car.setInfolevel("60%");
        ApiClient.SINGLETON.saveCarDetail(car, new BaseHttpHandler());
        waitFor(() -> storedCar("王小明") != null);
        return storedCar("王小明");
    }

    static CarDetail storedCar(String ownerName) {
        for (JsonElement e : standin.BackendServer.list("cars")) {
            CarDetail car = new Gson().fromJson(e, CarDetail.class);
            if (UserSessionManager.getCustomerId().equals(car.getCustomerId()) && ownerName.equals(car.getOwnerName())) {
                return car;
            }
        }
        return null;
    }

    @Test
    public void theCarportListsTheUsersCars() {
        logIn();
        addCar();
        CarportActivity a = Robolectric.buildActivity(CarportActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.carport_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("卡罗拉 1.6L", ((TextView) row.findViewById(R.id.brand_name_tv)).getText().toString());
    }

    @Test
    public void theOwnersNameIsSavedAtTheBackend() {
        logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CarOwnerEditActivity.class)
                .putExtra("carDetail", addCar());
        CarOwnerEditActivity a = Robolectric.buildActivity(CarOwnerEditActivity.class, start).setup().get();
        assertEquals("王小明", text(a, R.id.edit_ownerName_et));
        ((TextView) a.findViewById(R.id.edit_ownerName_et)).setText("李大力");
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(storedCar("李大力") != null);
    }

    @Test
    public void anEmptyOwnersNameIsRefused() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CarOwnerEditActivity.class)
                .putExtra("carDetail", new CarDetail());
        CarOwnerEditActivity a = Robolectric.buildActivity(CarOwnerEditActivity.class, start).setup().get();
        ((TextView) a.findViewById(R.id.edit_ownerName_et)).setText("  ");
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("车主姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void theCarFormShowsTheLocalCarAndOpensItsOwnerField() {
        CarDetail car = new CarDetail();
        car.setBrandId("1");
        car.setMainStatus("1");
        car.setModelName("卡罗拉 1.6L");
        car.setOwnerName("王小明");
        car.setCarPrice("12.5");
        UserSessionManager.saveCarDetail(car);
        // logged out, the carport hands the car itself (CarportAdapter.openEditCar)
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CarportEditActivity.class).putExtra("carDetail", car);
        CarportEditActivity a = Robolectric.buildActivity(CarportEditActivity.class, start).setup().get();
        assertEquals("卡罗拉 1.6L", text(a, R.id.brand_name_tv));
        assertEquals("12.5万", text(a, R.id.carPrice_tv));
        CarOwnerEditActivity owner = follow(a, R.id.ownerName_rl, CarOwnerEditActivity.class);
        assertEquals("王小明", text(owner, R.id.edit_ownerName_et));
    }

    @Test
    public void aZeroCarPriceIsRefused() {
        CarDetail car = new CarDetail();
        car.setCarPrice("10");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BuyPriceEditActivity.class).putExtra("carDetail", car);
        BuyPriceEditActivity a = Robolectric.buildActivity(BuyPriceEditActivity.class, start).setup().get();
        ((TextView) a.findViewById(R.id.edit_buyPrice_et)).setText("000");
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("购车价格不能为空或0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInsuranceFundListsTheUsersEntries() {
        logIn();
        CarInsuranceFundActivity a = Robolectric.buildActivity(CarInsuranceFundActivity.class).setup().get();
        waitFor(() -> a.listAdapter.getCount() == 3);
        // the tips with half-width punctuation and without the 【】
        assertTrue(text(a, R.id.carinsurancefund_huashu).startsWith("[车险基金]:每次在平台保养"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.carinsurancefund_list).getVisibility());
    }

    static BussinessInformActivity openFeedback() {
        // as the personal centre opens it (MyCenterFragment.openFeedback)
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BussinessInformActivity.class)
                .putExtra(BussinessInformActivity.EXTRA_FEEDBACK_OR_INFORM, "Feedback");
        return Robolectric.buildActivity(BussinessInformActivity.class, start).setup().get();
    }

    @Test
    public void feedbackReachesTheBackend() {
        logIn();
        BussinessInformActivity a = openFeedback();
        ((TextView) a.findViewById(R.id.bussiness_inform_reason)).setText("希望增加夜间洗车");
        ((TextView) a.findViewById(R.id.bussiness_inform_contact)).setText("13800000001");
        a.findViewById(R.id.bussiness_inform_submit).performClick();
        waitFor(a::isFinishing);
        JsonObject sent = standin.BackendServer.list("sendFeedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间洗车", sent.get("reason").getAsString());
        assertEquals("c1001", sent.get("customerId").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        BussinessInformActivity a = openFeedback();
        a.findViewById(R.id.bussiness_inform_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }
}
