/*
 * Abstract base for watchers that turn GPS fixes and mobile cell changes into callbacks for
 * subclasses. Each fix is compared with the previous one by the haversine formula, giving miles
 * travelled and an mph speed taken from the device speed, and both go to onPositionUpdate. The
 * cell identity comes from a cell-location callback or from polling in checkCurrentCell and is
 * compared with the last cell, which is kept in memory and in the persistent cache. A change that
 * passes the tower cache and wifi suppression checks updates a switches-per-minute rate and fires
 * onCellTowerChanged. start() must run first to obtain the GPS and telephony managers, and stop()
 * clears the active flag, tears down updates and the sensor thread, then calls onStop.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.f.core.CoreSession;
import com.f.core.storage2.PersistentCacheManager;
import com.f.core.journey.model.JourneyLocationEvent;
import com.f.core.diagnostics.DebugLogger;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.melvovik.core.journeylogging.autostartstop.LocationSensorThread;
import com.melvovik.core.journeylogging.autostartstop.TowerCache;
import com.melvovik.core.journeylogging.autostartstop.WifiSuppressionManager.SuppressionResult;
import com.f.core.location.GpsLocationManager;
import com.core.service.CoreService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for state watchers that follow location updates and cell tower changes.
 */
public abstract class WatcherBase implements LocationListener, com.melvovik.core.journeylogging.autostartstop.DetectionCallback {
    /**
     * Random per-instance id, logged at creation so that log lines from separate watcher instances
     * can be told apart.
     */
    protected final String uuid = UUID.randomUUID().toString();
    /**
     * getName() runs during base-class field initialisation, before any subclass constructor body
     * or subclass field initialiser, so its result must not depend on subclass instance state.
     */
    protected final String logTag = getName();
    protected final com.f.core.journeylogging.LogManager logManager;
    protected final com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector detector;
    protected final CoreService service;
    protected final double minDelta = 0.000001;
    protected GpsLocationManager gpsManager;
    protected TelephonyManager telephonyManager;
    /**
     * Cell switches per minute, written only in handleCellChange when a tower change is accepted;
     * volatile so a read on another thread sees the latest write.
     */
    protected volatile double cellSwitchRate;
    /**
     * True until the first non-mock fix is processed; that fix has no predecessor, so no distance
     * or speed is computed for it.
     */
    protected boolean firstUpdate = true;
    /**
     * set to false if we're supposed to shut down.
     */
    protected final AtomicBoolean active = new AtomicBoolean(true);

    protected final long unsetTime = Long.MAX_VALUE;
    /**
     * elapsedRealtime of the last processed fix; it starts at 0, so the first logged interval
     * equals the time since boot.
     */
    protected long lastUpdateTime = 0;

    /**
     * Sentinel for "no cell known yet": getOldCell reloads from the cache while the value equals
     * it, and handleCellChange records a cell without firing a tower change while the old cell
     * still equals it.
     */
    private final String unsetCell = "unset";
    private final long startTime = 0;
    /**
     * Persistent cache keys for the last cell string and the elapsedRealtime at which that cell
     * was recorded.
     */
    private final String oldCellKey = "com.drarorio.flo.keyoldcell";
    private final String lastReadKey = "com.drarorio.flo.keycelllastread";
    /**
     * Coordinates of the previous fix, used as the second point of the distance calculation on the
     * next fix.
     */
    private double lastLatitude;
    private double lastLongitude;
    private String oldCell = unsetCell;
    private long cellLastRead = 0;
    private double lastAltitude;
    /**
     * Created by startThread and quit and cleared by quitLooper; the field holds at most one
     * thread.
     */
    private LocationSensorThread sensorThread = null;
    /**
     * Returned when a CellInfo subtype is not recognised, is null, or no registered cell is found;
     * cellLocationToString returns the same text as a literal.
     */
    private final String unknownCellType = "UnknownCellType";

    public WatcherBase(final com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector newDetector, final CoreService newCoreService, final com.f.core.journeylogging.LogManager logManager) {
        this.detector = newDetector;
        this.service = newCoreService;
        this.logManager = logManager;
        // A new RuntimeException captures the stack at construction, so the log can record which
        // call path created this watcher.
        FileLogger.verbose(logTag, "StateWatcher: " + uuid + " created!", new RuntimeException());
    }

