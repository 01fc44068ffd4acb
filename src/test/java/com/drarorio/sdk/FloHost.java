/*
 * Plays the parts of the Android system, play services and the app for the SDK tests. startup
 * resets static state that earlier tests leave behind, grants permissions, announces the battery
 * level and calls FloTelematics.startup. It then builds the FloService that startup asked for and
 * takes startup's own result. The shared results list gathers everything that listener and data
 * report, and awaitResult removes from its front, so tests read answers in the order the callbacks
 * arrived. fix, activity and playServicesConnected feed in input, and field reads private SDK
 * fields through reflection.
 */
package com.drarorio.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.drarorio.gms.activity.ActivityRecognitionBroadcastReceiver;
import com.drarorio.gms.activity.GmsJourneyDetectionCallbacks;
import com.drarorio.sdk.callbacks.FloDataListener;
import com.drarorio.sdk.callbacks.FloResultListener;
import com.drarorio.sdk.exceptions.FloException;
import com.drarorio.sdk.interfaces.FloTelematics;
import com.drarorio.sdk.wrappers.INotification;
import com.f.core.CoreSession;
import com.f.core.journeylogging.autostartstop.startwatch.WatcherBase;
import com.f.core.location.GpsLocationManager;
import com.f.core.storage2.PersistentCacheManager;
import com.f.core.storage2.SecureStore;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector;
import com.quameren.emaintain.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandIns;

/** The host's part for the SDK tests: permissions, the service that startup asks for, the main looper. */
final class FloHost {

    /** What the listeners were told: "ok" or the exception. */
    static final List<Object> results = new ArrayList<>();

    /**
     * Each callback appends to results. A test's awaitResult then sees either "ok" or the
     * FloException.
     */
    static final FloResultListener listener = new FloResultListener() {
        @Override
        public void onSuccess() {
            results.add("ok");
        }

        @Override
        public void onFailure(FloException ex) {
            results.add(ex);
        }
    };

    /** Puts what a data call returns, or its error, in results. */
    @SuppressWarnings("rawtypes")
    static final FloDataListener data = new FloDataListener() {
        @Override
        public void onSuccess(Object result) {
            results.add(result);
        }

        @Override
        public void onError(FloException error) {
            results.add(error);
        }
    };

    /** The service that the last startup created; the next one stops it first, as the system would. */
    private static ServiceController<FloService> service;

    private FloHost() {
    }

