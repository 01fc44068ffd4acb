/*
 * Drives the SDK's automatic journey detection through a registered user's core session. Cell
 * changes, activity recognition results and GPS fixes, fed in through FloHost, move the event bus
 * from WATCH_POSITION to WATCH_SPEED to LOGGING_STARTED and back. Time moves only through
 * ShadowSystemClock, so each speed or idle threshold is crossed by a loop that adds a fix or a
 * step of time until the state changes. Every test begins with registered and ends with
 * FloHost.end, which stops the detector's current watcher so its threads do not run on into the
 * next test.
 */
package com.drarorio.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.gsm.GsmCellLocation;

import com.drarorio.sdk.enums.FloRegistrationFields;
import com.google.android.gms.location.DetectedActivity;
import com.drarorio.sdk.interfaces.FloDataSyncApi;
import com.drarorio.sdk.interfaces.FloUserApi;
import com.f.core.CoreSession;
import com.f.core.journey.model.JourneyLocationEvent;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.location.GpsLocationManager;
import com.f.core.service.state.CoreState;
import com.melvovik.core.journeylogging.autostartstop.TowerCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrivingStateTest {

    @After
    public void end() throws Exception {
        // Without this, a stop watcher's averaging thread would go on running against a service
        // that the next test's startup destroys.
        FloHost.end();
    }

    /** A registered user's SDK, watching for a journey to start. */
    private static CoreSession registered(String username) throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), username);
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret6");
        // Registration reports through the shared FloHost.listener. startup has already taken its
        // own result, so the next result is this registration's.
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());
        CoreSession core = FloService.getServiceInstance().getCore();
        // The core reaches WATCH_POSITION only after the login, so every test starts from that
        // state.
        await(() -> core.getEventBus().getState() == CoreState.WATCH_POSITION);
        return core;
    }

    /** Fixes at 10 m/s (about 22 mph), one a second, until the journey starts. */
    private static void driveUntilLogging(CoreSession core) throws Exception {
        // Each pass sends one fix and moves the clock by a second. The loop ends when logging
        // starts, so the number of fixes is whatever the detector needs, not a fixed count.
        await(() -> {
            FloHost.fix(51.5, -0.12, 10f);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            return core.getEventBus().getState() == CoreState.LOGGING_STARTED;
        });
        // AUTO shows that the detector started this journey, and that it was not started through
        // startLogging.
        assertEquals(StartMode.AUTO, core.getJourneyManager().getStartType());
    }

    @Test
    public void cellChangesThenSpeedStartAnAutomaticJourney() throws Exception {
        CoreSession core = registered("lee@example.com");

        // the phone moves from one cell to the next half a minute later
        core.getAutoStartStop().onCellLocationChanged(cell(101, 1));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        core.getAutoStartStop().onCellLocationChanged(cell(101, 2));
        assertEquals(CoreState.WATCH_SPEED, core.getEventBus().getState());

        driveUntilLogging(core);
    }

    @Test
    public void anInVehicleActivityStartsWatchingTheSpeed() throws Exception {
        CoreSession core = registered("gus@example.com");
        // The returned action is the one that activity results must be broadcast under to reach
        // the SDK's receiver.
        String action = FloHost.playServicesConnected(core);

        // WALKING, even at 90 confidence, must leave the state unchanged.
        FloHost.activity(action, DetectedActivity.WALKING, 90);
        assertEquals(CoreState.WATCH_POSITION, core.getEventBus().getState());
        // IN_VEHICLE at 80 confidence must move the state to WATCH_SPEED. The test awaits it
        // because the change need not happen within this call.
        FloHost.activity(action, DetectedActivity.IN_VEHICLE, 80);
        await(() -> core.getEventBus().getState() == CoreState.WATCH_SPEED);
    }

    @Test
    public void twentyMinutesStandingStillStopsAnAutomaticJourney() throws Exception {
        CoreSession core = registered("joy@example.com");
        FloHost.activity(FloHost.playServicesConnected(core), DetectedActivity.IN_VEHICLE, 80);
        await(() -> core.getEventBus().getState() == CoreState.WATCH_SPEED);
        driveUntilLogging(core);

        // no more movement: the stop watcher waits out its idle time, then twenty minutes at low speed
        await(() -> {
            // Each pass skips a minute and sends no fixes. The 50 ms real sleep gives the
            // watcher's own threads time to run, which moving the shadow clock does not do for
            // them.
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            Thread.sleep(50);
            return core.getEventBus().getState() == CoreState.WATCH_POSITION;
        });
    }

    @Test
    public void anAutomaticJourneyComesBackWithItsDistance() throws Exception {
        CoreSession core = registered("max@example.com");
        FloHost.activity(FloHost.playServicesConnected(core), DetectedActivity.IN_VEHICLE, 80);
        await(() -> core.getEventBus().getState() == CoreState.WATCH_SPEED);

        // fixes at 25 m/s, a second and 25 m apart, while the speed is watched and for 40 s of logging
        double[] latitude = {51.5};
        // The values live in one-element arrays so that the lambdas below can change them.
        int[] logged = {0};
        await(() -> {
            // 0.000225 degrees of latitude is about 25 m (0.000225 × 111 km). One step a second
            // therefore matches the reported 25 m/s.
            FloHost.fix(latitude[0] += 0.000225, -0.12, 25f);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            // Because && short-circuits, logged only counts passes made after logging started. 40
            // passes of 25 m give 1000 m, beyond half a mile (about 805 m).
            return core.getEventBus().getState() == CoreState.LOGGING_STARTED && ++logged[0] == 40;
        });
        // standing still until the journey stops
        await(() -> {
            // Speed 0 at the last position, a minute apart, until the stop watcher ends the
            // journey.
            FloHost.fix(latitude[0], -0.12, 0f);
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            Thread.sleep(50);
            return core.getEventBus().getState() == CoreState.WATCH_POSITION;
        });
        // kept past its minimum distance (half a mile), and listed as it has a distance
        await(() -> FloDataSyncApi.getJourneyList(0, 10).size() == 1);
    }

    @Test
    public void fixesAtSpeedInOnePlaceStartWatchingTheSpeed() throws Exception {
        CoreSession core = registered("ivy@example.com");

        // a fix at rest, then 10 m/s a second apart in the same place: only the passive watcher's speed tells
        FloHost.fix(51.5, -0.12, 0f);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        await(() -> {
            FloHost.fix(51.5, -0.12, 10f);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            return core.getEventBus().getState() == CoreState.WATCH_SPEED;
        });
    }

    @Test
    public void aBlacklistedTowerNoLongerSuggestsAStart() throws Exception {
        CoreSession core = registered("kit@example.com");
        // The first sighting of this tower goes into the cache.
        TowerCache.checkAndUpdateCache(core, tower("GSM|77|701|"));

        // wifi suppression blacklists the towers seen since; the next sighting must not suggest a start
        TowerCache.applyBlacklist(core);
        // After applyBlacklist, the same tower string must make checkAndUpdateCache return false.
        assertFalse(TowerCache.checkAndUpdateCache(core, tower("GSM|77|701|")));
    }

    @Test
    public void aListenerGoneBeforeItsRegistrationRanGetsNoFixes() throws Exception {
        registered("nia@example.com");
        int[] fixes = {0};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                fixes[0]++;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Subscribing and unsubscribing before the main looper runs means the unsubscribe comes
        // before any registration that subscribe posted there.
        GpsLocationManager.getInstance().subscribe(listener, FloService.getServiceInstance());
        GpsLocationManager.getInstance().unsubscribe(listener);
        // Running the looper now carries out whatever subscribe posted. That work must not
        // register a listener that is already gone.
        shadowOf(Looper.getMainLooper()).idle();

        FloHost.fix(51.5, -0.12, 0f);
        shadowOf(Looper.getMainLooper()).idle();
        // No fix may reach the listener after the fix has been sent and the looper has run.
        assertEquals(0, fixes[0]);
    }

    private static JourneyLocationEvent tower(String cell) {
        // A "celltower" event carrying the given cell string and stamped with the shadow clock's
        // current time.
        return new JourneyLocationEvent("celltower", cell, System.currentTimeMillis(), Long.MAX_VALUE, null);
    }

    /**
     * GsmCellLocation holding the given LAC and CID, as a cell change would report them.
     */
    private static GsmCellLocation cell(int lac, int cid) {
        GsmCellLocation location = new GsmCellLocation();
        location.setLacAndCid(lac, cid);
        return location;
    }
}
