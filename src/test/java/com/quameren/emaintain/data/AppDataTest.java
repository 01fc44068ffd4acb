package com.quameren.emaintain.data;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.data.model.ViolationedCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The app's data: what the start loads from the backend, the session, the database, the location. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    @Test
    public void theStartsReadsLandWhereTheAppReadsThem() throws Exception {
        CityHelper.loadCities(RuntimeEnvironment.getApplication(), false);
        RemindsStore.remindsTime = null;
        RemindsStore.fetchReminds(null);
        SyncTimes.newestLoaded = false;
        SyncTimes.requestSync();
        waitFor(() -> CityHelper.hasCities() && RemindsStore.remindsTime != null && SyncTimes.newestLoaded);

        assertEquals("440300", CityHelper.findCity("深圳市").getCode());
        assertEquals("1", CityHelper.getCityLevel("北京市"));
        // the newest news (2016-06-01); a guest has no vouchers and no subsidy
        assertEquals(1464710400000L, RemindsStore.remindsTime.getInformationTime());
        assertEquals(0, RemindsStore.getTotalSubsidy());
        assertTrue(Long.parseLong(SyncTimes.getNewestMsgInfos().getCurrentTimeMillis()) > 0);

        logIn();
        RemindsStore.remindsTime = null;
        RemindsStore.fetchReminds(null);
        waitFor(() -> RemindsStore.remindsTime != null);
        assertEquals(1480521600000L, RemindsStore.remindsTime.getVoucherTime());
        assertEquals(5, RemindsStore.getTotalSubsidy());
    }

    @Test
    public void aStaleSessionLogsTheUserOutAndAsksForALogin() throws Exception {
        logIn();
        String old = UserSessionManager.getSessionId();
        // a later login elsewhere gives the account a new session
        logIn();
        User user = UserSessionManager.getUser();
        user.setSessionId(old);
        UserSessionManager.saveUser(user);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        UserSessionManager.syncUserInfo(screen.get());
        waitFor(() -> !UserSessionManager.isLoggedIn());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        screen.pause().stop().destroy();
    }

    @Test
    public void aViolationCarIsStoredAndReadBack() {
        ViolationCarDao.insertViolationCar("car-9", "E123456", "456", "LFV123", "123", "京A12345", "R1", "110100");
        assertTrue(ViolationCarDao.existsByCarInfoId("car-9"));
        ViolationedCar car = ViolationCarDao.queryByCarInfoId("car-9");
        assertEquals("京A12345", car.getCarNumber());
        assertEquals("E123456", car.getEngineNumber());
        assertEquals("110100", car.getCityCode());
        assertEquals(1, ViolationCarDao.deleteByCarInfoId("car-9"));
        assertFalse(ViolationCarDao.existsByCarInfoId("car-9"));
    }

    @Test
    public void anEditedViolationCarKeepsItsNewRegistrationAndCity() {
        ViolationCarDao.insertViolationCar("car-8", "E123456", "456", "LFV123", "123", "京A12345", "R1", "110100");
        ViolationedCar car = ViolationCarDao.queryByCarInfoId("car-8");
        car.setCarInfoId("car-8");
        car.setRegistNumber("R2");
        car.setCityCode("440300");
        assertEquals(1, ViolationCarDao.updateViolationCar(car));
        car = ViolationCarDao.queryByCarInfoId("car-8");
        assertEquals("R2", car.getRegistNumber());
        assertEquals("440300", car.getCityCode());
    }

    /** The device's geocoder: the fix lies in 北京市. */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = BeijingGeocoder.class)
    public void aFixGivesTheLocatedCityAndCoordinates() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        final BDLocation[] got = new BDLocation[1];
        // the client that an earlier start left running stops first; the user's city is Beijing
        LocationManager2.getInstance().stopLocation();
        LocationManager2.getInstance().setSelectedCity("北京市");
        LocationManager2.getInstance().startLocation(new LocationListener2() {
            @Override
            public void onLocationSuccess(BDLocation location) {
                got[0] = location;
            }

            @Override
            public void onLocationFailure(BDLocation location) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("北京市", got[0].getCity());
        assertEquals("北京市", LocationManager2.getInstance().getLocatedCity());
        assertEquals(39.9, LocationManager2.getInstance().getLatitude(), 1e-6);
        // the picked city is kept without its 市 and still matches the located one
        LocationManager2.getInstance().setSelectedCity("北京市");
        assertTrue(LocationManager2.getInstance().isLocatedInCity());
    }

    @Test
    public void noCityFromTheFixReportsAFailureAfterTheRetries() {
        final boolean[] failed = new boolean[1];
        LocationManager2.getInstance().stopLocation();
        LocationManager2.getInstance().startLocation(new LocationListener2() {
            @Override
            public void onLocationSuccess(BDLocation location) {
            }

            @Override
            public void onLocationFailure(BDLocation location) {
                failed[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(failed[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(failed[0]);
    }
}
