/*
 * Writes one-line diagnostic records for discarded journeys, cell switches and power events into
 * text logs under FileLogger's log folder. Each log is rotated to a backup once it reaches a size
 * limit. The class also marks a fixed set of cached database values as expired, and asks the
 * battery governor whether a power-log upload may run. Every log write goes through the
 * class-synchronized appendLogWithRotation, so concurrent writers in the process are serialized.
 */
package com.f.core.config2;

import android.location.Location;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.CachedValue;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;
import com.drarorio.core.powermanagement.governor.RequestType;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Date;

import lombok.Lombok;

public final class JourneyUtils {

    private static DecimalFormat distanceFormat = new DecimalFormat("#.#");

    /**
     * Appends message as one line to path + fileName, creating the folders first. The size is
     * checked after writing, so the line that crosses maxSize stays in the rotated file. For
     * example, with maxSize 1024, a file growing from 1000 to 1030 bytes is renamed to oldName and
     * the next call starts a new file. Write and rotation errors are logged and swallowed
     * separately, so a failed write still attempts rotation.
     */
    private synchronized static void appendLogWithRotation(String fileName, String oldName, String message, String path, long maxSize) {
        try {
            new File(path).mkdirs();

            PrintWriter out = null;
            try {
                // FileWriter opened with append true keeps earlier lines.
                out = new PrintWriter(new FileWriter(path + fileName, true));
                out.println(message);
            } catch (Throwable t) {
                FileLogger.debug("Dc/JourneyUtils", "AC-70 Writing to log failed ", t);
            } finally {
                if (null != out) {
                    out.close();
                }
            }

            try {
                File parent = new File(path + fileName);
                if (parent.exists() && parent.length() >= maxSize) {

                    // only keep a single backup of the log
                    File child = new File(path + oldName);

                    // Any earlier backup is removed before the rename, so only one backup with
                    // this name remains.
                    if (child.exists()) {
                        child.delete();
                    }

                    parent.renameTo(child);
                }
            } catch (Throwable t) {
                FileLogger.debug("Dc/JourneyUtils", "AC-70 Error rotating logfiles", t);
            }
        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }

    /**
     * Uses a 1048576-byte (1 MiB) rotation limit with a fixed backup name.
     */
    private synchronized static void appendLog(String fileName, String oldName, String message, String path) {
        appendLogWithRotation(fileName, oldName, message, path, 1048576L);
    }

    /**
     * Writes a comma-separated KEY=VALUE record for a discarded journey. Null modes and sources
     * are replaced by markers such as "NullStart" and "NullStopCatalyst", so the record always has
     * all its fields.
     */
    public static void logDiscardedJourney(StartMode startMode, StartMode finishMode, StopSource startSource, StopSource finishSource, String clientId, Date start, Date finish, double distance) {
        String str = "CLIENT_ID=" + clientId + ",DISTANCE=" + distance +
                ",START_TIME=" + start + ",END_TIME=" + finish +
                ",JOURNEY_START_TYPE=" + (startMode == null ? "NullStart" : startMode.toString()) +
                ",JOURNEY_START_CATALYST=" + (startSource == null ? "NullStartCatalyst" : startSource.toString()) +
                ",JOURNEY_STOP_CATALYST=" + (finishSource == null ? "NullStopCatalyst" : finishSource.toString()) +
                ",JOURNEY_STOP_TYPE=" + (finishMode == null ? "NullStop" : finishMode.toString());

        FileLogger.info("Dc/JourneyUtils", "AC-70 Discarding Journey: " + str);
        String logLocation = FileLogger.getLogDirectory() + SharedConstants.getLogFolderName() + "/";
        if (logLocation.equals("")) {
            FileLogger.debug("Dc/JourneyUtils", "AC-70 Unable to log journey discard");
        }

        appendLog("melvovikDiscardLog.txt", "melvovikDiscardLogBackup.txt", str, logLocation);
    }

    /**
     * Record layout is type|cellsite|ltime, then either |lat|lon|fixTime|bearing|speed or
     * |NOLOCATION when no location is given.
     */
    public static void logCellSwitch(long ltime, String type, String cellsite, Location location) {
        StringBuilder sb = new StringBuilder();
        sb.append(type);
        sb.append("|");
        sb.append(cellsite);
        sb.append("|");
        sb.append(String.valueOf(ltime));

        if (null != location) {
            sb.append("|");
            sb.append(location.getLatitude());
            sb.append("|");
            sb.append(location.getLongitude());
            sb.append("|");
            sb.append(location.getTime());
            sb.append("|");
            sb.append(location.getBearing());
            sb.append("|");
            sb.append(location.getSpeed());
        } else {
            sb.append("|NOLOCATION");
        }

        String logLocation = FileLogger.getLogDirectory() + SharedConstants.getLogFolderName() + "/";
        if (logLocation.equals("")) {
            FileLogger.debug("Dc/JourneyUtils", " Unable to log cell switch");
        }

        appendLog("melvovikTowerLog.txt", "melvovikTowerLogBackup.txt", sb.toString(), logLocation);
    }

    /**
     * Record layout is ltime|type|mode.
     */
    public static void logPowerData(long ltime, String type, String mode) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(ltime));
        sb.append("|");
        sb.append(type);
        sb.append("|");
        sb.append(mode);

