package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.BackendServer.Reply;
import standin.BackendServer.Request;

import java.util.UUID;

/**
 * Stand-in backend's routes for the app's ApiClient (not the real service): each path answers in
 * the JSON shape that the app's handler for that call parses, from BackendServer's store.
 */
final class AppRoutes {

    static final String API = "/service-app-ws/ws/0.1/";
    static final String UC = "/service-uc/ws/0.1/";
    static final String PUBINFO = "/service-pubinfo-ws/ws/0.1/";
    static final String SHOP = "/shopmanage-ws/ws/0.1/";

    private AppRoutes() {
    }

    static void register() {
        BackendServer.route(API + "system/encrypt", r -> Reply.json(BackendServer.obj("encrypt")));
        BackendServer.route(API + "system/upgrade", AppRoutes::upgrade);
        BackendServer.route(UC + "userinfo/register", AppRoutes::registerDevice);
        BackendServer.route(API + "ad/boot", r -> Reply.json(BackendServer.obj("bootAdvertise")));
        BackendServer.route(API + "car/main", AppRoutes::mainCar);
        BackendServer.route(UC + "session/check", AppRoutes::checkSession);
        BackendServer.route(PUBINFO + "city/service", r -> Reply.json(BackendServer.obj("serviceCities")));
        BackendServer.route(API + "reminds/time", r -> Reply.json(BackendServer.obj("remindsTime")));
        BackendServer.route(API + "message/newest", AppRoutes::newestMsg);
        BackendServer.route(API + "chat/account", AppRoutes::chatAccount);
        BackendServer.route(API + "chat/sync", r -> ok());
        BackendServer.route(API + "push/client", r -> saved("pushClients", r));
        BackendServer.route(API + "pay/wx/appid", r -> Reply.json(BackendServer.obj("wxPay")));
        BackendServer.route(API + "log/action", r -> saved("actionLogs", r));
        BackendServer.route(API + "log/mainCar", r -> saved("mainCarLogs", r));
        BackendServer.route(API + "log/callRescue", r -> saved("callRescueLogs", r));
        BackendServer.route(API + "log/phoneOrder", r -> saved("phoneOrders", r));
    }

    // ---- helpers --------------------------------------------------------------------------

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && e.getAsJsonObject().has(key)
                    && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    static Reply ok() {
        JsonObject o = new JsonObject();
        o.addProperty("flag", "1");
        o.addProperty("message", "ok");
        return Reply.json(o);
    }

    /** Keeps the request's parameters as one entry of the named list. */
    static Reply saved(String listName, Request r) {
        JsonObject entry = new JsonObject();
        for (java.util.Map.Entry<String, String> p : r.params.entrySet()) {
            entry.addProperty(p.getKey(), p.getValue());
        }
        JsonArray list = BackendServer.list(listName);
        synchronized (list) {
            list.add(entry);
        }
        return ok();
    }

    static JsonObject user(String key, String value) {
        return value.isEmpty() ? null : find(BackendServer.list("users"), key, value);
    }

    // ---- start ----------------------------------------------------------------------------

    private static Reply upgrade(Request r) {
        JsonObject info = BackendServer.obj("upgrade").deepCopy();
        if (!r.param("userInfoId").isEmpty()) {
            info.addProperty("userInfoId", r.param("userInfoId"));
        }
        return Reply.json(info);
    }

    private static Reply registerDevice(Request r) {
        JsonArray devices = BackendServer.list("devices");
        JsonObject d = new JsonObject();
        d.addProperty("userInfoId", newId());
        synchronized (devices) {
            devices.add(d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("userInfoId", d.get("userInfoId").getAsString());
        out.addProperty("message", "ok");
        return Reply.json(out);
    }

    private static Reply mainCar(Request r) {
        JsonObject car = find(BackendServer.list("cars"), "customerId", r.param("customerId"));
        return car == null ? Reply.json(new JsonObject()) : Reply.json(car);
    }

    // ---- session, messages, chat -------------------------------------------------------------

    private static Reply checkSession(Request r) {
        JsonObject u = user("customerId", r.param("customerId"));
        JsonObject o = new JsonObject();
        boolean valid = u != null && u.has("sessionId") && r.param("sessionId").equals(u.get("sessionId").getAsString());
        o.addProperty("flag", valid ? "1" : "0");
        o.addProperty("message", valid ? "" : "登录已失效，请重新登入！");
        return Reply.json(o);
    }

    private static Reply newestMsg(Request r) {
        JsonObject o = BackendServer.obj("newestMsg").deepCopy();
        o.addProperty("currentTimeMillis", String.valueOf(System.currentTimeMillis()));
        return Reply.json(o);
    }

    private static Reply chatAccount(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("username", "u" + r.param("userInfoId"));
        o.addProperty("password", Integer.toHexString(r.param("userInfoId").hashCode()));
        return Reply.json(o);
    }
}