    /**
     * Must be called before any method that needs gpsManager or telephonyManager; until then both
     * fields are null, and stopLocationUpdates and checkCurrentCell guard against that.
     */
    public final void start() {
        FileLogger.info(logTag, "Run");
        gpsManager = GpsLocationManager.getInstance();
        telephonyManager = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        onStart();
    }

    protected final double getAltitude() {
        return lastAltitude;
    }

    @Override public void onLocationChanged(final Location location) {
        final long thisUpdateTime = SystemClock.elapsedRealtime();
        // Mock fixes are dropped before any state changes, so firstUpdate, the last position and
        // lastUpdateTime all stay as they were.
        final boolean discardMockLocation = com.f.core.config2.AndroidUtils.discardMockLocation(location, service.getPreferences(), service);
        if (discardMockLocation) {
            return;
        }

        FileLogger.info(logTag, "onLocationChanged");

        double geoSpeed = 0;
        double mileDist = 0;
        lastAltitude = location.getAltitude();
        // Used only for logging.
        final long sinceLast = thisUpdateTime - lastUpdateTime;

        if (firstUpdate) {
            FileLogger.info(logTag, "firstResult");
        } else {
            final double lat1 = location.getLatitude();
            final double lng1 = location.getLongitude();
            final double lat2 = lastLatitude;
            final double lng2 = lastLongitude;
            // Earth radius in miles, so mileDist comes out in miles. Example: two fixes 0.001
            // degrees of latitude apart give dLat of about 1.745e-5 rad, c of about 1.745e-5, and
            // mileDist of about 0.069 miles, roughly 111 m.
            final double earthRadius = 3958.75;
            final double dLat = Math.toRadians(lat2 - lat1);
            final double dLng = Math.toRadians(lng2 - lng1);
            final double sindLat = Math.sin(dLat / 2);
            final double sindLng = Math.sin(dLng / 2);
            final double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
                    * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
            final double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            final float metersPerMile = 1609.344F;
            final float secondsPerHour = 3600F;
            mileDist = earthRadius * c;
            // Speed comes from the fix's own m/s value, not from distance over time: 10 m/s gives
            // 10 * 3600 / 1609.344, about 22.37 mph.
            geoSpeed = location.getSpeed() * secondsPerHour / metersPerMile;

            FileLogger.info(logTag, "Location:   " + location.getLatitude() + ','
                    + location.getLongitude() + " @ " + location.getSpeed());
            FileLogger.info(logTag, "Since:      " + sinceLast);
            FileLogger.info(logTag, "mileDist:   " + mileDist);
            FileLogger.info(logTag, "meterDist:  " + (int) (mileDist * 1600));
            FileLogger.info(logTag, "mphSpeed:   " + geoSpeed);
            FileLogger.info(logTag, "GPSSpeed:   " + location.getSpeed());
        }
        // The position is saved after the distance is computed, so the calculation above always
        // uses the previous fix.
        lastLatitude = location.getLatitude();
        lastLongitude = location.getLongitude();
        // The first fix is reported with zero distance and zero speed because there is no earlier
        // point to measure from.
        if (firstUpdate) {
            final double latitude = location.getLatitude();
            final double longitude = location.getLongitude();
            onPositionUpdate(thisUpdateTime, 0, 0);
        } else {
            final double latitude = location.getLatitude();
            final double longitude = location.getLongitude();
            final double indicativeGpsSpeed = location.getSpeed();

            onPositionUpdate(thisUpdateTime, mileDist, geoSpeed);
        }

        firstUpdate = false;

        lastUpdateTime = thisUpdateTime;

        // The fix has already been passed to the subclass, and only after that does a disabled
        // watcher unsubscribe from further GPS updates.
        if (!isEnabled()) {
            gpsManager.unsubscribe(this);
        }
    }

    /**
     * Stops updates and quits the current sensor thread before starting again; startThread
     * overwrites sensorThread without quitting the old one, so this order keeps a previous thread
     * from being left running.
     */
    protected final void restartAfterDelay(final int setting, final boolean isAutostart) {
        stopLocationUpdates();
        startAutoJourney(setting, isAutostart, false);
    }

