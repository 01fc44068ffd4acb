package com.drarorio.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.core.journeysync.JourneyDbClient;
import com.core.journeysync.JourneyTagger;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.sdk.callbacks.FloProgressListener;
import com.drarorio.sdk.enums.FloJourneyType;
import com.drarorio.sdk.enums.FloLoggingState;
import com.drarorio.sdk.enums.FloRegistrationFields;
import com.drarorio.sdk.exceptions.FloException;
import com.drarorio.sdk.interfaces.FloDataSyncApi;
import com.drarorio.sdk.interfaces.FloJourneyLoggingApi;
import com.drarorio.sdk.interfaces.FloUserApi;
import com.drarorio.sdk.wrappers.FloJourneySummary;
import com.drarorio.sdk.wrappers.FloLocation;
import com.drarorio.sdk.wrappers.FloScoreSummary;
import com.f.core.CoreSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.TelematicsServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSyncTest {

    @After
    public void end() throws Exception {
        FloHost.end();
    }

    private static String register(String username) throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), username);
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret5");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());
        return TelematicsServer.start().store.users.get(username)[1];
    }

    @Test
    public void journeysComeFromTheServer() throws Exception {
        String userId = register("kim@example.com");
        TelematicsServer.start().store.journeys.put(userId, new HashMap<>(Collections.singletonMap("j-77",
                new JourneySummary().setClientId("j-77").setServerId("s-77").setDate(1000L).setLocalDate(1000L)
                        .setDistance(12.5).setDuration(600000L).setLocalDuration(600000L))));

        FloDataSyncApi.updateJourneyList(new FloProgressListener() {
            @Override
            public void onProgress(long progress) {
            }

            @Override
            public void onSuccess() {
                FloHost.results.add("synced");
            }

            @Override
            public void onFailure(FloException ex) {
                FloHost.results.add(ex);
            }
        });
        assertEquals("synced", FloHost.awaitResult());
        List<FloJourneySummary> journeys = FloDataSyncApi.getJourneyList(0, 10);
        assertEquals(1, journeys.size());
        assertEquals("j-77", journeys.get(0).getJourneyId());
    }

    @Test
    public void finishedJourneysGetTheirServerSummariesOneAfterAnother() throws Exception {
        String userId = register("uma@example.com");
        Map<String, JourneySummary> server = new HashMap<>();
        List<JourneySummary> local = new ArrayList<>();
        for (String id : new String[]{"j-1", "j-2"}) {
            server.put(id, new JourneySummary().setClientId(id).setServerId("s" + id).setDate(1000L).setDistance(2.0)
                    .setScore(70).setSyncReady(true));
            local.add(new JourneySummary().setClientId(id).setDate(1000L).setDistance(2.0));
        }
        TelematicsServer.start().store.journeys.put(userId, server);
        FloService.getServiceInstance().getCore().getDatabase().saveSummaries(local);

        // the journey logger hands each finished journey to the syncer
        for (JourneySummary summary : local) {
            FloService.getServiceInstance().getCore().getJourneySyncer().addJourney(summary);
        }
        await(() -> FloDataSyncApi.getJourneyList(0, 10).stream().allMatch(FloJourneySummary::isSynced));
        assertEquals(2, FloDataSyncApi.getJourneyList(0, 10).size());
    }

    @Test
    public void aJourneyListUpdateFromAThreadWithoutALooperDoesNotBlockTheNextOne() throws Exception {
        register("ned@example.com");
        FloProgressListener synced = new FloProgressListener() {
            @Override
            public void onProgress(long progress) {
            }

            @Override
            public void onSuccess() {
                FloHost.results.add("synced");
            }

            @Override
            public void onFailure(FloException ex) {
                FloHost.results.add(ex);
            }
        };
        List<Throwable> refused = new ArrayList<>();
        Thread worker = new Thread(() -> {
            try {
                FloDataSyncApi.updateJourneyList(synced);
            } catch (Throwable e) {
                refused.add(e); // its callbacks need a looper
            }
        });
        worker.start();
        worker.join();
        assertEquals(1, refused.size());

        FloDataSyncApi.updateJourneyList(synced);
        assertEquals("synced", FloHost.awaitResult());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDrivesScoresScoredDistanceAndTrackComeFromItsUpload() throws Exception {
        String userId = register("kai@example.com");
        FloJourneyLoggingApi.startLogging();
        await(() -> FloJourneyLoggingApi.getCurrentJourneyLoggingState() == FloLoggingState.STARTING);
        // the first fix again until the journey's GPS logging takes it (its telemetry has a speed)
        await(() -> {
            FloHost.fix(51.5, -0.12, 12f);
            return FloJourneyLoggingApi.getCurrentJourneyLoggingState() == FloLoggingState.STARTED
                    && FloJourneyLoggingApi.getTelemetry().getSpeed() > 0;
        });
        // 30 fixes 0.0003 degrees (33.36 m) apart going north, the last five over 120 km/h
        for (int i = 1; i <= 30; i++) {
            FloHost.fix(51.5 + i * 0.0003, -0.12, i > 25 ? 40f : 12f);
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> FloJourneyLoggingApi.getTelemetry().getDistance() > 0.62);
        FloJourneyLoggingApi.stopLogging();
        await(() -> FloJourneyLoggingApi.getCurrentJourneyLoggingState() == FloLoggingState.STOPPED);
        Map<String, Map<String, JourneySummary>> uploaded = TelematicsServer.start().store.journeys;
        await(() -> uploaded.containsKey(userId) && uploaded.get(userId).values().stream().anyMatch(JourneySummary::isSetScore));
        String journeyId = uploaded.get(userId).keySet().iterator().next();

        FloDataSyncApi.getJourneyScores(journeyId, FloHost.data);
        Map<String, Double> scores = ((FloScoreSummary) FloHost.awaitResult()).getScores();
        assertTrue(scores.get("speeding") < 100);
        FloDataSyncApi.getUserScores(FloHost.data);
        assertEquals(scores, ((FloScoreSummary) FloHost.awaitResult()).getScores());
        FloDataSyncApi.getUserScoredDistance(FloHost.data);
        assertEquals(30 * 33.36 / 1609.344, (Double) FloHost.awaitResult(), 0.001);
        FloDataSyncApi.getJourneyMapPoints(journeyId, FloHost.data);
        List<FloLocation> track = (List<FloLocation>) FloHost.awaitResult();
        assertEquals(51.509, track.get(track.size() - 1).getLatitude(), 1e-9);
    }

    @Test
    public void aJourneyTagReachesTheServer() throws Exception {
        String userId = register("ida@example.com");
        TelematicsServer.Store store = TelematicsServer.start().store;
        store.journeys.put(userId, new HashMap<>(Collections.singletonMap("j-88",
                new JourneySummary().setClientId("j-88").setServerId("s-88").setDate(1000L).setDistance(3.0))));

        FloDataSyncApi.tagJourney("j-88", FloJourneyType.BUS, FloHost.listener);

        assertEquals("ok", FloHost.awaitResult());
        assertEquals(FloJourneyType.BUS.getTypeId(), store.journeys.get(userId).get("j-88").getTagId());
    }

    @Test
    public void unsyncedJourneysAreCountedUnderALocaleWithOtherDigits() throws Exception {
        register("ali@example.com");
        Locale locale = Locale.getDefault();
        // Arabic (Egypt) writes numbers in Arabic-Indic digits
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            assertEquals(0, FloDataSyncApi.getCountUnsyncedJourneys(86400000L));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void stoppingTheServiceEndsItsIdleJourneyThreads() throws Exception {
        register("liv@example.com");
        CoreSession core = FloService.getServiceInstance().getCore();
        Field tagger = CoreSession.class.getDeclaredField("serviceWatcher");
        tagger.setAccessible(true);
        Thread[] threads = {(Thread) tagger.get(core), core.getJourneySyncer()};
        FloHost.stop();
        for (Thread thread : threads) {
            thread.join(3000);
            assertFalse(thread.getName(), thread.isAlive());
        }
    }

    @Test
    public void stoppingTheTaggerWhileItWaitsToRetryReleasesItsWifiLock() throws Exception {
        register("zoe@example.com");
        CoreSession core = FloService.getServiceInstance().getCore();
        // a journey the user tagged that the server does not know, so its tag fails and waits for a retry
        core.getDatabase().saveSummaries(Collections.singletonList(new JourneySummary().setClientId("j-99").setDate(1000L).setDistance(2.0)));
        Field database = JourneyDbClient.class.getDeclaredField("database");
        database.setAccessible(true);
        ((SQLiteDatabase) database.get(core.getDatabase())).execSQL("UPDATE journey SET userTagged = 1");
        JourneyTagger tagger = new JourneyTagger(core);
        Field sleeping = JourneyTagger.class.getDeclaredField("sleeping");
        Field wifiLock = JourneyTagger.class.getDeclaredField("wifiLock");
        sleeping.setAccessible(true);
        wifiLock.setAccessible(true);
        await(() -> ((AtomicBoolean) sleeping.get(tagger)).get());

        tagger.shutdown();
        tagger.join(3000);
        assertFalse(tagger.isAlive());
        assertFalse(((WifiManager.WifiLock) wifiLock.get(tagger)).isHeld());
    }
}
