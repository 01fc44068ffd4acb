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
}
