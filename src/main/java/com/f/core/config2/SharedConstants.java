/*
 * Holds process-wide tunables as mutable statics and derives per-session behaviour from them.
 * Session getters read the session's preferences when both the session and its preferences exist,
 * and otherwise fall back to static defaults. Helper getters pass a built-in default through the
 * helper's identity call and log the result when file logging is on. Code that reads the timeouts
 * before applyFlavorDefaults runs sees their initial values.
 */
package com.f.core.config2;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.core.service.LegacyHelper;

/**
 * Code shared amongst all packages.
 */
public final class SharedConstants {

    public static long defaultTimeoutMs = 60 * 1000; // 1 Minute (60 seconds)
    public static int maxQueueSize = 75;
    public static long longTimeoutMs = 90 * 1000; // 1.5 minutes
    public static long wakeupIntervalMs = 1 * 60 * 1000; // 1 minute

    private static boolean verboseLogging = false;
    private static String logDirOverride;
    private static int logLimit;
    private static int maxLogBytes;
    /**
     * These are the values the session getters return when no session or preferences are
     * available.
     */
    private static boolean defaultHeartbeat = true;
    private static float speedThreshold = 5f;
    private static double distanceThreshold = 0.5;
    private static boolean defaultTelemetryDisabled = true;
    private static boolean defaultLocationDisabled = false;

    private static boolean testMode = false;

    /**
     * A null session, or a session without preferences, makes every session getter use its static
     * default.
     */
    private static boolean hasSettings(CoreSession sess) {
        return sess != null && sess.getPreferences() != null;
    }

    /**
     * A null flavor throws NullPointerException from the string switch. For each listed flavor,
     * the long timeout becomes 300000 ms (5 × 60 × 1000), and the queue size and default timeout
     * are set back to their initial 75 and 60000. Any other flavor leaves every value unchanged.
     */
    public static void applyFlavorDefaults(String flavor) {

        switch(flavor) {
            case "lecheng-test":
            case "lecheng-prod":
            case "lecheng-dev":
            case "lecheng":
            case "quameren-test":
            case "quameren-prod":
            case "quameren-dev":
            case "quameren":
                //Extend the long timeout to 5 minutes
                longTimeoutMs = 300000;

                maxQueueSize = 75;

                //Override the defaults
                defaultTimeoutMs = 60 * 1000;
                break;
            default:
                //All defaults are already set.
                break;
        }
    }

    /**
     * Inverts the pause-syncing preference, so location counts as disabled when pause syncing is
     * off. Without preferences the default is false.
     */
    public static boolean isLocationDisabled(CoreSession sess) {
        return hasSettings(sess)
                ? !sess.getPreferences().isPauseSyncingEnabled()
                : defaultLocationDisabled;
    }

    /**
     * Reports disabled when realtime upload is off. Without preferences the default is true.
     */
    public static boolean isTelemetryDisabled(CoreSession sess) {
        return hasSettings(sess)
                ? !sess.getPreferences().isRealtimeUploadEnabled()
                : defaultTelemetryDisabled;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    /**
     * Starts from 1000 and, when a helper is given, uses whatever its identity call returns for
     * 1000, logging that value.
     */
    public static int getCellTowerCacheSize(LegacyHelper h) {
        int cacheSize = 1000;
        if (h != null) {
            cacheSize = h.identity(1000);
            if (FileLogger.isEnabled()) {
                FileLogger.verbose("Dc/SharedConstants", "Cell tower cache size param is " + String.valueOf(cacheSize));
            }
        }
        return cacheSize;
    }

    public static float getAccuracyThreshold(LegacyHelper h) {
        return h != null ? h.identity(100.0f) : 100.0f;
    }

    public static boolean isVerboseLogging() {
        return verboseLogging;
    }

    /**
     * Follows the same pattern as getCellTowerCacheSize, with a default of 1.
     */
    public static int getCellPurgeThreshold(LegacyHelper h) {
        int cacheSize = 1;
        if (h != null) {
            cacheSize = h.identity(1);
            if (FileLogger.isEnabled()) {
                FileLogger.verbose("Dc/SharedConstants", "Cell purge threshold param is " + String.valueOf(cacheSize));
            }
        }
        return cacheSize;
    }

    /**
     * Without a helper this is wakeupIntervalMs, which is 60000 ms unless reassigned. With a
     * helper, that value goes through its identity call and is logged.
     */
    public static long getWakeupInterval(LegacyHelper h) {
        long interval = wakeupIntervalMs;
        if (h == null) {
            interval = wakeupIntervalMs;
        } else {
            interval = h.identity(wakeupIntervalMs);

            if (FileLogger.isEnabled()) {
                FileLogger.verbose("Dc/SharedConstants", "Wakeup interval param is " + String.valueOf(interval));
            }
        }
        return interval;
    }

    /**
     * Returns 0.0 when analytics is enabled and 0.5 otherwise. A missing session or missing
     * preferences also gives 0.5.
     */
    public static double getDistanceThreshold(CoreSession sess) {
        return hasSettings(sess)
                ? sess.getPreferences().isAnalyticsEnabled() ? 0.0 : distanceThreshold
                : distanceThreshold;
    }

    /**
     * Has the same shape as getDistanceThreshold but keys on diagnostics: 0.0f when enabled,
     * otherwise 5f.
     */
    public static float getSpeedThreshold(CoreSession sess) {
        return hasSettings(sess)
                ? sess.getPreferences().isDiagnosticsEnabled() ? 0.0f : speedThreshold
                : speedThreshold;
    }

    public static boolean isHeartbeatEnabled(CoreSession sess) {
        return hasSettings(sess)
                ? !sess.getPreferences().isPushEnabled()
                : defaultHeartbeat;
    }

    public static String getLogArchiveName() {
        return "log.zip";
    }

    public static String getLogFolderName() {
        return "floowlogs";
    }

    /**
     * Joins the strings directly, so the logger's directory must already end with a separator. The
     * result always ends with a slash.
     */
    public static String getLogDirectory() {
        return FileLogger.getLogDirectory() + getLogFolderName() + "/";
    }

    public static String getZipFolderName() {
        return "floowzip";
    }

    public static void setLogDirOverride(String logDirOverride) {
        SharedConstants.logDirOverride = logDirOverride;
    }

    public static void setLogLimit(int logLimit) {
        SharedConstants.logLimit = logLimit;
    }

    public static void setMaxLogBytes(int maxLogBytes) {
        SharedConstants.maxLogBytes = maxLogBytes;
    }
}
