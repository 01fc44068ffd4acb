/*
 * Covers the tabbed home activity group, the drivers' list and map, and the points mall under
 * Robolectric. Before each test the platform's feature flags are swapped by reflection for a
 * FakeFeatureFlagsImpl with one flag off. After each test the saved original is put back, so the
 * swap does not reach other test classes. Helpers check which child activity the group is showing
 * and find the driver that a map tap opens. The mall tests order two concurrent backend replies
 * with a CountDownLatch inside a BackendServer route, then stop the banner's scheduler so its
 * thread does not run past the test.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.loginSeededUser;
import static com.quameren.emaintain.TestSupport.started;
import static com.quameren.emaintain.TestSupport.texts;
import static com.quameren.emaintain.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.MsgTipStore;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.data.model.MallInfo;
import com.quameren.emaintain.ui.adapter.MainAdPagerAdapter;
import com.quameren.emaintain.ui.fragment.DriverListMapFragment;
import com.quameren.emaintain.ui.widget2.BadgeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.BackendServer;

/** Screens D-L: the home activity group and its tabs, the drivers' map tab, the points mall. */
@RunWith(RobolectricTestRunner.class)
public class ScreensDLGroupTest {

    /**
     * Read when the test instance is built, before startBackend replaces the static field, so
     * restoreFlags can put the platform's own instance back.
     */
    private final FeatureFlags platformFlags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        // The group's tabs start through ActivityThread.startActivityNow. With this SDK 35 flag on,
        // that asks the package manager for the SDK sandbox's package, which the host does not serve
        // (and reads ActivityThread.mSystemContext, which it leaves unset); off, it launches as before it.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        // Built over the real FeatureFlagsImpl; only this one flag is set by hand.
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        // Installed in the static field that Flags reads, so all code that consults Flags sees
        // this instance until restoreFlags runs.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
    }

    @After
    public void restoreFlags() {
        // Runs even when a test fails, so the replacement flags never stay installed for later
        // tests.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", platformFlags);
    }

    /**
     * Returns the child activity registered under the tab's id. It also asserts that the child's
     * decor view is the container's first child, which proves the tab is the one on screen and not
     * merely created.
     */
    private static Activity shown(HomeActivityGroup group, String tab) {
        Activity child = group.getLocalActivityManager().getActivity(tab);
        assertSame(child.getWindow().getDecorView(), ((ViewGroup) group.findViewById(R.id.main_activitygroup_container)).getChildAt(0));
        return child;
    }

    @Test
    public void theGroupHostsTheMainAndMyCenterTabsAndTheirMessageBadge() {
        loginSeededUser();
        // A stored message tip makes the group show the badge on the my-center button when it
        // starts.
        SettingsPrefs.getContentPrefs().put(MsgTipStore.MSG_TIP_KEY, true);
        HomeActivityGroup group = Robolectric.buildActivity(HomeActivityGroup.class).setup().get();
        assertTrue(shown(group, "content_index") instanceof MainActivity);
        waitFor(() -> texts(group).contains("城东汽车美容店"));
        View msgTip = group.findViewById(R.id.main_activitygroup_btm_mycenter_msgtip);
        // The badge is taken as the second child of the tip view's parent, so this cast depends on
        // that layout order.
        BadgeView badge = (BadgeView) ((ViewGroup) msgTip.getParent()).getChildAt(1);
        assertTrue(badge.isShown());
        // Once the badge is showing the stored tip is gone, so a restarted group would not show
        // the badge again.
        assertFalse(MsgTipStore.hasTip());

        group.findViewById(R.id.main_activitygroup_btm_mycenter_rb).performClick();
        assertTrue(shown(group, "content_mycenter") instanceof MyCenterActivity);
        // Switching to the my-center tab hides the badge.
        assertFalse(badge.isShown());
        waitFor(() -> texts(group).contains("车主小王") && texts(group).contains("朗逸 1.6L 自动"));
    }

    @Test
    public void withNoUserTheMainTabIsTheSpareScreenAndBackAsksToQuit() {
        // No user is logged in here, so the group starts on the spare main screen.
        HomeActivityGroup group = Robolectric.buildActivity(HomeActivityGroup.class).setup().get();
        assertTrue(shown(group, "content_mainspare") instanceof MainSpareActivity);
        waitFor(() -> texts(group).contains("冬季用车，这五项检查不能少"));

        // Returning true means the group handled back itself. It shows the quit confirmation
        // instead of finishing, so isFinishing stays false.
        assertTrue(group.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("确定要退出应用吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_msg)).getText().toString());
        assertFalse(group.isFinishing());
    }

    /** The driver whose screen a tap at that place on the map opens, once the map has a marker there. */
    private static String driverAt(InsteadofdrivingActivity drivers, MapView map, LatLng at) {
        // A one-element array lets the lambda hand out the intent it finds, since a lambda can
        // only capture effectively final locals.
        Intent[] detail = new Intent[1];
        waitFor(() -> {
            // The point is recomputed on each poll, so any change in the map's projection between
            // tries is picked up.
            Point p = map.getMap().getProjection().toScreenLocation(at);
            long now = SystemClock.uptimeMillis();
            // A down, then an up 50 ms later at the same spot, forms a tap. It is aimed 5 pixels
            // above the projected point.
            map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 5, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
            // getNextStartedActivity removes the start it returns. A miss gives null and the loop
            // retries, and a hit is consumed, so the second driverAt call sees only its own tap.
            detail[0] = shadowOf(drivers).getNextStartedActivity();
            return detail[0] != null;
        });
        // The driver's screen receives the Driver as a serializable extra, and its name identifies
        // which marker was hit.
        return ((Driver) detail[0].getSerializableExtra("driver")).getName();
    }

    @Test
    public void theDriversMapHasAMarkerForEachDriverFromTheBackend() {
        InsteadofdrivingActivity drivers = Robolectric.buildActivity(InsteadofdrivingActivity.class).setup().visible().get();
        ListView list = (ListView) drivers.findViewById(R.id.drivers_list);
        // Waits until the list holds at least two drivers beyond its header views, so the
        // backend's drivers have loaded before the map is opened.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2 + list.getHeaderViewsCount());
        drivers.findViewById(R.id.titlebar_map_btn).performClick();
        // Idling runs the work the map button posted, so findFragmentByTag("map") below finds the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // The map's own thread draws the markers and sets their tap listener last: the test waits for
        // both taps, so that thread has ended before the test does (the host clears its canvases after).
        MapView map = ((DriverListMapFragment) drivers.getSupportFragmentManager().findFragmentByTag("map")).getMapView();
        assertEquals("刘师傅", driverAt(drivers, map, new LatLng(39.925, 116.424)));
        assertEquals("张师傅", driverAt(drivers, map, new LatLng(39.915, 116.404)));
    }

    @Test
    public void theMallShowsItsAdsPointsAndGoodsAndOpensOne() throws Exception {
        // The screen asks for its ads and its goods at once, and MallInfoHandler needs the ads' header
        // when the goods come (the code's reply-order race, left as it is): here the goods' reply
        // waits until the ads show.
        CountDownLatch adsShown = new CountDownLatch(1);
        // Replaces the getMallList handler. Its reply thread blocks on the latch for at most 10
        // seconds, then answers with the usual document.
        BackendServer.route("/service-app-ws/ws/0.1/getMallList", r -> {
            adsShown.await(10, TimeUnit.SECONDS);
            return BackendServer.Reply.json(BackendServer.doc("getMallList"));
        });
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        ListView list = (ListView) mall.findViewById(R.id.integralmall_lv);
        // One header view means the ads have arrived and the MallTopView has been added.
        waitFor(() -> list.getHeaderViewsCount() == 1);
        // For a header position the list's adapter returns the header view itself, so this is the
        // live MallTopView.
        IntegralMallActivity.MallTopView top = (IntegralMallActivity.MallTopView) list.getAdapter().getView(0, null, list);
        // its banner's scroll thread would run on into the next tests
        top.scheduler.shutdownNow();
        assertEquals(2, ((MainAdPagerAdapter) top.adPager.getAdapter()).getAdList().size());
        // Only now is the goods reply let through, so it lands after the header exists.
        adsShown.countDown();

        // Header, two goods and one footer: 1 + 2 + 1 = 4 rows.
        waitFor(() -> list.getAdapter().getCount() == 1 + 2 + 1);
        assertEquals("1260", top.pointView.getText().toString());
        // Position 2 counts the header, so it is the second good.
        assertEquals("幸运抽奖", ((MallInfo) list.getAdapter().getItem(2)).getName());
        // Clicking that row starts the detail screen with the good's product id as an extra.
        list.performItemClick(null, 2, list.getAdapter().getItemId(2));
        assertEquals("p503", started(mall, MallDetailsActivity.class).getStringExtra(MallDetailsActivity.productIdExtra));
    }

    @Test
    public void aMallGoodWithoutAnAwardChannelShowsNoAwardLabel() throws Exception {
        // Edits the shared getMallList document before the screen asks for it, so the first good
        // arrives without an awardChannel.
        BackendServer.doc("getMallList").getAsJsonObject().getAsJsonArray("choiceItems").get(0).getAsJsonObject().remove("awardChannel");
        // the goods' reply waits until the ads show, as in theMallShowsItsAdsPointsAndGoodsAndOpensOne
        CountDownLatch adsShown = new CountDownLatch(1);
        BackendServer.route("/service-app-ws/ws/0.1/getMallList", r -> {
            adsShown.await(10, TimeUnit.SECONDS);
            return BackendServer.Reply.json(BackendServer.doc("getMallList"));
        });
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        ListView list = (ListView) mall.findViewById(R.id.integralmall_lv);
        waitFor(() -> list.getHeaderViewsCount() == 1);
        ((IntegralMallActivity.MallTopView) list.getAdapter().getView(0, null, list)).scheduler.shutdownNow();
        adsShown.countDown();
        waitFor(() -> list.getAdapter().getCount() == 1 + 2 + 1);
        // the lottery's row, reused for the good without a channel
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("抽奖", ((TextView) row.findViewById(R.id.mIntegralMallawardChannel)).getText().toString());
        // Passing the used row back as convertView makes the adapter refill it. Position 1 is
        // choiceItems[0], the good with no channel, so the label must be reset to empty rather
        // than keep the lottery's text.
        row = list.getAdapter().getView(1, row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.mIntegralMallawardChannel)).getText().toString());
    }

    @Test
    public void theMallKeepsItsGoodsWhenItsAdsComeLaterAndStopsItsBannerOnClose() throws Exception {
        // here the ads' reply waits until the goods show
        CountDownLatch goodsShown = new CountDownLatch(1);
        BackendServer.route("/service-app-ws/ws/0.1/getMainAds", r -> {
            goodsShown.await(10, TimeUnit.SECONDS);
            // deepCopy keeps the removal of element 2 off the shared document that other routes
            // read.
            com.google.gson.JsonArray beijing = BackendServer.doc("getMainAds").getAsJsonArray().deepCopy();
            beijing.remove(2);
            return BackendServer.Reply.json(beijing);
        });
        org.robolectric.android.controller.ActivityController<IntegralMallActivity> screen =
                Robolectric.buildActivity(IntegralMallActivity.class).setup();
        ListView list = (ListView) screen.get().findViewById(R.id.integralmall_lv);
        // The footer plus two goods gives a count of 3 while there is still no header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + 1);
        goodsShown.countDown();
        waitFor(() -> list.getHeaderViewsCount() == 1);
        // the goods stay, under the ads and above the one footer
        assertEquals(1 + 2 + 1, list.getAdapter().getCount());
        assertEquals("幸运抽奖", ((MallInfo) list.getAdapter().getItem(2)).getName());
        IntegralMallActivity.MallTopView top = (IntegralMallActivity.MallTopView) list.getAdapter().getView(0, null, list);
        // Taking the controller through pause, stop and destroy must shut down the banner's
        // scheduler.
        screen.pause().stop().destroy();
        assertTrue(top.scheduler.isShutdown());
    }
}
