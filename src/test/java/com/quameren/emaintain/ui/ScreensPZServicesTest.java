/*
 * Drives the search, nearby-shop, package, standard-service, comment and photo-crop screens under
 * Robolectric against the backend that StandIns.startAll brings up, and checks what each screen
 * shows or starts. Each test builds its activity with Robolectric.buildActivity(...).setup(). It
 * then polls with waitFor until the backend reply has reached the views, because screens load
 * asynchronously. texts flattens a view tree into pipe-separated text for searching, and
 * serviceShops opens the shop list for given option ids. Tests that change the LocationManager2
 * city restore DEFAULT_CITY in a finally block, since that singleton outlives one test.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens P-Z: search, shops nearby, packages, standard services and comments. */
@RunWith(RobolectricTestRunner.class)
public class ScreensPZServicesTest {

    /**
     * Runs before every test, because each screen here sends its backend requests as soon as it is
     * set up.
     */
    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /**
     * Depth-first walk that returns each TextView's text followed by "|", in child order; any
     * other leaf adds nothing. A row holding labels A and B gives "A|B|", so startsWith can check
     * order. Buttons and edit fields count too, being TextViews.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void searchShowsTheHotWordsAndAWordStartsTheSearch() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View words = activity.findViewById(R.id.search_hot_words_lay);
        // The hot words arrive asynchronously; waiting for one further down the list makes sure
        // the list is rendered before its order is checked.
        waitFor(() -> texts(words).contains("空调清洗"));
        assertTrue(texts(words), texts(words).startsWith("小保养|洗车|补胎|"));
        // The hot-word layout's first child is itself a group, and that group's first child is the
        // word checked first above, 小保养.
        TextView first = (TextView) ((ViewGroup) ((ViewGroup) words).getChildAt(0)).getChildAt(0);
        // The click must both fill the search box and start the search; the next assertions check
        // each.
        first.performClick();
        View results = activity.findViewById(R.id.search_result_container);
        waitFor(() -> texts(results).contains("城东汽车保养中心"));
        assertEquals("小保养", activity.searchInput.getText().toString());
        assertTrue(texts(results), texts(results).contains("城东汽车保养中心"));
    }

    @Test
    public void shopsNearbyListTheCitysShopsOfAllTypesUnderTheServiceTabs() {
        ShopNearbyActivity activity = Robolectric.buildActivity(ShopNearbyActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Waits until the pager has an adapter, its current page has inflated the list, and that
        // list holds more than two rows (header, footer and at least one shop).
        waitFor(() -> pager.getAdapter() != null && pager.findViewById(R.id.item_lv) != null
                && ((ListView) pager.findViewById(R.id.item_lv)).getAdapter() != null
                && ((ListView) pager.findViewById(R.id.item_lv)).getAdapter().getCount() > 2);
        // Four service tabs; the second tab's title is checked as a sample.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("保养", pager.getAdapter().getPageTitle(1));
        ListView list = (ListView) pager.findViewById(R.id.item_lv);
        // the XListView's header and footer around the three shops
        assertEquals(3, items(list));

        // another city: its own two shops
        LocationManager2.getInstance().setSelectedCity("广州");
        // The selected city is held by a process-wide singleton, so it is reset in finally; a
        // failed assertion would otherwise leave 广州 selected for later tests.
        try {
            // A new screen is built after the city change so that its first load uses the new
            // city.
            ViewPager other = (ViewPager) Robolectric.buildActivity(ShopNearbyActivity.class).setup().get().findViewById(R.id.pager);
            waitFor(() -> items((ListView) other.findViewById(R.id.item_lv)) == 2);
            // Adapter position 1 is the first shop, after the header at position 0.
            assertTrue(texts(row((ListView) other.findViewById(R.id.item_lv), 1)).contains("珠江汽车保养中心"));
        } finally {
            LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        }
    }

    @Test
    public void shopPackagesListTheShopsOwnPackages() {
        // The shopId extra selects whose packages are requested; shop s101 must yield exactly two.
        Intent intent = new Intent().putExtra("shopId", "s101");
        ShopPkgServiceActivity activity = Robolectric.buildActivity(ShopPkgServiceActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.pkg_service_lv);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void servicePackagesHostTheirFragment() {
        ServicePkgActivity activity = Robolectric.buildActivity(ServicePkgActivity.class).setup().get();
        // Idling the main looper runs pending fragment transactions, so the fragment is attached
        // before it is looked up by container id.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_news_container)
                instanceof com.quameren.emaintain.ui.fragment.ServicePackageFragment);
    }

    @Test
    public void standardServiceShowsItsOptionsAndLeadsToTheShopsOfTheChosenOnes() {
        // The session car's model id decides which options the standard service offers: model 101
        // here, model 201 after the car change below.
        CarDetail car = new CarDetail();
        car.setModelId("101");
        UserSessionManager.saveCarDetail(car);
        Intent intent = new Intent().putExtra("service", "31").putExtra("serviceName", "小保养");
        ServiceStandardActivity activity = Robolectric.buildActivity(ServiceStandardActivity.class, intent).setup().get();
        LinearLayout order = (LinearLayout) activity.findViewById(R.id.service_standard_car_order);
        // One child per service attribute, each holding a grid of options; the default backend
        // data has two attributes.
        waitFor(() -> order.getChildCount() == 2);
        assertEquals("奥迪A4L", text(activity, R.id.service_standard_car_classandname));
        assertEquals("(中型车)", text(activity, R.id.service_standard_car_carTypeName));
        assertEquals("壳牌喜力", text(row((GridView) order.getChildAt(0).findViewById(R.id.service_standar_gv), 1)));
        // Picks the first option of every attribute's grid; all attributes need a choice before
        // shops can be listed, as the three-attribute test shows.
        for (int i = 0; i < 2; i++) {
            GridView grid = (GridView) order.getChildAt(i).findViewById(R.id.service_standar_gv);
            row(grid, 0).performClick();
        }
        // The clicks post UI updates; idling applies them before the chosen option's description
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("全合成机油，适合高转速发动机",
                text(activity, R.id.service_standard_car_select_desc));
        activity.findViewById(R.id.service_standard_select_buss).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceStandardBussinessListActivity.class.getName(), next.getComponent().getClassName());
        // The chosen option ids are sent comma-joined, but their order is not pinned, so both
        // 11,21 and 21,11 are accepted.
        assertTrue(next.getStringExtra("optionIds").matches("11,21|21,11"));

        // another car: the options that fit its model
        activity.findViewById(R.id.service_standard_car_class_change).performClick();
        // The change-car click started a picker; its result is answered with a CarDetail of model
        // 201, and the screen reloads the options for that model.
        CarDetail other = new CarDetail();
        other.setModelId("201");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("cardetail", other));
        // A child count of two would also match the old rows; the following assertion on the first
        // grid's second option is what proves the reload.
        waitFor(() -> order.getChildCount() == 2);
        assertEquals("嘉实多极护", text(row((GridView) order.getChildAt(0).findViewById(R.id.service_standar_gv), 1)));
    }

    @Test
    public void standardServiceWithThreeAttributesWantsAnOptionOfEach() {
        CarDetail car = new CarDetail();
        car.setModelId("101");
        UserSessionManager.saveCarDetail(car);
        // Edits the backend's stored service info before the screen is built: a deep copy of the
        // second attribute with the new attrId a3 is appended, so the screen receives three
        // attributes.
        com.google.gson.JsonArray attributes = standin.BackendServer.list("getStandardServiceInfo").get(0).getAsJsonObject().getAsJsonArray("attributes");
        com.google.gson.JsonObject third = attributes.get(1).getAsJsonObject().deepCopy();
        third.addProperty("attrId", "a3");
        attributes.add(third);
        Intent intent = new Intent().putExtra("service", "31").putExtra("serviceName", "小保养");
        ServiceStandardActivity activity = Robolectric.buildActivity(ServiceStandardActivity.class, intent).setup().get();
        LinearLayout order = (LinearLayout) activity.findViewById(R.id.service_standard_car_order);
        waitFor(() -> order.getChildCount() == 3);
        // Only two of the three attributes get an option, leaving the third unchosen.
        for (int i = 0; i < 2; i++) {
            row((GridView) order.getChildAt(i).findViewById(R.id.service_standar_gv), 0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.service_standard_select_buss).performClick();
        // Nothing is started and the toast asks for every option, so the check covers all
        // attributes and not a fixed two.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("注意，所有服务选项都要选择！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void standardServiceShopsListTheShopsOfferingTheChosenOptions() {
        // Options 11 with 21 and 12 with 21 lead to different shops; each query must list only the
        // shops offering that combination.
        assertTrue(serviceShops("11,21").contains("城东汽车保养中心"));
        String shops = serviceShops("12,21");
        assertTrue(shops.contains("诚信汽修厂") && !shops.contains("城东汽车保养中心"));
    }

    @Test
    public void standardServiceShopsAreThoseOfTheSelectedCity() {
        String beijing = serviceShops("11,21");
        // The default city's list must not include the Shanghai shop.
        assertTrue(beijing.contains("城东汽车保养中心") && !beijing.contains("浦东汽车保养中心"));
        LocationManager2.getInstance().setSelectedCity("上海市");
        // Restores the default city even if the assertion fails, because the selected city
        // outlives this test.
        try {
            String shanghai = serviceShops("11,21");
            assertTrue(shanghai.contains("浦东汽车保养中心") && !shanghai.contains("城东汽车保养中心"));
        } finally {
            LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        }
    }

    /**
     * Opens the shop list for standard service 31 with the given comma-joined option ids and
     * returns its rows' texts, after checking that the title shows the service name from the
     * serviceName extra.
     */
    private static String serviceShops(String optionIds) {
        Intent intent = new Intent().putExtra("servicetype", "31").putExtra("service", "31")
                .putExtra("optionIds", optionIds).putExtra("serviceName", "小保养");
        ServiceStandardBussinessListActivity activity =
                Robolectric.buildActivity(ServiceStandardBussinessListActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.service_shop_list);
        // Requires both a visible list and an adapter before the texts are read.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals("小保养", text(activity, R.id.service_shop_select_title));
        return texts(list);
    }

