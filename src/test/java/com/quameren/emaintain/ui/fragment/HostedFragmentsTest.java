package com.quameren.emaintain.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.GasCardRechargeRecordActivity;
import com.quameren.emaintain.ui.MyCollectionActivity;
import com.quameren.emaintain.ui.NewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cz.msebera.android.httpclient.Header;

/** The fragments in the screens that host them, with their data from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HostedFragmentsTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /** Logs the seeded user in as LoginActivity does: the login call, then saveUser. */
    private static void login() {
        final String[] body = new String[1];
        ApiClient.SINGLETON.login("13800000001", "123456", new BaseHttpHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                body[0] = new String(responseBody);
            }
        });
        waitUntil(() -> body[0] != null);
        User user = new Gson().fromJson(body[0], User.class);
        user.setAccount("13800000001");
        UserSessionManager.saveUser(user);
    }

    private static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int count(Activity a, int listId) {
        ListView list = (ListView) a.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void homeMainTabShowsTheTopBusiness() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the shown main tab: HomeContentFragment's current child
        View page = ((HomeContentFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.home_slidmenu_content)).currentFragment.getView();
        waitUntil(() -> text(page, R.id.main_page_businessName).length() > 0);
        assertEquals("城南汽车服务中心", text(page, R.id.main_page_businessName));
        assertEquals("08:30-20:00", text(page, R.id.main_page_businessHours));
    }

    @Test
    public void homeMyCenterTabShowsTheUserAndBalance() {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.main_activitygroup_btm_mycenter_rb).performClick();
        waitUntil(() -> home.findViewById(R.id.my_balance_tv) != null && "268.50".equals(text(home, R.id.my_balance_tv)));
        assertEquals("车主小王", text(home, R.id.mycenter_username));
        assertEquals("2", text(home, R.id.mycenter_chit_count_tv));
    }

    @Test
    public void newsScreenListsTheNewsOfTheFirstClassify() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitUntil(() -> count(news, R.id.news_vp_item_lv) == 2);
        ListView list = (ListView) news.findViewById(R.id.news_vp_item_lv);
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("夏季空调保养五要点", text(first, R.id.news_lv_item_title));
    }

    @Test
    public void myCollectionScreenListsTheUsersCollectedNews() {
        login();
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitUntil(() -> count(collection, R.id.mycollection_lv) == 2);
    }

    @Test
    public void gasCardRecordsListTheUsersOrdersByStatus() {
        login();
        GasCardRechargeRecordActivity records = Robolectric.buildActivity(GasCardRechargeRecordActivity.class).setup().get();
        waitUntil(() -> count(records, R.id.gas_card_record_list) == 2);
        ListView list = (ListView) records.findViewById(R.id.gas_card_record_list);
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("GC20160605002", text(first, R.id.gas_card_record_code));
    }
}
