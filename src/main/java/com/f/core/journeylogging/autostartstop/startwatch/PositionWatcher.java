/*
 * Watches for signs that a journey has begun and asks the battery governor to move the detector to
 * WATCH_SPEED. Triggers are position updates with locSpeed above 2, cell tower changes, GMS
 * activity detections, Wi-Fi events that are not connected or connecting, and Bluetooth events.
 * Each calls activateWithGovernor with a Runnable that runs on refusal and either restarts
 * position watching or only logs. The constructor builds optional detectors, onStart begins
 * watching, registerForConnectivity adds connectivity, wake-up and GMS sources, and onStop removes
 * them. Killed requests return through PositionRequestKilledTask, which shares
 * initialDelayPending, activatedByGovernor and restartPending with onWakeUp.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.PowerManager;
import android.os.SystemClock;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.ConnectivityBroadcastReceiver;
import com.f.core.broadcastReceivers.ConnectivityListener;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.config2.AndroidUtils;
import com.f.core.config2.SharedConstants;
import com.f.core.diagnostics.DebugLogger;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.LogManager;
import com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector;
import com.melvovik.core.journeylogging.autostartstop.PassiveGpsWatcher;
import com.melvovik.core.journeylogging.autostartstop.SignificantMotionDetector;
import com.f.core.journeylogging.autostartstop.geofence.GeofenceGovernor;
import com.f.core.journeylogging.autostartstop.geofence.GeofencedPositionTracker;
import com.core.service.CoreService;
import com.f.core.service.state.CoreState;
import com.f.core.storage2.PersistentCacheManager;
import com.drarorio.core.powermanagement.battery.BatteryMonitor;
import com.drarorio.core.powermanagement.governor.GovernorResult;
import com.drarorio.core.powermanagement.governor.RequestType;
import com.drarorio.gms.activity.FloAutoStartReceiver;
import com.drarorio.gms.activity.GmsJourneyDetection;

public final class PositionWatcher extends WatcherBase
        implements ConnectivityListener, WakeUpWatcher, FloAutoStartReceiver
{
    private final String             tag                   = "PositionWatcher";
    /**
     * True until the first handled position update or killed request; while true, getRetryDelay
     * returns 0, and afterwards 60000. PositionRequestKilledTask also writes it, from the main
     * thread.
     */
    volatile boolean                 initialDelayPending;
    /**
     * Set to true only in activateWithGovernor, when the detector is actually moved to
     * WATCH_SPEED; once set, PositionRequestKilledTask no longer restarts the request.
     */
    volatile boolean                 activatedByGovernor;
    /**
     * Set by a delayed killed request and consumed by onWakeUp, which clears it and calls
     * startAfterDelay(0, true).
     */
    boolean                          restartPending;
    private final PowerManager       powerManager;
    private final PowerManager.WakeLock wakeLock;
    private GmsJourneyDetection      gmsJourneyDetection   = null;
    private SignificantMotionDetector motionWatcher        = null;
    private PassiveGpsWatcher        cellWatcher           = null;
    private GeofencedPositionTracker geofenceWatcher       = null;

    /**
     * True after construction and after each registerForConnectivity; the first Wi-Fi event
     * afterwards clears it without activating.
     */
    private volatile boolean         awaitingFirstNetworkSwitch;
    /**
     * Holds elapsedRealtime captured in onStart; here it is only logged.
     */
    private volatile long            lastMutationTime;
    /**
     * Subtracted from the computed speed in onPositionUpdate; at 0 it changes nothing.
     */
    private final double             speedOffset           = 0;

    public PositionWatcher(
            final DrivingStateDetector stateSwitcher,
            final CoreService coreService,
            final LogManager logger)
    {
        super(stateSwitcher, coreService, logger);

        // Starts with a zero retry delay, no governor activation and no pending restart, and arms
        // the flag so that the first Wi-Fi event is ignored.
        this.initialDelayPending = true;
        this.activatedByGovernor = false;
        this.awaitingFirstNetworkSwitch = true;
        this.lastMutationTime = 0;
        this.motionWatcher = null;
        this.cellWatcher = null;
        this.restartPending = false;

        powerManager = (PowerManager) coreService
                .getSystemService(Context.POWER_SERVICE);

        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "Alarm Active");

        // Each optional detector is built only when its core flag is on; otherwise the field stays
        // null, and onStop checks for that before stopping it.
        if (coreService.getCore().isSigMotionTriggerEnabled())
            motionWatcher = new SignificantMotionDetector(coreService, this);

        // The geofence governor is fetched once and shared by the geofenced tracker and the
        // passive GPS watcher.
        final GeofenceGovernor geofence = coreService.getCore().getGeofence();
        if (coreService.getCore().isGeofencedPositionEnabled())
        {
            geofenceWatcher = new GeofencedPositionTracker(geofence,
                    coreService, this);
            // Geofenced tracking begins here in the constructor, not in onStart, and is stopped in
            // onStop.
            geofenceWatcher.startTracking();
        }
        if (coreService.getCore().isPassiveGpsPositionEnabled())
        {
            cellWatcher = new PassiveGpsWatcher(coreService, this, geofence);
        }
    }

    @Override
    public String getName()
    {
        return CoreSession.tagFor("PositionWatcher_" + this.logTag);
    }

    @Override
    protected int getRetryDelay()
    {
        return (initialDelayPending) ? 0
                : 60000;
    }

    @Override
    protected int getTimeout()
    {
        // 300000 ms, five minutes.
        return 300000;
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public void onPositionUpdate(final long timeDelta, final double distance,
            final double locSpeed)
    {
        // With no service or core, or in any state other than WATCH_POSITION, an update only stops
        // location updates and schedules nothing.
        if (service != null && service.getCore() != null)
        {
            if (service.getCore().getEventBus().getState()
                    .equals(CoreState.WATCH_POSITION))
            {
                // Updates are stopped before deciding, so each accepted update leads either to a
                // governor request or to a fresh restart.
                this.stopLocationUpdates();

                // calcSpeed is only logged; the decision below uses locSpeed. For example,
                // distance 0.5 over timeDelta 60000 gives 3.6E06 * 0.5 / 60000 = 30. A timeDelta
                // of 0 gives Infinity or NaN, which also only reaches the log.
                final double calcSpeed = 3.6E06 * distance
                        / timeDelta - this.speedOffset;
                DebugLogger.say("Loc, Speed: " + (int) locSpeed);
                if (FileLogger.isEnabled())
                    FileLogger.verbose(this.logTag,
                            "computed Speed: " + String.valueOf(calcSpeed));

                this.initialDelayPending = false;

                // A locSpeed of 3 goes to the governor, and a refusal restarts watching through
                // RestartPositionAfterSpeedFailure; a locSpeed of 2 or less restarts at once with
                // no delay.
                if (locSpeed > 2)
                {
                    FileLogger.info(this.logTag,
                            "Activating because mphSpeed > 2");
                    this.activateWithGovernor(
                            new RestartPositionAfterSpeedFailure(this));
                }
                else
                {
                    FileLogger.info(this.logTag,
                            "restart thread (watching position)");
                    this.restartAfterDelay(0, true);
                }
            }
            else
            {
                FileLogger.info(this.logTag, "Stopping Location Updates because internal state is:"
                        + service.getCore().getEventBus().getState().toString());
                this.stopLocationUpdates();
            }
        }
        else
        {
            FileLogger.info(this.logTag,
                    "Stopping Location Updates because service or core is null");
            this.stopLocationUpdates();
        }
    }

    @Override
    public void onRequestKilled(final boolean delayed)
    {
        // Handling is posted to the main thread, so the flag changes in PositionRequestKilledTask
        // happen there and not on the calling thread.
        AndroidUtils.runOnMainThread(service,
                new PositionRequestKilledTask(this, delayed));
    }

    @Override
    public void onCellTowerChanged()
    {
        // Updates are stopped first, whichever branch follows.
        stopLocationUpdates();
        // only start a location listener if we have appeared to move a
        // significant cell tower change distance
        if (cellSwitchRate >= 0.000001d)
        {
            if (FileLogger.isEnabled())
            {
                FileLogger.verbose(logTag,
                        "DL-917 Activating due to cell tower switches");
            }
            // cellSwitchRate is inherited. A rate of 0.5 takes this path; a rate of 0, or anything
            // under 0.000001, falls through to the immediate restart below.
            activateWithGovernor(new RestartPositionAfterCellFailure(this));
        }
        else
        {
            FileLogger.info(logTag,
                    "restart thread (watching position)");
            restartAfterDelay(0, true);
        }
    }

    @Override
    public void onStart()
    {
        // elapsedRealtime keeps counting through device sleep, unlike uptime.
        this.lastMutationTime = SystemClock.elapsedRealtime();
        if (FileLogger.isEnabled())
            FileLogger.verbose(logTag, "PositionWatcher starting, last mutation time is" +
                    String.valueOf(this.lastMutationTime));
        restartAfterDelay(0, true);

        // Posted after the restart is scheduled; the task calls unprepareLogging with AUTO and
        // PHONE on the main thread.
        AndroidUtils.runOnMainThread(this.service,
                new AutoJourneyStartTask(this));
    }

    private boolean isCoreJourneyActive()
    {
        // Any Exception, including one from a missing service or core, leaves the result false.
        boolean isActive = false;

        try
        {
            isActive = this.service.getCore()
                    .isBespokeDetectionActive();
        }
        catch (final Exception ignored)
        {
            // do nothing
        }

        return isActive;
    }

    private boolean isCoreAutoStartEnabled()
    {
        // Follows the same pattern as isCoreJourneyActive, applied to the GMS detection flag.
        boolean isActive = false;

        try
        {
            isActive = this.service.getCore().isGmsDetectionEnabled();
        }
        catch (final Exception ignored)
        {
            // do nothing
        }

        return isActive;
    }

    @Override
    public void onActivityDetected(final boolean still)
    {
        FileLogger.verbose(this.logTag,
                "Watch_Position detected activity!");

        // do not start while a recent STILL detection is in effect
        if (still)
        {
            // A STILL detection is dropped if the tracker's last blacklist time is within 1200000
            // ms, twenty minutes. For example, 15 minutes ago returns here, while 25 minutes ago
            // goes on to the autostart check. Non-still detections skip this window.
            final long lastStillTime = this.service.getCore().getAutoStartTracker().getLastBlacklistTime();

            if ((SystemClock.elapsedRealtime() - lastStillTime) <= 1200000L)
            {
                FileLogger.verbose(this.logTag,
                        "Watch position determined STILL detection is in effect. Not starting.");
                return;
            }
        }

        // isAutostartAllowed is inherited; when it refuses, this method only logs and neither
        // stops nor restarts anything.
        if (this.isAutostartAllowed())
        {
            this.stopLocationUpdates();
            this.activateWithGovernor(
                    new RestartPositionAfterWatchSpeedFailure(this));
        }
        else
            FileLogger.verbose(this.logTag,
                    "Watch position determined wifi suppression is in effect. Not starting.");
    }

    @Override
    public void registerForConnectivity()
    {
        // Re-arming the flag here means the first Wi-Fi event after every registration is ignored.
        this.awaitingFirstNetworkSwitch = true;
        if (FileLogger.isEnabled())
            FileLogger.verbose(this.logTag,
                    "Registering for connectivity updates AC-86");

        // Bespoke detection uses both the connectivity receiver and wake-ups at the wake-up
        // interval for the current app state.
        if (isCoreJourneyActive())
        {
            FileLogger.verbose(this.logTag, "prep bespoke");

            registerConnectivity();

            if (service.getCore() != null)
            {
                // Registered under the name PositionWatcher, the same name that unregisterWakeUp
                // passes to WakeUpManager.unregister.
                WakeUpManager.register(service, this,
                        SharedConstants.getWakeupInterval(service.getCore()
                                .getAppState()),
                        "PositionWatcher");
            }
        }

        // The GMS path is checked independently of the bespoke one, so both may be set up in one
        // call.
        if (isCoreAutoStartEnabled())
        {
            FileLogger.verbose(this.logTag, "prep gms");

            try
            {
                if (service != null && service.getCore() != null)
                {
                    // On this path, connectivity is registered only if the core allows it
                    // alongside GMS; a failure is logged and GMS setup still goes ahead.
                    if (service.getCore().isConnectivityWithGmsAllowed())
                        registerConnectivity();
                }
            }
            catch (Exception ce)
            {
                FileLogger.verbose(logTag, "Set up connectivity detection failed", ce);
            }

            // A new GmsJourneyDetection is built on each call and replaces the field; this watcher
            // is passed as the receiver, together with the forwarder for logs and the shared
            // wake-up interval.
            gmsJourneyDetection = new GmsJourneyDetection();
            final GmsLogForwarder forwarder = new GmsLogForwarder(this);

            gmsJourneyDetection.initialise(service, forwarder,
                    service.getCore().getAccountId(), this,
                    FileLogger.isEnabled(),
                    SharedConstants.wakeupIntervalMs);
        }
    }

    @Override
    void onStop()
    {
        // Optional detectors are stopped only if the constructor created them.
        if (this.motionWatcher != null)
            this.motionWatcher.cancel();
        if (this.cellWatcher != null)
            this.cellWatcher.stop();
        if (this.geofenceWatcher != null)
            this.geofenceWatcher.stopTracking();

        // The teardown branches read the core flags again at stop time, so they match
        // registerForConnectivity only while those flags are unchanged.
        if (isCoreJourneyActive())
        {
            this.unregisterWakeUp();
        }

        // tear down GMS journey detection
        if (isCoreAutoStartEnabled())
        {
            try
            {
                if (service != null && service.getCore() != null)
                {
                    if (service.getCore().isConnectivityWithGmsAllowed())
                        unregisterConnectivity();
                }
            }
            catch (Exception ce)
            {
                FileLogger.verbose(logTag, "Tear down connectivity detection failed", ce);
            }

            try
            {
                FileLogger.verbose(this.logTag,
                        "Unregistering for Activity recognition - ActivityRecognition");
                // If the GMS path of registerForConnectivity never ran, gmsJourneyDetection is
                // still null; the resulting exception is caught and logged below.
                gmsJourneyDetection.tearDown();
            }
            catch (final Exception e)
            {
                FileLogger.error(this.logTag,
                        "Error unregistering for activity detection - ActivityRecognition", e);
            }
        }
    }

    protected void unregisterWakeUp()
    {
        FileLogger.verbose(this.logTag, "Unregistering for wakeup updates AC-86");
        // Connectivity is removed together with the wake-up, mirroring the bespoke registration
        // that added both.
        unregisterConnectivity();
        WakeUpManager.unregister(service, "PositionWatcher");
    }

    @Override
    public void onNetworkChanged(final String action,
            final boolean isAvailable,
            final ConnectivityBroadcastReceiver.ActionGroup logGroup,
            final Intent intent)
    {
        FileLogger.verbose(this.logTag,
                "AC-86 " + action + " " + String.valueOf(isAvailable));
        switch (logGroup)
        {
            case GROUP_WIFI:
                // Both extras are read by key from the broadcast intent and may be null; a missing
                // WifiInfo only changes what is logged.
                final NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
                final WifiInfo wifiInfo = intent.getParcelableExtra("wifiInfo");

                if (wifiInfo != null)
                {
                    // Failures while formatting the Wi-Fi details are logged and have no effect on
                    // the decision below.
                    try
                    {
                        final String bssid = wifiInfo.getBSSID();
                        final String ssid = wifiInfo.getSSID();
                        final String mac = wifiInfo.getMacAddress();
                        final String details = wifiInfo.toString();
                        final String detailed = new StringBuilder()
                                .append(" bssid:").append(bssid)
                                .append(" ssid:").append(ssid)
                                .append(" mac:").append(mac)
                                .append(" details:").append(details)
                                .toString();
                        FileLogger.verbose(logTag, "Detailed Wifi Info: " + detailed);
                    }
                    catch (Exception e)
                    {
                        FileLogger.verbose(this.logTag, "Error getting wifiInfo for connectivity switch request", e);
                    }
                }
                else
                {
                    FileLogger.verbose(this.logTag, "No WiFiInfo for connectivity switch request");
                }

                // A Wi-Fi network that is connected or connecting never activates, and it also
                // clears the first-switch flag.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting())
                {
                    this.awaitingFirstNetworkSwitch = false;
                    if (FileLogger.isEnabled())
                        FileLogger.verbose(this.logTag,
                                "AC-251 wifi network is connecting or connected, NOT activating");
                }
                else if (awaitingFirstNetworkSwitch || !isWifiCooldownElapsed())
                {
                    // Because of short-circuiting, while awaitingFirstNetworkSwitch is true the
                    // cooldown is not checked and no timestamp is stored. After that, activation
                    // needs the cooldown to pass; for example, an event 30 minutes after the last
                    // accepted one is refused here.
                    this.awaitingFirstNetworkSwitch = false;
                    FileLogger.verbose(this.logTag,
                            "AC-86 first network switch: NOT activating.");
                }
                else
                {
                    if (FileLogger.isEnabled())
                        FileLogger.verbose(this.logTag,
                                "AC-86 activating due to network switches");
                    // A refusal here only logs; nothing restarts position watching on this path.
                    this.activateWithGovernor(new NetworkSwitchOverriddenLog(this));
                }
                break;
            case GROUP_BLUETOOTH:
                if (FileLogger.isEnabled())
                    FileLogger.verbose(this.logTag,
                            "AC-86 activating due to bluetooth switches");
                // Every Bluetooth event asks the governor, with no first-event or cooldown filter.
                this.activateWithGovernor(new BluetoothSwitchOverriddenLog(this));
                break;

            default:
                FileLogger.verbose(this.logTag,
                        "AC-86 Ignored unknown action");
                break;
        }
    }

    /**
     * Returns true at most once per hour and stores the current time when it does. With no stored
     * value (default 0), it passes. Any exception returns
     * false.
     */
    private boolean isWifiCooldownElapsed()
    {
        boolean cooledDown = false;
        try
        {
            if (service != null)
            {
                final long now = System.currentTimeMillis();
                // The stored value is wall-clock time from System.currentTimeMillis, so a clock
                // set backwards makes the difference negative and refuses until the hour has
                // passed again. A stored value of another type fails the Long cast and ends in the
                // catch.
                final long previousCheck = (Long) PersistentCacheManager.getCacheFor(this.service.getCore())
                        .get("com.drarorio.flo.wifi_cool_down_key", Long.valueOf(0));
                final long oneHour = 1000 * 60 * 60; // 1 hour in milliseconds
                // The comparison is strict: with a stored 1,000, a now of 3,601,000 differs by
                // exactly 3,600,000 and refuses, while 3,601,001 passes.
                if (now - previousCheck > oneHour)
                {
                    // The new time is written only on success, so refusals do not extend the
                    // cooldown.
                    PersistentCacheManager.getCacheFor(this.service.getCore())
                            .put("com.drarorio.flo.wifi_cool_down_key", Long.valueOf(now));
                    cooledDown = true;
                }
                else
                    FileLogger.verbose(this.logTag, "WiFi check failed due to cooldown");
            }
            else
                FileLogger.verbose(this.logTag, "WiFi check failed due to null service");
        }
        catch (final Exception e)
        {
            FileLogger.verbose(this.logTag, "WiFi check failed due to exception", e);
        }
        return cooledDown;
    }

    private void activateWithGovernor(final Runnable failureCallback)
    {
        // The governor is asked about a JOURNEYLOGGING request, with the current battery level
        // cast to long.
        final GovernorResult result = this.service.getCore()
                .getBatteryConservation().checkRequest(
                        (long) this.service.getCore().getBatteryState().getBatteryLevel(),
                        RequestType.JOURNEYLOGGING);

        FileLogger.verbose(this.logTag, "Governor response:" + String.valueOf(result));
        if (result.isSuccess())
        {
            // Even after governor approval, BLE suppression on the core refuses activation and
            // falls through to failureCallback.
            final boolean shouldLaunchTo = !this.service.getCore()
                    .isBleSuppressed();

            FileLogger.verbose(this.logTag, "Hardware governor response: " +
                    String.valueOf(shouldLaunchTo));

            if (shouldLaunchTo)
            {
                // The start-check event is recorded whenever both checks pass, before the
                // autostart preference is consulted.
                this.service.getCore().getBatteryState().recordEvent(
                        BatteryMonitor.countKey,
                        BatteryMonitor.startChecksKey);

                    // Only with the autostart preference enabled is activatedByGovernor set and
                    // the detector moved to WATCH_SPEED; the flag is set before changeState is
                    // called.
                    if (service != null && service.getPreferences() != null
                          && service.getPreferences().isAutostartEnabled())
                    {
                          if (FileLogger.isEnabled())
                                FileLogger.verbose(this.logTag,
                                      "AC-108 Autostart is enabled, Attempting to activate WATCH_SPEED.");
                          this.activatedByGovernor = true;
                          this.detector.changeState(CoreState.WATCH_SPEED);
                    }
                    else
                    {
                          if (FileLogger.isEnabled())
                                FileLogger.verbose(this.logTag,
                                      "AC-108 Autostart not enabled or not instantiated, not activating WATCH_SPEED.");
                    }
                // This return is reached whether or not the preference allowed the switch, so
                // failureCallback runs only on a governor refusal or BLE suppression.
                return;
            }
        }

        FileLogger.verbose(this.logTag, "Governor denied auto start activation");
        failureCallback.run();
    }

    @Override
    public void onWakeUp()
    {
        if (FileLogger.isEnabled())
            FileLogger.verbose(this.logTag, "AlarmManager woke service up");
        // The inherited cell check runs on every wake-up. A restart held back by a delayed kill
        // then starts once; clearing the flag first keeps the next wake-up from starting it again.
        super.checkCurrentCell();
        if (this.restartPending)
        {
            this.restartPending = false;
            this.startAfterDelay(0, true);
        }
    }

    private void registerConnectivity()
    {
        try
        {
            FileLogger.verbose(this.logTag, "Setting up Connectivity based detection");
            // Any Exception from registration is logged and swallowed, so callers carry on either
            // way.
            ConnectivityBroadcastReceiver.register(service, this);
        }
        catch (Exception ce)
        {
            FileLogger.verbose(logTag, "Register connectivity updates failed", ce);
        }
    }

    private void unregisterConnectivity()
    {
        try
        {
            FileLogger.verbose(logTag, "Unregistering for connectivity updates");
            // Failures are logged and swallowed in the same way as in registerConnectivity.
            ConnectivityBroadcastReceiver.unregister(service);
        }
        catch (Exception ce)
        {
            FileLogger.verbose(logTag, "Unregister connectivity updates failed", ce);
        }
    }
}
