package com.drarorio.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.drarorio.sdk.enums.FloRegistrationFields;
import com.drarorio.sdk.enums.FloLoggingState;
import com.drarorio.sdk.interfaces.FloJourneyLoggingApi;
import com.drarorio.sdk.interfaces.FloTelematics;
import com.drarorio.sdk.interfaces.FloUserApi;
import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.flosdk.callbacks.CstTelematicsListener;
import com.quameren.daq.flosdk.concurrency.AtomicCollectorState;
import com.quameren.daq.flosdk.enums.CollectorState;
import com.quameren.daq.flosdk.interfaces.CstJourneyLogApi;
import com.quameren.daq.flosdk.interfaces.CstTelematics;
import com.quameren.daq.sdk.entity.CstTelemetry;
import com.quameren.daq.flosdk.exception.CstException;
import com.quameren.daq.flosdk.interfaces.CstUserApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.TelematicsServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloServiceTest {

    @After
    public void end() throws Exception {
        FloHost.end();
    }

    @Test
    public void theCoreSessionStartsWithTheServiceAndStopsWithIt() throws Exception {
        FloHost.startup();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertNotNull(FloService.getServiceInstance().getCore());
        assertTrue(FloTelematics.isServiceReady());
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());

        FloHost.stop();
        assertFalse(FloTelematics.isServiceReady());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void theAppsServiceCheckFailsBeforeALogin() throws Exception {
        FloHost.startup();
        assertFalse(CstTelematics.checkServiceAndIsLogin());
    }

    @Test
    public void registerLogsInAndLogoutEndsTheSession() throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "bob@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret1");
        FloUserApi.register(fields, FloHost.listener);

        assertEquals("ok", FloHost.awaitResult());
        assertTrue(FloUserApi.isLoggedIn());
        assertTrue(TelematicsServer.start().store.users.containsKey("bob@example.com"));

        FloUserApi.logout();
        await(() -> !FloUserApi.isLoggedIn());
        assertFalse(FloUserApi.isLoggedIn());
    }

    @Test
    public void theAccountTheAppIsHandedLogsInAgainAfterALogout() throws Exception {
        // the UBI account that the app backend's login hands its user 13800000002 (stubs/backend/daq_users.json)
        FloHost.startup();
        FloUserApi.login("13800000000", "abc12345", FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());
        FloUserApi.logout();
        await(() -> !FloUserApi.isLoggedIn());

        // the logout stops the service; the app starts the SDK again and logs in
        FloHost.startup();
        FloUserApi.login("13800000000", "abc12345", FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());
        assertTrue(FloUserApi.isLoggedIn());
    }

    @Test
    public void theAppsLoginWrapperReportsALoginTheSdkRefusesAtOnce() throws Exception {
        FloHost.startup();
        FloUserApi.login("13800000000", "abc12345", FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());
        // logged in already: the SDK refuses a second login by throwing
        final List<Object> got = new ArrayList<>();
        CstUserApi.login(RuntimeEnvironment.getApplication(), "13800000000", "abc12345", "", new CstResultListener() {
            @Override
            public void onSuccess(Object result) {
                got.add(result);
            }

            @Override
            public void onFailure(CstException exception) {
                got.add(exception);
            }
        });
        assertEquals(1, got.size());
        assertTrue(got.get(0) instanceof CstException);
    }

    @Test
    public void theAppsMaxSpeedStartsAgainWithEachJourney() throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "rex@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret3");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());
        final List<String> states = new ArrayList<>();
        CstJourneyLogApi.setTelemetryListener(new CstTelematicsListener() {
            @Override
            public void handleTelemetry(CstTelemetry telemetry) {
            }

            @Override
            public void handleLogState(AtomicCollectorState logState) {
                states.add(String.valueOf(logState.get()));
            }
        });

        FloJourneyLoggingApi.startLogging();
        await(() -> {
            FloHost.fix(51.5, -0.12, 30f);
            return CstJourneyLogApi.getMaxSpeed() > 0;
        });
        FloJourneyLoggingApi.stopLogging();
        await(() -> FloJourneyLoggingApi.getCurrentJourneyLoggingState() == FloLoggingState.STOPPED);

        states.clear();
        FloJourneyLoggingApi.startLogging();
        await(() -> states.contains(String.valueOf(CollectorState.LOGGING_STARTING)));
        assertEquals(0, CstJourneyLogApi.getMaxSpeed(), 0);
    }

    @Test
    public void aLoggedJourneyIsStoredAndItsPartsReachTheServer() throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "eve@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret2");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());

        FloJourneyLoggingApi.startLogging();
        await(() -> FloJourneyLoggingApi.getCurrentJourneyLoggingState() == FloLoggingState.STARTING);
        await(() -> {
            FloHost.fix(51.5, -0.12, 12f);
            return FloJourneyLoggingApi.getCurrentJourneyLoggingState() == FloLoggingState.STARTED;
        });
        FloJourneyLoggingApi.stopLogging();
        await(() -> FloJourneyLoggingApi.getCurrentJourneyLoggingState() == FloLoggingState.STOPPED);

        TelematicsServer.Store store = TelematicsServer.start().store;
        String userId = store.users.get("eve@example.com")[1];
        await(() -> store.parts.containsKey(userId) && !store.parts.get(userId).isEmpty());
    }
}
