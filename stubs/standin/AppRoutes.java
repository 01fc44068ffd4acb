package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
        BackendServer.route(UC + "login", AppRoutes::login);
        BackendServer.route(UC + "register", AppRoutes::register);
        BackendServer.route(API + "createOrder", AppRoutes::createOrder);
        BackendServer.route(API + "queryOrderList", r -> page(owned("orders", r.param("customerId")), r));
        screensDL();
        screensMO();
        fragments();
    }

    /**
     * Paths under the app's bases that no route names: a read answers the seed file named after
     * the call (stubs/backend/NAME.json) or, when there is none, what the matching writes stored
     * as one page; a write keeps its parameters in the list named after the call.
     */
    static Reply fallback(Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (!(r.path.startsWith(API) || r.path.startsWith(UC) || r.path.startsWith(PUBINFO))) {
            return new Reply(404, "", "text/plain");
        }
        if (name.matches("(get|fetch|query|request|search|check|verify|load).*")) {
            JsonElement doc = BackendServer.doc(name);
            if (doc.isJsonObject() || doc.getAsJsonArray().size() > 0) {
                return Reply.json(doc);
            }
            return page(new JsonArray(), r);
        }
        return saved(name, r);
    }

    /** One page of a list in the EntityList shape: totalCount, totalPages, page, count, items. */
    static Reply page(JsonArray all, Request r) {
        int page = r.param("page").isEmpty() ? 0 : Integer.parseInt(r.param("page"));
        int size = r.param("pageSize").isEmpty() ? 10 : Integer.parseInt(r.param("pageSize"));
        JsonArray items = new JsonArray();
        for (int i = page * size; i < all.size() && i < (page + 1) * size; i++) {
            items.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", String.valueOf(all.size()));
        o.addProperty("totalPages", String.valueOf((all.size() + size - 1) / size));
        o.addProperty("page", String.valueOf(page));
        o.addProperty("count", String.valueOf(items.size()));
        o.add("items", items);
        return Reply.json(o);
    }

    /** The entries of a list whose customerId is the given one, newest first. */
    static JsonArray owned(String listName, String customerId) {
        JsonArray out = new JsonArray();
        JsonArray list = BackendServer.list(listName);
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject e = list.get(i).getAsJsonObject();
                if (e.has("customerId") && e.get("customerId").getAsString().equals(customerId)) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    // ---- users ------------------------------------------------------------------------------

    private static Reply login(Request r) {
        JsonObject u = user("account", r.param("account"));
        if (u == null || !r.param("password").equals(u.get("password").getAsString())) {
            return Reply.error("401", "用户名或密码错误");
        }
        u.addProperty("sessionId", newId());
        return Reply.json(withoutPassword(u));
    }

    private static Reply register(Request r) {
        if (r.param("account").isEmpty() || r.param("password").isEmpty()) {
            return Reply.error("400", "请填写手机号和密码");
        }
        if (user("account", r.param("account")) != null) {
            return Reply.error("400", "该手机号已注册");
        }
        JsonObject u = new JsonObject();
        u.addProperty("customerId", newId());
        u.addProperty("userInfoId", newId());
        u.addProperty("uid", newId());
        u.addProperty("account", r.param("account"));
        u.addProperty("password", r.param("password"));
        u.addProperty("nicName", r.param("account"));
        u.addProperty("sessionId", newId());
        JsonArray users = BackendServer.list("users");
        synchronized (users) {
            users.add(u);
        }
        return Reply.json(withoutPassword(u));
    }

    private static JsonObject withoutPassword(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("password");
        return out;
    }

    // ---- orders -----------------------------------------------------------------------------

    private static Reply createOrder(Request r) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", newId());
        order.addProperty("orderNumber", String.valueOf(System.currentTimeMillis()));
        for (java.util.Map.Entry<String, String> p : r.params.entrySet()) {
            order.addProperty(p.getKey(), p.getValue());
        }
        order.addProperty("orderStatus", "0");
        order.addProperty("orderStatusName", "待付款");
        order.addProperty("paid", "0");
        JsonArray orders = BackendServer.list("orders");
        synchronized (orders) {
            orders.add(order);
        }
        JsonObject out = new JsonObject();
        out.addProperty("flag", "1");
        out.addProperty("orderId", order.get("orderId").getAsString());
        out.addProperty("orderNumber", order.get("orderNumber").getAsString());
        return Reply.json(out);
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

    // ---- screens D-L: login with an identify code, the designated driver -------------------

    static void screensDL() {
        BackendServer.route(UC + "sendIdentifyCode", AppRoutes::sendIdentifyCode);
        BackendServer.route(UC + "loginWithIdentifyCode", AppRoutes::loginWithIdentifyCode);
        BackendServer.route(API + "getDriverDetail",
                r -> Reply.json(find(BackendServer.list("getDriverList"), "ucode", r.param("ucode"))));
        BackendServer.route(API + "submitReservation", AppRoutes::submitReservation);
        BackendServer.route(API + "getReservationList", r -> page(newestFirst("reservations"), r));
        BackendServer.route(API + "addGasCard", AppRoutes::addGasCard);
        BackendServer.route(API + "getGasCardList", r -> page(matching("gasCards", "userInfoId", r.param("userInfoId")), r));
        BackendServer.route(API + "submitWant", AppRoutes::submitWant);
        BackendServer.route(API + "submitUserWants", AppRoutes::submitWant);
        BackendServer.route(API + "getUserWants", r -> page(owned("wants", r.param("customerId")), r));
        BackendServer.route(API + "getUserWantsFeedback", r -> Reply.json(
                find(BackendServer.list("wantsFeedback"), "userWantnessId", r.param("userWantnessId"))));
        BackendServer.route(API + "updateNickName", AppRoutes::updateNickName);
        BackendServer.route(API + "getMaintainHistoryList",
                r -> page(matching("maintainHistories", "carInfoId", r.param("carInfoId")), r));
        BackendServer.route(API + "getExclusiveDetail", r -> Reply.json(
                find(BackendServer.list("maintainHistories"), "maintainHistoryId", r.param("maintainHistoryId"))));
        BackendServer.route(API + "getGasStationList", r -> page(BackendServer.list("gasStations"), r));
        BackendServer.route(API + "getGasStationDetail", r -> Reply.json(
                find(BackendServer.list("gasStations"), "oilStationId", r.param("gasStationId"))));
        BackendServer.route(API + "loadGasCardRecharge", AppRoutes::loadGasCardRecharge);
    }

    /** The recharge offers with the user's main gas card (an empty card number while he has none). */
    private static Reply loadGasCardRecharge(Request r) {
        JsonObject out = BackendServer.obj("gasCardRecharge").deepCopy();
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", "");
        for (JsonElement e : matching("gasCards", "userInfoId", r.param("userInfoId"))) {
            if (e.getAsJsonObject().get("mainCardStatus").getAsInt() == 1) {
                card = e.getAsJsonObject();
            }
        }
        out.add("oilCardInfo", card);
        return Reply.json(out);
    }

    /** The entries of a list whose field has the given value, newest first. */
    private static JsonArray matching(String listName, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : newestFirst(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** A Sinopec card number starts with 100011 (19 digits), a PetroChina one with 9 (16 digits). */
    private static Reply addGasCard(Request r) {
        JsonObject u = user("customerId", r.param("userId"));
        String cardNo = r.param("code").replace(" ", "");
        int type = cardNo.matches("100011\\d{13}") ? 1 : cardNo.matches("9\\d{15}") ? 2 : 0;
        if (u == null || type == 0) {
            return Reply.error("400", "加油卡卡号不正确");
        }
        if (find(BackendServer.list("gasCards"), "cardNo", cardNo) != null) {
            return Reply.error("400", "该加油卡已添加");
        }
        JsonObject card = new JsonObject();
        card.addProperty("userInfoId", u.get("userInfoId").getAsString());
        card.addProperty("cardNo", cardNo);
        card.addProperty("cardOwner", u.get("nicName").getAsString());
        card.addProperty("cardType", type);
        card.addProperty("cardTypeDesc", type == 1 ? "中国石化加油卡" : "中国石油加油卡");
        card.addProperty("mainCardStatus", matching("gasCards", "userInfoId",
                u.get("userInfoId").getAsString()).size() == 0 ? 1 : 0);
        JsonArray cards = BackendServer.list("gasCards");
        synchronized (cards) {
            cards.add(card);
        }
        return Reply.json(card);
    }

    /** A new want (submitWant) or a changed one (submitUserWants, with its userWantnessId) waits for an answer. */
    private static Reply submitWant(Request r) {
        JsonArray wants = BackendServer.list("wants");
        synchronized (wants) {
            JsonObject want = find(wants, "userWantnessId", r.param("userWantnessId"));
            if (want == null) {
                want = new JsonObject();
                want.addProperty("userWantnessId", newId());
                want.addProperty("customerId", r.param("customerId"));
                wants.add(want);
            }
            want.addProperty("userWantnessTypeId", r.param("wantTypeId"));
            want.addProperty("title", r.param("content").isEmpty() ? r.param("text") : r.param("content"));
            want.addProperty("status", "1");
            want.addProperty("remark", "");
        }
        return ok();
    }

    private static Reply updateNickName(Request r) {
        JsonObject u = user("customerId", r.param("customerId"));
        if (u == null || r.param("name").isEmpty()) {
            return Reply.error("400", "修改失败");
        }
        u.addProperty("nicName", r.param("name"));
        return ok();
    }

    /** The code goes out by SMS: it stays in the list "identifyCodes" as sent to the account. */
    private static Reply sendIdentifyCode(Request r) {
        if (user("account", r.param("account")) == null) {
            return Reply.error("400", "该手机号尚未注册");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("account", r.param("account"));
        sms.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
        JsonArray codes = BackendServer.list("identifyCodes");
        synchronized (codes) {
            codes.add(sms);
        }
        return ok();
    }

    private static Reply loginWithIdentifyCode(Request r) {
        JsonObject u = user("account", r.param("account"));
        JsonObject sent = null;
        for (JsonElement e : BackendServer.list("identifyCodes")) {
            if (e.getAsJsonObject().get("account").getAsString().equals(r.param("account"))) {
                sent = e.getAsJsonObject();
            }
        }
        if (u == null || sent == null || !sent.get("code").getAsString().equals(r.param("code"))) {
            return Reply.error("401", "验证码错误");
        }
        u.addProperty("sessionId", newId());
        return Reply.json(withoutPassword(u));
    }

    private static Reply submitReservation(Request r) {
        JsonObject driver = find(BackendServer.list("getDriverList"), "ucode", r.param("ucode"));
        if (driver == null) {
            return Reply.error("400", "司机不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", newId());
        order.addProperty("orderNumber", String.valueOf(System.currentTimeMillis()));
        order.addProperty("driverName", driver.get("name").getAsString());
        order.addProperty("orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        order.addProperty("appointTime", order.get("orderTime").getAsString());
        order.addProperty("status", "0");
        order.addProperty("statusDesc", "待接单");
        order.addProperty("phone", r.param("phone"));
        order.addProperty("address", r.param("address"));
        JsonArray list = BackendServer.list("reservations");
        synchronized (list) {
            list.add(order);
        }
        return ok();
    }

    private static JsonArray newestFirst(String listName) {
        JsonArray out = new JsonArray();
        JsonArray list = BackendServer.list(listName);
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                out.add(list.get(i));
            }
        }
        return out;
    }

    // ---- screens M-O --------------------------------------------------------------------------

    static void screensMO() {
        BackendServer.route(API + "getOrderDetail", r -> byId("orders", "orderId", r.param("orderId")));
        // system messages, or with "3" the account notices
        BackendServer.route(API + "getMessageList", r -> page(where("messages", "msgType", "3".equals(r.param("param3")) ? "3" : "1"), r));
        BackendServer.route(API + "getMsgDetail", r -> byId("messages", "messageId", r.param("msgId")));
        BackendServer.route(API + "getNewsCommentList", r -> page(newestFirst(where("newsComments", "informationId", r.param("informationId"))), r));
        BackendServer.route(API + "submitUserComment", AppRoutes::newsComment);
    }

    /** A reader's comment on a news item (secondaryTargetId), numbered by floor. */
    private static Reply newsComment(Request r) {
        if (r.param("content").trim().isEmpty()) {
            return Reply.error("400", "评论内容不能为空");
        }
        JsonObject u = user("userInfoId", r.param("userInfoId"));
        JsonObject c = new JsonObject();
        c.addProperty("informationRemarkId", newId());
        c.addProperty("informationId", r.param("secondaryTargetId"));
        c.addProperty("userInfoId", r.param("userInfoId"));
        c.addProperty("userInfoName", u == null ? "匿名用户" : u.get("nicName").getAsString());
        c.addProperty("remarks", r.param("content"));
        c.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        JsonArray list = BackendServer.list("newsComments");
        synchronized (list) {
            c.addProperty("floorNum", String.valueOf(where("newsComments", "informationId", r.param("secondaryTargetId")).size() + 1));
            list.add(c);
        }
        return ok();
    }

    private static JsonArray newestFirst(JsonArray in) {
        JsonArray out = new JsonArray();
        for (int i = in.size() - 1; i >= 0; i--) {
            out.add(in.get(i));
        }
        return out;
    }

    /** The entries of a list whose key has the given value. */
    private static JsonArray where(String listName, String key, String value) {
        JsonArray out = new JsonArray();
        JsonArray list = BackendServer.list(listName);
        synchronized (list) {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    /** The entry of a list whose key has the given value, or an error reply. */
    private static Reply byId(String listName, String key, String value) {
        JsonArray list = BackendServer.list(listName);
        synchronized (list) {
            JsonObject e = find(list, key, value);
            return e == null ? Reply.error("404", "记录不存在") : Reply.json(e);
        }
    }

    // ---- fragments (home tabs, news, collections, cards) -------------------------------------

    static void fragments() {
        BackendServer.route(API + "getUserDetail", AppRoutes::userDetail);
        BackendServer.route(API + "requestNews", r -> page(where("news", "informationId", r.param("informationId")), r));
        BackendServer.route(API + "getNewsCollections", r -> page(where("newsCollections", "userInfoId", r.param("userInfoId")), r));
        BackendServer.route(API + "getGasCardRechargeRecords", AppRoutes::gasCardRecords);
        BackendServer.route(API + "fetchCarTabs", r -> Reply.json(BackendServer.list("carTabs")));
        BackendServer.route(API + "getCarTabInfos", r -> Reply.json(BackendServer.list("carTabs")));
        BackendServer.route(API + "getCarTestList", AppRoutes::carTests);
        // all packages, or those of one tab
        BackendServer.route(API + "getServicePackageList", r -> page(r.param("tabId").isEmpty()
                ? BackendServer.list("servicePackages") : where("servicePackages", "tabId", r.param("tabId")), r));
        BackendServer.route(API + "search", AppRoutes::search);
        BackendServer.route(API + "deleteCollectedNews", AppRoutes::deleteCollectedNews);
        BackendServer.route(API + "cancelGasCardOrder", AppRoutes::cancelGasCardOrder);
        // the styles of one car model (the model id comes as fieldName)
        BackendServer.route(API + "getCarStyleList", r -> Reply.json(where("carStyles", "modelId", r.param("fieldName"))));
    }

    /** The user's detail: the account's name and number with its balances (userDetails). */
    private static Reply userDetail(Request r) {
        JsonObject u = user("customerId", r.param("userId"));
        if (u == null) {
            return Reply.error("401", "用户不存在");
        }
        JsonObject out = withoutPassword(u);
        out.addProperty("mobile", u.get("account").getAsString());
        JsonObject detail = find(BackendServer.list("userDetails"), "customerId", r.param("userId"));
        if (detail != null) {
            for (java.util.Map.Entry<String, JsonElement> e : detail.entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return Reply.json(out);
    }


    /** The customer's gas card orders: status "-1" or none is all of them; a pay type filters too. */
    private static Reply gasCardRecords(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : owned("gasCardOrders", r.param("customerId"))) {
            JsonObject o = e.getAsJsonObject();
            String status = r.param("statusFilter");
            if (!status.isEmpty() && !"-1".equals(status) && !status.equals(o.get("orderStatus").getAsString())) {
                continue;
            }
            if (!r.param("payTypeFilter").isEmpty() && !r.param("payTypeFilter").equals(o.get("payment").getAsString())) {
                continue;
            }
            out.add(o);
        }
        return page(out, r);
    }

    /** The customer's car test items of one type and one status ("1" to handle, "2" not needed). */
    private static Reply carTests(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("carTests", "customerId", r.param("customerId"))) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("itemType").getAsString().equals(r.param("listType"))
                    && o.get("status").getAsString().equals(r.param("statusFilter"))) {
                out.add(o);
            }
        }
        return page(out, r);
    }

    /** Search (type 0 all, 3 news): the news whose title or summary holds the key, one page. */
    private static Reply search(Request r) {
        JsonArray news = new JsonArray();
        String key = r.param("key").trim();
        if (!key.isEmpty() && ("0".equals(r.param("searchType")) || "3".equals(r.param("searchType")))) {
            for (JsonElement e : BackendServer.list("news")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("title").getAsString().contains(key) || o.get("summary").getAsString().contains(key)) {
                    news.add(o);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("information_item", JsonParser.parseString(page(news, r).body));
        return Reply.json(out);
    }

    /** Takes a news item out of the user's collection. */
    private static Reply deleteCollectedNews(Request r) {
        JsonArray list = BackendServer.list("newsCollections");
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject o = list.get(i).getAsJsonObject();
                if (o.get("userInfoId").getAsString().equals(r.param("userInfoId"))
                        && o.get("informationId").getAsString().equals(r.param("newsId"))) {
                    list.remove(i);
                }
            }
        }
        return ok();
    }

    /** Cancels an unpaid gas card order of the customer (token): it becomes status "4". */
    private static Reply cancelGasCardOrder(Request r) {
        JsonObject order = null;
        for (JsonElement e : owned("gasCardOrders", r.param("token"))) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(r.param("orderId"))) {
                order = e.getAsJsonObject();
            }
        }
        if (order == null || !"0".equals(order.get("orderStatus").getAsString())) {
            return Reply.error("400", "该订单不能取消");
        }
        order.addProperty("orderStatus", "4");
        order.addProperty("orderOperate", 1);
        JsonObject out = new JsonObject();
        out.addProperty("flag", "1");
        out.addProperty("message", "订单已取消");
        return Reply.json(out);
    }
}
