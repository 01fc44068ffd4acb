/*
 * Helpers shared by the app's Robolectric tests. Two waits run the main looper until a condition
 * holds, two helpers log the seeded user in either by the API or through the login screen, and
 * finders read texts, shown views, list rows and the backend's stored entries. waitFor advances
 * the looper's clock by 50 ms a round and also pauses for real time. await only runs tasks that
 * are already due and then sleeps. The login helpers rely on waitFor, so the backend's replies are
 * processed before they return.
 */
package com.quameren.emaintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.User;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import cz.msebera.android.httpclient.Header;
import standin.BackendServer;

/** What the app's tests share: waiting for the backend's replies, the seeded user's login, reading screens. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (replies come on background threads); fails if it never does. */
    public static void waitFor(BooleanSupplier condition) {
        // Checked once before any idling, so a condition that already holds returns at once.
        boolean met = condition.getAsBoolean();
        // At most 750 rounds, which is 37.5 s of looper time and about 15 s of real parking before
        // the assertion fails.
        for (int i = 0; i < 750 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // the host's clock and sleep stand still: pause for real
            LockSupport.parkNanos(20_000_000L);
            met = condition.getAsBoolean();
        }
        assertTrue("condition not reached", met);
    }

    /** Runs the main looper, with its clock standing, until the condition holds (the SDKs answer on the main thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // A wall-clock limit of 20 s, checked after each call of the condition that returns false.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs only what is due now and does not move the looper's clock, unlike waitFor.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs the seeded user in as LoginActivity does: the login call, then saveUser. */
    public static User logIn() {
        // A one-element array lets the callback hand back the body; only onSuccess fills it, so a
        // failed login ends in waitFor's assertion.
        String[] body = new String[1];
        ApiClient.SINGLETON.login("13800000001", "123456", new BaseHttpHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                body[0] = new String(responseBody);
            }
        });
        waitFor(() -> body[0] != null);
        // The reply body is parsed as a User, and the account is set from the login name before
        // the session stores the user.
        User user = new Gson().fromJson(body[0], User.class);
        user.setAccount("13800000001");
        UserSessionManager.saveUser(user);
        return user;
    }

    /** Types the account and password into a new login screen and submits them. */
    public static LoginActivity typeLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_account)).setText(account);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submitlogin).performClick();
        return login;
    }

    /** Logs the seeded user in through the login screen. */
    public static void loginSeededUser() {
        LoginActivity login = typeLogin("13800000001", "123456");
        // Three waits in order: the session holds the user, the screen finishes, and the chat
        // sign-in flag is set.
        waitFor(UserSessionManager::isLoggedIn);
        // his main car, which the login loads before it returns
        waitFor(login::isFinishing);
        // the chat sign-in that the login starts, whose late replies would land in the next test
        waitFor(com.quameren.emaintain.data.SettingsPrefs::isHxChatLogined);
    }

    public static Intent intent(Class<?> type) {
        // An explicit intent on the application context.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Builds the screen from the intent and idles the main looper. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work the screen posted during setup before returning it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Ends the screen as the system does when it goes (pause, stop, destroy), so that it lets go of what it registered. */
    public static void end(ActivityController<?> screen) {
        // A null controller is ignored, so teardown can call this whether or not the test opened
        // the screen.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    /** The screen of that type that the given one started, once it has started it. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Drains every started intent and keeps the last one for the type; intents for other
            // screens are consumed and lost.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Clicks the view and builds the screen that the click started, from the started intent. */
    public static <T extends Activity> T follow(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        // Only the next started intent is checked, so the click must have started exactly that
        // screen next.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static String text(View v, int id) {
        return text(v.findViewById(id));
    }

    public static String text(Dialog d, int id) {
        return text(d.findViewById(id));
    }

    /** null while the view is not there yet, so that a wait can ask for it. */
    public static String text(View v) {
        // A view that is not a TextView throws ClassCastException.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The view of that id that shows: a screen may hold a hidden copy (Home's tab switch adds its main page twice). */
    public static View shown(View root, int id) {
        // Depth-first, root before children: the first view with the id that isShown is returned,
        // or null when there is none.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All texts that the screen's views show, one a line. */
    public static String texts(Activity a) {
        StringBuilder out = new StringBuilder();
        collect(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Buttons and other TextView subclasses are collected too, and hidden views are included
        // because visibility is not checked.
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The list's rows without its headers and footers; -1 while it has no list or adapter. */
    public static int items(ListView list) {
        // For example, 12 adapter items with 1 header and 1 footer give 10 rows.
        return list == null || list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view of the list's adapter for that position. */
    public static View row(AdapterView<?> list, int position) {
        // Passes null as convertView, so no earlier row is reused.
        return list.getAdapter().getView(position, null, list);
    }

    /** The backend's stored entry of that list whose field has the value. */
    public static JsonObject stored(String list, String key, String value) {
        // The first match wins; entries without the field are skipped, and the field's value is
        // compared as a string.
        for (JsonElement e : BackendServer.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Taps the map where a marker at the point stands. */
    public static void tap(MapView map, LatLng at) {
        // Projects the point to screen pixels, then sends a down and an up at that spot 50 ms
        // apart, forming one tap.
        Point p = map.getMap().getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }
}
