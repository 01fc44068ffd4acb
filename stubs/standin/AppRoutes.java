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
        BackendServer.route(API + "ad/boot", AppRoutes::bootAd);
        BackendServer.route(API + "car/main", AppRoutes::mainCar);
        BackendServer.route(UC + "session/check", AppRoutes::checkSession);
        BackendServer.route(PUBINFO + "city/service", r -> Reply.json(BackendServer.obj("serviceCities")));
        BackendServer.route(API + "reminds/time", AppRoutes::remindsTime);
        BackendServer.route(API + "message/newest", AppRoutes::newestMsg);
        BackendServer.route(API + "chat/account", AppRoutes::chatAccount);
        BackendServer.route(API + "chat/sync", r -> ok());
        BackendServer.route(API + "push/client", r -> saved("pushClients", r));
        BackendServer.route(API + "pay/wx/appid", AppRoutes::wxAppId);
        BackendServer.route(API + "log/action", r -> saved("actionLogs", r));
        BackendServer.route(API + "log/mainCar", r -> saved("mainCarLogs", r));
        BackendServer.route(API + "log/callRescue", r -> saved("callRescueLogs", r));
        BackendServer.route(API + "log/phoneOrder", r -> saved("phoneOrders", r));
        BackendServer.route(UC + "login", AppRoutes::login);
        BackendServer.route(UC + "register", AppRoutes::register);
        BackendServer.route(API + "createOrder", AppRoutes::createOrder);
        // the customer's orders in the status that the list asks for (apiOrderId; none or -1: all)
        BackendServer.route(API + "queryOrderList", r -> page(r.param("apiOrderId").isEmpty() || "-1".equals(r.param("apiOrderId"))
                ? owned("orders", r.param("customerId")) : where(owned("orders", r.param("customerId")), "orderStatus", r.param("apiOrderId")), r));
        BackendServer.route(API + "requestVerifyCode", AppRoutes::verifyCode);
        BackendServer.route("/app-ws/ws/0.1/informations/", r -> page(BackendServer.list("informations"), r));
        BackendServer.route("/download/emaintain.apk", r -> Reply.file(new java.io.File(BackendServer.seedDir(),
                "download/emaintain.apk"), "application/vnd.android.package-archive"));
        screensDL();
        screensMO();
        fragments();
        screensAC();
        screensPZ();
        start();
        dialogs();
        screensAC3();
        dialogs1();
        dialogs2();
        views();
        annualSurvey();
        widgets2();
        parts();
        orders();
        store();
        selections();
        gasCardsAndCardShops();
        refunds();
        carArchive();
        sideMenu();
        topShops();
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
        JsonObject out = withoutPassword(u);
        JsonObject ubi = u.has("sdkUserId") ? find(BackendServer.list("daq_users"), "userId", u.get("sdkUserId").getAsString()) : null;
        if (ubi != null) {
            // the app logs in to the UBI SDK with the user's UBI account (username/password of sdkUserId)
            out.addProperty("username", ubi.get("username").getAsString());
            out.addProperty("password", ubi.get("password").getAsString());
        }
        return Reply.json(out);
    }

    private static Reply register(Request r) {
        if (r.param("account").isEmpty() || r.param("password").isEmpty()) {
            return Reply.error("400", "请填写手机号和密码");
        }
        if (user("account", r.param("account")) != null) {
            return Reply.error("400", "该手机号已注册");
        }
        if (!codeMatches("verifyCodes", "account", r.param("account"), r.param("code"))) {
            return Reply.error("400", "验证码错误");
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

    /** A verify-code request counts only when signed as UpdateManager.signWithYcbKey signs it; it makes the account's code. */
    private static Reply verifyCode(Request r) {
        String key = BackendServer.obj("upgrade").get("ycbkey").getAsString();
        if (!md5(r.param("account") + key + r.param("time")).equals(r.param("sign"))) {
            return Reply.error("400", "签名错误");
        }
        return sendCode("verifyCodes", r);
    }

    static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- orders -----------------------------------------------------------------------------

    private static Reply createOrder(Request r) {
        JsonObject item = namedItem(r);
        if (item == null) {
            return Reply.error("404", "该服务不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", newId());
        order.addProperty("orderNumber", String.valueOf(System.currentTimeMillis()));
        for (java.util.Map.Entry<String, String> p : r.params.entrySet()) {
            order.addProperty(p.getKey(), p.getValue());
        }
        order.addProperty("orderCount", r.param("orderCount").matches("\\d+") && Integer.parseInt(r.param("orderCount")) > 1 ? r.param("orderCount") : "1");
        for (String key : item.keySet()) {
            order.add(key, item.get(key));
        }
        order.add("payment", item.get("reservePrice"));
        order.addProperty("orderItemId", newId());
        order.addProperty("orderDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        order.addProperty("orderStatus", "0");
        order.addProperty("orderStatusName", "待付款");
        order.addProperty("orderOperate", "2");
        order.addProperty("paid", "0");
        JsonArray orders = BackendServer.list("orders");
        synchronized (orders) {
            orders.add(order);
        }
        return orderPaid(r, order, settle(order, number(order, "payment"), r.param("customerId"), "1".equals(r.param("useBalance")),
                "1".equals(r.param("openEcard")), r.param("couponIdList"), Double.MAX_VALUE));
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
        // the customer's main car, else his first; the car form and the plate query send a car's
        // carInfoId in this parameter
        JsonObject car = find(where("cars", "customerId", r.param("customerId")), "mainStatus", "1");
        if (car == null) {
            car = find(BackendServer.list("cars"), "customerId", r.param("customerId"));
        }
        if (car == null) {
            car = find(BackendServer.list("cars"), "carInfoId", r.param("customerId"));
        }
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

    /**
     * The newest system message (item "1") and the newest of the user's account notices (item "2"):
     * status "0" with none, "1" when sent after the time the app sends (sysTime, accTime), else "2".
     */
    private static Reply newestMsg(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("currentTimeMillis", String.valueOf(System.currentTimeMillis()));
        o.add("msgStatusInfo", new JsonArray());
        String[][] kinds = {{"1", "1", r.param("sysTime")}, {"2", "3", r.param("accTime")}};
        for (String[] kind : kinds) {
            JsonObject newest = null;
            String deleted = "";
            for (JsonElement e : where(matching("msgDeletes", "userInfoId", r.param("userInfoId")), "itemType", kind[0])) {
                deleted = e.getAsJsonObject().get("deleteDate").getAsString();
                break;
            }
            for (JsonElement e : where("messages", "msgType", kind[1])) {
                JsonObject m = e.getAsJsonObject();
                if ((!m.has("userInfoId") || m.get("userInfoId").getAsString().equals(r.param("userInfoId")))
                        && m.get("sendDate").getAsString().compareTo(deleted) > 0
                        && (newest == null || m.get("sendDate").getAsString().compareTo(newest.get("sendDate").getAsString()) > 0)) {
                    newest = m;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("itemType", kind[0]);
            info.addProperty("status", newest == null ? "0" : newest.get("sendDate").getAsString().compareTo(kind[2]) > 0 ? "1" : "2");
            info.addProperty("lastDate", newest == null ? "" : newest.get("sendDate").getAsString());
            info.addProperty("lastContent", newest == null ? "" : newest.get("title").getAsString());
            o.getAsJsonArray("msgStatusInfo").add(info);
        }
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
        // the reservations of the user whom the headers name
        BackendServer.route(API + "getReservationList", r -> page(where(newestFirst("reservations"), "userInfoId", String.valueOf(r.header("userInfoId"))), r));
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
        BackendServer.route(API + "getGasStationList", AppRoutes::gasStations);
        BackendServer.route(API + "getGasStationDetail", r -> Reply.json(
                find(BackendServer.list("gasStations"), "oilStationId", r.param("gasStationId"))));
        BackendServer.route(API + "loadGasCardRecharge", AppRoutes::loadGasCardRecharge);
        BackendServer.route(API + "getGasCardOrderDetail", r -> byId("gasCardOrders", "orderId", r.param("orderId")));
        BackendServer.route(API + "cancelGasCardOrder", AppRoutes::cancelGasCardOrder);
        BackendServer.route(API + "getTaocanFankuanRecords", AppRoutes::taocanFankuanRecords);
        BackendServer.route(API + "getECardList", r -> page(owned("eCards", r.param("customerId")), r));
        BackendServer.route(API + "deleteGasCard", AppRoutes::deleteGasCard);
        BackendServer.route(API + "getCarStyleList", r -> Reply.json(where("carStyles", "modelId", r.param("fieldName"))));
        BackendServer.route(API + "exchangeVouchers", AppRoutes::exchangeVouchers);
        BackendServer.route(API + "payWithExchangeCode", AppRoutes::payWithExchangeCode);
        BackendServer.route(API + "saveMaintainClock", AppRoutes::saveMaintainClock);
        BackendServer.route(API + "uploadImage", AppRoutes::uploadImage);
        BackendServer.route(API + "getCarInfo", AppRoutes::carInfo);
        BackendServer.route(API + "getCarStyles", r -> Reply.json(where("carStyles", "modelId", r.param("modelId"))));
        BackendServer.route(API + "submitExclusiveMaintenance", AppRoutes::exclusiveMaintenance);
        BackendServer.route(API + "rechargeECard", AppRoutes::rechargeECard);
    }

    /**
     * The register date gives the clock's next date: the annual check (type "1", date in "date")
     * every 2 years in the car's first 6, then each year, after 15 years each half year; the
     * points (type "2", date in "param5") each year. It goes into the car's clocks (what
     * getClockStatus answers) and comes back as that clock's detail.
     */
    private static Reply saveMaintainClock(Request r) {
        boolean annual = "1".equals(r.param("param7"));
        String date = annual ? r.param("date") : r.param("param5");
        java.time.LocalDate reg;
        try {
            reg = java.time.LocalDate.parse(date);
        } catch (java.time.format.DateTimeParseException e) {
            return Reply.error("400", "日期格式不正确");
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate last = null;
        java.time.LocalDate next = reg;
        while (!next.isAfter(today)) {
            last = next;
            long years = java.time.temporal.ChronoUnit.YEARS.between(reg, next);
            next = !annual ? next.plusYears(1) : years < 6 ? next.plusYears(2) : years < 15 ? next.plusYears(1) : next.plusMonths(6);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("carInfoId", r.param("carId"));
        detail.addProperty("registerDate", date);
        detail.addProperty("nextTime", next.toString());
        detail.addProperty("nextDays", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today, next)));
        detail.addProperty("lastTime", last == null || last.equals(reg) ? "" : last.toString());
        detail.addProperty("remindStatus", "1");
        JsonArray clocks = BackendServer.list("clocks");
        synchronized (clocks) {
            JsonObject clock = find(clocks, "carInfoId", r.param("carId"));
            if (clock == null) {
                clock = new JsonObject();
                clock.addProperty("userInfoId", r.param("customerId"));
                clock.addProperty("carInfoId", r.param("carId"));
                clocks.add(clock);
            }
            clock.add(annual ? "drivingLicenseDate" : "driverLicenseDate", detail.get("registerDate"));
            clock.add(annual ? "nextYearCheckTime" : "nextReduceScoreTime", detail.get("nextTime"));
            clock.add(annual ? "nextYearCheckDays" : "nextReduceScoreDays", detail.get("nextDays"));
            clock.add(annual ? "lastYearCheckTime" : "lastReduceScoreTime", detail.get("lastTime"));
            clock.add(annual ? "remindYearCheckStatus" : "remindReduceScoreStatus", detail.get("remindStatus"));
        }
        return Reply.json(detail);
    }

    /** The uploaded photo is kept (as its file name and size); the reply names its addresses. */
    private static Reply uploadImage(Request r) {
        if (r.param("file").isEmpty()) {
            return Reply.error("400", "请选择图片");
        }
        JsonObject image = new JsonObject();
        image.addProperty("imageId", newId());
        image.addProperty("file", r.param("file"));
        JsonArray images = BackendServer.list("images");
        synchronized (images) {
            images.add(image);
        }
        String url = "http://" + r.header("Host") + "/images/" + image.get("imageId").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("large", url + ".jpg");
        out.addProperty("abbrImgUrl", url + "_s.jpg");
        return Reply.json(out);
    }

    /** The main car of the user (by userInfoId), or an empty object while he has none. */
    private static Reply carInfo(Request r) {
        JsonObject u = user("userInfoId", r.param("userInfoId"));
        JsonObject car = u == null ? null : find(BackendServer.list("cars"), "customerId", u.get("customerId").getAsString());
        return Reply.json(car == null ? new JsonObject() : car);
    }

    /**
     * The advice for the car's next service (the next multiple of 5000 km past its mileage): the
     * items of stubs/backend/maintainItems.json whose interval divides that mileage. It is kept as
     * the car's maintenance history, and the advice as that history's plan (getMaintainAdvice).
     */
    private static Reply exclusiveMaintenance(Request r) {
        int due = (Integer.parseInt(r.param("totalMileage")) / 5000 + 1) * 5000;
        JsonArray change = new JsonArray();
        JsonArray check = new JsonArray();
        StringBuilder changeNames = new StringBuilder();
        StringBuilder checkNames = new StringBuilder();
        int total = 0;
        for (JsonElement e : BackendServer.list("maintainItems")) {
            JsonObject item = e.getAsJsonObject();
            if (due % item.get("interval").getAsInt() != 0) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.add("maintainName", item.get("maintainName"));
            entry.add("maintainPrice", item.get("maintainPrice"));
            boolean changed = "change".equals(item.get("kind").getAsString());
            (changed ? change : check).add(entry);
            StringBuilder names = changed ? changeNames : checkNames;
            names.append(names.length() == 0 ? "" : "、").append(item.get("maintainName").getAsString());
            if (changed) {
                total += item.get("maintainPrice").getAsInt();
            }
        }
        JsonObject car = find(BackendServer.list("cars"), "carInfoId", r.param("carInfoId"));
        String modelName = car == null ? "" : car.get("modelName").getAsString();
        JsonObject history = new JsonObject();
        history.addProperty("maintainHistoryId", newId());
        history.addProperty("carInfoId", r.param("carInfoId"));
        history.addProperty("maintainMileage", String.valueOf(due));
        history.addProperty("createDate", java.time.LocalDate.now().toString());
        history.addProperty("modelName", modelName);
        history.add("changeItems", change);
        history.addProperty("changeTotalPrice", String.valueOf(total));
        history.add("checkItems", check);
        history.addProperty("checkTotalPrice", "0");
        JsonArray histories = BackendServer.list("maintainHistories");
        synchronized (histories) {
            histories.add(history);
        }
        String[] seasons = {"冬季", "春季", "夏季", "秋季"};
        JsonObject advice = new JsonObject();
        advice.addProperty("maintainHistoryId", history.get("maintainHistoryId").getAsString());
        advice.addProperty("carInfoId", r.param("carInfoId"));
        advice.addProperty("modelId", car == null ? "" : car.get("modelId").getAsString());
        advice.addProperty("modelName", modelName);
        advice.addProperty("buyDate", r.param("buyDate"));
        advice.addProperty("totalMileage", r.param("totalMileage"));
        advice.addProperty("currentSeason", seasons[java.time.LocalDate.now().getMonthValue() % 12 / 3]);
        advice.addProperty("changeContent", changeNames.toString());
        advice.addProperty("checkContent", checkNames.toString());
        advice.addProperty("totalPrice", String.valueOf(total));
        advice.addProperty("illustrate", "下次保养里程：" + due + "公里");
        JsonArray advices = BackendServer.list("maintainAdvices");
        synchronized (advices) {
            advices.add(advice);
        }
        return Reply.json(advice);
    }

    /**
     * An e-card (number and password in stubs/backend/eCardCodes.json) that no one has bound yet
     * joins the e-cards of the user whose session the request's headers carry.
     */
    private static Reply rechargeECard(Request r) {
        String userInfoId = r.header("userInfoId");
        JsonObject u = userInfoId == null ? null : user("userInfoId", userInfoId);
        if (u == null || !u.has("sessionId") || !u.get("sessionId").getAsString().equals(r.header("sessionId"))) {
            return Reply.error("401", "登录已失效，请重新登入！");
        }
        JsonObject out = new JsonObject();
        JsonArray codes = BackendServer.list("eCardCodes");
        synchronized (codes) {
            JsonObject card = find(codes, "cardNum", r.param("cardNum"));
            if (card == null || !card.get("password").getAsString().equals(r.param("password"))) {
                out.addProperty("flag", 0);
                out.addProperty("message", "卡号或密码错误");
                return Reply.json(out);
            }
            if (card.get("bound").getAsBoolean()) {
                out.addProperty("flag", 0);
                out.addProperty("message", "该卡已被绑定");
                return Reply.json(out);
            }
            card.addProperty("bound", true);
            java.time.LocalDate today = java.time.LocalDate.now();
            JsonObject eCard = new JsonObject();
            eCard.addProperty("customerId", u.get("customerId").getAsString());
            eCard.add("totalAmount", card.get("amount"));
            eCard.add("remainingAmount", card.get("amount"));
            eCard.addProperty("issueDate", today.toString());
            eCard.addProperty("expiryDate", today.plusYears(2).minusDays(1).toString());
            JsonArray eCards = BackendServer.list("eCards");
            synchronized (eCards) {
                eCards.add(eCard);
            }
            out.addProperty("flag", 1);
            out.add("eBalance", card.get("amount"));
        }
        return Reply.json(out);
    }

    /**
     * An unused code becomes the customer's common voucher (sourceType 1, status 0: usable) among
     * the vouchers of his userInfoId: {flag, message}, flag 1 when exchanged.
     */
    private static Reply exchangeVouchers(Request r) {
        JsonObject out = new JsonObject();
        JsonObject u = user("customerId", r.param("customerId"));
        JsonArray codes = BackendServer.list("voucherCodes");
        synchronized (codes) {
            JsonObject code = find(codes, "code", r.param("code").toUpperCase());
            if (u == null || code == null || code.get("used").getAsBoolean()) {
                out.addProperty("flag", 0);
                out.addProperty("message", code == null || u == null ? "兑换码无效" : "兑换码已使用");
                return Reply.json(out);
            }
            code.addProperty("used", true);
            JsonObject voucher = code.deepCopy();
            voucher.remove("code");
            voucher.remove("used");
            voucher.add("userInfoId", u.get("userInfoId"));
            voucher.addProperty("sourceType", "1");
            voucher.addProperty("voucherId", newId());
            voucher.addProperty("status", "0");
            voucher.addProperty("statusDescr", "未使用");
            voucher.addProperty("type", "1");
            JsonArray vouchers = BackendServer.list("vouchers");
            synchronized (vouchers) {
                vouchers.add(voucher);
            }
            out.addProperty("flag", 1);
            out.addProperty("message", "兑换成功，" + code.get("topic").getAsString() + "已放入您的账户");
        }
        return Reply.json(out);
    }

    /** An unused exchange code pays the order. */
    private static Reply payWithExchangeCode(Request r) {
        JsonArray codes = BackendServer.list("exchangeCodes");
        JsonArray orders = BackendServer.list("orders");
        synchronized (codes) {
            JsonObject code = find(codes, "exchangeCode", r.param("exchangeCode"));
            JsonObject order = find(orders, "orderId", r.param("orderId"));
            if (order == null) {
                return Reply.error("400", "订单不存在");
            }
            if (code == null || code.get("used").getAsBoolean()) {
                return Reply.error("400", "兑换码无效");
            }
            code.addProperty("used", true);
            order.addProperty("paid", "1");
            order.addProperty("orderStatus", "1");
            order.addProperty("orderStatusName", "已付款");
        }
        return ok();
    }

    /** The user's card leaves his list. */
    private static Reply deleteGasCard(Request r) {
        JsonArray cards = BackendServer.list("gasCards");
        synchronized (cards) {
            for (int i = 0; i < cards.size(); i++) {
                JsonObject card = cards.get(i).getAsJsonObject();
                if (card.get("userInfoId").getAsString().equals(r.param("userInfoId"))
                        && card.get("cardNo").getAsString().equals(r.param("orgNo"))) {
                    cards.remove(i);
                    return ok();
                }
            }
        }
        return Reply.error("400", "加油卡不存在");
    }

    /** The monthly recharges of the user's package order: {code, data}. */
    private static Reply taocanFankuanRecords(Request r) {
        JsonObject order = find(BackendServer.list("gasCardOrders"), "orderId", r.param("orderId"));
        JsonObject out = new JsonObject();
        if (order == null || !order.get("customerId").getAsString().equals(r.param("userId"))) {
            out.addProperty("code", "404");
            out.add("data", new JsonArray());
            return Reply.json(out);
        }
        out.addProperty("code", "200");
        out.add("data", where("taocanFankuanRecords", "orderId", r.param("orderId")));
        return Reply.json(out);
    }

    /** An unpaid gas card order (status "0") becomes cancelled ("4"). */
    private static Reply cancelGasCardOrder(Request r) {
        JsonArray orders = BackendServer.list("gasCardOrders");
        synchronized (orders) {
            JsonObject order = find(orders, "orderId", r.param("orderId"));
            if (order == null || !"0".equals(order.get("orderStatus").getAsString())) {
                return Reply.error("400", "该订单不能取消");
            }
            order.addProperty("orderStatus", "4");
            order.addProperty("orderOperate", 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("flag", "1");
        o.addProperty("message", "订单已取消");
        return Reply.json(o);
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

    /** The user's new card, of the type its number tells (gasCard). */
    private static Reply addGasCard(Request r) {
        JsonObject u = user("customerId", r.param("userId"));
        String cardNo = r.param("code").replace(" ", "");
        JsonObject card = gasCard(cardNo);
        if (u == null || card == null) {
            return Reply.error("400", "加油卡卡号不正确");
        }
        if (find(BackendServer.list("gasCards"), "cardNo", cardNo) != null) {
            return Reply.error("400", "该加油卡已添加");
        }
        card.addProperty("userInfoId", u.get("userInfoId").getAsString());
        card.addProperty("cardOwner", u.get("nicName").getAsString());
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
        order.addProperty("userInfoId", String.valueOf(r.header("userInfoId")));
        JsonArray list = BackendServer.list("reservations");
        synchronized (list) {
            list.add(order);
        }
        keepReservationInfo(r);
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
        BackendServer.route(API + "queryOrderPayResult", AppRoutes::orderPayResult);
        // system messages, or with "3" the account notices
        BackendServer.route(API + "getMessageList", r -> page(messages(r.param("userInfoId"), "3".equals(r.param("param3")) ? "3" : "1"), r));
        BackendServer.route(API + "getMsgDetail", r -> byId("messages", "messageId", r.param("msgId")));
        BackendServer.route(API + "getNewsCommentList", r -> page(newestFirst(where("newsComments", "informationId", r.param("informationId"))), r));
        BackendServer.route(API + "submitUserComment", AppRoutes::newsComment);
        BackendServer.route(API + "getNewsComments", r -> page(newestFirst(where("newsComments", "informationId", r.param("newsId"))), r));
        // cards in use (status 1) and those used up, expired or refunded (2, 3, 4)
        BackendServer.route(API + "getCarCards", r -> page(cards(r.param("userInfoId"), true), r));
        BackendServer.route(API + "getCardUsedList", r -> page(cards(r.param("userInfoId"), false), r));
        BackendServer.route(API + "refundCard", AppRoutes::refundCard);
        BackendServer.route(API + "getCollectedBusinessList", r -> page(where("collectedBusinesses", "userInfoId", r.param("userInfoId")), r));
        BackendServer.route(API + "deleteCollectedBusiness", AppRoutes::deleteCollectedBusiness);
        BackendServer.route(API + "getMaintainOrderList", r -> page(owned("maintainOrders", r.param("customerId")), r));
        BackendServer.route(API + "getMaintainOrderDetail", r -> byId("maintainOrders", "maintainOrderId", r.param("orderId")));
        BackendServer.route(API + "cancelMaintainOrder", AppRoutes::cancelMaintainOrder);
        BackendServer.route(API + "getClockStatus", r -> byId("clocks", "userInfoId", r.param("userInfoId")));
        BackendServer.route(API + "updateClockSetting", AppRoutes::updateClockSetting);
        BackendServer.route(API + "getMallDetail", r -> byId("mallProducts", "id", r.param("productId")));
        BackendServer.route(API + "getPointDetails", r -> page(where("pointDetails", "customerId", r.param("customerId")), r));
        // common vouchers (sourceType 1) or a shop's (2)
        BackendServer.route(API + "getMyVouchers", r -> page(where(where("vouchers", "userInfoId", r.param("userInfoId")), "sourceType", r.param("sourceType")), r));
        BackendServer.route(API + "withdrawCash", AppRoutes::withdrawCash);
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

    private static JsonArray cards(String userInfoId, boolean inUse) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("carCards", "userInfoId", userInfoId)) {
            if ((e.getAsJsonObject().get("status").getAsInt() == 1) == inUse) {
                out.add(e);
            }
        }
        return out;
    }

    /** A card in use that allows a refund becomes refunded (status 4). */
    private static Reply refundCard(Request r) {
        JsonArray list = BackendServer.list("carCards");
        synchronized (list) {
            JsonObject card = find(list, "cardId", r.param("cardId"));
            if (card == null || card.get("status").getAsInt() != 1 || "0".equals(card.get("refund").getAsString())) {
                return Reply.error("400", "该车主卡不能退款");
            }
            card.addProperty("status", 4);
            card.addProperty("refundDate", new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("flag", "1");
        o.addProperty("message", "退款申请已受理，可退余额将原路退回");
        return Reply.json(o);
    }

    /** Turns a car's annual check reminder (type "1", sent as annualStatus) or its score reminder on or off. */
    private static Reply updateClockSetting(Request r) {
        boolean annual = "1".equals(r.param("annualStatus"));
        JsonObject out = new JsonObject();
        JsonArray list = BackendServer.list("clocks");
        synchronized (list) {
            JsonObject clock = find(list, "carInfoId", r.param("carInfoId"));
            if (clock == null) {
                return Reply.error("404", "车辆不存在");
            }
            clock.addProperty(annual ? "nextYearCheckStatus" : "nextReduceScoreStatus", r.param("scoreStatus"));
            out.addProperty("status", r.param("scoreStatus"));
            out.add("remindStatus", clock.get(annual ? "remindYearCheckStatus" : "remindReduceScoreStatus"));
        }
        return Reply.json(out);
    }

    /** An order still waiting for the visit (status 1 or 2) of this customer becomes cancelled. */
    private static Reply cancelMaintainOrder(Request r) {
        JsonArray list = BackendServer.list("maintainOrders");
        synchronized (list) {
            JsonObject order = find(list, "maintainOrderId", r.param("maintainOrderId"));
            if (order == null || !r.param("customerId").equals(order.get("customerId").getAsString())
                    || !("1".equals(order.get("status").getAsString()) || "2".equals(order.get("status").getAsString()))) {
                return Reply.error("400", "该订单不能取消");
            }
            order.addProperty("status", "4");
            order.addProperty("statusName", "已取消");
        }
        return ok();
    }

    /** The screens send the user's userInfoId or customerId under userInfoId. */
    private static Reply deleteCollectedBusiness(Request r) {
        String owner = r.param("userInfoId");
        JsonArray list = BackendServer.list("collectedBusinesses");
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject e = list.get(i).getAsJsonObject();
                if (r.param("businessId").equals(e.get("businessInfoId").getAsString())
                        && (owner.equals(e.get("userInfoId").getAsString()) || owner.equals(e.get("customerId").getAsString()))) {
                    list.remove(i);
                }
            }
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
        return where(BackendServer.list(listName), key, value);
    }

    private static JsonArray where(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        synchronized (list) {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    /** result "2": the order is paid; "1": payment still in progress. */
    private static Reply orderPayResult(Request r) {
        JsonArray list = BackendServer.list("orders");
        JsonObject o = new JsonObject();
        synchronized (list) {
            JsonObject order = find(list, "orderId", r.param("orderId"));
            if (order == null) {
                return Reply.error("404", "订单不存在");
            }
            o.addProperty("flag", "1");
            o.addProperty("result", "1".equals(order.get("paid").getAsString()) ? "2" : "1");
        }
        return Reply.json(o);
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
        BackendServer.route(API + "requestNews", r -> page(where("news", "classifyId", r.param("informationId")), r));
        BackendServer.route(API + "getNewsCollections", r -> page(where("newsCollections", "userInfoId", r.param("userInfoId")), r));
        BackendServer.route(API + "getGasCardRechargeRecords", AppRoutes::gasCardRecords);
        BackendServer.route(API + "fetchCarTabs", AppRoutes::carTabs);
        BackendServer.route(API + "getCarTabInfos", AppRoutes::carTabs);
        BackendServer.route(API + "getCarTestList", AppRoutes::carTests);
        // all packages, or those of one tab
        BackendServer.route(API + "getServicePackageList", r -> page(r.param("tabId").isEmpty()
                ? BackendServer.list("servicePackages") : where("servicePackages", "tabId", r.param("tabId")), r));
        BackendServer.route(API + "deleteCollectedNews", AppRoutes::deleteCollectedNews);
        // the chat list's nicknames (ChatHisFragment asks under this name)
        BackendServer.route(API + "getUserInfos", AppRoutes::chatUserInfos);
        // a car archive's test items of one kind and status, of the car with the plate
        BackendServer.route(API + "requestCarTestList", r -> page(where(where(testsOf(carOfPlate(r.param("lastCarCode"))),
                "itemType", r.param("itemType")), "status", r.param("param3")), r));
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

    /** Search (type 0 all, 3 news): the news whose title or summary holds the key. */
    private static JsonArray searchNews(Request r) {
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
        return news;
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

    // ---- screens A-C: shop detail and favourites ---------------------------------------------

    static void screensAC() {
        BackendServer.route(API + "requestBussinessDetail", AppRoutes::shopDetail);
        BackendServer.route(API + "addFavorite", r -> favorite(r, true));
        BackendServer.route(API + "cancelFavorite", r -> favorite(r, false));
        BackendServer.route(API + "requestCommentList", AppRoutes::shopComments);
        BackendServer.route(API + "submitCustomerComment", AppRoutes::addShopComment);
        BackendServer.route(API + "getIntroduce", r -> {
            JsonObject shop = find(BackendServer.list("shopDetails"), "id", r.param("bussinessId"));
            return new Reply(200, shop == null || !shop.has("introduce") ? "" : shop.get("introduce").getAsString(),
                    "text/plain; charset=utf-8");
        });
        BackendServer.route(API + "getCarList", r -> Reply.json(owned("cars", r.param("customerId"))));
        BackendServer.route(API + "saveCarDetail", r -> saveCar(r.param("mainCarDetail")));
        BackendServer.route(API + "updateCarDetail", r -> saveCar(r.param("carDetail")));
        BackendServer.route(API + "getCarInsuranceFunds", AppRoutes::insuranceFunds);
        BackendServer.route(API + "exchangeBalance", AppRoutes::exchangeBalance);
        BackendServer.route(API + "fetchUserInfos", AppRoutes::chatUserInfos);
        BackendServer.route(API + "getShopPhotos", r -> {
            JsonObject shop = find(BackendServer.list("shopDetails"), "id", r.param("shopId"));
            return Reply.json(shop == null || !shop.has("photos") ? new JsonArray() : shop.get("photos"));
        });
        BackendServer.route(API + "getSelfCheckList", r -> Reply.json(where("selfChecks", "parentId", r.param("id"))));
        BackendServer.route(API + "getSubItems", AppRoutes::addSelfCheckArchive);
        BackendServer.route(API + "getInspectionItemDetail", AppRoutes::inspectionItemDetail);
        BackendServer.route(API + "getCardSupportShops", AppRoutes::cardSupportShops);
        BackendServer.route(API + "submitCardServiceOrder", AppRoutes::cardServiceOrder);
        BackendServer.route(API + "getCardOrderList",
                r -> page(where(owned("orders", r.param("customerId")), "cardId", r.param("cardId")), r));
    }

    /** A shop's comments (or one service's), newest first; type "1" keeps those with photos. */
    private static Reply shopComments(Request r) {
        JsonArray out = new JsonArray();
        JsonArray all = BackendServer.list("shopComments");
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                boolean photos = c.has("remarkImgs") && c.getAsJsonArray("remarkImgs").size() > 0;
                if (r.param("bussinessId").equals(c.get("bussinessId").getAsString())
                        && (r.param("servId").isEmpty() || c.has("servId") && r.param("servId").equals(c.get("servId").getAsString()))
                        && (!"1".equals(r.param("type")) || photos)) {
                    out.add(c);
                }
            }
        }
        return page(out, r);
    }

    private static Reply addShopComment(Request r) {
        JsonObject u = user("customerId", r.param("customerId"));
        if (u == null) {
            return Reply.error("401", "请先登录");
        }
        JsonObject c = new JsonObject();
        c.addProperty("remarkId", newId());
        c.addProperty("bussinessId", r.param("primaryTargetId"));
        c.addProperty("customerId", r.param("customerId"));
        c.addProperty("remarks", r.param("content"));
        if (!r.param("level").isEmpty()) {
            c.addProperty("level", Float.parseFloat(r.param("level")));
        }
        c.addProperty("nicName", u.has("nicName") ? u.get("nicName").getAsString() : "");
        c.addProperty("remarkDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        c.add("remarkImgs", new JsonArray());
        JsonArray all = BackendServer.list("shopComments");
        synchronized (all) {
            all.add(c);
        }
        return ok();
    }

    /** One shop of stubs/backend/shopDetails.json, with the asking customer's favourite state. */
    private static Reply shopDetail(Request r) {
        JsonObject shop = find(BackendServer.list("shopDetails"), "id", r.param("id"));
        if (shop == null) {
            return Reply.error("404", "商家不存在");
        }
        JsonObject out = shop.deepCopy();
        int count = 0;
        boolean mine = false;
        for (JsonElement e : BackendServer.list("favorites")) {
            if (r.param("id").equals(e.getAsJsonObject().get("shopId").getAsString())) {
                count++;
                mine |= r.param("customerId").equals(e.getAsJsonObject().get("userId").getAsString());
            }
        }
        int seeded = out.has("collectionNumber") ? out.get("collectionNumber").getAsInt() : 0;
        out.addProperty("collectionNumber", String.valueOf(seeded + count));
        out.addProperty("isCollection", mine ? "1" : "0");
        return Reply.json(out);
    }

    private static Reply favorite(Request r, boolean add) {
        JsonArray favorites = BackendServer.list("favorites");
        synchronized (favorites) {
            for (int i = favorites.size() - 1; i >= 0; i--) {
                JsonObject f = favorites.get(i).getAsJsonObject();
                if (r.param("userId").equals(f.get("userId").getAsString())
                        && r.param("defaultTitle").equals(f.get("shopId").getAsString())) {
                    favorites.remove(i);
                }
            }
            if (add) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", r.param("userId"));
                f.addProperty("shopId", r.param("defaultTitle"));
                favorites.add(f);
            }
        }
        return ok();
    }

    /** Adds a car (a new one gets its carInfoId) or replaces the stored car of the same carInfoId. */
    private static Reply saveCar(String json) {
        JsonObject car = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        if (!car.has("carInfoId") || car.get("carInfoId").getAsString().isEmpty()) {
            car.addProperty("carInfoId", newId());
        }
        JsonArray cars = BackendServer.list("cars");
        synchronized (cars) {
            for (int i = cars.size() - 1; i >= 0; i--) {
                JsonObject c = cars.get(i).getAsJsonObject();
                if (c.has("carInfoId") && c.get("carInfoId").getAsString().equals(car.get("carInfoId").getAsString())) {
                    cars.remove(i);
                }
            }
            cars.add(car);
        }
        JsonObject out = new JsonObject();
        out.addProperty("flag", "1");
        out.addProperty("carInfoId", car.get("carInfoId").getAsString());
        out.addProperty("msg", "车辆信息已保存");
        return Reply.json(out);
    }

    /** The customer's insurance-fund entries as one page under "datas", with the fund's tips. */
    private static Reply insuranceFunds(Request r) {
        JsonObject seed = BackendServer.obj("carInsuranceFunds");
        JsonArray mine = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("funds")) {
            if (r.param("customerId").equals(e.getAsJsonObject().get("customerId").getAsString())) {
                mine.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("insuranceFundTips", seed.get("insuranceFundTips").getAsString());
        out.add("datas", com.google.gson.JsonParser.parseString(page(mine, r).body));
        return Reply.json(out);
    }

    /**
     * A known user's positive amount, within what his cash may exchange, leaves his cash balance
     * and comes into his non-cash balance at the exchange rate; answers its result.
     */
    private static Reply exchangeBalance(Request r) {
        boolean valid = user("customerId", r.param("userId")) != null;
        double amount = 0;
        try {
            amount = Double.parseDouble(r.param("param2"));
            valid &= amount > 0;
        } catch (NumberFormatException e) {
            valid = false;
        }
        if (valid) {
            valid = exchange(r.param("userId"), amount);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", valid ? "success" : "fail");
        return Reply.json(out);
    }

    /** Nicknames of chat ids: a shop's chatter id gives the shop's name, a user's chat account its nickname. */
    private static Reply chatUserInfos(Request r) {
        JsonArray out = new JsonArray();
        for (String id : r.param("userNames").split(",")) {
            JsonObject shop = find(BackendServer.list("shopDetails"), "shopChatterId", id);
            JsonObject u = id.startsWith("u") ? user("userInfoId", id.substring(1)) : null;
            String name = shop != null ? shop.get("name").getAsString()
                    : u != null && u.has("nicName") ? u.get("nicName").getAsString() : null;
            if (name != null) {
                JsonObject info = new JsonObject();
                info.addProperty("easemobId", id);
                info.addProperty("nickname", name);
                out.add(info);
            }
        }
        return Reply.json(out);
    }

    /** One use of a card's service at a shop that offers it: an order to serve, paid by the card. */
    private static Reply cardServiceOrder(Request r) {
        JsonObject u = user("customerId", r.param("customerId"));
        JsonObject rel = com.google.gson.JsonParser.parseString(r.param("services")).getAsJsonArray().get(0).getAsJsonObject();
        JsonObject shop = find(BackendServer.list("cardSupportShops"), "busiServiceRelId", rel.get("busiServiceRelId").getAsString());
        JsonArray cards = BackendServer.list("carCards");
        JsonObject order = new JsonObject();
        synchronized (cards) {
            JsonObject card = find(cards, "cardId", r.param("cardId"));
            if (u == null || card == null || shop == null || card.get("status").getAsInt() != 1
                    || !card.get("userInfoId").getAsString().equals(u.get("userInfoId").getAsString())) {
                return Reply.error("400", "该车主卡不能使用");
            }
            JsonObject service = find(card.getAsJsonArray("services"), "serviceId", shop.get("serviceId").getAsString());
            if (service == null || service.get("usedTimes").getAsInt() >= service.get("totalTimes").getAsInt()) {
                return Reply.error("400", "该服务次数已用完");
            }
            service.addProperty("usedTimes", service.get("usedTimes").getAsInt() + 1);
            order.addProperty("serviceName", service.get("displayName").getAsString());
        }
        order.addProperty("customerId", r.param("customerId"));
        order.addProperty("orderId", newId());
        order.addProperty("orderNumber", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        order.addProperty("cardId", r.param("cardId"));
        order.addProperty("businessName", shop.get("name").getAsString());
        order.addProperty("businessInfoId", shop.get("businessId").getAsString());
        order.addProperty("businessAddress", shop.get("address").getAsString());
        order.addProperty("extraName", "车主卡");
        order.addProperty("payment", "0.00");
        order.addProperty("orderStatus", "1");
        order.addProperty("orderStatusName", "待服务");
        order.addProperty("paid", "1");
        order.addProperty("serviceCode", String.valueOf(10000000 + new java.util.Random().nextInt(90000000)));
        order.addProperty("orderDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        JsonArray orders = BackendServer.list("orders");
        synchronized (orders) {
            orders.add(order);
        }
        JsonObject done = new JsonObject();
        done.addProperty("orderNumber", order.get("orderNumber").getAsString());
        done.addProperty("message", "服务码：" + order.get("serviceCode").getAsString());
        JsonObject out = new JsonObject();
        out.add("orders", new JsonArray());
        out.getAsJsonArray("orders").add(done);
        return Reply.json(out);
    }

    /** A self-check's conclusion goes into the customer's archive: a log entry "to solve" of the item. */
    private static Reply addSelfCheckArchive(Request r) {
        if (user("customerId", r.param("customerId")) == null || r.param("itemId").isEmpty()) {
            return Reply.error("400", "添加档案失败");
        }
        JsonObject log = new JsonObject();
        log.addProperty("customerId", r.param("customerId"));
        log.addProperty("inspectionItemId", r.param("itemId"));
        log.addProperty("itemOptionId", r.param("name"));
        log.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        log.addProperty("eventType", "4");
        log.addProperty("eventDesc", "自检发现问题");
        log.addProperty("dataResource", "自检");
        JsonArray logs = BackendServer.list("inspectionLogs");
        synchronized (logs) {
            logs.add(log);
        }
        return ok();
    }

    /** A car test item (stubs/backend/carTests.json) with one page of the customer's log on it, newest first. */
    private static Reply inspectionItemDetail(Request r) {
        JsonObject item = find(BackendServer.list("carTests"), "inspectionItemId", r.param("inspectionItemId"));
        if (item == null) {
            return Reply.error("404", "检测项目不存在");
        }
        JsonArray log = new JsonArray();
        for (JsonElement e : owned("inspectionLogs", r.param("customerId"))) {
            if (r.param("inspectionItemId").equals(e.getAsJsonObject().get("inspectionItemId").getAsString())) {
                log.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("inspectionItemId", r.param("inspectionItemId"));
        out.addProperty("inspectionName", item.get("inspectionName").getAsString());
        out.addProperty("itemDesc", item.get("description").getAsString());
        out.add("service", item.get("service"));
        out.add("subInspectionLog", com.google.gson.JsonParser.parseString(page(log, r).body));
        return Reply.json(out);
    }

    // ---- screens P-Z ------------------------------------------------------------------------

    static void screensPZ() {
        BackendServer.route(UC + "resetPassword", AppRoutes::resetPassword);
        BackendServer.route(UC + "quickLogin", AppRoutes::quickLogin);
        BackendServer.route(API + "requestUserInfo", r -> {
            JsonObject u = user("customerId", r.param("customerId"));
            return u == null ? Reply.error("401", "用户不存在") : Reply.json(withoutPassword(u));
        });
        BackendServer.route(API + "setMsgPushMode", r -> saved("msgPushModes", r));
        BackendServer.route(API + "getMsgPushMode", AppRoutes::msgPushMode);
        BackendServer.route(API + "requestPackageServices", r -> Reply.json(filtered("requestPackageServices", "businessId", r.param("shopId"))));
        BackendServer.route(API + "publishComment", AppRoutes::publishComment);
        BackendServer.route(API + "getComment", r -> {
            JsonArray mine = filtered("comments", "orderId", r.param("orderId"));
            return mine.size() == 0 || r.param("orderId").isEmpty()
                    ? Reply.error("404", "暂无评论") : Reply.json(mine.get(mine.size() - 1));
        });
        BackendServer.route(API + "search", AppRoutes::searchShops);
        BackendServer.route(API + "queryViolations", AppRoutes::violations);
        BackendServer.route(API + "getVoucherDetail", r -> {
            JsonObject v = r.param("voucherId").isEmpty() ? null : find(BackendServer.list("vouchers"), "voucherId", r.param("voucherId"));
            return v == null ? Reply.error("404", "代金券不存在") : Reply.json(v);
        });
        BackendServer.route(API + "fetchPoints", r -> page(where("pointDetails", "customerId", r.param("customerId")), r));
        // the rescue radar asks by rescue type; the moved shop map, as its service's shop list, by the city code sent
        BackendServer.route(API + "requestShops", r -> r.params.containsKey("typeId")
                ? page(filtered("rescueShops", "typeId", r.param("typeId")), r) : serviceShops(r, r.param("cityCode")));
        BackendServer.route(API + "getWorkOrderPayInfo", r -> {
            JsonArray work = filtered("getWorkOrderPayInfo", "workId", r.param("workId"));
            return work.size() == 0 || r.param("workId").isEmpty()
                    ? Reply.error("404", "工单不存在") : Reply.json(work.get(0));
        });
        // the selected city's shops (city: its name) of the tab's type
        BackendServer.route(API + "requestNearbyShops", r -> page(where(filtered("requestNearbyShops", "shopType", r.param("shopType")),
                "cityName", r.param("city")), r));
        // the mall's goods with the user's points
        BackendServer.route(API + "getMallInfo", r -> {
            JsonObject mall = BackendServer.obj("getMallInfo").deepCopy();
            JsonObject u = user("userInfoId", r.param("userInfoId"));
            if (u != null && u.has("integral")) {
                mall.add("integral", u.get("integral"));
            }
            return Reply.json(mall);
        });
        BackendServer.route(API + "getConversionRecords", r -> page(where("conversionRecords", "customerId", r.param("customerId")), r));
        // a new phone number for the customer's account with the code sent to it, unless another account has it
        BackendServer.route(UC + "changeMobile", r -> {
            JsonObject u = user("customerId", r.param("customerId"));
            if (u == null || !codeMatches("sendVerifyCode", "phone", r.param("mobile"), r.param("verifyCode"))) {
                return Reply.error("400", "验证码错误");
            }
            if (user("account", r.param("mobile")) != null) {
                return Reply.error("400", "该手机号已注册");
            }
            u.addProperty("account", r.param("mobile"));
            return Reply.json(withoutPassword(u));
        });
    }

    /** Quick login with the SMS code that getVerifyCode made for the phone: the phone's user, registered on first use. */
    private static Reply quickLogin(Request r) {
        if (!codeMatches("getVerifyCode", "phone", r.param("phone"), r.param("authcode"))) {
            return Reply.error("400", "验证码错误");
        }
        JsonObject u = user("account", r.param("phone"));
        if (u == null) {
            u = new JsonObject();
            u.addProperty("customerId", newId());
            u.addProperty("userInfoId", newId());
            u.addProperty("uid", newId());
            u.addProperty("account", r.param("phone"));
            u.addProperty("nicName", r.param("phone"));
            JsonArray users = BackendServer.list("users");
            synchronized (users) {
                users.add(u);
            }
        }
        if (!u.has("carInfoId")) {
            u.addProperty("carInfoId", newId());
        }
        u.addProperty("sessionId", newId());
        return Reply.json(withoutPassword(u));
    }

    /** A new password for the phone's user with the code that sendValidCode made for it; an unknown phone is refused (flag 0). */
    private static Reply resetPassword(Request r) {
        if (!codeMatches("sendValidCode", "phoneNum", r.param("phone"), r.param("validCode"))) {
            return Reply.error("400", "验证码错误");
        }
        JsonObject u = user("account", r.param("phone"));
        if (u == null || r.param("password").isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("flag", "0");
            o.addProperty("message", "该手机号未注册");
            return Reply.json(o);
        }
        u.addProperty("password", r.param("password"));
        return ok();
    }

    /** The message level last set for the user (setMsgPushMode sends it as param2), else 1. */
    private static Reply msgPushMode(Request r) {
        int level = 1;
        JsonArray modes = BackendServer.list("msgPushModes");
        synchronized (modes) {
            for (JsonElement e : modes) {
                JsonObject m = e.getAsJsonObject();
                if (m.has("userInfoId") && m.has("param2")
                        && r.param("userInfoId").equals(m.get("userInfoId").getAsString())) {
                    level = Integer.parseInt(m.get("param2").getAsString());
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("messageLevel", level);
        return Reply.json(o);
    }

    /** The seed list's entries whose key has the value; all of them for an empty value. */
    static JsonArray filtered(String listName, String key, String value) {
        JsonArray out = new JsonArray();
        JsonArray list = BackendServer.list(listName);
        synchronized (list) {
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                if (value.isEmpty() || (o.has(key) && value.equals(o.get(key).getAsString()))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** A comment on an order item: kept with its id, the two levels and the date; the order is then reviewed. */
    private static Reply publishComment(Request r) {
        JsonObject order = find(BackendServer.list("orders"), "orderItemId", r.param("orderId"));
        if (order != null) {
            order.addProperty("orderStatus", "3");
            order.addProperty("orderStatusName", "已完成");
            order.addProperty("orderOperate", "5");
        }
        JsonObject c = new JsonObject();
        c.addProperty("serviceRemarkId", newId());
        c.addProperty("orderId", r.param("orderId"));
        c.addProperty("serviceLevel", r.param("mannerScore"));
        c.addProperty("qualityLevel", r.param("effectScore"));
        c.addProperty("remarks", r.param("remark"));
        c.addProperty("remarkStatus", "1");
        c.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        JsonArray comments = BackendServer.list("comments");
        synchronized (comments) {
            comments.add(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("serviceRemarkId", c.get("serviceRemarkId").getAsString());
        return Reply.json(out);
    }

    /** Search: the news (as the fragments' search finds them), and the shops by service name
     *  (service_item) and by shop name (business_item). */
    private static Reply searchShops(Request r) {
        JsonArray services = new JsonArray();
        JsonArray shops = new JsonArray();
        JsonArray all = BackendServer.list("requestNearbyShops");
        synchronized (all) {
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                if (!r.param("key").isEmpty() && o.get("totalServiceName").getAsString().contains(r.param("key"))) {
                    services.add(o);
                }
                if (!r.param("key").isEmpty() && o.get("name").getAsString().contains(r.param("key"))) {
                    shops.add(o);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("information_item", JsonParser.parseString(page(searchNews(r), r).body));
        out.add("service_item", JsonParser.parseString(page(services, r).body));
        out.add("business_item", JsonParser.parseString(page(shops, r).body));
        return Reply.json(out);
    }

    /** The plate's violations, handled or not; ApiClient sends the page as pageSize and the size as param5. */
    private static Reply violations(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filtered("violations", "carNumber", r.param("carNumber"))) {
            if (!r.param("carNumber").isEmpty()
                    && e.getAsJsonObject().get("isHandled").getAsBoolean() == "true".equals(r.param("handled"))) {
                out.add(e);
            }
        }
        Request paged = new Request(r.method, r.path, r.headers);
        paged.params.put("page", r.param("pageSize"));
        paged.params.put("pageSize", r.param("param5"));
        return page(out, paged);
    }

    // ---- start: the city picker ---------------------------------------------------------------

    static void start() {
        // The city picker's list is the service cities, in the same shape.
        BackendServer.route(API + "getCityList", r -> Reply.json(BackendServer.obj("serviceCities")));
    }

    // ---- dialogs: the order's verify code -------------------------------------------------------

    static void dialogs() {
        // A sent code is kept with the request (the SMS itself is not sent); a check passes with
        // the customer's latest code.
        BackendServer.route(API + "sendVerifyCode", r -> {
            r.params.put("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
            return saved("sendVerifyCode", r);
        });
        BackendServer.route(API + "checkVerifyCode", r -> {
            JsonArray sent = where("sendVerifyCode", "customerId", r.param("customerId"));
            if (sent.size() == 0 || !r.param("code").equals(
                    sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString())) {
                JsonObject o = new JsonObject();
                o.addProperty("flag", 0);
                o.addProperty("message", "验证码错误");
                return Reply.json(o);
            }
            return ok();
        });
    }

    // ---- screensAC3: card purchase, claim progress -------------------------------------------

    static void screensAC3() {
        // A card's pay page: the card on sale with the buyer's account and e-cards; the card says
        // whether the balance may pay for it and how much of the non-cash part (no more than he has).
        BackendServer.route(API + "queryCardPayInfo", r -> {
            JsonObject topic = find(BackendServer.list("cardTopics"), "cardTopicNumber", r.param("cardTopicNumber"));
            if (topic == null) {
                return Reply.error("400", "该卡已下架");
            }
            JsonObject info = topic.deepCopy();
            JsonObject account = account(r.param("customerId")).deepCopy();
            for (String key : new String[] {"canUseBalance", "noncashBalanceLimit"}) {
                if (info.has(key)) {
                    account.add(key, info.remove(key));
                }
            }
            if (account.has("noncashBalanceLimit")) {
                setBalance(account, "noncashBalanceLimit", Math.min(number(account, "noncashBalanceLimit"), number(account, "noncashBalance")));
            }
            eBalance(account, r.param("customerId"));
            info.add("accountInfo", account);
            return Reply.json(info);
        });
        // A card bought keeps a card order, settled as orders are from the balance (param7, its
        // non-cash part up to the card's limit) and e-cards (param8) sent: covered, it is paid
        // (payResult 1); else it answers the pay request of its channel for the rest (payInfos; the
        // web page's address with its result pages as callbackUrl and merchantUrl).
        BackendServer.route(API + "buyCarCard", r -> {
            JsonObject topic = find(BackendServer.list("cardTopics"), "cardTopicNumber", r.param("cardTopicNumber"));
            if (topic == null) {
                return Reply.error("400", "该卡已下架");
            }
            String id = newId();
            r.params.put("cardOrderId", id);
            r.params.put("buyPrice", topic.get("buyPrice").getAsString());
            r.params.put("paid", "0");
            saved("cardOrders", r);
            JsonObject order = find(BackendServer.list("cardOrders"), "cardOrderId", id);
            double left = settle(order, number(topic, "buyPrice"), r.param("customerId"), "1".equals(r.param("param7")),
                    "1".equals(r.param("param8")), "", number(topic, "noncashBalanceLimit"));
            order.addProperty("paid", left <= 0 ? "1" : "0");
            JsonObject u = user("customerId", r.param("customerId"));
            if (left <= 0 && u != null) {
                // paid: the card joins his cards in use, valid for its period (months) from today, its
                // services none used yet
                java.time.LocalDate today = java.time.LocalDate.now();
                int months = Integer.parseInt(topic.get("periodValidity").getAsString().replaceAll("\\D", ""));
                java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd");
                JsonObject card = topic.deepCopy();
                card.addProperty("userInfoId", u.get("userInfoId").getAsString());
                card.addProperty("cardId", id);
                card.addProperty("status", 1);
                card.addProperty("buyDate", today.format(day));
                card.addProperty("expireDate", today.plusMonths(months).minusDays(1).format(day));
                for (String key : new String[] {"totalValue", "refundableAmount", "cashPayment"}) {
                    card.add(key, topic.get("buyPrice"));
                }
                card.addProperty("consumedAmount", "0");
                card.addProperty("refund", "1");
                for (JsonElement s : card.getAsJsonArray("services")) {
                    s.getAsJsonObject().addProperty("usedTimes", 0);
                }
                JsonArray cards = BackendServer.list("carCards");
                synchronized (cards) {
                    cards.add(card);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("cardOrderId", id);
            out.addProperty("payResult", left <= 0 ? "1" : "0");
            JsonObject pay = payInfos(r, r.param("selectedPayType"), id, topic.get("cardName").getAsString(), amount(left));
            out.add("payInfoObject", pay.get("payInfoObject"));
            out.add("payInfo", pay.get("payInfoStr"));
            out.add("callbackUrl", pay.get("successPageUrl"));
            out.add("merchantUrl", pay.get("failPageUrl"));
            return Reply.json(out);
        });
        // A claim's progress as the customer's claims keep it; a cancelled claim leaves nothing to do.
        BackendServer.route(API + "loadCompensDetail", r -> {
            JsonObject claim = find(owned("compensDetails", r.param("customerId")), "compensOrderId", r.param("compensOrderId"));
            return claim == null ? Reply.error("400", "没有该赔付申请") : Reply.json(claim);
        });
        BackendServer.route(API + "cancelCompensApply", r -> {
            JsonObject claim = find(owned("compensDetails", r.param("customerId")), "compensOrderId", r.param("compensOrderId"));
            if (claim == null) {
                return Reply.error("400", "没有该赔付申请");
            }
            claim.addProperty("orderOperate", "1");
            claim.addProperty("orderStatusName", "已撤消");
            return ok();
        });
    }

    // ---- dialogs1: the recharge order's coupon ------------------------------------------------

    static void dialogs1() {
        // A coupon's verify code (stubs/backend/gasCardCoupons.json) answers its fee while unused,
        // for the gas card it was given to.
        BackendServer.route(API + "verifyGasCard", r -> {
            JsonObject coupon = find(BackendServer.list("gasCardCoupons"), "code", r.param("code"));
            if (coupon != null && !coupon.get("cardNo").getAsString().equals(r.param("cardNo").replace(" ", ""))) {
                coupon = null;
            }
            JsonObject o = new JsonObject();
            if (coupon == null || coupon.get("used").getAsBoolean()) {
                o.addProperty("flag", 0);
                o.addProperty("message", coupon == null ? "抵用券验证码错误" : "该抵用券已使用");
                return Reply.json(o);
            }
            o.addProperty("flag", 1);
            o.add("couponFee", coupon.get("couponFee"));
            o.addProperty("message", "可抵用" + coupon.get("couponFee").getAsString() + "元");
            return Reply.json(o);
        });
    }

    // ---- dialogs 2: shop list sort and selection, package services, service products, mall
    // exchange, service codes, solving a car test problem ----------------------------------------

    static void dialogs2() {
        // The selected city's shops (locationId: its name) of a selection (the accurate selection
        // page's pick, the filter of the service type such as "32" for its 4S shops, the
        // sub-service) in the chosen order, with the selection page of the service type.
        BackendServer.route(API + "getShopList", r -> {
            JsonObject out = BackendServer.obj("getShopList").deepCopy();
            java.util.List<JsonObject> shops = new java.util.ArrayList<JsonObject>();
            String filter = r.param("curFilter").length() < 2 ? "" : r.param("curFilter");
            for (JsonElement e : out.getAsJsonArray("items")) {
                JsonObject shop = e.getAsJsonObject();
                if (r.param("locationId").equals(shop.get("cityName").getAsString())
                        && holds(shop, "selectionServiceIds", r.param("selectionServiceId")) && holds(shop, "filterIds", filter)
                        && holds(shop, "serviceIds", r.param("m2ndLvServiceId"))) {
                    shops.add(shop);
                }
            }
            String sort = r.param("curSort");
            if ("1".equals(sort)) {
                shops.sort(java.util.Comparator.comparingDouble(s -> number(s, "distance")));
            } else if ("2".equals(sort)) {
                shops.sort(java.util.Comparator.comparingDouble(s -> -number(s, "level")));
            } else if ("3".equals(sort)) {
                shops.sort(java.util.Comparator.comparingDouble(s -> number(s, "totalPrivilegePrice") - number(s, "shopPrice")));
            } else if ("4".equals(sort)) {
                shops.sort(java.util.Comparator.comparingDouble(s -> number(s, "totalPrivilegePrice") > 0
                        ? number(s, "totalPrivilegePrice") : Double.MAX_VALUE));
            }
            JsonArray items = new JsonArray();
            shops.forEach(items::add);
            out.add("items", items);
            out.addProperty("totalCount", String.valueOf(items.size()));
            out.addProperty("count", String.valueOf(items.size()));
            String type = r.param("curFilter").isEmpty() ? "" : r.param("curFilter").substring(0, 1);
            JsonObject selection = find(BackendServer.list("shopSelections"), "serviceType", type);
            out.addProperty("selectionUrl", selection == null ? "" : selection.get("selectionUrl").getAsString());
            return Reply.json(out);
        });
        // With a package id ("shopId") the package's services; else the service types' tree.
        BackendServer.route(API + "getServiceList", r -> {
            if (r.param("shopId").isEmpty()) {
                return fallback(r);
            }
            JsonObject out = new JsonObject();
            out.add("items", where("serviceIntroductions", "pkgServiceId", r.param("shopId")));
            return Reply.json(out);
        });
        BackendServer.route(API + "requestServiceIntroduction",
                r -> byId("serviceIntroductions", "busiServiceRelId", r.param("busiServiceRelId")));
        // The products of the shown service's project, by their category: {category: [product]}.
        BackendServer.route(API + "loadServiceProducts", r -> {
            JsonArray all = BackendServer.list("serviceIntroductions");
            JsonObject bound = find(all, "busiServiceRelId", r.param("bindId"));
            JsonObject out = new JsonObject();
            for (JsonElement e : bound == null ? new JsonArray() : where(all, "projectName", bound.get("projectName").getAsString())) {
                String category = e.getAsJsonObject().get("category").getAsString();
                if (!out.has(category)) {
                    out.add(category, new JsonArray());
                }
                out.getAsJsonArray(category).add(e);
            }
            return Reply.json(out);
        });
        BackendServer.route(API + "requestMallExchange", AppRoutes::mallExchange);
        // The customer's paid orders waiting for service, with their service codes.
        BackendServer.route(API + "getOrderServiceCodes", r -> {
            JsonArray codes = new JsonArray();
            for (JsonElement e : where(owned("orders", r.param("customerId")), "orderStatus", "1")) {
                if (e.getAsJsonObject().has("serviceCode")) {
                    codes.add(e);
                }
            }
            return page(codes, r);
        });
        // The owner's answer to a car test problem goes into the item's log.
        BackendServer.route(API + "submitSolveProblem", r -> {
            if (user("customerId", r.param("customerId")) == null || r.param("carId").isEmpty()) {
                return Reply.error("400", "提交失败");
            }
            JsonObject log = new JsonObject();
            log.addProperty("customerId", r.param("customerId"));
            log.addProperty("inspectionItemId", r.param("carId"));
            log.addProperty("itemOptionId", r.param("serviceKey"));
            log.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            log.addProperty("eventType", r.param("handlerType"));
            log.addProperty("eventDesc", "1".equals(r.param("type")) ? "到店解决" : "2".equals(r.param("type")) ? "已自行解决" : "暂不处理");
            log.addProperty("dataResource", "车主");
            JsonArray logs = BackendServer.list("inspectionLogs");
            synchronized (logs) {
                logs.add(log);
            }
            return saved("submitSolveProblem", r);
        });
    }

    /** The number a text starts with ("1.2km" gives 1.2); 0 when there is none. */
    private static double number(JsonObject o, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\d+(\\.\\d+)?")
                .matcher(o.has(key) ? o.get(key).getAsString() : "");
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    /** A mall product for the customer's points: the points are taken and the award recorded. */
    private static Reply mallExchange(Request r) {
        JsonObject item = find(BackendServer.list("mallProducts"), "id", r.param("resourceId"));
        JsonObject u = user("customerId", r.param("customerId"));
        if (item == null || u == null) {
            return Reply.error("404", "商品不存在");
        }
        int price = (int) number(item, "pointPrice");
        int points = (int) number(u, "integral");
        JsonObject out = new JsonObject();
        out.addProperty("awardChannel", item.has("awardChannel") ? item.get("awardChannel").getAsString() : "1");
        if (points < price) {
            out.addProperty("result", "0");
            out.addProperty("message", "积分不足，兑换失败");
            return Reply.json(out);
        }
        u.addProperty("integral", String.valueOf(points - price));
        JsonObject record = new JsonObject();
        record.addProperty("id", newId());
        record.addProperty("customerId", r.param("customerId"));
        record.addProperty("itemId", item.get("id").getAsString());
        record.addProperty("itemName", item.get("name").getAsString());
        record.addProperty("pointPrice", String.valueOf(price));
        record.add("awardChannel", out.get("awardChannel"));
        record.addProperty("result", "1");
        record.addProperty("exchangeCode", newId().substring(0, 8).toUpperCase());
        JsonArray records = BackendServer.list("conversionRecords");
        synchronized (records) {
            records.add(record);
        }
        out.addProperty("result", "1");
        out.addProperty("message", "兑换成功");
        out.add("exchangeCode", record.get("exchangeCode"));
        return Reply.json(out);
    }

    // ---- views: a scanned shop code ---------------------------------------------------------------

    static void views() {
        // The shop that a scanned code names, with the page it shows instead of the shop's own, if any.
        BackendServer.route(API + "getShopInfo", r -> byId("getShopInfo", "id", r.param("shopId")));
    }

    // ---- the annual check / points clock's detail: "done, no longer remind" ------------------

    static void annualSurvey() {
        BackendServer.route(API + "updateRemindStatus", AppRoutes::updateRemindStatus);
    }

    /** The car's annual check (clockType "1") or points reminder takes the status sent as param3; the reply is that clock's detail. */
    private static Reply updateRemindStatus(Request r) {
        boolean annual = "1".equals(r.param("clockType"));
        String[] keys = annual ? new String[] {"drivingLicenseDate", "nextYearCheckTime", "nextYearCheckDays", "lastYearCheckTime", "remindYearCheckStatus"}
                : new String[] {"driverLicenseDate", "nextReduceScoreTime", "nextReduceScoreDays", "lastReduceScoreTime", "remindReduceScoreStatus"};
        String[] names = {"registerDate", "nextTime", "nextDays", "lastTime", "remindStatus"};
        JsonObject detail = new JsonObject();
        JsonArray clocks = BackendServer.list("clocks");
        synchronized (clocks) {
            JsonObject clock = find(clocks, "carInfoId", r.param("carInfoId"));
            if (clock == null) {
                return Reply.error("404", "车辆不存在");
            }
            clock.addProperty(keys[4], r.param("param3"));
            detail.addProperty("carInfoId", r.param("carInfoId"));
            for (int i = 0; i < keys.length; i++) {
                detail.add(names[i], clock.get(keys[i]));
            }
        }
        return Reply.json(detail);
    }

    // ---- widgets2: a shop's package introduction, a car model's styles ---------------------------------------------

    static void widgets2() {
        // One package of a shop with the shop's other packages ("items").
        BackendServer.route(API + "requestPkgIntroduction", r -> byId("pkgIntroductions", "busiDinnerRelId", r.param("busiDinnerRelId")));
        // The styles of a car model, as the style picker asks for them ("id" is the model's).
        BackendServer.route(API + "fetchCarStyles", r -> Reply.json(where("carStyles", "modelId", r.param("id"))));
    }

    // ---- parts: push messages ------------------------------------------------------------------

    static void parts() {
        // The newest message for all or for the user (userInfoId) sent after lastTime (the last push
        // the app showed), as a push; else none.
        BackendServer.route(API + "push/message", r -> {
            JsonObject push = new JsonObject();
            JsonArray messages = BackendServer.list("messages");
            synchronized (messages) {
                for (JsonElement e : messages) {
                    JsonObject m = e.getAsJsonObject();
                    String time = m.get("createDate").getAsString();
                    if ((!m.has("userInfoId") || m.get("userInfoId").getAsString().equals(r.param("userInfoId")))
                            && time.compareTo(r.param("lastTime")) > 0
                            && (!push.has("lastTime") || time.compareTo(push.get("lastTime").getAsString()) > 0)) {
                        push.add("messageId", m.get("messageId"));
                        push.add("title", m.get("title"));
                        push.add("pushContent", m.get("remarks"));
                        push.add("pushPage", m.get("messageUrl"));
                        push.addProperty("lastTime", time);
                    }
                }
            }
            return Reply.json(push);
        });
    }

    // ---- orders: the confirmation of what is ordered, paying and cancelling an unpaid order -----------------

    static void orders() {
        BackendServer.route(API + "getOrderAffirmInfo", AppRoutes::orderAffirmInfo);
        BackendServer.route(API + "payOrder", AppRoutes::payOrder);
        // the orders of the user whom the headers name, counted in the statuses that my center shows
        BackendServer.route(API + "getOrderCounts", r -> {
            JsonObject u = r.header("userInfoId") == null ? null : user("userInfoId", r.header("userInfoId"));
            JsonArray counts = new JsonArray();
            for (String status : new String[] {"0", "1", "2", "5"}) {
                JsonObject c = new JsonObject();
                c.addProperty("orderStatus", status);
                c.addProperty("orderCount", String.valueOf(u == null ? 0 : where(owned("orders", u.get("customerId").getAsString()), "orderStatus", status).size()));
                counts.add(c);
            }
            JsonObject out = new JsonObject();
            out.add("orderCounts", counts);
            return Reply.json(out);
        });
        // the customer's unpaid order, cancelled, gets back what its confirmation took (settle)
        BackendServer.route(API + "cancelOrder", r -> {
            JsonObject order = find(where(owned("orders", r.param("customerId")), "orderStatus", "0"), "orderId", r.param("orderId"));
            if (order == null) {
                return Reply.error("400", "该订单不能取消");
            }
            giveBack(order, r.param("customerId"));
            order.addProperty("orderStatus", "7");
            order.addProperty("orderStatusName", "已取消");
            order.addProperty("orderOperate", "1");
            JsonObject o = new JsonObject();
            o.addProperty("flag", "1");
            o.addProperty("message", "订单已取消");
            return Reply.json(o);
        });
        // the bank-card web page of payInfos: it takes no payment, so the order stays unpaid
        BackendServer.route(API + "wapPay", r -> new Reply(200, "<html><body><p>订单" + r.param("orderId")
                + (r.param("amount").isEmpty() ? "" : " 应付¥" + r.param("amount")) + " 未支付</p></body></html>", "text/html; charset=utf-8"));
    }

    /**
     * The confirmation of what the request names (namedItem), with the buyer whose session the
     * headers carry and what settle may take from him: his account's balance (all of its non-cash
     * part as noncashBalanceLimit, which the app and settle leave unused when a voucher is picked),
     * his e-cards' balance and his unused vouchers that the order may take (common ones and
     * the shop's, up to their useLimit); the rest, and a guest's empty account, from
     * stubs/backend/getOrderAffirmInfo.json.
     */
    private static Reply orderAffirmInfo(Request r) {
        JsonObject item = namedItem(r);
        if (item == null) {
            return Reply.error("404", "该服务不存在");
        }
        JsonObject info = BackendServer.obj("getOrderAffirmInfo").deepCopy();
        for (String key : item.keySet()) {
            info.add(key, item.get(key));
        }
        info.add("cashFee", item.get("reservePrice"));
        JsonObject u = r.header("userInfoId") == null ? null : user("userInfoId", r.header("userInfoId"));
        if (u != null) {
            info.add("nickName", u.get("nicName"));
            info.add("mobile", u.get("account"));
            String customerId = u.get("customerId").getAsString();
            JsonObject account = info.getAsJsonObject("accountInfo");
            JsonObject a = account(customerId);
            synchronized (a) {
                info.add("balance", a.get("totalBalance"));
                info.addProperty("canUseBalance", number(a, "totalBalance") > 0 ? "1" : "0");
                account.add("cashBalance", a.get("cashBalance"));
                account.add("noncashBalance", a.get("noncashBalance"));
                account.add("noncashBalanceLimit", a.get("noncashBalance"));
            }
            account.add("canUseBalance", info.get("canUseBalance"));
            eBalance(account, customerId);
            JsonArray vouchers = new JsonArray();
            for (JsonElement e : where(where("vouchers", "userInfoId", u.get("userInfoId").getAsString()), "status", "0")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                if (("1".equals(v.get("sourceType").getAsString()) || v.get("publisher").equals(item.get("businessName")))
                        && number(v, "useLimit") <= number(item, "reservePrice")) {
                    v.addProperty("termOfValidity", v.get("startDate").getAsString() + "-" + v.get("endDate").getAsString());
                    vouchers.add(v);
                }
            }
            info.add("vouchers", vouchers);
            info.add("voucherPayLimit", item.get("reservePrice"));
        }
        return Reply.json(info);
    }

    /** The customer's e-cards' balance (eBalance) on the account shown, usable (canUseEcardBalance "1") when above 0. */
    private static void eBalance(JsonObject account, String customerId) {
        double eBalance = 0;
        for (JsonElement e : owned("eCards", customerId)) {
            eBalance += number(e.getAsJsonObject(), "remainingAmount");
        }
        setBalance(account, "eBalance", eBalance);
        account.addProperty("canUseEcardBalance", eBalance > 0 ? "1" : "0");
    }

    /**
     * What an order request names, as the confirmation shows it: a stored order (orderId), a
     * gas-card recharge package (fromChannel oilCardRecharge) or plan (oilFinanceRecharge), a
     * shop's package (itemType "1", stubs/backend/pkgIntroductions.json) or service
     * (serviceIntroductions.json, its shop from shopDetails.json), priced for the count asked
     * (itemCount, createOrder's orderCount; below 1 counts as 1); null when there is none.
     */
    static JsonObject namedItem(Request r) {
        String id = r.param("sourceId");
        JsonObject item = new JsonObject();
        JsonObject named;
        if (!r.param("orderId").isEmpty()) {
            named = find(BackendServer.list("orders"), "orderId", r.param("orderId"));
            for (String key : new String[] {"serviceName", "extraName", "businessName", "businessAddress", "compensateFlag"}) {
                if (named != null && named.has(key)) {
                    item.add(key, named.get(key));
                }
            }
            if (named != null) {
                item.add("reservePrice", named.get("payment"));
            }
        } else if ("oilCardRecharge".equals(r.param("fromChannel"))) {
            named = find(BackendServer.obj("gasCardRecharge").getAsJsonArray("rechargeDinnerInfo"), "rechargeDinnerId", id);
            if (named != null) {
                item.addProperty("serviceName", "加油卡充值" + named.get("regularPrice").getAsString() + "元");
                item.add("reservePrice", named.get("payment"));
            }
        } else if ("oilFinanceRecharge".equals(r.param("fromChannel"))) {
            named = find(BackendServer.obj("getTaoCanRechargeData").getAsJsonArray("oilFinanceInfo"), "oilFinanceId", id);
            if (named != null) {
                item.add("serviceName", named.get("financeName"));
                item.add("reservePrice", named.get("actualPayAmount"));
            }
        } else if ("1".equals(r.param("itemType")) && find(BackendServer.list("pkgIntroductions"), "busiDinnerRelId", id) != null) {
            named = find(BackendServer.list("pkgIntroductions"), "busiDinnerRelId", id);
            item.add("serviceName", named.get("dinnerName"));
            item.add("reservePrice", named.get("reservePrice"));
        } else if (find(BackendServer.list("getServiceShopList"), "busiServiceRelId", id) != null) {
            // a shop's offer of a standard service, as the service's shop list (and its map) shows it
            named = find(BackendServer.list("getServiceShopList"), "busiServiceRelId", id);
            item.add("serviceName", named.get("serviceName"));
            item.add("reservePrice", named.get("reservePrice"));
            item.add("businessName", named.get("name"));
            item.add("businessAddress", named.get("address"));
        } else {
            named = find(BackendServer.list("serviceIntroductions"), "busiServiceRelId", id);
            JsonObject shop = shopOf(id);
            if (named != null) {
                item.add("serviceName", named.get("serviceName"));
                item.add("reservePrice", named.get("reservePrice"));
            }
            if (shop != null) {
                item.add("businessName", shop.get("name"));
                item.add("businessAddress", shop.get("address"));
            }
        }
        String count = r.param("itemCount").isEmpty() ? r.param("orderCount") : r.param("itemCount");
        if (named != null && r.param("orderId").isEmpty() && count.matches("\\d+") && Integer.parseInt(count) > 1) {
            item.addProperty("reservePrice", amount(number(item, "reservePrice") * Integer.parseInt(count)));
        }
        return named == null ? null : item;
    }

    /** The shop of stubs/backend/shopDetails.json whose service lists hold that service; null when none does. */
    private static JsonObject shopOf(String busiServiceRelId) {
        for (JsonElement shop : BackendServer.list("shopDetails")) {
            for (java.util.Map.Entry<String, JsonElement> kind : shop.getAsJsonObject().entrySet()) {
                if (kind.getValue().isJsonObject() && kind.getValue().getAsJsonObject().has("serviceList") && find(kind.getValue()
                        .getAsJsonObject().getAsJsonArray("serviceList"), "busiServiceRelId", busiServiceRelId) != null) {
                    return shop.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The customer's unpaid order paid by the channel sent: its pay request, as createOrder answers it;
     * settled from the balance (param5), e-cards (param6) and vouchers sent as the confirmation shows it.
     */
    private static Reply payOrder(Request r) {
        JsonObject order = find(where(owned("orders", r.param("customerId")), "orderStatus", "0"), "orderId", r.param("orderId"));
        if (order == null) {
            return Reply.error("400", "该订单不能付款");
        }
        order.addProperty("payType", r.param("payType"));
        return orderPaid(r, order, settle(order, number(order, "payment"), r.param("customerId"), "1".equals(r.param("param5")),
                "1".equals(r.param("param6")), r.param("couponIdList"), Double.MAX_VALUE));
    }

    /**
     * The answer to an order that settle left with that much to pay: the pay request of the channel
     * sent for it; nothing left, the order waits for service and is answered paid. A covered order
     * whose request still names a channel (the screenless page sends its page's channel, and pays by
     * it when answered) is answered paid with a message, as its handler shows one and closes.
     */
    private static Reply orderPaid(Request r, JsonObject order, double left) {
        if (left <= 0) {
            order.addProperty("orderStatus", "1");
            order.addProperty("orderStatusName", "待服务");
            order.addProperty("orderOperate", "3");
            order.addProperty("paid", "1");
        }
        JsonObject out = payInfos(r, r.param("payType"), order.get("orderId").getAsString(), order.get("serviceName").getAsString(), amount(left));
        if (left <= 0 && number(order, "payment") > 0 && out.size() > 1) {
            return Reply.error("400", "订单已支付");
        }
        out.addProperty("flag", "1");
        out.add("orderNumber", order.get("orderNumber"));
        return Reply.json(out);
    }

    /**
     * Takes what the confirmation shows for an order of that price (OrderAffirmActivity,
     * CarCardPayActivity): the user's unused vouchers and gas-card coupons sent (codes), then his
     * cash balance and, unless a voucher is used, his non-cash balance up to noncashLimit (when
     * useBalance, with a bill), then his e-cards, the newest first (when useECard). What an earlier
     * settle of the order took is given back first; what this one takes is kept on the order
     * ("taken"). Returns what is left for the pay channel, 0 when they cover the order.
     */
    static double settle(JsonObject order, double price, String customerId, boolean useBalance, boolean useECard, String codes, double noncashLimit) {
        giveBack(order, customerId);
        JsonObject u = user("customerId", customerId);
        JsonArray vouchers = u == null ? new JsonArray() : where(where("vouchers", "userInfoId", u.get("userInfoId").getAsString()), "status", "0");
        JsonObject taken = new JsonObject();
        StringBuilder used = new StringBuilder();
        boolean voucher = false;
        double left = price;
        for (String code : codes.split(",")) {
            JsonObject v = find(vouchers, "voucherId", code);
            JsonObject coupon = find(where("gasCardCoupons", "used", "false"), "code", code);
            if (v != null) {
                v.addProperty("status", "2");
                v.addProperty("statusDescr", "已使用");
                voucher = true;
            }
            if (v != null || coupon != null) {
                left -= v != null ? number(v, "money") : number(coupon, "couponFee");
                used.append(used.length() > 0 ? "," : "").append(code);
            }
        }
        useCoupons(used.toString());
        taken.addProperty("codes", used.toString());
        left = Math.max(Math.round(left * 100) / 100.0, 0);
        JsonObject a = account(customerId);
        double cash;
        double noncash;
        synchronized (a) {
            cash = useBalance ? Math.min(left, number(a, "cashBalance")) : 0;
            noncash = useBalance && !voucher ? Math.min(left - cash, Math.min(noncashLimit, number(a, "noncashBalance"))) : 0;
            if (cash + noncash > 0) {
                setBalance(a, "cashBalance", number(a, "cashBalance") - cash);
                setBalance(a, "noncashBalance", number(a, "noncashBalance") - noncash);
                setBalance(a, "totalBalance", number(a, "cashBalance") + number(a, "noncashBalance"));
            }
        }
        if (cash + noncash > 0) {
            bill(customerId, "订单支付", -(cash + noncash), "已支付");
        }
        taken.addProperty("cash", cash);
        taken.addProperty("noncash", noncash);
        left = Math.round((left - cash - noncash) * 100) / 100.0;
        JsonArray cards = new JsonArray();
        JsonArray all = BackendServer.list("eCards");
        for (JsonElement e : useECard ? owned("eCards", customerId) : new JsonArray()) {
            JsonObject card = e.getAsJsonObject();
            double fromCard = Math.min(left, number(card, "remainingAmount"));
            if (fromCard > 0) {
                setBalance(card, "remainingAmount", number(card, "remainingAmount") - fromCard);
                JsonArray t = new JsonArray();
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i) == card) {
                        t.add(i);
                    }
                }
                t.add(fromCard);
                cards.add(t);
                left = Math.round((left - fromCard) * 100) / 100.0;
            }
        }
        taken.add("eCards", cards);
        order.add("taken", taken);
        return left;
    }

    /** Gives back what settle took for the order: its balance (with a bill), e-cards, vouchers and coupons. */
    static void giveBack(JsonObject order, String customerId) {
        JsonElement kept = order.remove("taken");
        if (kept == null) {
            return;
        }
        JsonObject taken = kept.getAsJsonObject();
        double back = number(taken, "cash") + number(taken, "noncash");
        if (back > 0) {
            JsonObject a = account(customerId);
            synchronized (a) {
                setBalance(a, "cashBalance", number(a, "cashBalance") + number(taken, "cash"));
                setBalance(a, "noncashBalance", number(a, "noncashBalance") + number(taken, "noncash"));
                setBalance(a, "totalBalance", number(a, "cashBalance") + number(a, "noncashBalance"));
            }
            bill(customerId, "订单退款", back, "已到账");
        }
        for (JsonElement e : taken.getAsJsonArray("eCards")) {
            JsonObject card = BackendServer.list("eCards").get(e.getAsJsonArray().get(0).getAsInt()).getAsJsonObject();
            setBalance(card, "remainingAmount", number(card, "remainingAmount") + e.getAsJsonArray().get(1).getAsDouble());
        }
        for (String code : taken.get("codes").getAsString().split(",")) {
            JsonObject v = find(BackendServer.list("vouchers"), "voucherId", code);
            JsonObject coupon = find(BackendServer.list("gasCardCoupons"), "code", code);
            if (v != null) {
                v.addProperty("status", "0");
                v.addProperty("statusDescr", "未使用");
            }
            if (coupon != null) {
                coupon.addProperty("used", false);
            }
        }
    }

    /** An amount as prices show it: 25, 12.5. */
    static String amount(double value) {
        return java.math.BigDecimal.valueOf(Math.round(value * 100), 2).stripTrailingZeros().toPlainString();
    }

    /**
     * What the pay code of the channel reads (PayInfos) to pay that order id and amount: WeChat's
     * request, the Alipay SDK's or the Baidu wallet's order text, or the bank-card web page
     * (wapPay) with its result pages. No payment is ever reported, so the order stays unpaid.
     */
    static JsonObject payInfos(Request r, String payType, String id, String subject, String amount) {
        JsonObject out = new JsonObject();
        out.addProperty("orderId", id);
        if ("weixin.sdk.pay".equals(payType)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", BackendServer.obj("wxPay").get("wxAPPId").getAsString());
            wx.addProperty("partnerid", "standin");
            wx.addProperty("prepayid", "wx" + id);
            wx.addProperty("expackage", "Sign=WXPay");
            wx.addProperty("noncestr", newId());
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString(id.hashCode()));
            out.add("payInfoObject", wx);
        } else if ("mobile.securitypay.pay".equals(payType)) {
            out.addProperty("payInfoStr", "partner=\"standin\"&out_trade_no=\"" + id + "\"&subject=\"" + subject
                    + "\"&total_fee=\"" + amount + "\"");
        } else if ("mobile.baifubao.pay".equals(payType)) {
            out.addProperty("payInfoStr", "sp_no=standin&order_no=" + id + "&goods_name=" + subject
                    + "&total_amount=" + Math.round(Double.parseDouble(amount) * 100) + "&currency=1");
        } else if (payType.startsWith("alipay.wap.")) {
            String page = "http://" + r.header("Host") + API + "wapPay?orderId=" + id;
            out.addProperty("payInfoStr", page + "&amount=" + amount);
            out.addProperty("successPageUrl", page + "&result=1");
            out.addProperty("failPageUrl", page + "&result=0");
        }
        return out;
    }

    // ---- store: cars, claims, accounts, verify codes, messages and reservations kept per user --

    static void store() {
        BackendServer.route(API + "submitCarModel", AppRoutes::submitCar);
        BackendServer.route(API + "submitCarStyle", AppRoutes::submitCar);
        BackendServer.route(API + "setMainCar", AppRoutes::setMainCar);
        BackendServer.route(API + "deleteCar", r -> {
            JsonArray cars = BackendServer.list("cars");
            synchronized (cars) {
                JsonObject car = find(cars, "carInfoId", r.param("carInfoId"));
                return car != null && cars.remove(car) ? ok() : Reply.error("404", "车辆不存在");
            }
        });
        BackendServer.route(API + "submitCompensApply", AppRoutes::submitCompensApply);
        BackendServer.route(API + "getAccountInfo", r -> Reply.json(account(r.param("customerId"))));
        BackendServer.route(API + "getAccountBills", AppRoutes::accountBills);
        // isReg "1" when the phone is a user's account
        BackendServer.route(UC + "checkRegistered", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isReg", user("account", r.param("phone")) == null ? "0" : "1");
            return Reply.json(o);
        });
        // the quick login's and the password reset's codes
        BackendServer.route(API + "getVerifyCode", r -> sendCode("getVerifyCode", r));
        BackendServer.route(UC + "sendValidCode", r -> sendCode("sendValidCode", r));
        // the plan that a maintenance history row was made with
        BackendServer.route(API + "getMaintainAdvice", r -> byId("maintainAdvices", "maintainHistoryId", r.param("maintainHistoryId")));
        BackendServer.route(API + "updateMessageStatus", r -> markMessage(r.param("userInfoId"), r.param("messageId"), "read"));
        BackendServer.route(API + "updateMessageReadStatus", r -> markMessage(r.param("userInfoId"), r.param("messageId"), "read"));
        BackendServer.route(API + "deleteMessage", r -> markMessage(r.param("userId"), r.param("messageId"), "deleted"));
        // the phone and address that the user's reservations start with (the request names him in its headers)
        BackendServer.route(API + "getReservationInfo", r -> {
            JsonObject u = r.header("userInfoId") == null ? null : user("userInfoId", r.header("userInfoId"));
            JsonObject info = u == null ? null : find(BackendServer.list("getReservationInfo"), "userInfoId", r.header("userInfoId"));
            if (info == null) {
                info = new JsonObject();
                info.addProperty("mobile", u == null ? "" : u.get("account").getAsString());
                info.addProperty("address", "");
            }
            return Reply.json(info);
        });
    }

    /** A code made for the phone: kept with the request that asked for it (the SMS itself is not sent). */
    static Reply sendCode(String listName, Request r) {
        r.params.put("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
        return saved(listName, r);
    }

    /** Whether the code is the last one that the list's requests made for the phone (under key). */
    static boolean codeMatches(String listName, String key, String phone, String code) {
        JsonArray sent = where(listName, key, phone);
        return sent.size() > 0 && code.equals(sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString());
    }

    /**
     * A car of the picked model (id; stubs/backend/requestModelList.json) and style (submitCarStyle's
     * id2; carStyles.json) joins the customer's cars, as saveCar keeps it; his first car is his main car.
     */
    private static Reply submitCar(Request r) {
        JsonObject model = null;
        for (JsonElement group : BackendServer.list("requestModelList")) {
            JsonObject m = find(group.getAsJsonObject().getAsJsonArray("models"), "id", r.param("id"));
            model = m == null ? model : m;
        }
        JsonObject style = r.param("id2").isEmpty() ? null : find(BackendServer.list("carStyles"), "id", r.param("id2"));
        if (model == null || user("customerId", r.param("customerId")) == null) {
            return Reply.error("400", "车型不存在");
        }
        JsonObject car = new JsonObject();
        car.addProperty("customerId", r.param("customerId"));
        car.addProperty("mainStatus", owned("cars", r.param("customerId")).size() == 0 ? "1" : "0");
        car.addProperty("modelId", r.param("id"));
        car.add("modelName", model.get("name"));
        car.addProperty("styleId", style == null ? "" : r.param("id2"));
        car.addProperty("styleName", style == null ? "" : style.get("name").getAsString());
        car.addProperty("infolevel", "0%");
        return saveCar(car.toString());
    }

    /** The car becomes its customer's main car, and his other cars are no longer. */
    private static Reply setMainCar(Request r) {
        JsonArray cars = BackendServer.list("cars");
        synchronized (cars) {
            JsonObject car = find(cars, "carInfoId", r.param("carInfoId"));
            if (car == null) {
                return Reply.error("404", "车辆不存在");
            }
            for (JsonElement e : where(cars, "customerId", car.get("customerId").getAsString())) {
                e.getAsJsonObject().addProperty("mainStatus", e == car ? "1" : "0");
            }
        }
        return ok();
    }

    /**
     * A claim applied (param2 "1") for the order that names it (compensateOrderId), or applied
     * again ("2"), is in review with its reason, text and photos; the order then shows its
     * progress instead of the form (compensateOperate "2").
     */
    private static Reply submitCompensApply(Request r) {
        JsonObject order = find(BackendServer.list("orders"), "compensateOrderId", r.param("compensOrderId"));
        JsonArray claims = BackendServer.list("compensDetails");
        synchronized (claims) {
            JsonObject claim = find(claims, "compensOrderId", r.param("compensOrderId"));
            if (claim == null && order == null) {
                return Reply.error("400", "订单不存在");
            }
            if (claim == null) {
                claim = new JsonObject();
                claim.add("customerId", order.get("customerId"));
                claim.addProperty("compensOrderId", r.param("compensOrderId"));
                claim.add("events", new JsonArray());
                claims.add(claim);
            }
            JsonObject event = new JsonObject();
            event.addProperty("operateType", "1");
            event.addProperty("operateDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            event.addProperty("title", "提交申请");
            event.addProperty("description", r.param("reason") + "：" + r.param("description"));
            event.add("imgs", JsonParser.parseString(r.param("images")));
            claim.getAsJsonArray("events").add(event);
            claim.addProperty("orderStatusName", "审核中");
            claim.addProperty("orderOperate", "2");
        }
        if (order != null) {
            order.addProperty("compensateOperate", "2");
        }
        return ok();
    }

    private static final String[] BALANCES = {"totalBalance", "cashBalance", "noncashBalance", "usedExchangeAmount",
        "availableExchangeAmount", "canExchangeCashBalance", "increaseNoncashBalance"};

    /** The customer's account (stubs/backend/getAccountInfo.json), an empty one on first use. */
    static JsonObject account(String customerId) {
        JsonArray accounts = BackendServer.list("getAccountInfo");
        synchronized (accounts) {
            JsonObject a = find(accounts, "customerId", customerId);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("customerId", customerId);
                for (String key : BALANCES) {
                    a.addProperty(key, "0.00");
                }
                a.addProperty("balanceExchangeRate", "1.1");
                for (String key : new String[] {"cashAccount", "cashAccountType", "cashUserName"}) {
                    a.addProperty(key, "");
                }
                accounts.add(a);
            }
            return a;
        }
    }

    /** The cash account with one page of its changes (stubs/backend/getAccountBills.json), newest first. */
    private static Reply accountBills(Request r) {
        JsonObject a = account(r.param("customerId"));
        JsonObject out = new JsonObject();
        out.add("balance", a.get("cashBalance"));
        out.addProperty("limit", "0");
        for (String key : new String[] {"cashAccount", "cashAccountType", "cashUserName"}) {
            out.add(key, a.get(key));
        }
        out.add("canCashAmount", a.get("cashBalance"));
        out.add("detail", JsonParser.parseString(page(owned("getAccountBills", r.param("customerId")), r).body));
        return Reply.json(out);
    }

    private static void bill(String customerId, String reason, double change, String status) {
        JsonObject bill = new JsonObject();
        bill.addProperty("customerId", customerId);
        bill.addProperty("reason", reason);
        bill.addProperty("changeBalance", String.format("%+.2f", change));
        bill.addProperty("operateDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        bill.addProperty("statusDesc", status);
        bill.addProperty("remark", "");
        JsonArray bills = BackendServer.list("getAccountBills");
        synchronized (bills) {
            bill.addProperty("balanceChangeId", bills.size() + 1);
            bills.add(bill);
        }
    }

    private static void setBalance(JsonObject a, String key, double value) {
        a.addProperty(key, String.format("%.2f", value));
    }

    /** The whole cash balance goes to the account and name sent; what it could exchange goes with it. */
    private static Reply withdrawCash(Request r) {
        JsonObject a = account(r.param("customerId"));
        JsonObject o = new JsonObject();
        double cash;
        synchronized (a) {
            cash = number(a, "cashBalance");
            if (cash <= 0) {
                o.addProperty("flag", "0");
                o.addProperty("msg", "可提现余额不足");
                return Reply.json(o);
            }
            a.addProperty("cashAccount", r.param("account"));
            a.addProperty("cashUserName", r.param("username"));
            for (String key : new String[] {"cashBalance", "availableExchangeAmount", "canExchangeCashBalance", "increaseNoncashBalance"}) {
                setBalance(a, key, 0);
            }
            setBalance(a, "totalBalance", number(a, "noncashBalance"));
        }
        bill(r.param("customerId"), "提现", -cash, "处理中");
        o.addProperty("flag", "1");
        o.addProperty("msg", "提现申请已提交，将在3个工作日内到账");
        return Reply.json(o);
    }

    /** An amount of cash that may still be exchanged becomes non-cash balance at the account's rate. */
    private static boolean exchange(String customerId, double amount) {
        JsonObject a = account(customerId);
        synchronized (a) {
            double rate = number(a, "balanceExchangeRate");
            double left = number(a, "canExchangeCashBalance") - amount;
            if (left < 0) {
                return false;
            }
            setBalance(a, "cashBalance", number(a, "cashBalance") - amount);
            setBalance(a, "noncashBalance", number(a, "noncashBalance") + amount * rate);
            setBalance(a, "totalBalance", number(a, "cashBalance") + number(a, "noncashBalance"));
            setBalance(a, "canExchangeCashBalance", left);
            setBalance(a, "availableExchangeAmount", number(a, "availableExchangeAmount") - amount);
            setBalance(a, "usedExchangeAmount", number(a, "usedExchangeAmount") + amount);
            setBalance(a, "increaseNoncashBalance", left * rate);
        }
        bill(customerId, "兑换不可提现余额", -amount, "已到账");
        return true;
    }

    /** The messages of a type as the user sees them: without those he deleted, read once he read them. */
    private static JsonArray messages(String userInfoId, String msgType) {
        JsonArray marks = where("messageMarks", "userInfoId", userInfoId);
        JsonArray out = new JsonArray();
        for (JsonElement e : where("messages", "msgType", msgType)) {
            JsonObject message = e.getAsJsonObject().deepCopy();
            JsonArray mine = where(marks, "messageId", message.get("messageId").getAsString());
            if (where(mine, "mark", "deleted").size() == 0) {
                if (mine.size() > 0) {
                    message.addProperty("read", 1);
                }
                out.add(message);
            }
        }
        return out;
    }

    private static Reply markMessage(String userInfoId, String messageId, String mark) {
        JsonObject m = new JsonObject();
        m.addProperty("userInfoId", userInfoId);
        m.addProperty("messageId", messageId);
        m.addProperty("mark", mark);
        JsonArray marks = BackendServer.list("messageMarks");
        synchronized (marks) {
            marks.add(m);
        }
        return ok();
    }

    /** A reservation's phone and address become what the user's next one starts with. */
    private static void keepReservationInfo(Request r) {
        String userInfoId = r.header("userInfoId");
        if (userInfoId == null || user("userInfoId", userInfoId) == null) {
            return;
        }
        JsonArray infos = BackendServer.list("getReservationInfo");
        synchronized (infos) {
            JsonObject info = find(infos, "userInfoId", userInfoId);
            if (info == null) {
                info = new JsonObject();
                info.addProperty("userInfoId", userInfoId);
                infos.add(info);
            }
            info.addProperty("mobile", r.param("phone"));
            info.addProperty("address", r.param("address"));
        }
    }

    /** The gas card coupons that an order used (their codes in couponIdList) are used up. */
    static void useCoupons(String codes) {
        JsonArray coupons = BackendServer.list("gasCardCoupons");
        synchronized (coupons) {
            for (String code : codes.split(",")) {
                JsonObject coupon = find(coupons, "code", code);
                if (coupon != null) {
                    coupon.addProperty("used", true);
                }
            }
        }
    }

    // ---- selections: lists and pages that follow what the app sends ------------------------------

    static void selections() {
        // The factories of the brand (id) with their models.
        BackendServer.route(API + "requestModelList", r -> Reply.json(where("requestModelList", "brandId", r.param("id"))));
        BackendServer.route(API + "getStandardServiceInfo", AppRoutes::standardService);
        BackendServer.route(API + "getServiceShopList", r -> serviceShops(r, r.param("cityId")));
        // The home maintenance (price and products) of the car style; another style is refused.
        BackendServer.route(API + "getHomeMaitainInfos", r -> {
            for (JsonElement e : BackendServer.list("getHomeMaitainInfos")) {
                if (!r.param("modelStyleId").isEmpty() && holds(e.getAsJsonObject(), "modelStyleIds", r.param("modelStyleId"))) {
                    return Reply.json(e);
                }
            }
            return Reply.error("400", "该车型暂不支持上门保养，请重新选择");
        });
        // The city's weather, fuel prices and plate limit; the side menu's with the user's clock
        // days and his main car's open violations.
        BackendServer.route(API + "requestOutServicesInfos", r -> {
            JsonObject out = cityEntry("outServices", r.param("cityName"));
            JsonObject u = user("customerId", r.param("userId"));
            JsonObject clock = u == null ? null : find(BackendServer.list("clocks"), "userInfoId", u.get("userInfoId").getAsString());
            addClockDays(out, clock);
            addViolations(out, find(where("cars", "customerId", r.param("userId")), "mainStatus", "1"));
            return Reply.json(out);
        });
        // The city's services with the car's (currentCarId) open violations and their fines, its
        // clock days and the two newest news.
        BackendServer.route(API + "queryOutServices", r -> {
            JsonObject out = cityEntry("outServices", r.param("cityName"));
            // the top menu sends its car's id; the widget sends the user's id: his main car
            JsonObject car = find(BackendServer.list("cars"), "carInfoId", r.param("currentCarId"));
            JsonObject owner = user("userInfoId", r.param("currentCarId"));
            if (car == null && owner != null) {
                car = find(where("cars", "customerId", owner.get("customerId").getAsString()), "mainStatus", "1");
            }
            addViolations(out, car);
            addClockDays(out, car == null ? null : find(BackendServer.list("clocks"), "carInfoId", car.get("carInfoId").getAsString()));
            java.util.List<JsonElement> news = new java.util.ArrayList<JsonElement>();
            BackendServer.list("news").forEach(news::add);
            news.sort((a, b) -> b.getAsJsonObject().get("createDate").getAsString().compareTo(a.getAsJsonObject().get("createDate").getAsString()));
            JsonArray latest = new JsonArray();
            news.stream().limit(2).forEach(latest::add);
            out.add("latestInformations", latest);
            return Reply.json(out);
        });
        // The violation query's fields for the city whose abbreviation the plate starts with.
        BackendServer.route(API + "queryViolation", r -> {
            for (JsonElement e : BackendServer.list("violationCities")) {
                if (r.param("tempFullPlate").startsWith(e.getAsJsonObject().get("abbr").getAsString())) {
                    return Reply.json(e);
                }
            }
            return Reply.error("404", "暂不支持该城市的违章查询！");
        });
        BackendServer.route(API + "getDriverPrice", r -> {
            JsonObject price = find(BackendServer.list("getDriverPrice"), "cityName", r.param("cityCode"));
            return price == null ? Reply.error("404", "该城市暂未开通代驾服务") : Reply.json(price);
        });
        // The city's special services: the discovery pages send the selected city as cachedSessionId.
        BackendServer.route(API + "requestDiscoverInfos", r -> Reply.json(cityEntry("requestDiscoverInfos", r.param("cachedSessionId"))));
        // The city's ads: the main page sends cityName, the malls locateCity.
        BackendServer.route(API + "getMainAds", r -> Reply.json(where("getMainAds", "cityName",
                r.param("cityName").isEmpty() ? r.param("locateCity") : r.param("cityName"))));
        BackendServer.route(API + "getPrivileges", AppRoutes::privileges);
    }

    /** The clock's days to the annual check and to the points' reset, as the out-services' inspectClock; none without a clock. */
    private static void addClockDays(JsonObject out, JsonObject clock) {
        if (clock != null) {
            JsonObject days = new JsonObject();
            days.add("nextYearCheckDays", clock.get("nextYearCheckDays"));
            days.add("nextReduceScoreDays", clock.get("nextReduceScoreDays"));
            out.add("inspectClock", days);
        }
    }

    /** Whether the entry's list under key holds the value; an empty value selects every entry. */
    private static boolean holds(JsonObject o, String key, String value) {
        return value.isEmpty() || o.has(key) && o.getAsJsonArray(key).contains(new com.google.gson.JsonPrimitive(value));
    }

    /** A copy of the list's entry for the city, or an empty object for a city it lacks. */
    private static JsonObject cityEntry(String listName, String cityName) {
        JsonObject entry = find(BackendServer.list(listName), "cityName", cityName);
        return entry == null ? new JsonObject() : entry.deepCopy();
    }

    /** The city's boot ad (the splash sends cityId, the browser's splash cityName); none: an empty ad. */
    private static Reply bootAd(Request r) {
        JsonObject ad = find(BackendServer.list("bootAdvertise"), "cityName",
                r.param("cityId").isEmpty() ? r.param("cityName") : r.param("cityId"));
        return Reply.json(ad == null ? new JsonObject() : ad);
    }

    /**
     * The newest news, the newest of the user's messages, vouchers and answers to his wants (as
     * times in ms), and his subsidy (userDetails).
     */
    private static Reply remindsTime(Request r) {
        String id = r.param("userInfoId");
        JsonObject u = user("userInfoId", id);
        JsonArray messages = new JsonArray();
        for (JsonElement e : BackendServer.list("messages")) {
            if (!e.getAsJsonObject().has("userInfoId") || e.getAsJsonObject().get("userInfoId").getAsString().equals(id)) {
                messages.add(e);
            }
        }
        JsonArray answers = new JsonArray();
        for (JsonElement e : BackendServer.list("wantsFeedback")) {
            JsonObject want = find(BackendServer.list("wants"), "userWantnessId", e.getAsJsonObject().get("userWantnessId").getAsString());
            if (u != null && want != null && want.get("customerId").getAsString().equals(u.get("customerId").getAsString())) {
                answers.add(e);
            }
        }
        JsonObject detail = u == null ? null : find(BackendServer.list("userDetails"), "customerId", u.get("customerId").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("informationTime", newest(BackendServer.list("news"), "createDate"));
        o.addProperty("voucherTime", newest(where("vouchers", "userInfoId", id), "startDate"));
        o.addProperty("wantnessesTime", newest(answers, "answerDate"));
        o.addProperty("messageTime", newest(messages, "sendDate"));
        o.addProperty("totalSubsidy", detail == null || !detail.has("totalSubsidy") ? 0 : detail.get("totalSubsidy").getAsInt());
        return Reply.json(o);
    }

    /** The latest of the entries' dates ("2016-12-01", "2016.12.01", with or without the time) in ms; 0 for none. */
    private static long newest(JsonArray list, String key) {
        long newest = 0;
        for (JsonElement e : list) {
            String date = e.getAsJsonObject().get(key).getAsString().replace('.', '-');
            java.time.LocalDateTime time = java.time.LocalDateTime.parse(date.length() > 10 ? date.substring(0, 16) : date + " 00:00",
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            newest = Math.max(newest, time.atZone(java.time.ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli());
        }
        return newest;
    }

    /**
     * The gas stations of a company (param1: "1" PetroChina, "2" Sinopec, "3" others), with a wash
     * offer (param2 "1"), selling the fuel (param3: "0" diesel, "93" 92/93, "97" 95/97, its price
     * first), by distance (param4 "1") or that fuel's price ("2").
     */
    private static Reply gasStations(Request r) {
        String company = r.param("param1");
        java.util.List<String> fuels = "0".equals(r.param("param3")) ? java.util.Arrays.asList("0#")
                : "97".equals(r.param("param3")) ? java.util.Arrays.asList("95#", "97#") : java.util.Arrays.asList("92#", "93#");
        java.util.List<JsonObject> stations = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : BackendServer.list("gasStations")) {
            JsonObject station = e.getAsJsonObject().deepCopy();
            String name = station.get("nicName").getAsString();
            String type = "中国石油".equals(name) ? "1" : "中国石化".equals(name) ? "2" : "3";
            boolean wash = !station.get("freeWashStatus").getAsString().isEmpty() || !station.get("privWashStatus").getAsString().isEmpty();
            JsonArray prices = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement p : station.getAsJsonArray("prices")) {
                (fuels.contains(p.getAsJsonObject().get("type").getAsString()) ? prices : others).add(p);
            }
            if ((company.isEmpty() || company.equals(type)) && (!"1".equals(r.param("param2")) || wash) && prices.size() > 0) {
                prices.addAll(others);
                station.add("prices", prices);
                stations.add(station);
            }
        }
        stations.sort(java.util.Comparator.comparingDouble(s -> "2".equals(r.param("param4"))
                ? number(s.getAsJsonArray("prices").get(0).getAsJsonObject(), "price") : number(s, "distance")));
        JsonArray out = new JsonArray();
        stations.forEach(out::add);
        return page(out, r);
    }

    /** The car tabs: a guest (param2 "0") those without "login"; a user's pages are told his userInfoId. */
    private static Reply carTabs(Request r) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : BackendServer.list("carTabs")) {
            JsonObject tab = e.getAsJsonObject().deepCopy();
            if ("1".equals(r.param("param2"))) {
                tab.addProperty("pageUrl", tab.get("pageUrl").getAsString() + "?userInfoId=" + r.param("userInfoId"));
                tabs.add(tab);
            } else if (!tab.has("login")) {
                tabs.add(tab);
            }
        }
        return Reply.json(tabs);
    }

    /** A model of the model lists (stubs/backend/requestModelList.json), or null. */
    private static JsonObject model(String modelId) {
        for (JsonElement factory : BackendServer.list("requestModelList")) {
            JsonObject model = find(factory.getAsJsonObject().getAsJsonArray("models"), "id", modelId);
            if (model != null) {
                return model;
            }
        }
        return null;
    }

    /** A standard service for the model sent: its options that fit the model, with the model's name and type. */
    private static Reply standardService(Request r) {
        JsonObject service = find(BackendServer.list("getStandardServiceInfo"), "serviceId", r.param("serviceId"));
        if (service == null) {
            return Reply.error("404", "该服务暂未开通");
        }
        JsonObject out = service.deepCopy();
        JsonObject model = model(r.param("modelId"));
        out.addProperty("isMatchCar", model != null && "1".equals(service.get("isMatchCar").getAsString()) ? "1" : "0");
        out.addProperty("modelName", model == null ? "" : model.get("name").getAsString());
        out.addProperty("carTypeName", model == null ? "" : model.get("carTypeName").getAsString());
        for (JsonElement attribute : out.getAsJsonArray("attributes")) {
            JsonArray options = new JsonArray();
            for (JsonElement option : attribute.getAsJsonObject().getAsJsonArray("options")) {
                if (holds(option.getAsJsonObject(), "modelIds", r.param("modelId")) || !option.getAsJsonObject().has("modelIds")) {
                    options.add(option);
                }
            }
            attribute.getAsJsonObject().add("options", options);
        }
        return Reply.json(out);
    }

    /** The city's shops offering the service (param3) with every option chosen (optionIds), for the model if one is sent. */
    private static Reply serviceShops(Request r, String city) {
        JsonArray shops = new JsonArray();
        for (JsonElement e : BackendServer.list("getServiceShopList")) {
            JsonObject shop = e.getAsJsonObject();
            boolean offered = city.equals(shop.get("cityName").getAsString()) && holds(shop, "serviceIds", r.param("param3"))
                    && (holds(shop, "modelIds", r.param("modelId")) || !shop.has("modelIds"));
            for (String option : r.param("optionIds").split(",")) {
                offered &= holds(shop, "optionIds", option);
            }
            if (offered) {
                shops.add(shop);
            }
        }
        return page(shops, r);
    }

    /** The city's privileges (param4 "1"); param4 "2": those within 10 km of the location sent (param2, param3), nearest first. */
    private static Reply privileges(Request r) {
        if (!"2".equals(r.param("param4"))) {
            return Reply.json(where("getPrivileges", "cityName", r.param("cityName")));
        }
        java.util.List<JsonObject> near = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : BackendServer.list("getPrivileges")) {
            JsonObject shop = e.getAsJsonObject().deepCopy();
            double lat = Double.parseDouble(r.param("param2"));
            double dy = (shop.get("baidulat").getAsDouble() - lat) * 111.0;
            double dx = (shop.get("baidulon").getAsDouble() - Double.parseDouble(r.param("param3"))) * 111.0 * Math.cos(Math.toRadians(lat));
            double km = Math.sqrt(dx * dx + dy * dy);
            if (km <= 10) {
                shop.addProperty("distance", String.format("%.1f", km));
                near.add(shop);
            }
        }
        near.sort(java.util.Comparator.comparingDouble(s -> number(s, "distance")));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return Reply.json(out);
    }

    // ---- gas cards and card shops: the main card picked, a typed card's detail, a card service's shops ----

    static void gasCardsAndCardShops() {
        BackendServer.route(API + "fetchCards", AppRoutes::setMainGasCard);
        BackendServer.route(API + "queryGasCard", AppRoutes::queryGasCard);
        BackendServer.route(API + "queryShops", AppRoutes::cardSupportShops);
    }

    /**
     * A Sinopec card number starts with 100011 (19 digits), a PetroChina one with 9 (16 digits);
     * the app reads cardType 1 as PetroChina, 2 as Sinopec. Null for another number.
     */
    private static JsonObject gasCard(String cardNo) {
        int type = cardNo.matches("100011\\d{13}") ? 2 : cardNo.matches("9\\d{15}") ? 1 : 0;
        if (type == 0) {
            return null;
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", cardNo);
        card.addProperty("cardType", type);
        card.addProperty("cardTypeDesc", type == 2 ? "中国石化加油卡" : "中国石油加油卡");
        return card;
    }

    /** The card picked from the list (categoryId) becomes the user's main gas card, his others not. */
    private static Reply setMainGasCard(Request r) {
        JsonArray mine = matching("gasCards", "userInfoId", r.param("userInfoId"));
        if (find(mine, "cardNo", r.param("categoryId")) == null) {
            return Reply.error("400", "加油卡不存在");
        }
        synchronized (BackendServer.list("gasCards")) {
            for (JsonElement e : mine) {
                JsonObject card = e.getAsJsonObject();
                card.addProperty("mainCardStatus", r.param("categoryId").equals(card.get("cardNo").getAsString()) ? 1 : 0);
            }
        }
        return ok();
    }

    /** The typed card's type by its number and its owner as the user's gas cards hold it. */
    private static Reply queryGasCard(Request r) {
        JsonObject card = gasCard(r.param("cardNo"));
        JsonObject held = find(matching("gasCards", "userInfoId", r.param("userInfoId")), "cardNo", r.param("cardNo"));
        if (card == null) {
            return Reply.error("400", "加油卡卡号不正确");
        }
        if (held == null) {
            return Reply.error("400", "加油卡不存在");
        }
        card.add("cardOwner", held.get("cardOwner"));
        return Reply.json(card);
    }

    /** One page (param6, size param7) of the shops that take the card's service. */
    private static Reply cardSupportShops(Request r) {
        r.params.put("page", r.param("param6"));
        r.params.put("pageSize", r.param("param7"));
        return page(where("cardSupportShops", "serviceId", r.param("serviceId")), r);
    }

    // ---- refunds: a paid order's refund from its detail (requestRefund) or the order list (applyRefund)

    static void refunds() {
        BackendServer.route(API + "requestRefund", AppRoutes::refund);
        BackendServer.route(API + "applyRefund", AppRoutes::refund);
    }

    /** The customer's paid order waiting for service is refunded (status 5) and gets back what settle took for it. */
    private static Reply refund(Request r) {
        JsonObject order = find(where(owned("orders", r.param("customerId")), "orderStatus", "1"), "orderId", r.param("orderId"));
        if (order == null) {
            return Reply.error("400", "该订单不能退款");
        }
        giveBack(order, r.param("customerId"));
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        order.addProperty("orderStatus", "5");
        order.addProperty("orderStatusName", "已退款");
        order.addProperty("orderOperate", "1");
        order.addProperty("paid", "0");
        order.addProperty("refundDate", now);
        order.addProperty("refundFinishDate", now);
        JsonObject o = new JsonObject();
        o.addProperty("flag", "1");
        o.addProperty("message", "退款成功，已付款项将原路退回");
        return Reply.json(o);
    }

    // ---- car archive: the car's position, maintenance archive, OBD detection and main car -----

    static void carArchive() {
        // the archive tab's map and the car position screen: the position kept for the user's car
        BackendServer.route(API + "getCarPosition", AppRoutes::carPosition);
        BackendServer.route(API + "queryCarPosition", AppRoutes::carPosition);
        BackendServer.route(API + "requestMaintainArchives", r -> maintainArchive(carOfPlate(r.param("lastCarCode"))));
        BackendServer.route(API + "requestObdDetection", r -> obdDetection(carOfPlate(r.param("carCode"))));
        // the model pickers ask for the user's main car when the session's has no id
        BackendServer.route(API + "requestMainCarDetail", AppRoutes::mainCar);
    }

    /** The position kept (carPositions) for the main car of the user (userInfoId), or an error when it has none. */
    private static Reply carPosition(Request r) {
        JsonObject u = user("userInfoId", r.param("userInfoId"));
        JsonObject car = u == null ? null : find(where("cars", "customerId", u.get("customerId").getAsString()), "mainStatus", "1");
        if (car == null && u != null) {
            car = find(BackendServer.list("cars"), "customerId", u.get("customerId").getAsString());
        }
        JsonObject position = car == null ? null : find(BackendServer.list("carPositions"), "carInfoId", car.get("carInfoId").getAsString());
        return position == null ? Reply.error("404", "暂未获取到车辆位置") : Reply.json(position);
    }

    /** The car with the plate, or null (also for no plate). */
    private static JsonObject carOfPlate(String plate) {
        return plate.isEmpty() ? null : find(BackendServer.list("cars"), "plateNumber", plate);
    }

    /** The car's test items (carTests); none without a car. */
    private static JsonArray testsOf(JsonObject car) {
        return car == null ? new JsonArray() : where("carTests", "carInfoId", car.get("carInfoId").getAsString());
    }

    /** The OBD box fitted to the car (obdBoxes), or null. */
    private static JsonObject obdBox(JsonObject car) {
        return car == null ? null : find(BackendServer.list("obdBoxes"), "carInfoId", car.get("carInfoId").getAsString());
    }

    /**
     * The car's archive: whether it has a box, the car's mileage with the box's fuel and voltage,
     * and its test items to handle (status "1") counted per item type, their level (none "1",
     * up to 3 "2", more "3") and its newest test's date; data only when it has tests.
     */
    private static Reply maintainArchive(JsonObject car) {
        JsonObject box = obdBox(car);
        JsonArray tests = testsOf(car);
        JsonArray open = where(tests, "status", "1");
        JsonObject out = BackendServer.obj("requestMaintainArchives").deepCopy();
        out.addProperty("isRegObd", box == null ? "no" : "yes");
        out.addProperty("isHaveData", tests.size() == 0 ? "no" : "yes");
        JsonObject general = new JsonObject();
        general.addProperty("mileage", car == null || !car.has("totalMileage") ? "0" : car.get("totalMileage").getAsString());
        general.addProperty("fuel", box == null ? "0" : box.get("fuel").getAsString());
        general.addProperty("voltage", box == null ? "0" : box.get("voltage").getAsString());
        out.add("carGeneralData", general);
        JsonArray detail = new JsonArray();
        for (String type : new String[] {"5", "6", "7", "8", "9", "0"}) {
            JsonObject d = new JsonObject();
            d.addProperty("itemType", type);
            d.addProperty("detailIssueCount", String.valueOf(where(open, "itemType", type).size()));
            detail.add(d);
        }
        String updated = "";
        for (JsonElement e : tests) {
            String date = e.getAsJsonObject().get("createDate").getAsString();
            updated = date.compareTo(updated) > 0 ? date : updated;
        }
        JsonObject issues = new JsonObject();
        issues.addProperty("issueCount", String.valueOf(open.size()));
        issues.addProperty("issueLevel", open.size() == 0 ? "1" : open.size() <= 3 ? "2" : "3");
        issues.addProperty("updateDate", updated);
        issues.add("detailIssue", detail);
        out.add("carIssues", issues);
        return Reply.json(out);
    }

    /** The OBD detection of the car: its box's diagnosis entries; "no" box for a car without one. */
    private static Reply obdDetection(JsonObject car) {
        JsonObject box = obdBox(car);
        JsonArray entries = box == null ? new JsonArray() : box.getAsJsonArray("diagEntrys");
        JsonObject realtime = new JsonObject();
        realtime.addProperty("hasDiag", entries.size() > 0);
        realtime.addProperty("diagEntryCount", String.valueOf(entries.size()));
        realtime.add("diagEntrys", entries);
        JsonObject out = new JsonObject();
        out.addProperty("isRegObd", box == null ? "no" : "yes");
        out.add("realtime", realtime);
        return Reply.json(out);
    }

    // ---- side menu, message centre, WeChat app id --------------------------------------------

    static void sideMenu() {
        // The customer's (userId) collected shops, with the shops of the city sent as the nearby ones.
        BackendServer.route(API + "requestShopList", AppRoutes::shopList);
        BackendServer.route(API + "getNewestMsg", AppRoutes::newestMsg);
        // a deleted entry (itemType) keeps the user's messages sent until then out of it
        BackendServer.route(API + "updateMsgStatus", r -> {
            r.params.put("deleteDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            return saved("msgDeletes", r);
        });
        BackendServer.route(API + "getWxAppId", AppRoutes::wxAppId);
        BackendServer.route(API + "queryWxAppId", AppRoutes::wxAppId);
    }

    private static Reply wxAppId(Request r) {
        return Reply.json(BackendServer.obj("wxPay"));
    }

    private static Reply shopList(Request r) {
        JsonArray shops = new JsonArray();
        for (JsonElement e : where("collectedBusinesses", "customerId", r.param("userId"))) {
            JsonObject shop = e.getAsJsonObject().deepCopy();
            shop.add("id", shop.get("businessInfoId"));
            shops.add(shop);
        }
        JsonObject out = JsonParser.parseString(page(shops, r).body).getAsJsonObject();
        out.add("nearShopList", where("requestNearbyShops", "cityName", r.param("cityName")));
        return Reply.json(out);
    }

    /** The car's open violations: their count and fines, as the out-services show them; none without a car. */
    private static void addViolations(JsonObject out, JsonObject car) {
        int count = 0;
        int fines = 0;
        for (JsonElement e : car == null ? new JsonArray() : where("violations", "carNumber", car.get("plateNumber").getAsString())) {
            if (!e.getAsJsonObject().get("isHandled").getAsBoolean()) {
                count++;
                fines += e.getAsJsonObject().get("offenceAmount").getAsInt();
            }
        }
        out.addProperty("trafficViolationCount", String.valueOf(count));
        out.addProperty("trafficViolations", "违章" + count + "条，罚款" + fines + "元");
    }

    // ---- top shops: the user's top shop and its broadcasts, city pages, recommended shops and ads --

    static void topShops() {
        BackendServer.route(API + "getTopBusiness", r -> topShop(r.param("userInfoId")));
        BackendServer.route(API + "requestTopBusiness", r -> topShop(r.param("userId")));
        // tapping the top shop (its id sent as url by the home tab, shopId by the news tab) reads its broadcasts
        BackendServer.route(API + "getBusinessUrl", r -> readBroadcasts(r.param("userInfoId"), r.param("url")));
        BackendServer.route(API + "requestShopInfo", r -> readBroadcasts(r.param("userId"), r.param("shopId")));
        BackendServer.route(API + "getBusinessInfo", r -> Reply.json(cityEntry("getBusinessInfo", r.param("cityCode"))));
        BackendServer.route(API + "fetchPointInfo", r -> Reply.json(cityEntry("fetchPointInfo", r.param("locationCode"))));
        // the shops of the city sent (its name, as the city list picks it) for the model sent
        BackendServer.route(API + "getRecommendBusinesses", r -> Reply.json(listed(listed(
                BackendServer.list("getRecommendBusinesses"), "cityNames", r.param("cityId")), "modelIds", r.param("modelId"))));
        // the city's rescue ads for the model sent
        BackendServer.route(API + "requestAds", r -> Reply.json(listed(where("requestAds", "cityName", r.param("cityName")), "modelIds", r.param("modelId"))));
    }

    /**
     * The collected shop that the user shows on top (isTopShow "1") with its hours, phone, position
     * and broadcasts (getTopBusiness.json); broadCastStatus "1" while he has not read them.
     */
    private static Reply topShop(String userInfoId) {
        JsonObject top = find(where("collectedBusinesses", "userInfoId", userInfoId), "isTopShow", "1");
        JsonObject shop = top == null ? null : find(BackendServer.list("getTopBusiness"), "businessInfoId", top.get("businessInfoId").getAsString());
        if (shop == null) {
            return Reply.error("404", "暂无置顶商家");
        }
        JsonObject out = shop.deepCopy();
        out.add("businessName", top.get("name"));
        out.add("address", top.get("address"));
        boolean read = find(where("readBroadcasts", "userInfoId", userInfoId), "businessInfoId", top.get("businessInfoId").getAsString()) != null;
        out.addProperty("broadCastStatus", !read && out.getAsJsonArray("broadCastInfo").size() > 0 ? "1" : "0");
        return Reply.json(out);
    }

    /** The shop's broadcasts, kept as read by the user. */
    private static Reply readBroadcasts(String userInfoId, String businessInfoId) {
        JsonObject shop = find(BackendServer.list("getTopBusiness"), "businessInfoId", businessInfoId);
        if (shop == null) {
            return Reply.error("404", "商家不存在");
        }
        JsonArray reads = BackendServer.list("readBroadcasts");
        synchronized (reads) {
            if (find(where(reads, "userInfoId", userInfoId), "businessInfoId", businessInfoId) == null) {
                JsonObject read = new JsonObject();
                read.addProperty("userInfoId", userInfoId);
                read.addProperty("businessInfoId", businessInfoId);
                reads.add(read);
            }
        }
        return Reply.json(shop.get("broadCastInfo"));
    }

    /** The entries whose list under key holds the value, or that have no such list (for all). */
    private static JsonArray listed(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (holds(e.getAsJsonObject(), key, value) || !e.getAsJsonObject().has(key)) {
                out.add(e);
            }
        }
        return out;
    }
}