    /**
     * The second argument receives the lowpower flag from startAutoJourney. If the bespoke
     * detection check throws, it counts as inactive.
     */
    private void startThread(final int setting, final boolean isAutostart) {
        boolean bespokeDetectionActive = false;
        try {
            bespokeDetectionActive = service.getCore().isBespokeDetectionActive();
        } catch (Exception e) {
            //No - op
        }

        FileLogger.info(logTag, "startThread()");
        telephonyManager = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        // Stops the detector's phone-state listening before the new thread is built; in the
        // bespoke case the thread is given the telephony manager and the detector.
        telephonyManager.listen(detector, PhoneStateListener.LISTEN_NONE);
        if (bespokeDetectionActive) {
            sensorThread = new LocationSensorThread(this, getRetryDelay(), getTimeout(), this, telephonyManager, detector, setting, service);
        } else {
            sensorThread = new LocationSensorThread(this, getRetryDelay(), getTimeout(), this, null, null, setting, service);
        }
        // The thread is constructed for every setting but started only for setting 1; an unstarted
        // thread is still held in sensorThread, so quitLooper will quit it.
        if (setting == 1) {
            sensorThread.start();
        }
    }

    /**
     * Unlike restartAfterDelay, this does not stop existing updates or the current thread first.
     */
    protected final void startAfterDelay(final int setting, final boolean isAutostart) {
        startAutoJourney(setting, isAutostart, false);
    }

    /**
     * Called at the end of every startAutoJourney call, whichever branch ran, including when no
     * thread was started.
     */
    abstract void registerForConnectivity();

    //Function used to start location listener and detection thread
    //
    //All start functions should end up in here as its the most centralised way in which to
    //Configure the thread
    protected final void startAutoJourney(final int setting, final boolean isAutostart, final boolean lowpower) {
        // An autostart request starts the thread only while bespoke detection is active; any other
        // request always starts it.
        if (isAutostart) {
            if (service.getCore().isBespokeDetectionActive()) {
                FileLogger.verbose(logTag, "Starting bespoke detection thread for " + getClass().getSimpleName());
                startThread(setting, lowpower);
            } else {
                FileLogger.verbose(logTag, "Not starting bespoke detection thread for " + getClass().getSimpleName());
            }

        } else {
            FileLogger.verbose(logTag, "Location update thread started for reasons other than detection, allowing");
            startThread(setting, lowpower);
        }

        registerForConnectivity();
    }

    abstract void onStop();

    /**
     * Synchronised so that concurrent stop paths cannot both quit the thread or clear the field at
     * the same time; a NullPointerException from quitting is reported instead of propagating.
     */
    private synchronized void quitLooper() {
        try {
            if (sensorThread != null) {
                FileLogger.info(logTag, "Looper.quit()");
                sensorThread.quit();
                sensorThread = null;
            }
        } catch (final NullPointerException e) {
            BugReporter.leaveBreadcrumb("FLO-159");
            BugReporter.logException(e);
        }
    }

    /**
     * Teardown order is GPS unsubscribe, then sensor thread quit, then detector phone-state
     * listening off; the null checks let this run safely before start() has set the managers.
     */
    protected void stopLocationUpdates() {
        FileLogger.info(logTag, ("Remove Updates"));
        if (gpsManager != null) {
            FileLogger.info(logTag, ("Removing Updates"));
            try {
                gpsManager.unsubscribe(this);
            } catch (final Exception e) {
                FileLogger.verbose(logTag, "Error removing updates from locationlistener", e);
            }
        }
        quitLooper();

        if (telephonyManager != null) {
            telephonyManager.listen(detector, PhoneStateListener.LISTEN_NONE);
        }
    }

    public final void stop() {
        // The flag is cleared under its own lock before teardown begins, so code that checks
        // active sees shutdown before updates are removed; onStop runs last, after all listeners
        // are gone.
        synchronized (active) {
            active.set(false);
        }
        stopLocationUpdates();
        onStop();
    }

    /**
     * Maps the status code to a label that is used only in the log lines; codes outside the four
     * listed cases get an empty label.
     */
    @Override public void onStatusChanged(final String provider, final int status, final Bundle extras) {
        String statusString = "";
        switch (status) {
            case GpsStatus.GPS_EVENT_STARTED:
                statusString = "Started";
                break;
            case GpsStatus.GPS_EVENT_STOPPED:
                statusString = "Stopped";
                break;
            case GpsStatus.GPS_EVENT_FIRST_FIX:
                statusString = "First Fix";
                break;
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                statusString = "Satellite Status";
                break;
            default:
                statusString = "";
        }
        DebugLogger.say("On Status Changed " + statusString + " " + provider + " " + status);
        FileLogger.info(logTag, "GPS onStatusChanged " + provider + ", " + ", " + statusString + ", " + status);
    }