        String logLocation = FileLogger.getLogDirectory() + SharedConstants.getLogFolderName() + "/";
        if (logLocation.equals("")) {
            FileLogger.debug("Dc/JourneyUtils", " Unable to log power data");
        }

        // Uses a 1024-byte limit, and the backup name carries this call's ltime. Each rotation
        // therefore leaves a separately named file starting with getPowerLogPrefix(), rather than
        // replacing one fixed backup.
        appendLogWithRotation("melvovik_power_log.txt", "melvovik_power_log_upload_" + String.valueOf(ltime), sb.toString(), logLocation, 1024L);
    }

    public static String getLogDirectory() {
        return FileLogger.getLogDirectory() + SharedConstants.getLogFolderName() + "/";
    }

    public static String getPowerLogPrefix() {
        return "melvovik_power_log_upload";
    }

    public static void expireExtras(CoreSession coreSession) {
        JourneyDbClient database = coreSession.getDatabase();
        JourneyUtils.expireExtras(database);
    }

    /**
     * Each of the five named cached values that exists gets expiry -1 and lastUpdated 0 and is
     * saved back; names not found are skipped, and a null database does nothing.
     */
    public static void expireExtras(JourneyDbClient database) {
        if (FileLogger.isEnabled()) {
            FileLogger.verbose("Dc/JourneyUtils", "Expire Extras");
        }

        if (database != null) {

            CachedValue milesDriven = database.getCachedValue("miles_driven");
            if (milesDriven != null) {
                milesDriven.setExpiry(-1);
                milesDriven.setLastUpdated(0);
                database.saveCachedValue(milesDriven);
            }

            CachedValue promoSeen = database.getCachedValue("promo_seen");
            if (promoSeen != null) {
                promoSeen.setExpiry(-1);
                promoSeen.setLastUpdated(0);
                database.saveCachedValue(promoSeen);
            }

            CachedValue promoDismissed = database.getCachedValue("promo_dismissed");
            if (promoDismissed != null) {
                promoDismissed.setExpiry(-1);
                promoDismissed.setLastUpdated(0);
                database.saveCachedValue(promoDismissed);
            }

            CachedValue promoCode = database.getCachedValue("promo_code");
            if (promoCode != null) {
                promoCode.setExpiry(-1);
                promoCode.setLastUpdated(0);
                database.saveCachedValue(promoCode);
            }

            CachedValue targetMiles = database.getCachedValue("target_miles");
            if (targetMiles != null) {
                targetMiles.setExpiry(-1);
                targetMiles.setLastUpdated(0);
                database.saveCachedValue(targetMiles);
            }

        }
    }

    /**
     * Asks the battery governor about an UPLOAD request at the current battery level, without the
     * connectivity test used by AndroidUtils.hasUsableConnection. Any exception counts as not
     * allowed.
     */
    public static boolean isPowerUploadAllowed(CoreSession coreSession) {
        try {

            FileLogger.verbose("Dc/JourneyUtils", "bggov:" + coreSession.getBatteryConservation() + " bm:" + coreSession.getBatteryState());

            return coreSession.getBatteryConservation()
                    .checkRequest((long) coreSession.getBatteryState().getBatteryLevel(), RequestType.UPLOAD)
                    .isSuccess();
        } catch (Exception e) {
            FileLogger.debug("Dc/JourneyUtils", "power management error", e);
            return false;
        }
    }

    public static boolean isEnabled() {
        return true;
    }
}
