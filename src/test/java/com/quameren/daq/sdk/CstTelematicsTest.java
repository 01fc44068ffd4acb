/*
 * Drives the ubi SDK end to end. startSDK only asks for CstService; DaqHost then creates the
 * service as the system would, and login, journeys and stopSDK follow, with every listener answer
 * appended to results. Each test waits either on the size of results (one answer for the start, a
 * second for the login) or on SDK state, and TestSupport.await runs the main looper in between.
 * setUp starts StandIns and sets the appId meta-data before anything else runs. tearDown logs out
 * and destroys the service, so every test must have set service.
 */
package com.quameren.daq.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.callbacks.INotificationIcon;
import com.quameren.daq.sdk.exception.CstException;
import com.quameren.daq.sdk.interfaces.CstJourneyLogApi;
import com.quameren.daq.sdk.interfaces.CstTelematics;
import com.quameren.daq.sdk.interfaces.CstUserApi;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.PreferenceUtil;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.LoginActivity;
import com.quameren.emaintain.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CstTelematicsTest {

    /**
     * Answers in arrival order, successes and failures alike; indexes into the list follow the
     * order of the calls.
     */
    private final List<Object> results = new ArrayList<>();

    private final CstResultListener listener = new CstResultListener() {
        @Override
        public void onSuccess(Object result) {
            results.add(result);
        }

        @Override
        public void onFailure(CstException error) {
            results.add(error);
        }
    };

    /**
     * The icon handed to startSDK; the tests check that it comes back as the foreground
     * notification's small icon.
     */
    private final INotificationIcon icon = new INotificationIcon() {
        @Override
        public int getIconResource() {
            return R.drawable.ic_launcher;
        }

        @Override
        public int getLargeIconResource() {
            return R.drawable.ic_launcher;
        }
    };

    private ServiceController<CstService> service;

    @After
    public void tearDown() {
        CstUserApi.logout();
        service.destroy();
    }

    @Before
    public void setUp() throws Exception {
        StandIns.startAll();
        DaqHost.appIdMetaData();
    }

    @Test
    public void startsTheServiceWithItsNotificationThenLogsInAtTheUbiServerAndStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CstTelematics.startSDK(app, icon, listener);
        // Still false here, because the service exists only once DaqHost builds it from the
        // requested intent.
        assertFalse(CstTelematics.isServiceReady());
        service = DaqHost.startRequestedService();
        // The first answer belongs to the start; readiness and the foreground notification are
        // checked only after it arrives.
        await(() -> results.size() == 1);
        assertTrue(CstTelematics.isServiceReady());
        Notification n = shadowOf(CstService.getServiceInstance()).getLastForegroundNotification();
        assertEquals(R.drawable.ic_launcher, n.getSmallIcon().getResId());

        assertFalse(CstUserApi.isLogin());
        CstUserApi.login(app, "13800000000", "abc12345", "ubi-1001", listener);
        await(() -> results.size() == 2);
        assertTrue(CstUserApi.isLogin());
        // The login stores a context_id; "-1" is the default returned for a missing value, so any
        // other value shows that one was written.
        assertFalse("-1".equals(PreferenceUtil.getString(app, "context_id", "-1")));

        // stopSDK asks the system to stop CstService, and the shadow records that request as the
        // next stopped service.
        CstTelematics.stopSDK(app);
        assertEquals(CstService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aJourneyStopsWhenTheBatteryFallsBelowTheThreshold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CstTelematics.startSDK(app, icon, listener);
        service = DaqHost.startRequestedService();
        await(() -> results.size() == 1);
        CstUserApi.login(app, "13800000000", "abc12345", "ubi-1001", listener);
        await(() -> results.size() == 2);
        // The threshold of 20 is set before startJourney, and isLogging must turn true before the
        // battery drops.
        CstJourneyLogApi.setBatteryThreshold(20);
        CstJourneyLogApi.startJourney();
        await(CstJourneyLogApi::isLogging);

        // A sticky ACTION_BATTERY_CHANGED with level 10 out of scale 100 gives 10%, below the
        // threshold of 20, so logging must end.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 10).putExtra("scale", 100));
        await(() -> !CstJourneyLogApi.isLogging());
    }

    @Test
    public void aWrongPasswordIsRefusedAndLeavesTheUserLoggedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CstTelematics.startSDK(app, icon, listener);
        service = DaqHost.startRequestedService();
        await(() -> results.size() == 1);

        CstUserApi.login(app, "13800000000", "wrong", "ubi-1001", listener);
        await(() -> results.size() == 2);
        // The second answer is the failure itself, because the listener adds the CstException
        // rather than a result.
        assertTrue(results.get(1) instanceof CstException);
        assertFalse(CstUserApi.isLogin());
    }

    @Test
    @Config(application = EmaintainApp.class)
    public void theWebPageStartsLogsInAndStopsTheUbiSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", "http://localhost/ubi.html")).setup().get();
        // The page's object registered as the JavaScript interface "shareInfos"; startUBI is
        // looked up and called by reflection, as the page's script would call it.
        Object js = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("shareInfos");
        Method startUBI = js.getClass().getMethod("startUBI", String.class, String.class, String.class, String.class, String.class);
        startUBI.setAccessible(true);

        // A fourth argument of "1" starts the SDK; idling the main looper lets the posted work
        // request the service before DaqHost builds it.
        startUBI.invoke(js, "ubi-1001", "13800000000", "abc12345", "1", "UBI");
        shadowOf(Looper.getMainLooper()).idle();
        service = DaqHost.startRequestedService();
        await(CstUserApi::isLogin);
        Notification n = shadowOf(CstService.getServiceInstance()).getLastForegroundNotification();
        assertEquals(R.drawable.ic_launcher, n.getSmallIcon().getResId());

        // The same call with "0" stops the SDK, which shows up as a stop request for CstService.
        startUBI.invoke(js, "ubi-1001", "13800000000", "abc12345", "0", "UBI");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CstService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    @Config(application = EmaintainApp.class)
    public void theLoginScreenLogsACollectingUserInToTheUbiSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_account)).setText("13800000002");
        ((TextView) login.findViewById(R.id.login_password)).setText("654321");
        login.findViewById(R.id.login_submitlogin).performClick();
        // The login screen requests the service on its own, so the test waits until that intent is
        // recorded before building the service.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        service = DaqHost.startRequestedService();

        await(CstUserApi::isLogin);
        // The SDK's stored username is expected to be 13800000000, not the account typed on the
        // screen.
        assertEquals("13800000000", PreferenceUtil.getString(app, "username", null));
    }
}