    @Test
    public void aPublishedCommentShowsWhenTheOrderIsReviewed() {
        // The two createIntent calls share order id oi-7001 and differ only in their last
        // argument, 2 then 3; with 3 the screen shows the stored comment instead of an empty form.
        Intent publish = ServiceCommentPublishActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                "0", "小保养", "美孚1号", "城东汽车保养中心", "199", null, "oi-7001", "2");
        ServiceCommentPublishActivity activity = Robolectric.buildActivity(ServiceCommentPublishActivity.class, publish).setup().get();
        ((RatingBar) activity.findViewById(R.id.serv_commt_publish_manner_rb)).setRating(4);
        ((RatingBar) activity.findViewById(R.id.serv_commt_publish_effect_rb)).setRating(5);
        ((TextView) activity.findViewById(R.id.serv_commt_publish_remark)).setText("师傅很专业");
        // The title bar's right button submits the ratings and remark; the screen finishes once
        // the request completes.
        activity.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        Intent review = ServiceCommentPublishActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                "0", "小保养", "美孚1号", "城东汽车保养中心", "199", null, "oi-7001", "3");
        ServiceCommentPublishActivity shown = Robolectric.buildActivity(ServiceCommentPublishActivity.class, review).setup().get();
        TextView remark = (TextView) shown.findViewById(R.id.bussiness_comment_lv_remark);
        waitFor(() -> remark.getText().length() > 0);
        assertEquals("师傅很专业", remark.getText().toString());
        // The review screen must restore the manner rating of 4, within float tolerance.
        assertEquals(4.0f, ((RatingBar) shown.findViewById(R.id.serv_commt_publish_manner_rb)).getRating(), 0.01);
    }

    @Test
    public void aPickedPhotoIsCroppedAndHandedBack() throws Exception {
        PhotoCropActivity activity = Robolectric.buildActivity(PhotoCropActivity.class).setup().get();
        // the source dialog opens with the screen: pick from the gallery
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.serv_commt_publish_pick_photo).performClick();
        // Picking from the gallery starts an ACTION_GET_CONTENT request, which is answered below.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 200x300 PNG written to the app's files dir gives the crop a real, decodable image.
        java.io.File photo = new java.io.File(activity.getFilesDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(200, 300, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file's URI back as the gallery result.
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        // The crop controls become visible once the image has loaded.
        waitFor(() -> activity.findViewById(R.id.crop_photo_operatelay).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.crop_photo_ok).performClick();
        waitFor(activity::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result must carry crop_img_path, pointing to a file that exists on disk.
        assertTrue(new java.io.File(shadowOf(activity).getResultIntent().getStringExtra("crop_img_path")).exists());
    }
}
