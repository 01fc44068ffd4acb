/*
 * Keeps one alarm-driven receiver per filter name in a shared map, each with its own broadcast
 * action, pending intent and WakeUpWatcher. Registering a filter cancels any earlier alarm for it,
 * schedules an exact one-shot alarm for the interval and registers the receiver for that action.
 * Each delivery reschedules the next alarm and then calls the watcher, so the one-shot alarms form
 * a repeating cycle. backOff and backOffToMax replace the next alarm with a longer delay,
 * cancelBackOff restores the normal interval, and unregister or unregisterAll cancel alarms and
 * detach receivers.
 */
package com.f.core.broadcastReceivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.core.service.CoreService;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Class to manage the alarms for the SDK. Each registered filter gets its own
 * receiver and its own pending intent.
 *
 */

public class WakeUpManager extends BroadcastReceiver {
    /**
     * Keyed by the full action name from buildFilterName; created lazily by getManagers and
     * emptied only by unregisterAll.
     */
    protected static Map<String, WakeUpManager> managers;

    /**
     * Normal delay between firings and the base that the back-off multiplies; -1 until
     * registration sets it.
     */
    private long intervalMillis = -1;
    private long lastFireTime = -1;
    private WakeUpWatcher watcher;
    private CoreService service;
    /**
     * True while an alarm is set. onReceive ignores broadcasts for a manager that is not
     * scheduled, and unregisterFilter cancels the alarm only when this is true.
     */
    private boolean scheduled = false;

    /**
     * Number of back-offs since the last registration or cancelBackOff; it is squared to scale the
     * delay and is not reset when an alarm fires.
     */
    private int backOffCount = 0;
    private long maxBackOffMillis = 0L;
    /**
     * Set only by backOffToMax and cleared by re-registration or cancelBackOff; plain backOff
     * calls never set it, even when the delay hits the cap.
     */
    private boolean backOffMaxed = false;

    private WakeUpManager(CoreService service) {
        this.service = service;
    }

    private static Map<String, WakeUpManager> getManagers() {
        if (managers == null) {
            managers = new HashMap<String, WakeUpManager>();
        }

        return managers;
    }

    private static String buildFilterName(CoreService service, String filter) {
        // Prefixes the caller's tag with the app's package name, so the same tag in different apps
        // gives different actions and map keys.
        return "com.drarorio." + service.getApplicationContext().getPackageName() + "." + filter;
    }

    /**
     * Built from the manager's own action, so each filter gets a distinct PendingIntent even
     * though all of them use request code 1.
     */
    private PendingIntent pendingIntent;

    /**
     * Registers a wake up receiver with the alarm manager.
     *
     * @param service        The service registering the wakeup
     * @param watcher        The receiver which will be notified
     * @param periodMillis   The required interval
     * @param registerFilter A tag to identify the alarm instance
     */
    synchronized public static void register(CoreService service, WakeUpWatcher watcher, long periodMillis, String registerFilter) {
        registerWithMaxBackOff(service, watcher, periodMillis, registerFilter, MAX_BACK_OFF_MILLISECONDS);
    }

    private static final long MAX_BACK_OFF_MILLISECONDS = 28800000L; // 8 hours in milliseconds (8 * 60 * 60 * 1000)

