package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.easemobchat.IWantChatActivity;
import com.easemob.chat.EMChatManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Screens D-L: login, login with an identify code, the user's nickname. */
@RunWith(RobolectricTestRunner.class)
public class ScreensDLTest {

    /**
     * Runs before each test. The assertions below rely on the backend's seeded user and records,
     * for example that the first stored user is the one whose nickname is changed.
     */
    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    @Test
    public void loginWithTheSeededUserStoresTheSession() {
        // typeLogin hands back the login screen as soon as the fields are entered. The session
        // fills only after the backend answers, so every session check waits on isLoggedIn first.
        LoginActivity login = typeLogin("13800000001", "123456");
        waitFor(UserSessionManager::isLoggedIn);
        assertEquals("c1001", UserSessionManager.getCustomerId());
        assertEquals("13800000001", UserSessionManager.getAccount());
        assertEquals("登录成功", text(login, R.id.login_show_tv));
        // the seeded user has his car's brand: his main car is loaded and the login returns, without brand selection
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The main car comes from the seeded user's data and is loaded during login, before the
        // screen finishes.
        assertEquals("京A12345", UserSessionManager.getMainCarDetail().getPlateNumber());
        // RESULT_OK together with no activity started for result shows that the login ended
        // directly and did not open brand selection.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void aLoginLogsTheUserIntoTheChatSoAChatMessageHasItsSender() {
        // The chat login is tracked apart from the session, so the test waits on the chat flag
        // rather than on isLoggedIn before it opens the chat.
        typeLogin("13800000001", "123456");
        waitFor(SettingsPrefs::isHxChatLogined);
        // The chat id is the user-info id with a "u" prefix; an info id of 5 would give "u5".
        assertEquals("u" + UserSessionManager.getUserInfoId(), SettingsPrefs.getHxChatId());
        // The userId extra names the chat partner, and the sent message is later looked up in the
        // conversation kept under that same id.
        IWantChatActivity chat = open(IWantChatActivity.class, intent(IWantChatActivity.class).putExtra("userId", "shop101"));
        ((TextView) chat.findViewById(R.id.chat_input)).setText("在吗");
        chat.findViewById(R.id.chat_send).performClick();
        assertEquals(SettingsPrefs.getHxChatId(),
                EMChatManager.getInstance().getAllConversations().get("shop101").getLastMessage().getFrom());
    }