    @Override public void onProviderEnabled(final String provider) {
        DebugLogger.say("On Provider Enabled " + provider);
        FileLogger.info(logTag, "onProviderEnabled " + provider);
    }

    @Override public void onProviderDisabled(final String provider) {
        DebugLogger.say("On Provider Disabled");
        FileLogger.info(logTag, "onProviderDisabled " + provider);
    }

    /**
     * Reports at most one change per call: the first identifier that differs from the stored cell
     * goes to handleCellChange, and the method then returns. Example: stored "GSM|1|2|" with
     * identifiers ["GSM|1|2|", "LTE|5|6|7|"] hands over the LTE string.
     */
    protected final void checkCurrentCell() {

        if (FileLogger.isEnabled()) {
            FileLogger.verbose(logTag, "Checking current cell");
        }

        if (telephonyManager != null) {
            final List<String> cellIdentifiers;
            // getAllCellInfo is used only on API 17 and later; earlier versions fall back to the
            // single legacy cell location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                cellIdentifiers = cellIdentifiers(telephonyManager);
            } else {
                cellIdentifiers = new ArrayList<String>();
                final String legacyCellString = legacyCellString(telephonyManager);
                cellIdentifiers.add(legacyCellString);
            }

            // Both branches yield at least one identifier, because cellIdentifiers and
            // registeredCellIdentifiers substitute a fallback for an empty list, so the loop
            // always runs.
            for (String identifierString : cellIdentifiers) {
                if (!identifierString.equals(getOldCell())) {
                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose(logTag, "Wakeup detected cell change to " + identifierString);
                    }
                    handleCellChange(identifierString);
                    return;
                }
            }

        } else {
            if (FileLogger.isEnabled()) {
                FileLogger.verbose(logTag, "telephonyManager is null in statewatcher");
            }
        }
    }

    /**
     * Any Throwable from getAllCellInfo is logged and swallowed. A null or empty result falls back
     * to the legacy cell string, so the returned list is never empty.
     */
    private List<String> cellIdentifiers(final TelephonyManager telephonyManager) {
        FileLogger.verbose(logTag, "Using new cell location call");

        List<CellInfo> cellInfoList = null;
        try {
            cellInfoList = telephonyManager.getAllCellInfo();
        } catch (final Throwable throwable) {
            if (throwable instanceof SecurityException) {
                FileLogger.verbose(logTag, "Failing cellinfo call silently due to SecurityException");
            } else {
                FileLogger.verbose(logTag, "Failing cellinfo call silently", throwable);
            }
        }

        List<String> cellIdentiferList;
        if (cellInfoList == null || cellInfoList.size() == 0) {
            FileLogger.verbose(logTag, "cellInfo is Null or empty, falling back to old cell location call");
            cellIdentiferList = new ArrayList<String>();
            cellIdentiferList.add(legacyCellString(telephonyManager));
        } else {
            cellIdentiferList = registeredCellIdentifiers(cellInfoList);
        }
        return cellIdentiferList;
    }

    /**
     * Failures to read the cell location are swallowed, leaving null, which cellLocationToString
     * turns into the unknown-cell-type text.
     */
    private String legacyCellString(final TelephonyManager telephonyManager) {
        FileLogger.verbose(logTag, "Using old cell location call");

        CellLocation responseValue = null;

        try {
            responseValue = telephonyManager.getCellLocation();
        } catch (final Throwable throwable) {
            if (throwable instanceof SecurityException) {
                FileLogger.verbose(logTag, "Failing getCellLocation - SecurityException!");
            } else {
                FileLogger.verbose(logTag, "Failing getcelllocation", throwable);
            }
        }
        if (responseValue == null) {
            FileLogger.verbose(logTag, "CurrentCellRaw is Null, AutoStart/Stop is currently unable to function");
        }
        final String responseString = cellLocationToString(responseValue);
        FileLogger.verbose(logTag, "CellLocationToString returned " + responseString);
        return responseString;
    }

    /**
     * Cascade through the different kinds of {@link CellLocation}.
     * Anything else returns the unknown cell type string.
     *
     * @param currentCellRaw
     *         the current tower
     * @return String respresentation of tower
     */
    private static String cellLocationToString(final CellLocation currentCellRaw) {
        // GSM becomes "GSM|cid|lac|", for example cid 1234 and lac 56 give "GSM|1234|56|". CDMA
        // adds network, system and base-station coordinates. Null or any other subtype yields the
        // unknown-cell-type text, and a thrown error yields "Cell_Error_" followed by the stack
        // trace.
        if (currentCellRaw != null) {
            try {
                if (currentCellRaw instanceof GsmCellLocation) {
                    final GsmCellLocation currentCell = (GsmCellLocation) currentCellRaw;
                    return "GSM|" + String.valueOf(currentCell.getCid()).trim() + '|'
                            + String.valueOf(currentCell.getLac()).trim() + '|';
                } else if (currentCellRaw instanceof CdmaCellLocation) {
                    final CdmaCellLocation currentCell = (CdmaCellLocation) currentCellRaw;
                    return "CDMA|" + String.valueOf(currentCell.getBaseStationId()).trim() + '|'
                            + String.valueOf(currentCell.getNetworkId()).trim() + '|'
                            + String.valueOf(currentCell.getSystemId()).trim() + '|'
                            + String.valueOf(currentCell.getBaseStationLatitude()) + '|'
                            + String.valueOf(currentCell.getBaseStationLongitude()) + '|';
                }
            } catch (final Throwable throwable) {
                return "Cell_Error_" + FileLogger.stackTraceOf(throwable);
            }
        }

        return "UnknownCellType";
    }

    /**
     * Convert a {@link CellInfo} object into a {@link String} to allow checking and
     * representation in structures with appropriate equality and hashing.
     *
     * @param candidateCellInfo
     *         the CellInfo object from {@link TelephonyManager}
     * @return a string representation of the cell
     */
    private String cellInfoToString(final CellInfo candidateCellInfo) {
        // Builds a pipe-delimited string per radio type so that equal cells compare equal as
        // Strings. LTE uses ci, pci and tac, GSM and WCDMA use cid and lac, and CDMA mirrors the
        // legacy CDMA format.
        final String retValue;

        if (candidateCellInfo != null) {

            if (candidateCellInfo instanceof CellInfoGsm) {
                final CellInfoGsm thisCell = (CellInfoGsm) candidateCellInfo;
                final CellIdentityGsm thisCellIdentiy = thisCell.getCellIdentity();
                retValue = "GSM|" + String.valueOf(thisCellIdentiy.getCid()).trim() + '|'
                        + String.valueOf(thisCellIdentiy.getLac()).trim() + '|';
            } else if (candidateCellInfo instanceof CellInfoLte) {
                final CellInfoLte thisCell = (CellInfoLte) candidateCellInfo;
                final CellIdentityLte thisCellIdentiy = thisCell.getCellIdentity();

                retValue = "LTE|" + String.valueOf(thisCellIdentiy.getCi()).trim() + '|'
                        + String.valueOf(thisCellIdentiy.getPci()).trim() + '|'
                        + String.valueOf(thisCellIdentiy.getTac()).trim() + '|';
            } else if (candidateCellInfo instanceof CellInfoWcdma) {
                final CellInfoWcdma thisCell = (CellInfoWcdma) candidateCellInfo;
                final CellIdentityWcdma thisCellIdentiy = thisCell.getCellIdentity();

                retValue = "WCDMA|" + String.valueOf(thisCellIdentiy.getCid()).trim() + '|'
                        + String.valueOf(thisCellIdentiy.getLac()).trim() + '|';
            } else if (candidateCellInfo instanceof CellInfoCdma) {
                final CellInfoCdma thisCell = (CellInfoCdma) candidateCellInfo;
                final CellIdentityCdma thisCellIdentiy = thisCell.getCellIdentity();

                retValue =
                        "CDMA|" + String.valueOf(thisCellIdentiy.getBasestationId()).trim() + '|'
                                + String.valueOf(thisCellIdentiy.getNetworkId()).trim() + '|'
                                + String.valueOf(thisCellIdentiy.getSystemId()).trim() + '|'
                                + String.valueOf(thisCellIdentiy.getLatitude()) + '|'
                                + String.valueOf(thisCellIdentiy.getLongitude()) + '|';

            } else {
                FileLogger.verbose(logTag, "CellInfo subtype was unknown!");
                retValue = unknownCellType;
            }
        } else {
            FileLogger.verbose(logTag, "cellinfo was null, returning unknown cell type");
            retValue = unknownCellType;
        }

        return retValue;
    }

    private List<String> registeredCellIdentifiers(final List<CellInfo> cellInfoList) {

        // The first pass only builds a warn-level log of every candidate, registered or not, each
        // followed by " | ".
        final StringBuilder outgoingCellList = new StringBuilder();
        for (final CellInfo cellInfo : cellInfoList) {
            outgoingCellList.append(cellInfoToString(cellInfo));
            outgoingCellList.append(" | ");
        }

        FileLogger.warn(logTag, "Candidates: " + outgoingCellList.toString());

        List<String> responseValue = new ArrayList<String>();
        try {
            for (final CellInfo cellInfo : cellInfoList) {
                if (cellInfo != null) {
                    final String thisCellString = cellInfoToString(cellInfo);
                    // Only cells the device is registered on are kept, so neighbouring cells seen
                    // in the scan cannot trigger a change.
                    if (cellInfo.isRegistered()) {
                        FileLogger.verbose(logTag, "Loading response with " + thisCellString + " because it is registered");
                        responseValue.add(thisCellString);
                    } else {
                        FileLogger.verbose(logTag, "Skipping " + thisCellString + " because it isn't registered");
                    }
                } else {
                    FileLogger.verbose(logTag, "CellInfo element was null, skipping");
                }
            }

        } catch (final Throwable t) {
            // Any failure replaces the whole result with a single error string, discarding
            // identifiers gathered so far.
            responseValue = new ArrayList<String>();
            responseValue.add("Cell_Error_" + FileLogger.stackTraceOf(t));
            return responseValue;
        }
        // An empty result becomes a single unknown-cell-type entry, so callers always receive at
        // least one identifier.
        if (responseValue.size() == 0) {
            FileLogger.verbose(logTag, "Response was empty, returning unknown cell type constant");
            responseValue = new ArrayList<String>();
            responseValue.add(unknownCellType);
        }
        return responseValue;
    }

    /**
     * @param newCellLocation
     *         the new cell location
     */
    public final void onCellLocationChanged(final CellLocation newCellLocation) {
        // Uses the same string format as polling, so a change reported here is compared on equal
        // terms with identifiers found by checkCurrentCell.
        final String newCellString = cellLocationToString(newCellLocation);
        handleCellChange(newCellString);
    }

    private void handleCellChange(final String newCellString) {
        FileLogger.verbose(logTag, "In onCellLocationChanged");
        final long now = SystemClock.elapsedRealtime();
        final JourneyLocationEvent journeyLocation =
                new JourneyLocationEvent("celltower", newCellString, now, Long.MAX_VALUE, null);
        // The cache result must be true for the change to be accepted. Because && short-circuits,
        // isAutostartAllowed, which may blacklist the tower or change the log level, runs only
        // when the cache check returns true.
        final boolean tooSoon = TowerCache.checkAndUpdateCache(service.getCore(), journeyLocation);
        final boolean autostartAllowed = tooSoon && isAutostartAllowed();
        // The very first cell ever recorded, while the old cell is still the sentinel, is stored
        // without computing a rate or firing a change.
        if (!getOldCell().equals(unsetCell)) {
            if (autostartAllowed) {
                // diffInMilis / 60000 is the number of minutes since the last recorded cell, and
                // its reciprocal is switches per minute: 30000 ms gives 0.5 minutes and a rate of
                // 2.0. A zero interval sets the rate to 0 instead of dividing by zero.
                final double diffInMilis = now - getCellLastRead();
                final double cellSwitchPerMinute = diffInMilis / 60000;
                if (cellSwitchPerMinute != 0.0) {
                    cellSwitchRate = 1 / cellSwitchPerMinute;
                } else {
                    cellSwitchRate = 0.0;
                }
                // The new time and cell are stored before onCellTowerChanged, so the subclass
                // callback sees the updated rate and cell state.
                setCellLastRead(now);
                persistOldCell(newCellString);
                final String cellLogString = "DL-917 Cell changed, now " + newCellString + " " + Long.toString(now) + " Cell Switches Per Minute: " + Double.toString(cellSwitchRate);
                FileLogger.verbose(logTag, cellLogString);

                onCellTowerChanged();
                return;
            }
            FileLogger.verbose(logTag, "Tower not accepted for autostart");
        }
        // A rejected or first-ever change is still recorded, so the next comparison is made
        // against this tower; cellSwitchRate keeps its previous value.
        setCellLastRead(now);
        persistOldCell(newCellString);
    }

    protected abstract void onCellTowerChanged();

    private void persistOldCell(final String newCurrentCell) {
        try {
            // The in-memory value is set before the cache write, so a failed write still leaves
            // this instance using the new cell.
            oldCell = newCurrentCell;
            PersistentCacheManager.getCacheFor(service.getCore()).putString(oldCellKey, newCurrentCell);
        } catch (final Exception e) {
            FileLogger.verbose(logTag, "Failed to persist current cell:" + e.getMessage());
        }
    }

    /**
     * Lazily loads the persisted cell while the in-memory value is the sentinel; an absent key
     * yields the sentinel again, so the lookup is repeated on later calls. A failed load leaves
     * the sentinel.
     */
    private String getOldCell() {
        String returnCurrentCell = oldCell;

        if (oldCell.equals(unsetCell)) {
            try {
                oldCell = (String) PersistentCacheManager.getCacheFor(service.getCore()).get(oldCellKey, (Object) unsetCell);
                FileLogger.verbose(logTag, "Got old cell from cache");
                returnCurrentCell = oldCell;
            } catch (final Exception e) {
                FileLogger.verbose(logTag, "Error retrieving old cell");
                returnCurrentCell = oldCell;
            }
        }
        return returnCurrentCell;
    }

    /**
     * Same lazy load as getOldCell, with 0 as the sentinel; a stored 0 or a failed read causes a
     * reload on the next call.
     */
    private long getCellLastRead() {
        long cellReadTime = cellLastRead;

        if (cellLastRead == 0) {
            try {
                cellLastRead = (Long) PersistentCacheManager.getCacheFor(service.getCore()).get(lastReadKey, (Object) Long.valueOf(0L));
                cellReadTime = cellLastRead;
            } catch (final Exception e) {
                cellReadTime = cellLastRead;
            }
        }
        return cellReadTime;
    }

    private void setCellLastRead(final long now) {
        try {
            // Memory is updated first, so the in-memory time stays current even if persisting it
            // throws.
            cellLastRead = now;
            PersistentCacheManager.getCacheFor(service.getCore()).putLong(lastReadKey, Long.valueOf(now));
        } catch (final Exception e) {
            FileLogger.verbose(logTag, "Failed to cell last read:" + e.getMessage());
        }
    }

    /**
     * Returns false when the core or its service is missing. It also returns false when wifi
     * suppression is in force, and then blacklists via TowerCache first. Otherwise it returns
     * true, and when the result reports wifi it sets the log manager's level from the hotspot id.
     */
    protected final boolean isAutostartAllowed() {
        boolean accept = false;
        final CoreSession core = service.getCore();
        if (core == null || core.getCoreService() == null) {
            if (FileLogger.isEnabled()) {
                FileLogger.info(logTag, "AC-250 core is Null, can neither autostart nor blacklist tower");
            }
        } else {
            final SuppressionResult suppressionResult = core.getAutoStartTracker().checkSuppression(core);
            if (!suppressionResult.isAllowed()) {
                if (FileLogger.isEnabled()) {
                    FileLogger.info(logTag, "AC-740 autostart suppressed by wifi. Suppressing and blacklisting.");
                }
                TowerCache.applyBlacklist(core);

            } else {
                if (FileLogger.isEnabled()) {
                    FileLogger.info(logTag, "AC-740 autostart not suppressed by wifi. Allowing.");
                }
                if (suppressionResult.isOnWifi()) {
                    logManager.setLogLevel(suppressionResult.getHotspotId());
                }
                accept = true;
            }
        }
        return accept;
    }

    /**
     * Called at the end of start(), after the GPS and telephony managers are set.
     */
    protected abstract void onStart();

    protected abstract String getName();

    /**
     * Checked after each processed fix; returning false unsubscribes this watcher from GPS
     * updates.
     */
    protected abstract boolean isEnabled();

    /**
     * Receives the fix time as elapsedRealtime milliseconds, the haversine distance in miles from
     * the previous fix, and speed in mph from the device speed; both are 0 for the first fix.
     */
    protected abstract void onPositionUpdate(final long currentTimeRealTime, final double mileDist, final double mphSpeed);

    /**
     * getTimeout and getRetryDelay are passed unchanged to each LocationSensorThread that
     * startThread builds.
     */
    protected abstract int getTimeout();

    protected abstract int getRetryDelay();
}
