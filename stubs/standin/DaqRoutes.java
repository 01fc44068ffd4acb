package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameren.daq.sdk.pb.Gps;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the daq SDK's UBI server (not the real service): the paths under /mobile-ubi/v1/
 * that com.quameren.daq.sdk.net.UbiService calls, served by BackendServer on the same port.
 * Users come from stubs/backend/daq_users.json plus those registered; journeys, their uploaded
 * parts (zipped protobuf packets), integrity checks, GPS tracks, scores and vehicle types are
 * kept in memory and computed from what the SDK uploaded.
 */
public final class DaqRoutes {

    static final String PREFIX = "/mobile-ubi/v1/";

    /** One uploaded journey: its announced counts and the parts that arrived, by kind and index. */
    static final class Journey {
        String userId;
        String token;
        JsonObject start;
        boolean submitted;
        int vehType;
        final Map<String, Map<Integer, byte[]>> parts = new HashMap<String, Map<Integer, byte[]>>();
    }

    private static final Map<String, Journey> JOURNEYS = new HashMap<String, Journey>();
    private static final Map<String, String> CONTEXTS = new HashMap<String, String>();

    private DaqRoutes() {
    }

    static synchronized void serve(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().substring(PREFIX.length()).split("/");
        Map<String, String> query = new HashMap<String, String>();
        BackendServer.parseQuery(ex.getRequestURI().getRawQuery(), query);
        byte[] body = readAll(ex.getRequestBody());
        String method = ex.getRequestMethod();
        int status = 200;
        JsonElement reply;
        try {
            reply = handle(method, p, query, body, ex.getRequestHeaders().getFirst("Content-Type"));
            if (reply == null) {
                status = 404;
                reply = new JsonObject();
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = new JsonObject();
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        ex.close();
    }

    private static JsonElement handle(String method, String[] p, Map<String, String> query, byte[] body,
                                      String contentType) throws IOException {
        if ("users".equals(p[0])) {
            if (p.length == 1 && "POST".equals(method)) {
                return register(json(body));
            }
            if (p.length == 3 && "login".equals(p[2]) && "POST".equals(method)) {
                return login(p[1], json(body));
            }
            if (p.length == 3 && "journeys".equals(p[2]) && "GET".equals(method)) {
                return uploaded(p[1], intParam(query, "limit"), longParam(query, "end_time"));
            }
            return null;
        }
        if (!"journeys".equals(p[0]) || p.length < 2) {
            return null;
        }
        String id = p[1];
        Journey j = JOURNEYS.get(id);
        if (p.length == 2) {
            if ("POST".equals(method)) {
                return startUpload(id, json(body));
            }
            if (j == null) {
                return null;
            }
            if ("PUT".equals(method)) {
                j.vehType = json(body).get("vehType").getAsInt();
                return new JsonObject();
            }
            return score(j);
        }
        if (j == null) {
            return null;
        }
        String kind = p[2];
        if ("integrity".equals(kind)) {
            if ("POST".equals(method)) {
                j.submitted = true;
                return new JsonObject();
            }
            return verify(id, j, query.get("token"));
        }
        if ("gps".equals(kind) && "GET".equals(method)) {
            return track(j);
        }
        if ("POST".equals(method) && PART_KINDS.containsKey(kind)) {
            Map<String, byte[]> form = multipart(body, contentType);
            if (!j.token.equals(text(form.get("token")))) {
                return null;
            }
            int index = Integer.parseInt(text(form.get("index")));
            j.parts.get(kind).put(index, unzip(form.get("file")));
            return new JsonObject();
        }
        return null;
    }

    /** Part kinds as the upload paths name them, with the start request's count field. */
    private static final Map<String, String> PART_KINDS = new TreeMap<String, String>();

    static {
        PART_KINDS.put("gps", "gps_count");
        PART_KINDS.put("sensor", "sensor_count");
        PART_KINDS.put("device-state", "sts_count");
        PART_KINDS.put("cellinfo", "cell_count");
    }

    private static JsonObject user(String field, String value) {
        for (JsonElement e : BackendServer.list("daq_users")) {
            JsonObject u = e.getAsJsonObject();
            if (value != null && value.equals(u.get(field).getAsString())) {
                return u;
            }
        }
        return null;
    }

    private static JsonElement register(JsonObject req) {
        JsonObject reply = new JsonObject();
        String username = req.get("username").getAsString();
        JsonObject u = user("username", username);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("userId", "ubi-" + UUID.randomUUID().toString().substring(0, 8));
            u.addProperty("username", username);
            u.addProperty("password", req.get("password").getAsString());
            BackendServer.list("daq_users").add(u);
        } else if (!u.get("password").getAsString().equals(req.get("password").getAsString())) {
            reply.addProperty("userId", "-1");
            return reply;
        }
        reply.addProperty("userId", u.get("userId").getAsString());
        return reply;
    }

    private static JsonElement login(String userId, JsonObject req) {
        JsonObject reply = new JsonObject();
        JsonObject u = user("userId", userId);
        if (u == null || !u.get("username").getAsString().equals(req.get("username").getAsString())
                || !u.get("password").getAsString().equals(req.get("password").getAsString())) {
            reply.addProperty("contextId", "-1");
            return reply;
        }
        String contextId = UUID.randomUUID().toString();
        CONTEXTS.put(contextId, userId);
        reply.addProperty("contextId", contextId);
        return reply;
    }

    private static JsonElement startUpload(String id, JsonObject req) {
        Journey j = new Journey();
        j.userId = CONTEXTS.get(req.get("contextId").getAsString());
        j.token = UUID.randomUUID().toString();
        j.start = req;
        for (String kind : PART_KINDS.keySet()) {
            j.parts.put(kind, new TreeMap<Integer, byte[]>());
        }
        JOURNEYS.put(id, j);
        JsonObject reply = new JsonObject();
        reply.addProperty("seed", j.token);
        return reply;
    }

    /** Lost indices of each kind: announced 1..count less those that arrived. */
    private static JsonElement verify(String id, Journey j, String token) {
        if (!j.token.equals(token)) {
            return null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("journeyID", id);
        String[] fields = {"cellLost", "deviceStateLost", "gpsLost", "gsensorLost"};
        int f = 0;
        for (Map.Entry<String, String> kind : PART_KINDS.entrySet()) {
            StringBuilder lost = new StringBuilder();
            int count = j.start.get(kind.getValue()).getAsInt();
            for (int i = 1; i <= count; i++) {
                if (!j.parts.get(kind.getKey()).containsKey(i)) {
                    lost.append(lost.length() == 0 ? "" : ",").append(i);
                }
            }
            reply.addProperty(fields[f++], lost.toString());
        }
        return reply;
    }

    private static List<Gps.CSGPSPacket.CSGPSLocation> points(Journey j) throws IOException {
        List<Gps.CSGPSPacket.CSGPSLocation> points = new ArrayList<Gps.CSGPSPacket.CSGPSLocation>();
        for (byte[] part : j.parts.get("gps").values()) {
            points.addAll(Gps.CSGPSPacket.parseFrom(new ByteArrayInputStream(part)).getGpsArrayList());
        }
        return points;
    }

    private static JsonElement track(Journey j) throws IOException {
        JsonArray items = new JsonArray();
        for (Gps.CSGPSPacket.CSGPSLocation l : points(j)) {
            JsonObject o = new JsonObject();
            o.addProperty("lat", String.valueOf(l.getLatitude()));
            o.addProperty("lng", String.valueOf(l.getLongitude()));
            items.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }

    /**
     * Score of one journey from its track: mileage (km), duration (min), mean speed (km/h), the
     * spread of the speed changes between fixes (accSd), and 100 less 5 points a unit of accSd.
     */
    private static JsonElement score(Journey j) throws IOException {
        List<Gps.CSGPSPacket.CSGPSLocation> pts = points(j);
        double metres = 0;
        List<Double> changes = new ArrayList<Double>();
        for (int i = 1; i < pts.size(); i++) {
            Gps.CSGPSPacket.CSGPSLocation a = pts.get(i - 1), b = pts.get(i);
            double d = distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            metres += d;
            double seconds = Math.max(1, (b.getDate() - a.getDate()) / 1000.0);
            changes.add(d / seconds);
        }
        double mean = 0;
        for (double c : changes) {
            mean += c;
        }
        mean = changes.isEmpty() ? 0 : mean / changes.size();
        double var = 0;
        for (int i = 1; i < changes.size(); i++) {
            double acc = changes.get(i) - changes.get(i - 1);
            var += acc * acc;
        }
        double accSd = changes.size() < 2 ? 0 : Math.sqrt(var / (changes.size() - 1));
        long minutes = (j.start.get("e_time").getAsLong() - j.start.get("s_time").getAsLong()) / 60000;
        JsonObject s = new JsonObject();
        s.addProperty("totalMileage", String.format(java.util.Locale.US, "%.2f", metres / 1000));
        s.addProperty("duration", String.valueOf(minutes));
        s.addProperty("speedMean", String.format(java.util.Locale.US, "%.1f", mean * 3.6));
        s.addProperty("accSd", String.format(java.util.Locale.US, "%.2f", accSd));
        s.addProperty("score", String.valueOf(Math.max(0, Math.round(100 - 5 * accSd))));
        JsonObject reply = new JsonObject();
        reply.add("score", s);
        return reply;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** The user's submitted journeys that ended by endTime (0: any), newest first, at most limit. */
    private static JsonElement uploaded(String userId, int limit, long endTime) {
        List<Map.Entry<String, Journey>> found = new ArrayList<Map.Entry<String, Journey>>();
        for (Map.Entry<String, Journey> e : JOURNEYS.entrySet()) {
            Journey j = e.getValue();
            if (j.submitted && userId.equals(j.userId)
                    && (endTime == 0 || j.start.get("e_time").getAsLong() <= endTime)) {
                found.add(e);
            }
        }
        found.sort((a, b) -> Long.compare(b.getValue().start.get("e_time").getAsLong(),
                a.getValue().start.get("e_time").getAsLong()));
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Journey> e : found.subList(0, Math.min(limit, found.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("journeyId", e.getKey());
            o.add("s_time", e.getValue().start.get("s_time"));
            o.add("e_time", e.getValue().start.get("e_time"));
            items.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }

    // ---- request bodies -----------------------------------------------------------------

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static int intParam(Map<String, String> q, String name) {
        return q.containsKey(name) ? Integer.parseInt(q.get(name)) : 0;
    }

    private static long longParam(Map<String, String> q, String name) {
        return q.containsKey(name) ? Long.parseLong(q.get(name)) : 0;
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** The single entry of an uploaded part's zip. */
    private static byte[] unzip(byte[] zip) throws IOException {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        if (in.getNextEntry() == null) {
            throw new IOException("empty zip");
        }
        return readAll(in);
    }

    /** multipart/form-data parts by name, bytes as sent. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        byte[] delim = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] data = new byte[next - 2 - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            parts.put(name, data);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