    @Test
    public void aWrongPasswordShowsTheBackendsError() {
        // The backend rejects the wrong password, so the error text arrives later and is matched
        // with contains rather than with equality.
        LoginActivity login = typeLogin("13800000001", "654321");
        waitFor(() -> text(login, R.id.login_show_tv).contains("密码错误"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_show_layout).getVisibility());
        assertFalse(UserSessionManager.isLoggedIn());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeTheBackend() {
        LoginActivity login = typeLogin("13800000001", "");
        // An empty password gets its message without a backend round trip, so idling the main
        // looper is enough here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码不能为空", text(login, R.id.login_show_tv));
    }

    @Test
    public void loginWithTheCodeSentToThePhone() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.login_account)).setText("13800000001");
        // The account typed on the login screen travels to the code-login screen inside the intent
        // that this click starts.
        login.findViewById(R.id.login_go_login_with_itentifycode).performClick();
        // started gives the intent that login started for that class. Building the screen through
        // a controller keeps a handle to destroy it at the end.
        ActivityController<LoginWithIdentifyCodeActivity> screen = Robolectric.buildActivity(LoginWithIdentifyCodeActivity.class,
                started(login, LoginWithIdentifyCodeActivity.class)).setup();
        LoginWithIdentifyCodeActivity codeLogin = screen.get();
        // The account arrives regrouped into 3, 4 and 4 digits separated by spaces.
        assertEquals("138 0000 0001", text(codeLogin, R.id.login_account));
        codeLogin.findViewById(R.id.regist_getvalid).performClick();
        waitFor(() -> text(codeLogin, R.id.login_show_tv).equals("验证码已发送至13800000001"));
        // After a successful send the button stays disabled while its countdown runs.
        assertFalse(codeLogin.findViewById(R.id.regist_getvalid).isEnabled());

        // The code is read from the backend's record of sent codes. The last entry is taken
        // because that is the newest send.
        JsonArray sms = standin.BackendServer.list("identifyCodes");
        String code = sms.get(sms.size() - 1).getAsJsonObject().get("code").getAsString();
        ((TextView) codeLogin.findViewById(R.id.regist_valid)).setText(code);
        codeLogin.findViewById(R.id.login_submitlogin).performClick();
        waitFor(UserSessionManager::isLoggedIn);
        assertEquals("c1001", UserSessionManager.getCustomerId());
        // the main car that the login loads before it returns
        waitFor(codeLogin::isFinishing);
        // the screen's own end stops its 30 s countdown, whose ticks would land in the next tests
        screen.destroy();
    }

    @Test
    public void aWrongIdentifyCodeIsRefused() {
        // The screen is opened directly with the account extra, bypassing the login screen, and no
        // code is requested before the submit.
        Intent intent = new Intent().putExtra(LoginWithIdentifyCodeActivity.KEY_ACCOUNT, "13800000001");
        LoginWithIdentifyCodeActivity codeLogin = open(LoginWithIdentifyCodeActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), LoginWithIdentifyCodeActivity.class));
        ((TextView) codeLogin.findViewById(R.id.regist_valid)).setText("000000x");
        codeLogin.findViewById(R.id.login_submitlogin).performClick();
        waitFor(() -> text(codeLogin, R.id.login_show_tv).equals("验证码错误"));
        assertFalse(UserSessionManager.isLoggedIn());
    }

    @Test
    public void aRefusedLoginKeepsTheCodeButtonOffWhileItsCountdownRuns() {
        Intent intent = intent(LoginWithIdentifyCodeActivity.class).putExtra(LoginWithIdentifyCodeActivity.KEY_ACCOUNT, "13800000001");
        // A code is sent first, so unlike the test above the countdown is already running when the
        // refusal comes back.
        ActivityController<LoginWithIdentifyCodeActivity> screen = Robolectric.buildActivity(LoginWithIdentifyCodeActivity.class, intent).setup();
        LoginWithIdentifyCodeActivity codeLogin = screen.get();
        codeLogin.findViewById(R.id.regist_getvalid).performClick();
        waitFor(() -> text(codeLogin, R.id.login_show_tv).equals("验证码已发送至13800000001"));
        ((TextView) codeLogin.findViewById(R.id.regist_valid)).setText("000000x");
        codeLogin.findViewById(R.id.login_submitlogin).performClick();
        waitFor(() -> text(codeLogin, R.id.login_show_tv).equals("验证码错误"));
        // The refusal must leave the code button disabled, because its countdown is still under
        // way.
        assertFalse(codeLogin.findViewById(R.id.regist_getvalid).isEnabled());
        screen.destroy();
    }

    @Test
    public void theNewNicknameReachesTheBackendAndTheSession() {
        // Editing the nickname needs a logged-in user, because the new name goes to the backend
        // and into the session.
        loginSeededUser();
        // The current nickname is passed in the niceName extra and appears prefilled in the edit
        // field.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditPersonalInfoActivity.class)
                .putExtra("niceName", "车主小王");
        EditPersonalInfoActivity edit = open(EditPersonalInfoActivity.class, intent);
        assertEquals("车主小王", text(edit, R.id.edit_nice_name_et));
        ((TextView) edit.findViewById(R.id.edit_nice_name_et)).setText("老王");
        edit.findViewById(R.id.edit_nice_submit).performClick();
        // The screen finishes only after the save. The first stored user is the seeded one whose
        // name was changed.
        waitFor(edit::isFinishing);
        assertEquals("老王", UserSessionManager.getNicName());
        assertEquals("老王", standin.BackendServer.list("users").get(0).getAsJsonObject().get("nicName").getAsString());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        // No login is done here: the empty name is checked on the screen itself, reported by a
        // toast, and the screen stays open.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditPersonalInfoActivity.class)
                .putExtra("niceName", "");
        EditPersonalInfoActivity edit = open(EditPersonalInfoActivity.class, intent);
        edit.findViewById(R.id.edit_nice_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户昵称不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
