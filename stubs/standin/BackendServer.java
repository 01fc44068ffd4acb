package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (not the real service): one HTTP server on 127.0.0.1:80 that the
 * backend's host names reach through stubs/hosts. Each path is one entry of the route table
 * (AppRoutes for the app's ApiClient; other parts add theirs with {@link #route}). Answers come
 * from a store: the seed files in stubs/backend/*.json, changed by what the app writes.
 */
public final class BackendServer {

    /** One request as a route sees it: path, method, form/query/JSON parameters, raw body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        public final Map<String, List<String>> headers;
        public byte[] body = new byte[0];

        Request(String method, String path, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    /** A route's answer: status and JSON (or text) body, or a file's bytes. */
    public static final class Reply {
        public final int status;
        public final String body;
        public final String contentType;
        byte[] data;

        public Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        /** A file's bytes (404 when there is no such file). */
        public static Reply file(File f, String contentType) throws IOException {
            if (!f.isFile()) {
                return new Reply(404, "", "text/plain");
            }
            Reply r = new Reply(200, null, contentType);
            r.data = Files.readAllBytes(f.toPath());
            return r;
        }

        public static Reply json(JsonElement e) {
            return new Reply(200, e.toString(), "application/json; charset=utf-8");
        }

        /** An error in the shape BaseHttpHandler reads: [{"code":..,"message":..}] with 400. */
        public static Reply error(String code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            JsonArray a = new JsonArray();
            a.add(o);
            return new Reply(400, a.toString(), "application/json; charset=utf-8");
        }
    }

    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    public static final int PORT = 80;

    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<String, Route>();
    private static final Map<String, JsonElement> STORE = new ConcurrentHashMap<String, JsonElement>();
    private static final Map<String, Integer> HITS = new ConcurrentHashMap<String, Integer>();
    private static final Map<String, Request> LAST = new ConcurrentHashMap<String, Request>();
    private static HttpServer server;

    private BackendServer() {
    }

    /** Adds or replaces the route for one path (e.g. "/service-app-ws/ws/0.1/upgrade/check"). */
    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        AppRoutes.register();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on 127.0.0.1:" + PORT, e);
        }
        server.createContext("/", BackendServer::serve);
        server.createContext(DaqRoutes.PREFIX, DaqRoutes::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Back to the seed files: what the app wrote and the hits counted are dropped. */
    public static synchronized void reset() {
        STORE.clear();
        HITS.clear();
        LAST.clear();
    }

    /** How many requests reached a path since the start (tests read what reached the backend). */
    public static int hits(String path) {
        Integer n = HITS.get(path);
        return n == null ? 0 : n;
    }

    /** A header of the last request that reached a path (null when none came or it had none). */
    public static String lastHeader(String path, String name) {
        Request r = LAST.get(path);
        return r == null ? null : r.header(name);
    }

    // ---- store --------------------------------------------------------------------------

    /** The stored document of that name: stubs/backend/NAME.json on first use, then as changed. */
    public static synchronized JsonElement doc(String name) {
        JsonElement e = STORE.get(name);
        if (e == null) {
            e = load(name);
            STORE.put(name, e);
        }
        return e;
    }

    public static JsonObject obj(String name) {
        JsonElement e = doc(name);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static JsonArray list(String name) {
        JsonElement e = doc(name);
        if (!e.isJsonArray()) {
            e = new JsonArray();
            STORE.put(name, e);
        }
        return e.getAsJsonArray();
    }

    public static synchronized void put(String name, JsonElement value) {
        STORE.put(name, value);
    }

    private static JsonElement load(String name) {
        File f = new File(seedDir(), name + ".json");
        if (!f.isFile()) {
            return new JsonArray();
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + f, e);
        }
    }

    static File seedDir() {
        String dir = System.getProperty("standin.backend.dir");
        if (dir != null) {
            return new File(dir);
        }
        File d = new File(System.getProperty("user.dir"), "stubs/backend");
        return d;
    }

    // ---- HTTP ---------------------------------------------------------------------------

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Request req = new Request(ex.getRequestMethod(), path, ex.getRequestHeaders());
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            req.body = readAll(ex.getRequestBody());
            parseBody(req, ex.getRequestHeaders().getFirst("Content-Type"));
            HITS.merge(path, 1, Integer::sum);
            LAST.put(path, req);
            Route route = ROUTES.get(path);
            reply = route == null ? AppRoutes.fallback(req) : route.handle(req);
        } catch (Exception e) {
            reply = new Reply(500, String.valueOf(e), "text/plain");
        }
        byte[] out = reply.data != null ? reply.data
                : reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.status == 204 || "HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
        }
        ex.close();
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

    static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseBody(Request req, String contentType) throws IOException {
        if (req.body.length == 0 || contentType == null) {
            return;
        }
        String text = new String(req.body, StandardCharsets.UTF_8);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(text, req.params);
        } else if (contentType.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    req.params.put(f.getKey(), f.getValue().isJsonPrimitive()
                            ? f.getValue().getAsString() : f.getValue().toString());
                }
            } else {
                req.params.put("_json", text);
            }
        } else if (contentType.startsWith("multipart/form-data")) {
            parseMultipart(req, text, contentType);
        }
    }

    /** Text parts become parameters; a file part is kept as its file name (or its size). */
    private static void parseMultipart(Request req, String text, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) {
                continue;
            }
            java.util.regex.Matcher fm = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            req.params.put(m.group(1), fm.find() ? fm.group(1) + ":" + value.length() : value);
        }
    }

    static final Gson GSON = new Gson();
}