    /**
     * Registers a wake up receiver with the alarm manager and sets the maximum number of milliseconds
     * for the back off period.
     *
     * @param service        The service registering the wakeup
     * @param watcher        The receiver which will be notified
     * @param periodMillis   The required interval
     * @param registerFilter A tag to identify the alarm instance
     * @param maxBackOffMillis The maximum back off delay in milliseconds
     */
    synchronized public static void registerWithMaxBackOff(CoreService service, WakeUpWatcher watcher, long periodMillis,
                                                           String registerFilter, long maxBackOffMillis) {
        if (service == null || watcher == null || registerFilter == null) {
            RuntimeException r = new RuntimeException("Null Service/watcher in wakeUpReceiver");
            FileLogger.error("Dc/WakeUpManager", "A null parameter was passed to the wakeup receiver", r);
            BugReporter.logException(r);
            return;
        }

        String filter = buildFilterName(service, registerFilter);

        // An existing manager is reused rather than replaced, so its map entry survives
        // re-registration.
        WakeUpManager manager = getManagers().get(filter);

        if (manager == null) {
            FileLogger.verbose("Dc/WakeUpManager", "Creating: " + registerFilter);
            manager = new WakeUpManager(service);
            getManagers().put(filter, manager);
        } else {
            FileLogger.verbose("Dc/WakeUpManager", "Unregistering existing: " + registerFilter);
            // Cancels the old alarm and detaches the receiver before it is registered again below,
            // and the back-off state starts over.
            WakeUpManager.unregisterFilter(service, filter);
            manager.backOffCount = 0;
            manager.backOffMaxed = false;
        }

        if (FileLogger.isEnabled()) {
            FileLogger.verbose("Dc/WakeUpManager", "Registering Wakeup Receiver for interval " + periodMillis + " and watcher " + registerFilter);
        }
        manager.watcher = watcher;
        manager.service = service;
        manager.maxBackOffMillis = maxBackOffMillis;
        manager.intervalMillis = periodMillis;
        Intent intent = new Intent(filter);
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        manager.pendingIntent = PendingIntent.getBroadcast(manager.service.getApplicationContext(), 1, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        // Schedules only the first firing; later ones come from onReceive rescheduling after each
        // delivery.
        WakeUpManager.scheduleAlarm(manager.service.getAlarmManager(), manager.intervalMillis, manager.pendingIntent);
        manager.scheduled = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later need an export flag for receivers registered at runtime; not
            // exported still admits the alarm's broadcast because it is sent through this app's
            // own pending intent.
            service.registerReceiver(manager, new IntentFilter(filter), Context.RECEIVER_NOT_EXPORTED);
        } else {
            service.registerReceiver(manager, new IntentFilter(filter));
        }


    }

