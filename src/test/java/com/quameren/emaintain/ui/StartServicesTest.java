/*
 * Robolectric tests run the app's lifecycle and background code directly and check its effects
 * through the shadowed system services (alarms, started and stopped services, notifications,
 * widget views) and through BackendServer's stored data. Code that ends the process calls
 * System.exit, so setUp installs NoExit, whose checkExit records the status and throws; the tests
 * catch that SecurityException, and tearDown removes the manager and, after an exit, calls initSdk
 * again. Tests that edit BackendServer data or the selected city put it back in finally blocks.
 * placeWidget waits for a widget's first refresh, and services that run threads are stopped or
 * destroyed before their test ends.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.CrashHandler;
import com.quameren.emaintain.data.PushNotifier;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.ui.service.BootReceiver;
import com.quameren.emaintain.ui.service.PollPushMsgService;
import com.quameren.emaintain.ui.upload.PhotoUploadService;
import com.quameren.emaintain.ui.upload.UploadPhotoInfo;
import com.quameren.emaintain.ui.upload.UploadPhotoManager;
import com.quameren.emaintain.ui.widget.AppWidgetService;
import com.quameren.emaintain.ui.widget.IAppWidgetProvider;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import standin.BackendServer;

/** The app's own lifecycle and background parts: upgrade check, quit/exit/restart, crash report,
 *  home-screen widget, photo upload, message polling, boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {

    /** Stands for the process's end: System.exit throws here instead of ending the test JVM. */
    static final class NoExit extends SecurityManager {
        /**
         * Stays null until checkExit runs, so tearDown can tell whether the test tried to end the
         * process.
         */
        Integer status;

        /**
         * The empty override allows every other check, including the setSecurityManager(null) in
         * tearDown, which the default SecurityManager check could refuse. Only exit is blocked.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            // The exception comes back out of System.exit into the code under test and on to the
            // test, which is why the exiting tests catch SecurityException and assert on the
            // status.
            throw new SecurityException("exit " + status);
        }
    }

    private final NoExit noExit = new NoExit();
    private Application app;

    @Before
    public void setUp() {
        standin.StandIns.startAll();
        app = RuntimeEnvironment.getApplication();
        // Installed fresh for every test, and its recorded status is checked afterwards in
        // tearDown.
        System.setSecurityManager(noExit);
    }

    @After
    public void tearDown() {
        System.setSecurityManager(null);
        // A non-null status means an exit was attempted during the test, so only those tests
        // re-register the SDK receiver.
        if (noExit.status != null) {
            // the host still terminates the application, which unregisters the map SDK's receiver:
            // register it again as a new process would
            EmaintainApp.getInstance().initSdk();
        }
    }

    @Test
    public void theUpgradeCheckShowsTheUpdateDialogWhenTheBackendHasANewerVersion() {
        // The release is edited on a deep copy, while seeded keeps the stored object untouched, so
        // the finally block can put the original back even when an assert fails.
        JsonObject release = BackendServer.obj("upgrade").deepCopy();
        JsonObject seeded = BackendServer.obj("upgrade");
        release.addProperty("status", "1");
        release.addProperty("message", "新版本5.1：修复已知问题");
        BackendServer.put("upgrade", release);
        try {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
            // The activity is only created, not resumed; the check is called directly with a null
            // second argument and its dialog is awaited, since the answer comes back
            // asynchronously.
            UpdateManager.checkUpgrade(activity, null);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            TextView remark = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_remark);
            assertEquals("新版本5.1：修复已知问题", remark.getText().toString());
            assertTrue(UpdateManager.isUpgradeStatus());
        } finally {
            BackendServer.put("upgrade", seeded);
        }
    }

    @Test
    public void theUpgradeCheckSaysSoWhenTheVersionIsTheLatest() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        UpdateManager.checkUpgrade(activity, null);
        // When the backend's stored release is not newer, the check ends in a toast instead of a
        // dialog.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quitAppCleansUpFinishesTheScreensAndEndsTheProcess() {
        // A screen left open shows that quitApp finishes the activities that are still open.
        SelectCityActivity open = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        try {
            EmaintainApp.getInstance().quitApp(false);
            fail("the process should end");
        } catch (SecurityException exited) {
            assertEquals(Integer.valueOf(1), noExit.status);
        }
        assertTrue(open.isFinishing());
        // quitApp clears the first-start flag; the default true passed here makes a missing key
        // fail the assert.
        assertFalse(PreferenceHelper.getInstance().getBoolean(AppConstants.KEY_FIRST_START, true));
        // Stopped services come out in the order checked here: the photo upload service first,
        // then the widget service.
        assertEquals(PhotoUploadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // no widget placed: its update service is stopped rather than scheduled
        assertEquals(IAppWidgetProvider.ACTION_WIDGET_SERVICE, shadowOf(app).getNextStoppedService().getAction());
        // No alarm may be left over when no widget is placed, which is the opposite case to the
        // next test.
        assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void exitAppSchedulesTheWidgetServiceWhenAWidgetIsPlaced() {
        placeWidget();
        try {
            EmaintainApp.getInstance().exitApp(app);
            fail("the process should end");
        } catch (SecurityException exited) {
            assertEquals(Integer.valueOf(1), noExit.status);
        }
        // With a widget placed, leaving the app schedules a wake-up alarm whose pending intent
        // carries the widget-service action.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(IAppWidgetProvider.ACTION_WIDGET_SERVICE,
                shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void restartAppSchedulesTheSplashAndKillsTheProcess() {
        // the host's process has an id of its own
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(
                Collections.singletonList(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 4321, null)));
        // restartApp kills the process id it finds for the package in the running-process list,
        // which is why 4321 is registered first; ShadowProcess records the kill instead of
        // carrying it out.
        EmaintainApp.restartApp();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(4321));
    }

    @Test
    public void theCrashHandlerWritesItsReportAndQuits() throws Exception {
        try {
            // Calling the handler directly on the test thread runs the report-writing and the exit
            // on this thread, so the SecurityException reaches the catch below.
            CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail("the process should end");
        } catch (SecurityException exited) {
            assertEquals(Integer.valueOf(1), noExit.status);
        }
        // Exactly one report must exist, so the crash directory has to start the test empty.
        String[] reports = CrashHandler.getInstance().listCrashFiles();
        assertEquals(1, reports.length);
        // ISO_8859_1 turns every byte into a character, so reading the report can't fail on its
        // bytes, and the contains checks only look for ASCII text.
        String report = new String(Files.readAllBytes(new File(CrashHandler.CRASH_LOG_DIR, reports[0]).toPath()),
                StandardCharsets.ISO_8859_1);
        assertTrue(report.contains("IllegalStateException"));
        assertTrue(report.contains("versionName=5.0"));
    }

    @Test
    public void theWidgetShowsTheCitysServicesFromTheBackend() {
        logIn();
        CarDetail car = new CarDetail();
        car.setBrandId("br1");
        car.setCarInfoId("car7001");
        UserSessionManager.saveCarDetail(car);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // placeWidget returns only after the first refresh has filled the weather text, so all the
        // fields below can be read at once.
        int id = placeWidget();
        View widget = shadowOf(manager).getViewFor(id);
        assertEquals("晴", text(widget, R.id.widget_weather_describe));
        assertEquals("92#油", text(widget, R.id.widget_gas1_name));
        // the main car's open violations and clock, the newest news
        assertEquals("违章2条，罚款300元", text(widget, R.id.widget_violation));
        assertEquals("年检倒计时138天，消分倒计时86天", text(widget, R.id.widget_downcount));
        assertEquals("夏季空调保养五要点", text(widget, R.id.widget_news1_title));

        LocationManager2.getInstance().setSelectedCity("上海");
        try {
            // An explicit update broadcast to the provider after the city change; the weather text
            // is awaited until it switches to the other city's value.
            app.sendBroadcast(new Intent(IAppWidgetProvider.ACTION_UPDATE_ALL).setClass(app, IAppWidgetProvider.class));
            waitFor(() -> "小雨".contentEquals(
                    ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.widget_weather_describe)).getText()));
        } finally {
            LocationManager2.getInstance().setSelectedCity(LocationManager2.DEFAULT_CITY);
        }
    }

    @Test
    public void theWidgetShowsACityWithOneFuelPrice() {
        // stored picks out the default city's record in outServices, and the second entry in its
        // prices array is dropped, so the widget gets a single price and leaves the second name
        // empty.
        stored("outServices", "cityName", LocationManager2.DEFAULT_CITY).getAsJsonObject("fuelPrice").getAsJsonArray("prices").remove(1);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(placeWidget());
        assertEquals("92#油", text(widget, R.id.widget_gas1_name));
        assertEquals("", text(widget, R.id.widget_gas2_name));
    }

    @Test
    public void theWidgetShowsASingleNewsItemAndATapOnTheEmptySecondOpensNothing() {
        // The newest item is taken before the list is emptied, and only it is put back, so the
        // widget has no second news item.
        JsonObject newest = stored("news", "title", "夏季空调保养五要点");
        while (BackendServer.list("news").size() > 0) {
            BackendServer.list("news").remove(0);
        }
        BackendServer.list("news").add(newest);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(placeWidget());
        assertEquals("夏季空调保养五要点", text(widget, R.id.widget_news1_title));
        // The provider is told which view was tapped through a "custom:" URI holding the view id,
        // sent with CATEGORY_ALTERNATIVE. Tapping the empty second slot must start no activity.
        new IAppWidgetProvider().onReceive(app, new Intent().addCategory(Intent.CATEGORY_ALTERNATIVE)
                .setData(android.net.Uri.parse("custom:" + R.id.widget_news2_root)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theWidgetServiceAsksForAWidgetUpdate() {
        org.robolectric.android.controller.ServiceController<AppWidgetService> service =
                Robolectric.buildService(AppWidgetService.class).create().startCommand(0, 1);
        // The service's update thread sends the broadcast asynchronously, so the test waits for
        // the first broadcast intent to appear.
        waitFor(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        assertEquals(IAppWidgetProvider.ACTION_UPDATE_ALL, shadowOf(app).getBroadcastIntents().get(0).getAction());
        service.destroy(); // ends its update thread
    }

    @Test
    public void thePhotoUploadServiceSendsAQueuedPhotoToTheBackend() throws Exception {
        File photo = new File(app.getCacheDir(), "comment.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // addUpload starts PhotoUploadService with ACTION_ADD_UPLOAD, and the test then runs the
        // service with that same intent.
        UploadPhotoManager.getInstance().addUpload(new UploadPhotoInfo("order-7", photo.getPath()));
        Intent queued = shadowOf(app).getNextStartedService();
        assertEquals(PhotoUploadService.ACTION_ADD_UPLOAD, queued.getAction());
        // The list size is noted before the upload, so the new entry is the one at index before,
        // whatever earlier tests added.
        int before = BackendServer.list("uploadPhoto").size();
        Robolectric.buildService(PhotoUploadService.class, queued).create().startCommand(0, 1);
        waitFor(() -> BackendServer.list("uploadPhoto").size() > before);
        assertEquals("order-7", BackendServer.list("uploadPhoto").get(before).getAsJsonObject().get("orderId").getAsString());
        // a sent photo's local copy is removed
        waitFor(() -> !photo.exists());
    }

    @Test
    public void aRemovedPhotoLeavesTheUploadServicesQueue() throws Exception {
        File photo = new File(app.getCacheDir(), "removed.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        org.robolectric.android.controller.ServiceController<PhotoUploadService> service =
                Robolectric.buildService(PhotoUploadService.class).create();
        // Reads the service's private executor field by name, so renaming that field breaks this
        // test.
        java.util.concurrent.ThreadPoolExecutor pool = org.robolectric.util.ReflectionHelpers.getField(service.get(), "executor");
        // the pool's thread is kept busy, so the photo waits in the queue
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(1);
        pool.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
            }
        });
        // Waits until the worker has taken the blocking task off the queue, so the queue holds
        // only what the service adds after this point.
        waitFor(() -> pool.getQueue().isEmpty());
        UploadPhotoInfo info = new UploadPhotoInfo("order-8", photo.getPath());
        UploadPhotoManager.getInstance().addUpload(info);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        // The photo is queued behind the blocked task and has not started.
        assertEquals(1, pool.getQueue().size());
        UploadPhotoManager.getInstance().removeUpload(info);
        Intent remove = shadowOf(app).getNextStartedService();
        assertEquals(PhotoUploadService.ACTION_REMOVE_UPLOAD, remove.getAction());
        // The removal intent is handled by the same service, which takes the waiting photo off the
        // executor's queue before it can run.
        service.withIntent(remove).startCommand(0, 2);
        assertTrue(pool.getQueue().isEmpty());
        // Releasing the latch frees the worker thread, so destroy does not leave a thread blocked.
        busy.countDown();
        service.destroy();
    }

    @Test
    public void thePollingServiceComesBackWhenDestroyed() {
        // Destroying the service right after its start must start it again, which shows up as a
        // new start request.
        Robolectric.buildService(PollPushMsgService.class).create().startCommand(0, 1).destroy();
        assertEquals(PollPushMsgService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void thePollingServiceStartedForTheUserShowsTheBackendsNewestMessage() {
        logIn();
        // a newer message to another user, which is not pushed to this one
        JsonObject other = stored("messages", "messageId", "m9003").deepCopy();
        other.addProperty("messageId", "m9901");
        other.addProperty("userInfoId", "u1002");
        other.addProperty("title", "订单已完成");
        other.addProperty("createDate", "2016-12-20 09:00");
        BackendServer.list("messages").add(other);
        // the start's push initialisation, once the user info id is known
        AppInitializer.requestUserInfoId(app, null);
        Intent polling = shadowOf(app).getNextStartedService();
        assertEquals(PollPushMsgService.class.getName(), polling.getComponent().getClassName());
        PollPushMsgService service = Robolectric.buildService(PollPushMsgService.class, polling).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // the first poll runs at once
            waitFor(() -> shadowOf(notifications).getNotification(888) != null);
        } finally {
            // Stopping the polling in finally keeps its thread from running into later tests, even
            // when the wait fails.
            service.stopPolling();
        }
        assertEquals("冬季用车提醒", shadowOf(notifications).getNotification(888).tickerText.toString());
        // The stored last-fetch time matches this user's newest message, not the later one added
        // for u1002.
        assertEquals("2016-12-10 09:00", UserSessionManager.getUserPrefs().get(PushNotifier.LAST_GET_PUSH_MSG_TIME_KEY, ""));
    }

    @Test
    public void theBootReceiverStartsTheWidgetServiceWhenAWidgetIsPlaced() {
        // With no widget placed, boot completion starts nothing; the second call, after
        // placeWidget, starts the widget service.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
        placeWidget();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(IAppWidgetProvider.ACTION_WIDGET_SERVICE, shadowOf(app).getNextStartedService().getAction());
    }

    /** Places a widget and waits until the refresh that the placement starts shows, so that its answer can't land in the next test. */
    private int placeWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget binds the provider and triggers its refresh, which fills the view in the
        // background.
        int id = shadowOf(manager).createWidget(IAppWidgetProvider.class, R.layout.app_widget);
        // Waiting for the weather text keeps this widget's refresh answer from landing during the
        // following test.
        waitFor(() -> !text(shadowOf(manager).getViewFor(id), R.id.widget_weather_describe).isEmpty());
        return id;
    }
}
