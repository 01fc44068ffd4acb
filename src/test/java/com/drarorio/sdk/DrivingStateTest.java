package com.drarorio.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.telephony.gsm.GsmCellLocation;

import com.drarorio.sdk.enums.FloRegistrationFields;
import com.google.android.gms.location.DetectedActivity;
import com.drarorio.sdk.interfaces.FloDataSyncApi;
import com.drarorio.sdk.interfaces.FloUserApi;
import com.f.core.CoreSession;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.service.state.CoreState;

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
        FloHost.end();
    }

    /** A registered user's SDK, watching for a journey to start. */
    private static CoreSession registered(String username) throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), username);
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret6");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());
        CoreSession core = FloService.getServiceInstance().getCore();
        await(() -> core.getEventBus().getState() == CoreState.WATCH_POSITION);
        return core;
    }

    /** Fixes at 10 m/s (about 22 mph), one a second, until the journey starts. */
    private static void driveUntilLogging(CoreSession core) throws Exception {
        await(() -> {
            FloHost.fix(51.5, -0.12, 10f);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            return core.getEventBus().getState() == CoreState.LOGGING_STARTED;
        });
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
        String action = FloHost.playServicesConnected(core);

        FloHost.activity(action, DetectedActivity.WALKING, 90);
        assertEquals(CoreState.WATCH_POSITION, core.getEventBus().getState());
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
        int[] logged = {0};
        await(() -> {
            FloHost.fix(latitude[0] += 0.000225, -0.12, 25f);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            return core.getEventBus().getState() == CoreState.LOGGING_STARTED && ++logged[0] == 40;
        });
        // standing still until the journey stops
        await(() -> {
            FloHost.fix(latitude[0], -0.12, 0f);
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            Thread.sleep(50);
            return core.getEventBus().getState() == CoreState.WATCH_POSITION;
        });
        // kept past its minimum distance (half a mile), and listed as it has a distance
        await(() -> FloDataSyncApi.getJourneyList(0, 10).size() == 1);
    }

    private static GsmCellLocation cell(int lac, int cid) {
        GsmCellLocation location = new GsmCellLocation();
        location.setLacAndCid(lac, cid);
        return location;
    }
}
