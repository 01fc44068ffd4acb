/*
 * Drives the shop list, shop detail, comments, introduction, photos and map screens under
 * Robolectric, opening each activity with the extras its caller would put in the intent.
 * openShopList and openShop build and set up the activity, then poll with waitFor until the loaded
 * content is on screen, because the shop data arrives after setup returns. The tests then click
 * views and check both what the screen shows and the records BackendServer and stored hold. The
 * selected city lives on the LocationManager2 singleton and so is shared state; the test that
 * changes it puts the default back in a finally block.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.Bussiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Screens A-C: the shop list and shop screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensACTest {

    @Before
    public void startBackend() {
        // Runs before every test, so the screens' requests have a backend to answer them.
        standin.StandIns.startAll();
    }

    /**
     * Asks for service "1". The caller gets the activity only after the list view turns visible,
     * which marks the first load as done, so adapter counts read later are the loaded ones.
     */
    static BussinessListActivity openShopList() {
        Intent start = intent(BussinessListActivity.class)
                .putExtra(BussinessListActivity.EXTRA_SERVICE, "1");
        BussinessListActivity a = Robolectric.buildActivity(BussinessListActivity.class, start).setup().get();
        waitFor(() -> a.findViewById(R.id.shop_list).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void shopListShowsTheCitysShopsOfTheService() {
        BussinessListActivity a = openShopList();
        assertEquals("洗车", text(a, R.id.title));
        // the first shop stands as the list's header, the other two as rows
        assertEquals(2, a.listAdapter.getCount());
        assertEquals("快修汽车服务中心", ((TextView) a.itemView.findViewById(R.id.busslist_lv_item_bussname)).getText().toString());

        // another city: its own two shops
        LocationManager2.getInstance().setSelectedCity("广州");
        // The city setting outlives this activity on the singleton. The finally restores
        // DEFAULT_CITY, so a failed assertion here cannot leave later tests listing another city's
        // shops.
        try {
            BussinessListActivity other = openShopList();
            assertEquals(1, other.listAdapter.getCount());
            assertEquals("天河汽车服务中心", text(other.itemView, R.id.busslist_lv_item_bussname));
        } finally {
            LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        }
    }

    /**
     * Passes a Bussiness that carries only the id, so the screen must fetch the rest. The wait
     * holds until the content layout is shown and the title bar has the loaded name. Because that
     * name is fixed, this helper only completes for shop 101.
     */
    static BussinessDetailActivity openShop(String id) {
        Bussiness shop = new Bussiness();
        shop.setId(id);
        Intent start = intent(BussinessDetailActivity.class)
                .putExtra(BussinessDetailActivity.EXTRA_BUSINESS, shop);
        BussinessDetailActivity a = Robolectric.buildActivity(BussinessDetailActivity.class, start).setup().get();
        waitFor(() -> a.findViewById(R.id.mycollection_content_lay).isShown()
                && "快修汽车服务中心".equals(text(a, R.id.comm_titlebar_title)));
        return a;
    }

    @Test
    public void shopDetailShowsTheShopLoadedByItsId() {
        BussinessDetailActivity a = openShop("101");
        // The distance, the remark count and which service rows are visible all come from the
        // fetched record, not from the bare id that was passed in.
        assertEquals("距离1.2km", text(a, R.id.bussdetail_map_distance));
        assertEquals("7条", text(a, R.id.buss_remark_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bussdetail_service_wash_lay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bussdetail_service_repair_lay).getVisibility());
    }

    @Test
    public void aShopWithoutItsPlaceSaysSoWhenItsDistanceIsTapped() {
        // Removes the latitude from shop 101's record before the screen loads it, so tapping the
        // distance finds a shop with no position.
        stored("shopDetails", "id", "101").remove("baidulat");
        BussinessDetailActivity a = openShop("101");
        a.findViewById(R.id.bussdetail_map_distance).performClick();
        // Idling the main looper runs the work the click posted, so the toast exists before it is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("定位商家失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHeartCollectsTheShopAtTheBackend() {
        logIn();
        BussinessDetailActivity a = openShop("101");
        // The count is compared as text after parsing. For example, "5" before the tap must read
        // "6" after it.
        String before = text(a, R.id.bussdetail_collect_count);
        a.findViewById(R.id.bussdetail_operate_love).performClick();
        waitFor(() -> !before.equals(text(a, R.id.bussdetail_collect_count)));
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), text(a, R.id.bussdetail_collect_count));
        // The backend's favorites list must now start with an entry for shop 101.
        assertEquals("101", standin.BackendServer.list("favorites").get(0).getAsJsonObject().get("shopId").getAsString());
        // a second tap takes it back
        a.findViewById(R.id.bussdetail_operate_love).performClick();
        waitFor(() -> before.equals(text(a, R.id.bussdetail_collect_count)));
        // After the second tap the list is empty again, so that tap removed the favorite rather
        // than adding a second one.
        assertEquals(0, standin.BackendServer.list("favorites").size());
    }

    @Test
    public void aCommentPublishedOnTheShopShowsInItsList() {
        logIn();
        Intent start = intent(BussinessCommentsActivity.class)
                .putExtra(BussinessCommentsActivity.EXTRA_BUSSINESS_ID, "101");
        BussinessCommentsActivity a = Robolectric.buildActivity(BussinessCommentsActivity.class, start).setup().get();
        ListView list = (ListView) a.findViewById(R.id.bussiness_comment_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("2条", text(a, R.id.bussiness_comment_count));

        // The title bar's right image opens the publish dialog, and getLatestDialog returns it
        // because it is the newest dialog.
        a.findViewById(R.id.comm_titlebar_rimg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment_publish_remark)).setText("环境不错");
        dialog.findViewById(R.id.comment_publish_submit).performClick();
        waitFor(() -> "3条".equals(text(a, R.id.bussiness_comment_count)));
        // The published comment is read from index 3 of shopComments, behind the records that were
        // already there.
        assertEquals("环境不错", standin.BackendServer.list("shopComments").get(3).getAsJsonObject().get("remarks").getAsString());
    }

    @Test
    public void theShopsIntroductionOpensFromItsDetail() {
        // Opens the introduction from the detail's introduce layout. Its text arrives after start,
        // so the test polls for the prefix.
        BussinessIntroduceActivity intro = follow(openShop("101"), R.id.bussdetail_introduce_lay, BussinessIntroduceActivity.class);
        waitFor(() -> text(intro, R.id.bussindroduce_tv).startsWith("本店成立于2008年"));
    }

    @Test
    public void theShopsPhotosOpenFromItsPicture() {
        BussinessPhotosActivity photos = follow(openShop("101"), R.id.bussdetail_bussiness_img, BussinessPhotosActivity.class);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.bussiness_photos_viewpager);
        // A page count of 2 shows that the shop's photo list reached the pager's adapter.
        waitFor(() -> pager.getAdapter().getCount() == 2);
    }

    @Test
    public void theMapShowsTheListedShopsAndATappedMarkersShop() {
        BussinessMapViewActivity map = follow(openShopList(), R.id.map_btn, BussinessMapViewActivity.class);
        MapView mapView = (MapView) map.findViewById(R.id.comm_bdmapview_id);
        assertEquals("洗车", text(map, R.id.bussmapshow_title_str));
        // the second shop's marker, where the map's projection puts it
        Point p = mapView.getMap().getProjection().toScreenLocation(new LatLng(39.9830, 116.3160));
        // The touch is sent again on every poll because markers exist only once the map has drawn
        // them. When an ACTION_UP at the projected point lands on a marker, the info panel turns
        // visible and the loop stops.
        waitFor(() -> {
            mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
            return map.findViewById(R.id.bussmapshow_info_lay).getVisibility() == View.VISIBLE;
        });
        // The panel names the tapped shop, which ties the marker back to its own record.
        assertEquals("车之家养护店", text(map, R.id.bussmapshow_info_name));
    }
}
