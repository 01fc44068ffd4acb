package com.quameren.emaintain.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import cz.msebera.android.httpclient.Header;
import standin.BackendServer;

/** Screens P-Z: register, login state, settings and the account screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensPZTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    static void settle(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seeded user in as LoginActivity does: the login call, then saveUser. */
    static User login() {
        final String[] body = new String[1];
        ApiClient.SINGLETON.login("13800000001", "123456", new BaseHttpHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                body[0] = new String(responseBody);
            }
        });
        settle(() -> body[0] != null);
        User user = new Gson().fromJson(body[0], User.class);
        user.setAccount("13800000001");
        UserSessionManager.saveUser(user);
        return user;
    }

    static JsonObject stored(String list, String key, String value) {
        for (com.google.gson.JsonElement e : BackendServer.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void registerReachesTheBackendAndLogsTheNewUserIn() {
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.regist_account)).setText("13900000077");
        ((TextView) activity.findViewById(R.id.regist_password)).setText("abc123");
        ((TextView) activity.findViewById(R.id.regist_valid)).setText("1234");
        activity.findViewById(R.id.regist_submit_regist).performClick();
        settle(() -> "13900000077".equals(UserSessionManager.getUser().getAccount()));
        assertTrue(stored("users", "account", "13900000077") != null);
        assertEquals("13900000077", UserSessionManager.getUser().getAccount());
        // no brand on file yet: brand selection comes next
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectBrandActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registerRefusesAShortPhoneNumber() {
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.regist_account)).setText("139");
        ((TextView) activity.findViewById(R.id.regist_password)).setText("abc123");
        ((TextView) activity.findViewById(R.id.regist_valid)).setText("1234");
        activity.findViewById(R.id.regist_submit_regist).performClick();
        assertEquals("请输入正确的手机号", ((TextView) activity.findViewById(R.id.login_show_tv)).getText().toString());
    }

    @Test
    public void quickLoginWithACodeSavesTheSessionAndClosesTheScreen() {
        QuicklyRegistActivity activity = Robolectric.buildActivity(QuicklyRegistActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.quickly_login_account)).setText("13900000088");
        ((TextView) activity.findViewById(R.id.quickly_login_authcode)).setText("5678");
        activity.findViewById(R.id.quickly_login_confirm).performClick();
        settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        JsonObject user = stored("users", "account", "13900000088");
        assertEquals(user.get("customerId").getAsString(), UserSessionManager.getCustomerId());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void passwordResetLetsTheUserLogInWithTheNewPassword() {
        PasswordResetActivity activity = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.reset_pw_mobile)).setText("13800000002");
        activity.findViewById(R.id.reset_pw_getvalid).performClick();
        settle(() -> BackendServer.hits("/service-uc/ws/0.1/sendValidCode") > 0);
        ((TextView) activity.findViewById(R.id.reset_pw_newpw)).setText("newpw_99");
        ((TextView) activity.findViewById(R.id.reset_pw_valid)).setText("1234");
        activity.findViewById(R.id.reset_pw_submit_pw).performClick();
        settle(() -> "newpw_99".equals(stored("users", "account", "13800000002").get("password").getAsString()));
        assertEquals("newpw_99", stored("users", "account", "13800000002").get("password").getAsString());
        assertTrue(activity.findViewById(R.id.reset_pw_submit_image).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void passwordResetRefusesAShortPassword() {
        PasswordResetActivity activity = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.reset_pw_newpw)).setText("123");
        ((TextView) activity.findViewById(R.id.reset_pw_valid)).setText("1234");
        activity.findViewById(R.id.reset_pw_submit_pw).performClick();
        assertEquals("密码为6-16位数字、字母或下划线", ((TextView) activity.findViewById(R.id.login_show_tv)).getText().toString());
    }

    @Test
    public void personalInfoShowsTheLoggedInUser() {
        login();
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        settle(() -> BackendServer.hits("/service-app-ws/ws/0.1/requestUserInfo") > 0);
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.already_binding_tv)).getText().toString());
        assertEquals(stored("users", "account", "13800000001").get("nicName").getAsString(),
                ((TextView) activity.findViewById(R.id.already_nice_name_tv)).getText().toString());
    }

    @Test
    public void settingsSwitchPushModeOffAfterConfirming() {
        User user = login();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox push = (CheckBox) activity.findViewById(R.id.mycenter_menu_setMsgPushMode_cb);
        settle(push::isChecked);
        assertEquals("账户切换", ((TextView) activity.findViewById(R.id.account_change_tv)).getText().toString());
        push.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        settle(() -> stored("msgPushModes", "userInfoId", user.getUserInfoId()) != null);
        assertEquals("0", stored("msgPushModes", "userInfoId", user.getUserInfoId()).get("param2").getAsString());
    }
}
