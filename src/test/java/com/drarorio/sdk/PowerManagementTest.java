/*
 * Checks the power governor from two sides: through the SDK's public APIs after FloHost.startup,
 * and directly on a BackgroundGovernor built with a high threshold of 20 and a low one of 15. The
 * SDK tests register a user before they pause, or read the battery log that a wake-up writes. The
 * governor tests drive checkRequest and pauseManually with battery levels given by hand, so their
 * results depend only on the levels passed and on the time waited.
 */
package com.drarorio.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.drarorio.core.powermanagement.governor.BackgroundGovernor;
import com.f.core.config2.JourneyUtils;
import com.drarorio.core.powermanagement.governor.RequestType;
import com.drarorio.sdk.enums.FloLoggingState;
import com.drarorio.sdk.enums.FloRegistrationFields;
import com.drarorio.sdk.exceptions.FloInvalidStateException;
import com.drarorio.sdk.interfaces.FloJourneyLoggingApi;
import com.drarorio.sdk.interfaces.FloPowerApi;
import com.drarorio.sdk.interfaces.FloUserApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PowerManagementTest {

    @After
    public void end() throws Exception {
        // Runs after every test, the governor-only ones included, which never call
        // FloHost.startup.
        FloHost.end();
    }

    @Test
    public void aUserPauseRefusesLoggingUntilItEnds() throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "pat@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret3");
        // The pause below is tested only once registration has answered "ok".
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());

        // A 500 ms user pause; the 600 ms sleep below outlasts it by 100 ms, so the second
        // startLogging falls after its end.
        FloPowerApi.pauseTelematics(500);
        try {
            FloJourneyLoggingApi.startLogging();
            fail("logging started during a user pause");
        } catch (FloInvalidStateException expected) {
            // the governor refuses journey logging while paused
        }
        Thread.sleep(600);
        FloJourneyLoggingApi.startLogging();
        // Once the pause has ended, the same call succeeds and the state reads STARTING.
        assertEquals(FloLoggingState.STARTING, FloJourneyLoggingApi.getCurrentJourneyLoggingState());
        // the resume reads the battery on the SDK's pool after the pause's end: let it finish here
        Thread.sleep(300);
        // Waits until no live thread has a ResumeCallback frame on its stack, so the resume's work
        // cannot run on past the test.
        await(() -> Thread.getAllStackTraces().values().stream().noneMatch(trace -> Arrays.stream(trace)
                .anyMatch(frame -> frame.getClassName().endsWith("ResumeCallback"))));
    }

    @Test
    public void theBatteryMonitorsWakeUpLogsTheLevel() throws Exception {
        FloHost.startup();
        // the monitor's half-hourly alarm
        FloService.getServiceInstance().getCore().getBatteryState().onWakeUp();

        // The wake-up appends to melvovik_power_log.txt in JourneyUtils' log directory, and the
        // test expects the level written as 80.0 between pipe separators.
        String log = new String(Files.readAllBytes(Paths.get(JourneyUtils.getLogDirectory(), "melvovik_power_log.txt")));
        assertTrue(log.contains("|batteryLevel|80.0|"));
    }

    @Test
    public void batteryPauseHoldsBetweenTheThresholds() {
        // High threshold 20, low 15; the third argument is left null.
        BackgroundGovernor governor = BackgroundGovernor.getOrCreate(20, 15, null);

        assertTrue(governor.checkRequest(50, RequestType.JOURNEYLOGGING).isSuccess());
        // 15 is at the low threshold, which already pauses, so both journey logging and upload are
        // refused.
        assertFalse(governor.checkRequest(15, RequestType.JOURNEYLOGGING).isSuccess());
        assertFalse(governor.checkRequest(15, RequestType.UPLOAD).isSuccess());
        // between the thresholds the pause stays until the charge reaches the high one
        assertFalse(governor.checkRequest(19, RequestType.JOURNEYLOGGING).isSuccess());
        // Reaching 20 lifts the pause, and after that 17 is allowed though it lies between the
        // thresholds: whether a pause is in force decides which side of the band applies.
        assertTrue(governor.checkRequest(20, RequestType.JOURNEYLOGGING).isSuccess());
        assertTrue(governor.checkRequest(17, RequestType.JOURNEYLOGGING).isSuccess());
    }

    @Test
    public void aManualPauseEndsWhenItsTimeIsUp() throws Exception {
        BackgroundGovernor governor = BackgroundGovernor.getOrCreate(20, 15, null);

        // The first manual pause of 400 ms is accepted; a second one while it holds is refused,
        // and its 1000 ms does not replace the first.
        assertTrue(governor.pauseManually(400).isSuccess());
        assertFalse(governor.pauseManually(1000).isSuccess());
        // A manual pause refuses both request types even at a battery level of 80, well above the
        // thresholds.
        assertFalse(governor.checkRequest(80, RequestType.JOURNEYLOGGING).isSuccess());
        assertFalse(governor.checkRequest(80, RequestType.UPLOAD).isSuccess());
        // 450 ms outlasts the 400 ms pause, so the governor lets the request through and no longer
        // reports a manual pause.
        Thread.sleep(450);
        assertTrue(governor.checkRequest(80, RequestType.JOURNEYLOGGING).isSuccess());
        assertFalse(governor.isManuallyPaused());
    }
}
