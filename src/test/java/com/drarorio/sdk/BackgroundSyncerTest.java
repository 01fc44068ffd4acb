/*
 * Robolectric tests of the SDK's background uploads against the TelematicsServer store. Telematics
 * pauses and battery pauses must each reach the server once with their end. A completed trial must
 * switch journey detection off. A full activity recognition log must be rotated and uploaded as a
 * zip. Each test registers a new user through FloHost, and end() tears the host down after every
 * test so state does not carry over.
 */
package com.drarorio.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drarorio.api.v3.definition.services.Pause;
import com.drarorio.api.v3.definition.services.TrialProgress;
import com.drarorio.api.v3.definition.services.TrialProgressResponse;
import com.f.core.CoreSession;
import com.drarorio.sdk.enums.FloBatteryPauseStatus;
import com.drarorio.sdk.enums.FloPreferenceKey;
import com.drarorio.sdk.enums.FloRegistrationFields;
import com.drarorio.sdk.interfaces.FloPowerApi;
import com.drarorio.sdk.interfaces.FloUserApi;
import com.google.android.gms.location.DetectedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.TelematicsServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundSyncerTest {

    @After
    public void end() throws Exception {
        // Runs after each test, whether it passed or failed.
        FloHost.end();
    }

    @Test
    public void eachPauseReachesTheServerOnceWithItsEnd() throws Exception {
        String userId = register("sam@example.com");
        TelematicsServer.Store store = TelematicsServer.start().store;

        for (int i = 1; i <= 2; i++) {
            // Pauses and resumes straight away, so each round should leave one ended pause on the
            // server.
            FloPowerApi.pauseTelematics(60000);
            FloPowerApi.resumeTelematics();
            // made copies the loop counter because a lambda can capture only effectively final
            // locals. After round 1 the wait is for 1 ended pause, after round 2 for 2.
            int made = i;
            // each pause reaches the server with its end (the next one waits for it)
            await(() -> ended(store, userId) == made);
        }
        // a battery pause below the low threshold (25 %), until the charge is back
        FloHost.battery(20);
        await(() -> FloPowerApi.getBatteryPauseStatus() == FloBatteryPauseStatus.BATTERY);
        // Bringing the level back to 80 should end the battery pause and make it the third ended
        // pause on the server.
        FloHost.battery(80);
        await(() -> FloPowerApi.getBatteryPauseStatus() == FloBatteryPauseStatus.NONE && ended(store, userId) == 3);
        // Waits another half second so that a duplicate upload would have time to arrive before
        // the count of 3 is checked.
        Thread.sleep(500);
        assertEquals(3, store.pauses.get(userId).size());
        // no pause twice, and each end a time between its start and now
        for (Pause pause : store.pauses.get(userId).values()) {
            assertTrue(pause.getEndTime() >= pause.getStartTime() && pause.getEndTime() <= System.currentTimeMillis());
        }
    }

    /** The user's pauses that the server holds with their end. */
    private static long ended(TelematicsServer.Store store, String userId) {
        // Holds the store's monitor while streaming its map. getOrDefault gives 0 for a user with
        // no pauses yet.
        synchronized (store) {
            return store.pauses.getOrDefault(userId, new HashMap<>()).values().stream().filter(Pause::isSetEndTime).count();
        }
    }

    private static String register(String username) throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), username);
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret9");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());
        // The second element of the store's entry for the username is what the tests use as the
        // user id.
        return TelematicsServer.start().store.users.get(username)[1];
    }

    @Test
    public void aCompletedTrialStopsAutomaticJourneys() throws Exception {
        // Seeded before registering, so the very first trial check after login already sees
        // COMPLETE.
        TelematicsServer.start().store.trials.put("tia@example.com",
                new TrialProgressResponse().setTrialProgress(TrialProgress.COMPLETE));
        register("tia@example.com");
        // The service instance is taken once, and the wait below reads its JOURNEY_DETECTION
        // preference until it turns false.
        FloService service = FloService.getServiceInstance();

        // the trial checker asks the server once logged in, and switches journey detection off
        await(() -> !(Boolean) service.getFloSDKPreferences().getPreference(FloPreferenceKey.JOURNEY_DETECTION));
    }

    @Test
    public void aFullDiagnosticLogIsRotatedAndUploaded() throws Exception {
        register("dee@example.com");
        CoreSession core = FloService.getServiceInstance().getCore();
        // Returns the action string used by every activity broadcast below.
        String action = FloHost.playServicesConnected(core);
        TelematicsServer.Store store = TelematicsServer.start().store;
        // Counting the files already there lets the test find the one it causes.
        int before = store.logFiles.size();

        // each activity result is a line of the activity recognition log, which rotates at 5120 bytes
        await(() -> {
            // Sends one more WALKING 90 result on every poll, so the log keeps growing until it
            // passes the rotation size.
            FloHost.activity(action, DetectedActivity.WALKING, 90);
            return store.logFiles.size() > before;
        });
        // uploaded zipped with its metadata
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(new ArrayList<>(store.logFiles.values()).get(before)));
        // The value at position before in the store's iteration order is read as the new zip, and
        // entries are skipped until the activity log.
        ZipEntry entry = zip.getNextEntry();
        while (!entry.getName().equals("flo_activity_0.log")) {
            entry = zip.getNextEntry();
        }
        // readAllBytes on a ZipInputStream stops at the end of the current entry, so only the log
        // is read, decoded with the default charset.
        String log = new String(zip.readAllBytes());
        // The log must reach at least the 5120-byte rotation size and contain a WALKING line at
        // confidence 90 with the triggered field false.
        assertTrue(log.length() >= 5120 && log.contains("|TRIGGERED|false| WALKING |90"));
    }
}