    /** Starts the SDK as the app does (FloTelematics.startup) and creates the service it asks for. */
    static void startup() throws Exception {
        StandIns.startAll();
        // Cleared so that a result left over from an earlier test is not taken as this startup's
        // answer.
        results.clear();
        // what an earlier test's SDK threads posted after that test ended runs here, against a service
        // that is gone; its failures belong to no test of this one
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException leftover) {
            // dropped
        }
        if (service != null) {
            // service is set to null before destroy, so a destroy that throws does not leave a
            // controller behind for the next startup to destroy again.
            ServiceController<FloService> last = service;
            service = null;
            try {
                last.destroy();
            } catch (RuntimeException leftover) {
                // a service whose core an earlier test's failure left unset
            }
        }
        // This must run before FloTelematics.startup, so that the SDK opens its key store again in
        // this test's application.
        freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A sticky broadcast reaches receivers that register later, so the SDK sees 80% whenever
        // it starts listening.
        battery(80);
        FloTelematics.startup("key", app, new INotification() {
            @Override
            public int getIconResource() {
                return R.drawable.ic_launcher;
            }

            @Override
            public int getLargeIconResource() {
                return R.drawable.ic_launcher;
            }
        }, listener);
        // startup asks for the service from another thread. Robolectric does not create services
        // by itself, so the test waits for the started-service intent and builds the service from
        // it.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        // create then startCommand, with flags 0 and start id 1, the order the system uses when it
        // starts a service.
        service = Robolectric.buildService(FloService.class, intent).create().startCommand(0, 1);
        // the SDK's persistent cache is a static that outlives earlier tests' apps: start as a fresh install
        PersistentCacheManager.getCacheFor(FloService.getServiceInstance().getCore()).clearAll();
        // Takes startup's own answer, so a caller's next awaitResult gets the answer to its own
        // call.
        awaitResult();
        // the service's authorisation check answers on the main thread before the service stops
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().endsWith("AsyncAuthCheckThread")));
        // Delivers what the authorisation check posted to the main thread once its thread has
        // ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The SDK's statics that outlive an earlier test's app, as a new process starts them: the key store (the
     * user's credentials) opened in that app's files, and the GPS subscribers of a journey it left running.
     */
    private static void freshProcess() throws Exception {
        // Setting keyStore to null makes the SDK open the store again.
        SecureStore.keyStore = null;
        ((Map<?, ?>) field(GpsLocationManager.getInstance(), "subscribers")).clear();
    }

    /**
     * Ends a test as the app's process would end: detection's current watcher stops with its threads (a stop
     * watcher's averaging thread would otherwise run on into later tests against a service that is gone).
     */
    static void end() throws Exception {
        // With no service there is no detector. end therefore does nothing when startup never ran
        // or stop has already run.
        DrivingStateDetector detector = service == null ? null : service.get().getCore().getAutoStartStop();
        // stateWatcher may be null, and then there is nothing to stop.
        if (detector != null && field(detector, "stateWatcher") != null) {
            ((WatcherBase) field(detector, "stateWatcher")).stop();
        }
    }

    /** Stops the service, as the system does when the app stops it. */
    static void stop() {
        // Requires an earlier startup: with service null this throws.
        service.destroy();
        service = null;
    }

    /** The device's battery charge, as the system announces it (a sticky broadcast). */
    static void battery(int percent) {
        // With scale 100, level is the percentage itself.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", percent).putExtra("scale", 100));
    }

    /** A GPS fix, as the device's location manager reports it. */
    static void fix(double latitude, double longitude, float speed) {
        // The shadow LocationManager delivers the simulated location to every listener registered
        // for GPS.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        // A 5 m accuracy marks the fix as precise.
        location.setAccuracy(5);
        // Both timestamps come from the shadow clock. ShadowSystemClock.advanceBy therefore spaces
        // the fixes in time, which the detector's speed and idle checks depend on.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(location);
    }

    /**
     * Play services' part in activity recognition: connects the SDK's client (the host has no play services,
     * so the client never connects by itself), then returns the action that its results are broadcast under.
     */
    static String playServicesConnected(CoreSession core) throws Exception {
        // Follows stateWatcher, then gmsJourneyDetection, then callbacks. This only works while
        // the current watcher has a gmsJourneyDetection field.
        Object watcher = field(core.getAutoStartStop(), "stateWatcher");
        ((GmsJourneyDetectionCallbacks) field(field(watcher, "gmsJourneyDetection"), "callbacks")).onConnected(null);
        // reduce keeps the last matching receiver, so after reconnects the newest registration
        // wins. get throws if no ActivityRecognitionBroadcastReceiver is registered.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof ActivityRecognitionBroadcastReceiver)
                .map(w -> w.intentFilter.getAction(0)).reduce((a, b) -> b).get();
    }

    /** An activity recognition result, as play services broadcast it. */
    static void activity(String action, int type, int confidence) {
        // Stamped with the shadow clock's wall time and elapsed time.
        ActivityRecognitionResult result = new ActivityRecognitionResult(new DetectedActivity(type, confidence),
                System.currentTimeMillis(), SystemClock.elapsedRealtime());
        // The SDK's receiver reads the result from this extra.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result));
        // Running the looper makes the receiver handle the result before activity returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object owner, String name) throws Exception {
        // Walks from the runtime class up through its superclasses, and a field declared in a
        // subclass wins over one of the same name higher up. It throws NoSuchFieldException only
        // when no class in the chain declares the name.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException ignored) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Runs the main looper until a listener was told something, and returns that. */
    static Object awaitResult() throws Exception {
        // remove(0) takes the oldest result, so earlier answers are never skipped.
        await(() -> !results.isEmpty());
        return results.remove(0);
    }
}
