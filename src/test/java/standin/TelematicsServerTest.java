package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.drarorio.api.v3.definition.data.AuthenticationCredentials;
import com.drarorio.api.v3.definition.data.JourneyPartUploadRequest;
import com.drarorio.api.v3.definition.data.JourneyPartUploadStatus;
import com.drarorio.api.v3.definition.data.SDKCredentials;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.services.Core;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.Journeys;
import com.drarorio.api.v3.definition.services.Scores;
import com.drarorio.api.v3.definition.services.CreateUserRequest;
import com.drarorio.api.v3.definition.services.SdkCreateUserRequest;
import com.drarorio.api.v3.definition.services.Users;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Telematics API calls over Thrift (THttpClient, as the SDK's clients make them) to the stand-in and back. */
public class TelematicsServerTest {

    private static TBinaryProtocol protocol(String path) throws Exception {
        TelematicsServer.start();
        return new TBinaryProtocol(new THttpClient(TelematicsServer.baseUrl() + path));
    }

    @Test
    public void registerLoginUploadSummariesAndScore() throws Exception {
        new Users.Client(protocol("/v3/users")).registerUser(CreateUserRequest.sdkCreateUserRequest(
                new SdkCreateUserRequest().setSdkCredentials(new SDKCredentials("key", "ann", "secret"))));
        Core.Client core = new Core.Client(protocol("/v3/core"));
        String token = core.authenticate(AuthenticationCredentials.sdkCredentials(new SDKCredentials("key", "ann", "secret")))
                .getAuthenticationToken();
        assertEquals("scope-key", core.getScopeId(token));

        Journeys.Client journeys = new Journeys.Client(protocol("/v3/journeys"));
        JourneyPartUploadRequest part = new JourneyPartUploadRequest().setJourneyClientId("j1").setJourneyPartClientId("j1")
                .setPartNumber(1).setLastPart(true).setStartTime(1000L).setEndTime(1600L);
        assertEquals(JourneyPartUploadStatus.SUCCESS, journeys.uploadJourneyPart(token, part).getUploadStatus());
        assertEquals(Collections.singletonList("j1"), journeys.getJourneyIds(token, 0, 20));
        List<JourneySummary> summaries = journeys.getJourneySummaries(token, Collections.singletonList("j1"));
        assertEquals(600L, summaries.get(0).getDuration());
        assertEquals(1, new Users.Client(protocol("/v3/users")).getUser(token).getJourneyCount());

        Map<String, Double> stored = new HashMap<>();
        stored.put("overall", 87.5);
        String userId = new Users.Client(protocol("/v3/users")).getUser(token).getUserId();
        TelematicsServer.start().store.scores.put(userId, stored);
        Map<String, Double> scores = new Scores.Client(protocol("/v3/scores"))
                .getUserScoreComponents(token, Arrays.asList("overall", "speeding"));
        assertEquals(Collections.singletonMap("overall", 87.5), scores);
    }

    @Test
    public void firstCommitHandlerAnswersWrongPasswordWithDeclaredException() throws Exception {
        assertEquals("AuthenticateCallback",
                new Core.AsyncProcessor.authenticate<>().getResultHandler(null, 0).getClass().getSimpleName());
        try {
            new Core.Client(protocol("/v3/core")).authenticate(
                    AuthenticationCredentials.sdkCredentials(new SDKCredentials("key", "nobody", "x")));
            fail();
        } catch (AuthenticationException e) {
            assertTrue(e.getMessage().contains("invalid_credentials"));
        }
    }
}
