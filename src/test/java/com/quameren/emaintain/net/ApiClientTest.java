package com.quameren.emaintain.net;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.BrandListHandler;
import com.quameren.emaintain.api.handler.OrderListHandler;
import com.quameren.emaintain.api.handler.UpgradeHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Brand;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.logic.base.ResultCallback;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.net.api.AsyncApiClient;
import com.quameren.emaintain.net.client.AsyncRequestClient;
import com.quameren.emaintain.net.client.ResponseType;
import com.quameren.emaintain.test.API_Test;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.DateUtils2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cz.msebera.android.httpclient.Header;

/** The app's HTTP layer: ApiClient calls reach the backend stand-in and their handlers get the answer. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** What a call's handler got: the parsed answer or the error that BaseHttpHandler hands on. */
    static class Answer extends BaseHttpHandler {
        volatile JSONObject json;
        volatile String error;

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            json = response;
        }

        @Override
        protected void showToast(String message, int type) {
            error = message;
        }

        boolean done() {
            return json != null || error != null;
        }
    }

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    static User login(String account, String password) throws InterruptedException {
        Answer answer = new Answer();
        ApiClient.SINGLETON.login(account, password, answer);
        waitFor(answer::done);
        assertNull(answer.error);
        return new Gson().fromJson(answer.json.toString(), User.class);
    }

    @Test
    public void theSeededUserLogsIn() throws Exception {
        User user = login("13800000001", "123456");
        assertEquals("c1001", user.getCustomerId());
        assertEquals("u1001", user.getUserInfoId());
        assertTrue(user.getSessionId().length() > 0);
        assertNull(user.getPassword());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Answer answer = new Answer();
        ApiClient.SINGLETON.login("13800000001", "wrong", answer);
        waitFor(answer::done);
        assertNull(answer.json);
        assertEquals("用户名或密码错误", answer.error);
    }

    @Test
    public void aRegisteredUserCanLogIn() throws Exception {
        String account = "139" + (10000000 + (int) (Math.random() * 89999999));
        // the code that the signed verify-code request made for the account
        ApiClient.SINGLETON.requestUpgrade(null, new UpgradeHandler());
        waitFor(() -> UpdateManager.upgradeInfo != null);
        String time = DateUtils2.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMMddHHmmss");
        Answer sent = new Answer();
        ApiClient.SINGLETON.requestVerifyCode(account, "0", time, UpdateManager.signWithYcbKey(account, time), sent);
        waitFor(sent::done);
        String code = stored("verifyCodes", "account", account).get("code").getAsString();
        Answer registered = new Answer();
        ApiClient.SINGLETON.register("0", account, "abc123", code, "", null, null, registered);
        waitFor(registered::done);
        assertNull(registered.error);

        User user = login(account, "abc123");
        assertEquals(registered.json.getString("customerId"), user.getCustomerId());

        Answer again = new Answer();
        ApiClient.SINGLETON.register("0", account, "other", "1234", "", null, null, again);
        waitFor(again::done);
        assertEquals("该手机号已注册", again.error);
    }

    @Test
    public void anApiCallbackGetsTheUserAndAnUnknownCustomerIsRefusedWithTheServersMessage() throws Exception {
        final String[] outcome = new String[1];
        AsyncApiClient.ApiCallback<JSONObject> info = new AsyncApiClient.ApiCallback<JSONObject>() {
            @Override
            public void onResult(boolean success, JSONObject result) {
                outcome[0] = success + " " + result.optString("account");
            }

            @Override
            public void onFailure(String message, String code) {
                outcome[0] = code + " " + message;
            }
        };
        ApiClient.SINGLETON.requestUserInfo("c1001", info);
        waitFor(() -> outcome[0] != null);
        assertEquals("true 13800000001", outcome[0]);

        outcome[0] = null;
        ApiClient.SINGLETON.requestUserInfo("nobody", info);
        waitFor(() -> outcome[0] != null);
        assertEquals("401 用户不存在", outcome[0]);
    }

    @Test
    public void theMainPagesHotServicesComeAsTheirModels() throws Exception {
        final Object[] got = new Object[1];
        ApiClient.SINGLETON.getHotServices("北京", new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                got[0] = data;
            }

            @Override
            public void onError(String message) {
                got[0] = message;
            }
        });
        waitFor(() -> got[0] != null);
        List<?> services = (List<?>) got[0];
        assertEquals(2, services.size());
        assertEquals("101", ((MainAD) services.get(1)).getEntityId());
    }

    @Test
    public void aCreatedOrderShowsInTheOrderList() throws Exception {
        String customerId = login("13800000001", "123456").getCustomerId();
        Answer created = new Answer();
        ApiClient.SINGLETON.createOrder("1", customerId, "1", "5001", "0", "0", null, "maintain", null, null,
                "1", "0", created);
        waitFor(created::done);
        String orderId = created.json.getString("orderId");

        final EntityList<?>[] orders = new EntityList<?>[1];
        ApiClient.SINGLETON.queryOrderList(customerId, null, null, null, "0", "15", new OrderListHandler() {
            @Override
            protected void onOrdersLoaded(EntityList<OrderListItem> list) {
                orders[0] = list;
            }
        });
        waitFor(() -> orders[0] != null);
        assertEquals(orderId, ((OrderListItem) orders[0].getItems().get(0)).getOrderId());
        assertEquals("待付款", ((OrderListItem) orders[0].getItems().get(0)).getOrderStatusName());
    }

    @Test
    public void aVerifyCodeRequestCountsOnlyWhenSignedWithTheUpgradeKey() throws Exception {
        String time = DateUtils2.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMMddHHmmss");
        UpdateManager.upgradeInfo = null;
        Answer unsigned = new Answer();
        ApiClient.SINGLETON.requestVerifyCode("13800000001", "1", time,
                UpdateManager.signWithYcbKey("13800000001", time), unsigned);
        waitFor(unsigned::done);
        assertEquals("签名错误", unsigned.error);

        UpgradeHandler upgrade = new UpgradeHandler();
        ApiClient.SINGLETON.requestUpgrade(null, upgrade);
        waitFor(() -> UpdateManager.upgradeInfo != null);
        Answer signed = new Answer();
        ApiClient.SINGLETON.requestVerifyCode("13800000001", "1", time,
                UpdateManager.signWithYcbKey("13800000001", time), signed);
        waitFor(signed::done);
        assertNull(signed.error);
    }

    @Test
    public void eachRequestCarriesTheCommonParametersOfTheSession() throws Exception {
        User user = login("13800000001", "123456");
        UserSessionManager.saveUser(user);
        Answer reminds = new Answer();
        ApiClient.SINGLETON.fetchRemindsTime(user.getUserInfoId(), reminds);
        waitFor(reminds::done);
        String path = "/service-app-ws/ws/0.1/reminds/time";
        assertEquals(user.getSessionId(), standin.BackendServer.lastHeader(path, "sessionId"));
        assertEquals("u1001", standin.BackendServer.lastHeader(path, "userInfoId"));
        assertEquals("android", standin.BackendServer.lastHeader(path, "platform"));
    }

    @Test
    public void apiTestLoadsTheInformations() throws Exception {
        String path = "/app-ws/ws/0.1/informations/";
        int before = standin.BackendServer.hits(path);
        Robolectric.buildActivity(API_Test.class).setup();
        waitFor(() -> standin.BackendServer.hits(path) > before);
        // the answer closes the progress dialog that the request showed
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFailedRequestsParsedErrorBodyReachesTheCallback() throws Exception {
        final Object[] parsed = new Object[1];
        Answer answer = new Answer() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                parsed[0] = errorResponse;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                parsed[0] = statusCode;
            }
        };
        // the backend's errors come as a JSON array
        ApiClient.SINGLETON.login("13800000001", "wrong", answer);
        waitFor(() -> parsed[0] != null);
        assertEquals("用户名或密码错误", ((JSONArray) parsed[0]).getJSONObject(0).getString("message"));

        // an error with an empty body
        parsed[0] = null;
        new AsyncRequestClient(ResponseType.JSON).get("http://" + ApiConfig.currentHost + "/no-such-page", answer);
        waitFor(() -> parsed[0] != null);
        assertEquals(404, parsed[0]);
    }

    @Test
    public void anEmptyBrandAnswerDeliversAnEmptyList() throws Exception {
        final Object[] loaded = new Object[1];
        new BrandListHandler() {
            @Override
            protected void onBrandsLoaded(List<Brand> brands) {
                loaded[0] = brands;
            }
        }.onSuccess(200, null, new JSONObject());
        assertTrue(((List<?>) loaded[0]).isEmpty());
    }
}
