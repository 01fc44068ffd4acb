package standin;

import com.drarorio.api.v3.definition.data.AuthenticationCredentials;
import com.drarorio.api.v3.definition.data.AuthenticationResponse;
import com.drarorio.api.v3.definition.data.Credentials;
import com.drarorio.api.v3.definition.data.CurrentTimeResponse;
import com.drarorio.api.v3.definition.data.BleDeviceDetailsRequest;
import com.drarorio.api.v3.definition.data.BleDeviceDetailsResponse;
import com.drarorio.api.v3.definition.data.Device;
import com.drarorio.api.v3.definition.data.Policy;
import com.drarorio.api.v3.definition.data.SearchField;
import com.drarorio.api.v3.definition.data.SearchFieldKey;
import com.drarorio.api.v3.definition.services.TrialProgress;
import com.drarorio.api.v3.definition.services.TrialProgressResponse;
import com.drarorio.api.v3.definition.data.JourneyPartUploadRequest;
import com.drarorio.api.v3.definition.data.JourneyPartUploadResponse;
import com.drarorio.api.v3.definition.data.JourneyPartUploadStatus;
import com.drarorio.api.v3.definition.data.SDKCredentials;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.ApiConfiguration;
import com.drarorio.api.v3.definition.services.AppHeartbeatRequest;
import com.drarorio.api.v3.definition.services.CreatePauseRequest;
import com.drarorio.api.v3.definition.services.CreatePauseResponse;
import com.drarorio.api.v3.definition.services.CreateUserException;
import com.drarorio.api.v3.definition.services.CreateUserRequest;
import com.drarorio.api.v3.definition.services.CreateUserResponse;
import com.drarorio.api.v3.definition.services.DistanceUnits;
import com.drarorio.api.v3.definition.services.GetPauseRequest;
import com.drarorio.api.v3.definition.services.GetPauseResponse;
import com.drarorio.api.v3.definition.services.HeartbeatFeature;
import com.drarorio.api.v3.definition.services.HeartbeatRequest;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.LatLon;
import com.drarorio.api.v3.definition.services.Pause;
import com.drarorio.api.v3.definition.services.PauseDateRequestType;
import com.drarorio.api.v3.definition.services.RoundingMethod;
import com.drarorio.api.v3.definition.services.ScoreBanding;
import com.drarorio.api.v3.definition.services.ScoreInformationNotAvailableException;
import com.drarorio.api.v3.definition.services.ScoreTuple;
import com.drarorio.api.v3.definition.services.ServiceConfiguration;
import com.drarorio.api.v3.definition.services.StartPauseRequestType;
import com.drarorio.api.v3.definition.services.UpdateEndPause;
import com.drarorio.api.v3.definition.services.UpdateJourneyTagRequest;
import com.drarorio.api.v3.definition.services.UpdateJourneyTagResponse;
import com.drarorio.api.v3.definition.services.UpdatePauseRequest;
import com.drarorio.api.v3.definition.services.User;
import com.drarorio.logging.LogEntry;
import com.f.core.io.crypto.CipherProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.apache.thrift.TBaseAsyncProcessor;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.TNonblockingServer;
import org.apache.thrift.transport.TNonblockingServerSocket;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Stand-in for the telematics API (not the real service): the Thrift services that the SDK's
 * CoreApiClient and plugin clients call over THttpClient (binary protocol, POST to base URL +
 * "/v3/core", "/v3/users", ...). Each service runs on the generated AsyncProcessor inside libthrift's
 * TNonblockingServer on a loopback port, so the committed result handlers (AuthenticateCallback,
 * GetUserCallback, ...) answer the calls; a small HTTP front on one loopback port hands
 * each POST body to its service's server as one frame and returns the reply. The handlers work on an
 * in-memory store: registered users, tokens, uploaded journey parts and their journeys with the GPS
 * fixes read from the parts (distance, scores and map points are computed from them), pauses, score
 * bands, the service configuration and the heartbeats received, policies and their BLE devices,
 * trials and the diagnostic log files received. Users, the configuration and the score bands start
 * from stubs/backend/telematics.json.
 * Functions that the store does not serve answer UnavailableException. The front's port is
 * -Dtelematics.port (0 or unset: any free port); {@link #baseUrl()} gives the URL to point the SDK at.
 */
public final class TelematicsServer {

    /** Path of each plugin client (getPluginIdentifier) and the service behind it. */
    private static final String[][] SERVICES = {
            {"/v3/core", "com.drarorio.api.v3.definition.services.Core"},
            {"/v3/users", "com.drarorio.api.v3.definition.services.Users"},
            {"/v3/journeys", "com.drarorio.api.v3.definition.services.Journeys"},
            {"/v3/scores", "com.drarorio.api.v3.definition.services.Scores"},
            {"/v3/service", "com.drarorio.api.v3.definition.services.ServiceApi"},
            {"/v3/policies", "com.drarorio.api.v3.definition.services.Policies"},
            {"/v3/messaging", "com.drarorio.api.v3.definition.services.Messaging"},
            {"/v3/pause", "com.drarorio.api.v3.definition.services.Pauses"},
            {"/v3/trial", "com.drarorio.api.v3.definition.services.Trial"},
            {"/v3/time", "com.drarorio.api.v3.definition.services.TimeService"},
            {"/v3/event_tracking", "com.drarorio.api.v3.definition.services.EventTracking"},
            {"/v3/notifications", "com.drarorio.api.v3.definition.services.Notifications"},
            {"/v3/diagnostics", "com.drarorio.api.v3.definition.services.Diagnostics"},
            {"/v3/drivers", "com.drarorio.api.v3.definition.services.DriversService"},
            {"/v3/ble_devices", "com.drarorio.api.v3.definition.services.BleDevices"},
            {"/v3/social", "com.drarorio.api.v3.definition.services.Social"},
            {"/v3/invite", "com.drarorio.api.v3.definition.services.Invite"},
            {"/v3/triggers", "com.drarorio.api.v3.definition.services.TriggerService"},
            {"/v3/faq", "com.drarorio.api.v3.definition.services.Faq"},
            {"/v3/geocode", "com.drarorio.api.v3.definition.services.Geocode"},
            {"/v3/rewards", "com.drarorio.api.v3.definition.services.Rewards"},
            {"/v3/leaderboards", "com.drarorio.api.v3.definition.services.LeaderBoards"},
            {"/v3/devices", "com.drarorio.api.v3.definition.services.Devices"},
            {"/v3/clients/directlinegroup", "com.drarorio.api.v3.definition.services.clients.DirectLineGroup"},
            {"/v3/clients/fidelidade", "com.drarorio.api.v3.definition.services.clients.fidelidade.Fidelidade"},
            {"/v3/clients/greenflag", "com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag"},
    };

    private static TelematicsServer instance;

    /** The store the handlers work on; tests may read it. */
    public final Store store = new Store();
    private final Map<String, Integer> ports = new HashMap<>();
    private HttpServer http;

    private TelematicsServer() {
    }

    public static synchronized TelematicsServer start() {
        if (instance != null) {
            return instance;
        }
        TelematicsServer server = new TelematicsServer();
        server.store.seed(BackendServer.obj("telematics"));
        try {
            server.startServices();
        } catch (Exception e) {
            throw new IllegalStateException("telematics stand-in did not start", e);
        }
        instance = server;
        return server;
    }

    /** The base URL to hand to CoreApiClient: the clients add "/v3/...". */
    public static String baseUrl() {
        return "http://localhost:" + start().http.getAddress().getPort();
    }

    private void startServices() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        for (String[] service : SERVICES) {
            Class<?> svc = Class.forName(service[1]);
            Class<?> asyncIface = Class.forName(service[1] + "$AsyncIface");
            Class<?> processorClass = Class.forName(service[1] + "$AsyncProcessor");
            Object handler = Proxy.newProxyInstance(asyncIface.getClassLoader(), new Class<?>[]{asyncIface},
                    new Handler(svc.getSimpleName()));
            TBaseAsyncProcessor<?> processor = (TBaseAsyncProcessor<?>) processorClass.getConstructor(asyncIface).newInstance(handler);
            TNonblockingServerSocket socket = new TNonblockingServerSocket(new InetSocketAddress(loopback, 0));
            final TNonblockingServer server = new TNonblockingServer(new TNonblockingServer.Args(socket).processor(processor));
            Thread thread = new Thread(server::serve, "telematics-" + svc.getSimpleName());
            thread.setDaemon(true);
            thread.start();
            ports.put(service[0], socket.getPort());
        }
        http = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("telematics.port", 0)), 0);
        http.createContext("/v3/", exchange -> {
            Integer port = ports.get(exchange.getRequestURI().getPath());
            byte[] reply = null;
            if (port != null && "POST".equals(exchange.getRequestMethod())) {
                reply = relay(port, readAll(exchange.getRequestBody()));
            }
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/x-thrift");
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
            exchange.close();
        });
        http.start();
    }

    /** Sends the request as one frame to the service's non-blocking server and reads the reply frame. */
    private static byte[] relay(int port, byte[] request) {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            socket.setSoTimeout(30000);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeInt(request.length);
            out.write(request);
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] reply = new byte[in.readInt()];
            in.readFully(reply);
            return reply;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** Answers each AsyncIface call from the store, through the callback the processor hands in. */
    private final class Handler implements InvocationHandler {
        private final String service;

        Handler(String service) {
            this.service = service;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                return "equals".equals(method.getName()) ? proxy == args[0]
                        : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : service;
            }
            AsyncMethodCallback callback = (AsyncMethodCallback) args[args.length - 1];
            try {
                Object result;
                synchronized (store) {
                    result = store.call(service, method.getName(), args);
                }
                callback.onComplete(result);
            } catch (Exception e) {
                callback.onError(e);
            }
            return null;
        }
    }

    /** Users, tokens, journeys with their uploaded parts and GPS fixes, pauses, and score bands. */
    public static final class Store {
        public final Map<String, String[]> users = new LinkedHashMap<>();          // username -> {password, userId, scopeId}
        final Map<String, String> tokens = new HashMap<>();                 // token -> username
        public final Map<String, Map<String, JourneySummary>> journeys = new HashMap<>(); // userId -> clientId -> summary
        public final Map<String, Map<String, List<String>>> parts = new HashMap<>();     // userId -> clientId -> part ids
        /** userId -> clientId -> part number -> the part's GPS fixes {latitude, longitude, time, speed m/s}. */
        final Map<String, Map<String, Map<Integer, List<double[]>>>> tracks = new HashMap<>();
        /** The score bands: banding key ("user", "journey") -> vehicle profile -> bands of each score. */
        public final Map<String, Map<String, List<ScoreTuple>>> banding = new HashMap<>();
        /** The service configuration the SDK asks for (heartbeat interval, ...); null: unavailable. */
        public volatile ServiceConfiguration configuration;
        /** The heartbeats received, in order. */
        public final List<AppHeartbeatRequest> heartbeats = new ArrayList<>();
        /** userId -> pause id -> pause (started by createPause, ended by update). */
        public final Map<String, Map<String, Pause>> pauses = new HashMap<>();
        /** userId -> the user's policies; policy id -> the BLE devices registered to it. */
        public final Map<String, List<Policy>> policies = new HashMap<>();
        public final Map<String, List<Device>> policyDevices = new HashMap<>();
        /** username -> the user's trial; a user without one has not started it. */
        public final Map<String, TrialProgressResponse> trials = new HashMap<>();
        /** The diagnostic log files received: file name -> content. */
        public final Map<String, byte[]> logFiles = new LinkedHashMap<>();

        Object call(String service, String function, Object[] a) throws Exception {
            switch (service + "." + function) {
                case "Core.authenticate": {
                    SDKCredentials c = ((AuthenticationCredentials) a[0]).getSdkCredentials();
                    AuthenticationResponse response = new AuthenticationResponse();
                    response.setAuthenticationToken(logIn(c.getUsername(), c.getPassword()));
                    return response;
                }
                case "Core.login": {
                    Credentials c = (Credentials) a[0];
                    return logIn(c.getUsername(), c.getPassword());
                }
                case "Core.getScopeId":
                    return users.get(username((String) a[0]))[2];
                case "Users.registerUser": {
                    SDKCredentials c = ((CreateUserRequest) a[0]).getSdkCreateUserRequest().getSdkCredentials();
                    if (c == null || c.getUsername() == null || c.getUsername().isEmpty() || c.getPassword() == null
                            || c.getPassword().isEmpty()) {
                        throw new CreateUserException();
                    }
                    if (users.containsKey(c.getUsername())) {
                        throw new CreateUserException();
                    }
                    String userId = UUID.randomUUID().toString();
                    users.put(c.getUsername(), new String[]{c.getPassword(), userId,
                            "scope-" + (c.getApiKey() == null ? "" : c.getApiKey())});
                    return new CreateUserResponse().setUserId(userId);
                }
                case "Users.getUser":
                    return user(username((String) a[0]));
                case "Journeys.uploadJourneyPart":
                    return upload(userId((String) a[0]), (JourneyPartUploadRequest) a[1]);
                case "Journeys.ackJourneyParts": {
                    List<String> have = partsOf(userId((String) a[0]), (String) a[1]);
                    Map<String, Boolean> acked = new LinkedHashMap<>();
                    for (String name : (java.util.Collection<String>) a[2]) {
                        acked.put(name, have.contains(name));
                    }
                    return acked;
                }
                case "Journeys.getJourneyIds": {
                    List<String> ids = new ArrayList<>(journeysOf(userId((String) a[0])).keySet());
                    int from = Math.min((Integer) a[1], ids.size());
                    return new ArrayList<>(ids.subList(from, Math.min(from + (Integer) a[2], ids.size())));
                }
                case "Journeys.getJourneySummaries": {
                    Map<String, JourneySummary> mine = journeysOf(userId((String) a[0]));
                    List<JourneySummary> found = new ArrayList<>();
                    for (String id : (List<String>) a[1]) {
                        JourneySummary summary = mine.get(id);
                        if (summary == null) {
                            throw new ObjectNotFoundException(id);
                        }
                        found.add(summary);
                    }
                    return found;
                }
                case "Journeys.getJourneyMapPoints": {
                    String userId = userId((String) a[0]);
                    if (!journeysOf(userId).containsKey((String) a[1])) {
                        throw new ObjectNotFoundException((String) a[1]);
                    }
                    List<LatLon> points = new ArrayList<>();
                    for (double[] fix : track(userId, (String) a[1])) {
                        points.add(new LatLon(fix[0], fix[1]));
                    }
                    return points;
                }
                case "Journeys.setJourneyName": {
                    JourneySummary summary = journeysOf(userId((String) a[0])).get((String) a[1]);
                    if (summary == null) {
                        throw new ObjectNotFoundException((String) a[1]);
                    }
                    summary.setName((String) a[2]);
                    return new com.drarorio.api.v3.definition.data.BasicResult().setResult(true);
                }
                case "Pauses.createPause": {
                    StartPauseRequestType start = ((CreatePauseRequest) a[1]).getStart();
                    Pause pause = new Pause(UUID.randomUUID().toString(), start.getDeviceId(), start.getType(),
                            start.getStartTime(), start.getStartBattery());
                    pausesOf(userId((String) a[0])).put(pause.getPauseId(), pause);
                    return new CreatePauseResponse().setPauseId(pause.getPauseId());
                }
                case "Pauses.update": {
                    UpdateEndPause end = ((UpdatePauseRequest) a[1]).getUpdateEnd();
                    Pause pause = pausesOf(userId((String) a[0])).get(end.getPauseId());
                    if (pause == null) {
                        throw new InvalidParameterException(end.getPauseId());
                    }
                    pause.setEndTime(end.getEndTime());
                    if (end.isSetEndBattery()) {
                        pause.setEndBattery(end.getEndBattery());
                    }
                    return null;
                }
                case "Pauses.getPause": {
                    PauseDateRequestType range = ((GetPauseRequest) a[1]).getByDate();
                    List<Pause> found = new ArrayList<>();
                    for (Pause pause : pausesOf(userId((String) a[0])).values()) {
                        if ((range.getDeviceIds() == null || range.getDeviceIds().contains(pause.getDeviceId()))
                                && pause.getStartTime() >= range.getFromDate() && pause.getStartTime() <= range.getToDate()) {
                            found.add(pause);
                        }
                    }
                    return new GetPauseResponse(found);
                }
                case "Journeys.updateJourneyTag": {
                    UpdateJourneyTagRequest request = (UpdateJourneyTagRequest) a[1];
                    JourneySummary summary = journeysOf(userId((String) a[0])).get(request.getJourneyId());
                    if (summary == null) {
                        throw new ObjectNotFoundException(request.getJourneyId());
                    }
                    summary.setTagId(request.getTag().getValue());
                    return new UpdateJourneyTagResponse().setJourneySummary(summary);
                }
                case "ServiceApi.getUserConfiguration":
                    if (configuration == null) {
                        throw new UnavailableException("no service configuration");
                    }
                    return configuration;
                case "EventTracking.heartbeat":
                    heartbeats.add(((HeartbeatRequest) a[1]).getAppHeartbeatRequest());
                    return new com.drarorio.api.v3.definition.data.BasicResult().setResult(true);
                case "TimeService.getCurrentTime":
                    return new CurrentTimeResponse(System.currentTimeMillis());
                case "Scores.getScoreBanding":
                    username((String) a[0]);
                    return new ScoreBanding(banding);
                case "Scores.getUserScoreComponents":
                    return scores(userScores(userId((String) a[0])), (List<String>) a[1]);
                case "Scores.getJourneyScoreComponents": {
                    String userId = userId((String) a[0]);
                    if (!journeysOf(userId).containsKey((String) a[1])) {
                        throw new ObjectNotFoundException((String) a[1]);
                    }
                    return scores(score(track(userId, (String) a[1])), (List<String>) a[2]);
                }
                case "Policies.getPolicies":
                    return new ArrayList<>(policies.getOrDefault(userId((String) a[0]), new ArrayList<>()));
                case "BleDevices.getDeviceDetails": {
                    username((String) a[0]);
                    SearchField field = ((BleDeviceDetailsRequest) a[1]).getSearchField();
                    if (field == null || field.getKey() != SearchFieldKey.POLICY_ID) {
                        throw new InvalidParameterException("searchField");
                    }
                    String policyId = field.getValue().getValue().getStringVal();
                    return new BleDeviceDetailsResponse().setBleDevices(new ArrayList<>(policyDevices.getOrDefault(policyId, new ArrayList<>())));
                }
                case "Trial.getTrialProgress": {
                    TrialProgressResponse trial = trials.get(username((String) a[0]));
                    return trial != null ? trial : new TrialProgressResponse().setTrialProgress(TrialProgress.NOT_STARTED);
                }
                case "Diagnostics.uploadLogFile":
                    username((String) a[0]);
                    logFiles.put((String) a[1], org.apache.thrift.TBaseHelper.byteBufferToByteArray((java.nio.ByteBuffer) a[2]));
                    return new com.drarorio.api.v3.definition.data.BasicResult().setResult(true);
                default:
                    throw new UnavailableException(service + "." + function + " is not served by the stand-in");
            }
        }

        /** Users {username, password, userId, scopeId}, the configuration and the score bands of a seed. */
        void seed(JsonObject seed) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                users.put(u.get("username").getAsString(), new String[]{u.get("password").getAsString(),
                        u.get("userId").getAsString(), u.get("scopeId").getAsString()});
            }
            JsonObject c = seed.getAsJsonObject("configuration");
            configuration = new ServiceConfiguration(c.get("autoStartDefault").getAsBoolean(), c.get("autoStopDefault").getAsBoolean(),
                    c.get("wifiOnlyDefault").getAsBoolean(), DistanceUnits.valueOf(c.get("unitsDefault").getAsString()),
                    c.get("dateTimeFormat").getAsString(), c.get("scope").getAsString())
                    .setHeartbeatFeature(new HeartbeatFeature().setCheckInFrequencyMillis(c.get("checkInFrequencyMillis").getAsLong()));
            // banding key -> vehicle profile -> score name -> its band boundaries
            for (Map.Entry<String, JsonElement> key : seed.getAsJsonObject("banding").entrySet()) {
                Map<String, List<ScoreTuple>> profiles = new HashMap<>();
                for (Map.Entry<String, JsonElement> profile : key.getValue().getAsJsonObject().entrySet()) {
                    List<ScoreTuple> tuples = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> score : profile.getValue().getAsJsonObject().entrySet()) {
                        for (JsonElement boundary : score.getValue().getAsJsonArray()) {
                            tuples.add(new ScoreTuple(score.getKey(), boundary.getAsDouble(), true, RoundingMethod.NONE));
                        }
                    }
                    profiles.put(profile.getKey(), tuples);
                }
                banding.put(key.getKey(), profiles);
            }
        }

        String logIn(String username, String password) throws AuthenticationException {
            String[] user = users.get(username);
            if (user == null || !user[0].equals(password)) {
                throw new AuthenticationException("invalid_credentials");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, username);
            return token;
        }

        String username(String token) throws AuthenticationException {
            String username = tokens.get(token);
            if (username == null) {
                throw new AuthenticationException("invalid_token");
            }
            return username;
        }

        String userId(String token) throws AuthenticationException {
            return users.get(username(token))[1];
        }

        Map<String, JourneySummary> journeysOf(String userId) {
            return journeys.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        }

        Map<String, Pause> pausesOf(String userId) {
            return pauses.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        }

        List<String> partsOf(String userId, String journeyId) {
            return parts.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(journeyId, k -> new ArrayList<>());
        }

        /** The journey's GPS fixes, its parts in order. */
        List<double[]> track(String userId, String journeyId) {
            List<double[]> fixes = new ArrayList<>();
            for (List<double[]> part : tracks.computeIfAbsent(userId, k -> new HashMap<>())
                    .getOrDefault(journeyId, new TreeMap<>()).values()) {
                fixes.addAll(part);
            }
            return fixes;
        }

        User user(String username) {
            String[] u = users.get(username);
            User user = new User(u[1], username, new ApiConfiguration("", "", "", "", "", 0L, 0L, 0L, null, null),
                    new HashMap<>(), new HashMap<>());
            double distance = 0, scoredDistance = 0;
            int scored = 0;
            for (JourneySummary summary : journeysOf(u[1]).values()) {
                distance += summary.getDistance();
                if (summary.isSetScore()) {
                    scoredDistance += summary.getDistance();
                    scored++;
                }
            }
            user.setTotalDistance(distance);
            user.setJourneyCount(journeysOf(u[1]).size());
            user.setScoredDistance(scoredDistance);
            user.setScoredJourneyCount(scored);
            return user;
        }

        JourneyPartUploadResponse upload(String userId, JourneyPartUploadRequest request) throws InvalidParameterException {
            if (request.getJourneyClientId() == null) {
                throw new InvalidParameterException("journeyClientId");
            }
            List<double[]> fixes = fixes(request);
            String part = request.getJourneyPartClientId() + "/" + request.getPartNumber();
            List<String> have = partsOf(userId, request.getJourneyClientId());
            if (!have.contains(part)) {
                have.add(part);
            }
            JourneySummary summary = journeysOf(userId).get(request.getJourneyClientId());
            if (summary == null) {
                summary = new JourneySummary();
                summary.setClientId(request.getJourneyClientId());
                summary.setServerId(UUID.randomUUID().toString());
                summary.setDeviceId(request.getDeviceIndentifier() == null ? null : request.getDeviceIndentifier().getDeviceId());
                summary.setLocalDate(request.getStartTime());
                summary.setDate(request.getStartTime());
                journeysOf(userId).put(request.getJourneyClientId(), summary);
            }
            if (request.getEndTime() > request.getStartTime()) {
                summary.setDuration(request.getEndTime() - summary.getDate());
                summary.setLocalDuration(summary.getDuration());
            }
            summary.setValid(request.isLastPart());
            tracks.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(request.getJourneyClientId(), k -> new TreeMap<>())
                    .put(request.getPartNumber(), fixes);
            List<double[]> track = track(userId, request.getJourneyClientId());
            summary.setDistance(miles(track));
            summary.setLocalDistance(summary.getDistance());
            Double overall = score(track).get("overall");
            if (summary.isValid() && overall != null) {
                summary.setScore(overall);
            }
            return new JourneyPartUploadResponse().setUploadStatus(JourneyPartUploadStatus.SUCCESS);
        }

        /**
         * The GPS fixes of an uploaded part, as LogPartManager writes it: the log entries in an
         * EncryptedFileWriter file ("cam", version, salt and IV each after its length, four bytes more
         * from version 2, then AES cipher text), its key derived from the device id (CoreSession's imei).
         */
        static List<double[]> fixes(JourneyPartUploadRequest request) throws InvalidParameterException {
            List<double[]> fixes = new ArrayList<>();
            try {
                byte[] file = request.getData();
                int ivAt = 5 + file[4], dataAt = ivAt + 1 + file[ivAt] + (file[3] > 1 ? 4 : 0);
                Cipher cipher = new CipherProvider(request.getDeviceIndentifier().getDeviceId(), Arrays.copyOfRange(file, 5, ivAt),
                        Arrays.copyOfRange(file, ivAt + 1, ivAt + 1 + file[ivAt]), Cipher.DECRYPT_MODE).awaitCipher().getCipher();
                for (LogEntry entry : LogEntry.readAll(ByteBuffer.wrap(cipher.doFinal(file, dataAt, file.length - dataAt)))) {
                    // "timestamp:GPS,latitude,longitude,altitude,accuracy,time,speed,..."
                    String[] v = entry.toString().split(",");
                    if (v[0].endsWith(":" + LogEntry.EntryType.GPS)) {
                        fixes.add(new double[]{Double.parseDouble(v[1]), Double.parseDouble(v[2]), Long.parseLong(v[5]), Float.parseFloat(v[6])});
                    }
                }
            } catch (Exception e) {
                throw new InvalidParameterException("data");
            }
            return fixes;
        }

        static double miles(List<double[]> track) {
            double metres = 0;
            for (int i = 1; i < track.size(); i++) {
                double[] a = track.get(i - 1), b = track.get(i);
                double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
                double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                        * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
                metres += 2 * 6371000 * Math.asin(Math.sqrt(h));
            }
            return metres * 0.000621371192;
        }

        /**
         * Scores of a track: smoothness, 100 less 10 points a m/s² of the mean speed change between
         * fixes (a second apart at least); speeding, the share of fixes at most 120 km/h, in percent;
         * overall, their mean.
         */
        static Map<String, Double> score(List<double[]> track) {
            Map<String, Double> scores = new LinkedHashMap<>();
            if (track.size() < 2) {
                return scores;
            }
            double change = 0, within = 0;
            for (int i = 0; i < track.size(); i++) {
                double[] b = track.get(i);
                if (i > 0) {
                    double[] a = track.get(i - 1);
                    change += Math.abs(b[3] - a[3]) / Math.max(1, (b[2] - a[2]) / 1000.0);
                }
                within += b[3] <= 120 / 3.6 ? 1 : 0;
            }
            scores.put("smoothness", Math.max(0, 100 - 10 * change / (track.size() - 1)));
            scores.put("speeding", 100 * within / track.size());
            scores.put("overall", (scores.get("smoothness") + scores.get("speeding")) / 2);
            return scores;
        }

        /** The user's scores: those of the scored journeys, weighted by their distance. */
        Map<String, Double> userScores(String userId) {
            Map<String, Double> scores = new LinkedHashMap<>();
            double miles = 0;
            for (JourneySummary summary : journeysOf(userId).values()) {
                if (summary.isSetScore() && summary.getDistance() > 0) {
                    for (Map.Entry<String, Double> score : score(track(userId, summary.getClientId())).entrySet()) {
                        scores.merge(score.getKey(), score.getValue() * summary.getDistance(), Double::sum);
                    }
                    miles += summary.getDistance();
                }
            }
            for (Map.Entry<String, Double> score : scores.entrySet()) {
                score.setValue(score.getValue() / miles);
            }
            return scores;
        }

        Map<String, Double> scores(Map<String, Double> have, List<String> names) throws ScoreInformationNotAvailableException {
            Map<String, Double> found = new LinkedHashMap<>();
            for (String name : names) {
                if (have.containsKey(name)) {
                    found.put(name, have.get(name));
                }
            }
            if (found.isEmpty()) {
                throw new ScoreInformationNotAvailableException();
            }
            return found;
        }
    }
}