    /**
     * Each call sets one alarm on elapsed-realtime time that wakes the device. Setting it again
     * with the same pending intent replaces the earlier alarm. The exact and idle-permitted
     * variants are used where the API level offers them.
     */
    private static void scheduleAlarm(AlarmManager alarmManager, long intervalMillis, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis, pendingIntent);
        }
    }

    /**
     * The manager stays in the map afterwards, so register can reuse it and onReceive sees
     * scheduled as false. A failure while unregistering the receiver is only logged.
     */
    private static void unregisterFilter(CoreService service, String filter) {
        if (service != null) {
            WakeUpManager manager = getManagers().get(filter);
            if (manager != null) {
                AlarmManager alarmManager = service.getAlarmManager();
                if (manager.scheduled) {
                    alarmManager.cancel(manager.pendingIntent);
                }

                manager.scheduled = false;
                try {
                    manager.service.unregisterReceiver(manager);
                    FileLogger.verbose("Dc/WakeUpManager", "Unregistered receiver for " + filter);
                } catch (Throwable t) {
                    FileLogger.verbose("Dc/WakeUpManager", "HANDLED_EXCEPTION: unregister wakeup receiver failed for " + filter);
                }
            } else {
                FileLogger.warn("Dc/WakeUpManager", "Could not unregister: " + filter + " was not found");
            }
        }
    }

    synchronized public static void unregister(CoreService service, String registerFilter) {
        String filter = buildFilterName(service, registerFilter);
        unregisterFilter(service, filter);

    }

    synchronized public static void unregisterAll(CoreService service) {
        Set<Map.Entry<String, WakeUpManager>> entrySet = getManagers().entrySet();
        for (Map.Entry<String, WakeUpManager> entry : entrySet) {
            unregisterFilter(service, entry.getKey());
        }

        // Clearing after the loop avoids changing the map while it is being iterated.
        getManagers().clear();
    }

    public static void backOff(CoreService service, String filter) {
        WakeUpManager manager = getManagers().get(buildFilterName(service, filter));
        if (manager != null) {
            manager.backOffCount++;
            // Delay is the interval times the count squared, capped at maxBackOffMillis. Example:
            // a 60000 ms interval gives 60000, 240000 and 540000 ms for the first three back-offs.
            // With the 8-hour default, count 21 gives 26460000 ms and count 22 is the first to be
            // capped.
            long backOffMillis = Math.min(manager.intervalMillis * (long) Math.pow(manager.backOffCount, 2), manager.maxBackOffMillis);

            FileLogger.info("Dc/WakeUpManager", "FSDK-122 Backing off: " + buildFilterName(service, filter) + " for: " + backOffMillis + "ms "
                    + "(backed off: " + manager.backOffCount + " times)");
            // Replaces the pending alarm with the longer delay. When it fires, onReceive schedules
            // the normal interval again, so each back-off delays one firing unless backOff is
            // called again.
            WakeUpManager.scheduleAlarm(service.getAlarmManager(), backOffMillis, manager.pendingIntent);
        } else {
            FileLogger.error("Dc/WakeUpManager", "Wakeup not found for filter: " + filter);
        }
    }

    public static void backOffToMax(CoreService service, String filter) {
        WakeUpManager manager = getManagers().get(buildFilterName(service, filter));
        if (manager != null) {
            // Set one below 9999 because backOff increments first. 9999 squared times any interval
            // of at least 1 ms exceeds the 8-hour default, so the delay lands on maxBackOffMillis.
            manager.backOffCount = 9998;
            manager.backOffMaxed = true;

            FileLogger.info("Dc/WakeUpManager", "FSDK-122 Max backoff: " + filter);
            backOff(service, filter);
        } else {
            FileLogger.error("Dc/WakeUpManager", "Wakeup not found for filter: " + filter);
        }
    }

    public static boolean isBackOffMaxed(CoreService service, String filter) {
        filter = buildFilterName(service, filter);
        WakeUpManager manager = getManagers().get(filter);
        return manager.backOffMaxed;
    }

    public static void cancelBackOff(CoreService service, String filter) {
        WakeUpManager manager = getManagers().get(buildFilterName(service, filter));
        if (manager != null) {
            manager.backOffMaxed = false;
            manager.backOffCount = 0;

            FileLogger.info("Dc/WakeUpManager", "FSDK-122 Backoff cancelled: " + filter);
            // Reschedules a full interval from now, replacing any longer back-off alarm that is
            // still pending.
            WakeUpManager.scheduleAlarm(service.getAlarmManager(), manager.intervalMillis, manager.pendingIntent);
        } else {
            FileLogger.error("Dc/WakeUpManager", "Wakeup not found for filter: " + filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        FileLogger.verbose("Dc/WakeUpManager", "AC-151 received wakeup intent: " + intent.getAction());

        // Looks the manager up by action instead of using this, which works because each manager
        // is registered only for its own action.
        WakeUpManager manager = getManagers().get(intent.getAction());

        // Drops stray deliveries after unregistration, when scheduled is false.
        if (manager == null || !manager.scheduled || manager.service == null) {
            return;
        }

        //reschedule
        AlarmManager alarmManager = manager.service.getAlarmManager();

        if (alarmManager == null) {
            FileLogger.verbose("Dc/WakeUpManager", "Null Alarm Manager");
            return;
        }

        // The next alarm is set before the watcher runs, so the cycle continues even if the
        // watcher throws; a backOff call made inside the watcher replaces this alarm.
        WakeUpManager.scheduleAlarm(alarmManager, manager.intervalMillis, manager.pendingIntent);

        if (manager.watcher != null) {
            manager.lastFireTime = SystemClock.elapsedRealtime();
            manager.watcher.onWakeUp();
        } else {
            if (FileLogger.isEnabled()) {
                FileLogger.verbose("Dc/WakeUpManager", "Null event watcher for wakeup");
            }
        }
    }

}
