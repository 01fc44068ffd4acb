/*
 * Robolectric tests drive the start screens through their real activities and check where each one
 * leads next: the two splash screens on a later start, the guide's last page, the stored boot
 * advertisement, the city and brand pickers, and the home page. Every test begins in startBackend,
 * and the state the screens read, such as the first-start flag and a stored brand id, is set
 * through PreferenceHelper and UserSessionManager before the activity is built. Screens that load
 * over the network are awaited with waitFor, and tests that change the selected city put the
 * default back before they end, so later tests see the same city.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.BootAdvertise;
import com.quameren.emaintain.data.model.ModelChild;
import com.quameren.emaintain.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start's jobs past the first start: splash, boot advertisement, city and brand pickers. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void startBackend() {
        // StandIns.startAll runs before any activity is built. The granted permissions include
        // READ_PHONE_STATE, so the splash normally goes straight on;
        // aRefusedPermissionKeepsTheSplashAndPointsToTheSettings withdraws that one again.
        standin.StandIns.startAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** A later start, stored as the app stores it: the first-start flag cleared (quitApp). */
    private static void notAFirstStart() {
        PreferenceHelper.getInstance().putBoolean(AppConstants.KEY_FIRST_START, false);
    }

    /**
     * peekNextStartedActivity leaves the intent in place while waitFor polls, and only
     * getNextStartedActivity then takes it, so the intent being waited for is never lost to the
     * poll.
     */
    private static Intent nextStarted(android.app.Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theSplashLeadsHomeOnALaterStartWithABrand() {
        notAFirstStart();
        // A stored brand id is what separates the home route in this test from the brand-picker
        // route in the next one, where no brand is saved.
        UserSessionManager.saveCarBrandId("1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void theSplashLeadsToTheBrandPickerOnALaterStartWithoutABrand() {
        notAFirstStart();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(SelectBrandActivity.class.getName(), next.getComponent().getClassName());
        // The extra says the picker was opened from the splash;
        // theBrandPickerOutsideTheStartKeepsTheUserUntilABrandIsStored shows the other mode, which
        // opens without it.
        assertTrue(next.getBooleanExtra(SelectBrandActivity.KEY_IS_FROM_SPLASH_PAGE, false));
    }

    @Test
    public void aRefusedPermissionKeepsTheSplashAndPointsToTheSettings() {
        notAFirstStart();
        UserSessionManager.saveCarBrandId("1");
        // Overrides the grant from startBackend for this one permission only, so the splash has to
        // ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // The denial is fed straight into the activity's result callback with the permissions the
        // splash asked for, in the same order, and no real permission dialog is involved.
        splash.onRequestPermissionsResult(9, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the app is not entered: the splash stays (enterMain would finish it)
        assertFalse(splash.isFinishing());
    }

    @Test
    public void anExpiredBootAdvertisementIsNotShown() {
        notAFirstStart();
        UserSessionManager.saveCarBrandId("1");
        // The stored advertisement is both marked invalid and past its end date, so the splash
        // must go home without wiring the advertisement image.
        BootAdvertise old = new BootAdvertise();
        old.setAdPicAddress("http://live.service.example/static/old-ad.png");
        old.setEndDate("2020-01-31 23:59:59");
        old.setInvalid(true);
        SettingsPrefs.saveBootAdvertise(old);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The image having no click listener is what shows that the expired advertisement was not
        // put on screen.
        assertFalse(splash.findViewById(R.id.advertising_site).hasOnClickListeners());
    }

    @Test
    public void theBrowserSplashLeadsHomeOnALaterStartWithABrand() {
        notAFirstStart();
        UserSessionManager.saveCarBrandId("1");
        SplashForBrowserActivity splash = Robolectric.buildActivity(SplashForBrowserActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void theGuidesLastPageLeadsToTheBrandPicker() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager);
        // Jumps to index 2 without animation, the page this test treats as the last one. Idling
        // the main looper lets the pager settle before the next button is clicked.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.view_next).performClick();
        assertEquals(SelectBrandActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        // Besides opening the brand picker, the guide finishes itself, so back does not return to
        // it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theBootAdvertisementIsLoadedStoredAndShownOnTheNextStart() {
        notAFirstStart();
        UserSessionManager.saveCarBrandId("1");
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first splash fetches the advertisement in the background and saves it, so the test
        // waits for the store before reading it.
        waitFor(() -> SettingsPrefs.getBootAdvertise() != null);
        BootAdvertise ad = SettingsPrefs.getBootAdvertise();
        assertEquals("http://live.service.example/static/boot-ad.png", ad.getAdPicAddress());

        // A second splash reads the advertisement stored by the first one and sets the image's
        // click listener once the image is shown.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View adImage = later.findViewById(R.id.advertising_site);
        waitFor(adImage::hasOnClickListeners);
        adImage.performClick();
        // the web page last, over the home screen
        Intent page = shadowOf(later).getNextStartedActivity();
        Intent home = shadowOf(later).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(ad.getEntityUrl(), page.getStringExtra("url"));
        assertTrue(later.isFinishing());

        // another city's start loads that city's ad
        LocationManager2.getInstance().setSelectedCity("上海");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The stored advertisement is replaced by the other city's one, so its picture address
            // changes once the load completes.
            waitFor(() -> "http://live.service.example/static/boot-ad-sh.png".equals(SettingsPrefs.getBootAdvertise().getAdPicAddress()));
        } finally {
            LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        }
    }

    @Test
    public void theCityPickerListsTheCitiesAndKeepsThePickedOne() {
        // no cities held from a home page opened before: the picker asks the backend
        com.quameren.emaintain.data.CityHelper.setCities(null);
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.selcity_citylist);
        // The adapter fills only after the backend answers, so the count is awaited before it is
        // checked.
        waitFor(() -> list.getAdapter().getCount() > 0);
        // the hot cities under their header, then each province's cities under its own
        assertEquals(10, list.getAdapter().getCount());
        // populateItems builds the row views, which row and text need in order to read a row's
        // label.
        shadowOf(list).populateItems();
        // With ten rows in the adapter, index 9 is the last row.
        int shenzhen = 9;
        assertEquals("深圳", text(row(list, shenzhen)));
        shadowOf(list).performItemClick(shenzhen);
        // The picked city is read first and the default restored before the asserts run, so a
        // failing assert can't leave another city selected for later tests.
        String picked = LocationManager2.getInstance().getSelectedCity();
        // the later tests' city
        LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        assertEquals("深圳", picked);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBrandPickerListsBrandsAndStoresThePickedCar() {
        // Built with the from-splash extra, so picking a model ends in a start of HomeActivity.
        ActivityController<SelectBrandActivity> c = Robolectric.buildActivity(SelectBrandActivity.class,
                new Intent().putExtra(SelectBrandActivity.KEY_IS_FROM_SPLASH_PAGE, true)).setup();
        SelectBrandActivity activity = c.get();
        ListView brands = (ListView) activity.findViewById(R.id.selbrand_brandList);
        waitFor(() -> brands.getAdapter().getCount() > 0);
        assertEquals(7, brands.getAdapter().getCount());
        shadowOf(brands).populateItems();
        // each brand lists its own models
        View bmw = brands.getChildAt(3).findViewById(R.id.selBrand_lv_item_LL);
        assertEquals("宝马", text(bmw, R.id.selBrand_lv_item_brandName));
        bmw.performClick();
        ListView models = (ListView) activity.findViewById(R.id.selmodel_lv);
        // Clicking a brand fills the model list in the background; item 1, the second entry, is
        // read as a ModelChild.
        waitFor(() -> models.getAdapter().getCount() > 0);
        assertEquals("宝马3系", ((ModelChild) models.getAdapter().getItem(1)).getName());
        View audi = brands.getChildAt(1).findViewById(R.id.selBrand_lv_item_LL);
        assertEquals("奥迪", text(audi, R.id.selBrand_lv_item_brandName));
        audi.performClick();
        // The list still holds the first brand's models until the second brand's answer arrives,
        // so the test waits for the new name rather than for a non-empty list.
        waitFor(() -> "奥迪A4L".equals(((ModelChild) models.getAdapter().getItem(1)).getName()));
        shadowOf(models).performItemClick(1);
        // Picking a model stores the brand id and the model name through UserSessionManager, which
        // is where the splash later looks for a brand.
        assertEquals("1", UserSessionManager.getBrandId());
        assertEquals("奥迪A4L", UserSessionManager.getModelName());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBrandPickerOutsideTheStartKeepsTheUserUntilABrandIsStored() {
        // Without the from-splash extra, and with no brand stored, back does not finish the
        // picker; the toast gives the reason.
        SelectBrandActivity activity = Robolectric.buildActivity(SelectBrandActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("至少要一辆主车，才能正常使用本应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomePageShowsTheTopShopBarAndLoadsTheCitysPage() {
        // A logged-in user is set up first, so the home page loads the shop.
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // the shop's texts (HostedFragmentsTest) stand in a bar that shows once the shop has loaded
        waitFor(() -> shown(root, R.id.main_page_businessName) != null
                && ((TextView) shown(root, R.id.main_page_businessName)).getText().length() > 0);
        assertTrue(shown(root, R.id.main_page_navigation) != null && shown(root, R.id.main_page_phone) != null);
        android.webkit.WebView web = (android.webkit.WebView) shown(root, R.id.main_content_web);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded address is passed as the assert's message, so a failure prints the address
        // that was actually loaded.
        assertTrue(shadowOf(web).getLastLoadedUrl(),
                shadowOf(web).getLastLoadedUrl().startsWith("http://live.service.example/service-pubweb/home/index.html"));
    }
}
