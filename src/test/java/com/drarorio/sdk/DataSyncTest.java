package com.drarorio.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.RoundingMethod;
import com.drarorio.api.v3.definition.services.ScoreTuple;
import com.drarorio.sdk.callbacks.FloDataListener;
import com.drarorio.sdk.callbacks.FloProgressListener;
import com.drarorio.sdk.enums.FloJourneyType;
import com.drarorio.sdk.enums.FloRegistrationFields;
import com.drarorio.sdk.exceptions.FloException;
import com.drarorio.sdk.interfaces.FloDataSyncApi;
import com.drarorio.sdk.interfaces.FloUserApi;
import com.drarorio.sdk.wrappers.FloJourneySummary;
import com.drarorio.sdk.wrappers.FloScoreSummary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.TelematicsServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSyncTest {

    @After
    public void end() throws Exception {
        FloHost.end();
    }

    @Test
    public void journeysAndScoresComeFromTheServer() throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "kim@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret5");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());

        TelematicsServer.Store store = TelematicsServer.start().store;
        String userId = store.users.get("kim@example.com")[1];
        JourneySummary journey = new JourneySummary().setClientId("j-77").setServerId("s-77").setDate(1000L)
                .setLocalDate(1000L).setDistance(12.5).setDuration(600000L).setLocalDuration(600000L).setScore(81.0);
        store.journeys.put(userId, new HashMap<>(Collections.singletonMap("j-77", journey)));
        store.scores.put(userId, new HashMap<>(Collections.singletonMap("overall", 81.0)));
        store.banding.put("user", Collections.singletonMap("car", Arrays.asList(
                new ScoreTuple("overall", 0, true, RoundingMethod.NONE),
                new ScoreTuple("overall", 70, true, RoundingMethod.NONE))));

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

        FloDataSyncApi.getUserScores(new FloDataListener<FloScoreSummary>() {
            @Override
            public void onSuccess(FloScoreSummary data) {
                FloHost.results.add(data);
            }

            @Override
            public void onError(FloException error) {
                FloHost.results.add(error);
            }
        });
        FloScoreSummary scores = (FloScoreSummary) FloHost.awaitResult();
        assertEquals(81.0, scores.getScores().get("overall"), 0.01);
    }

    @Test
    public void aJourneyTagReachesTheServer() throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "ida@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret8");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());
        TelematicsServer.Store store = TelematicsServer.start().store;
        String userId = store.users.get("ida@example.com")[1];
        store.journeys.put(userId, new HashMap<>(Collections.singletonMap("j-88",
                new JourneySummary().setClientId("j-88").setServerId("s-88").setDate(1000L).setDistance(3.0))));

        FloDataSyncApi.tagJourney("j-88", FloJourneyType.BUS, FloHost.listener);

        assertEquals("ok", FloHost.awaitResult());
        assertEquals(FloJourneyType.BUS.getTypeId(), store.journeys.get(userId).get("j-88").getTagId());
    }
}
