/*
 * Writes one journey at a time into encrypted log parts and records the outcome in the database.
 * startJourney stamps the start times. startAsync2 then assigns a journey id, saves an initial
 * summary, opens part 1, writes startup metadata and starts LogWriteThread. Entries from write()
 * wait in eventQueue until the writer thread or stopJourney drains them into the open LogFile,
 * rolling to a new part once the file is a minute old. stopJourney closes the last part and keeps
 * the journey only if both minimum distance and minimum speed were reached; otherwise it deletes
 * the journey's files and rows. It then clears the flags for the next journey.
 */
package com.f.core.journeylogging.datacollector;

import android.location.Location;
import android.os.SystemClock;

import com.core.service.CoreService;
import com.f.core.CoreSession;
import com.f.core.cache.async.PeriodicThread;
import com.f.core.config2.AndroidUtils;
import com.f.core.config2.JourneyFileUtils;
import com.f.core.config2.JourneyUtils;
import com.f.core.config2.SharedConstants;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.errors.AlreadyStartedException;
import com.f.core.errors.JourneyRuntimeException;
import com.f.core.io.LogFile;
import com.f.core.io.NoFreeSpaceException;
import com.f.core.journey.model.JourneyDeviceInfo;
import com.f.core.journeylogging.LogManager;
import com.f.core.records.JourneySummaryFactory;
import com.drarorio.api.client.v3.JourneyPart;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.core.JourneySummary2;
import com.drarorio.crypto.CipherProvider;
import com.drarorio.logging.LogEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogPartManager {

    private static final String logTag = CoreSession.tagFor("LogPartManager");

    /**
     * Filled by write() only while the log file is open, and drained in arrival order by
     * LogWriteThread.doWork and by stopJourney.
     */
    private final Queue<LogEntry> eventQueue = new ConcurrentLinkedQueue<LogEntry>();
    /**
     * Set by startJourney and cleared at the end of stopJourney; startAsync2 refuses to run while
     * it is false.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Blocks a second startAsync2 for the same journey until stopJourney clears it.
     */
    private final AtomicBoolean startAsyncCalled = new AtomicBoolean(false);
    /**
     * Holds the elapsedRealtime of the last closed-file warning in write(). Because it starts at
     * 0, the first warning is logged as soon as device uptime passes 60,000 ms.
     */
    private long lastStorageWarning = 0;
    private String journeyId;
    /**
     * Set to 1 in startAsync2 and raised by one on each rollover; it names both the part file and
     * its JourneyPart row.
     */
    private int partIndex;

    /**
     * Public and static, so a change affects every manager. buildPartName uses it for both the
     * opened file name and the recorded part name.
     */
    public static String partSuffix = "del";
    private String logFileName;
    /**
     * Compacted GMT start time that forms the middle of every part file name for the journey.
     */
    private String gmtStartTime;
    private LogFile logFile;
    private Date startDate;
    private Date endDate;
    /**
     * Created in startAsync2 and read again at stop for the driver, device and vehicle ids in the
     * final summary.
     */
    JourneyDeviceInfo infoProvider;
    private LogWriteThread writeQueueThread;
    private final CoreService service;
    private final CoreSession core;
    private final SensorDataCollector sensorDataCollector;

    private final File externalDir;

    /**
     * Each flag flips to true at most once per journey in checkMinimums and is reset in
     * stopJourney. Both must be true for the journey to be kept.
     */
    private AtomicBoolean minDistanceReached = new AtomicBoolean(false);
    private AtomicBoolean minSpeedReached = new AtomicBoolean(false);
    /**
     * elapsedRealtime taken at startJourney and used as the base for getElapsedTime, so entry
     * timestamps do not move with wall-clock changes.
     */
    private long startElapsed;
    private String localStartTime;

    public LogPartManager(final SensorDataCollector sensorDataCollector,
                          final CoreService service) {
        this.service = service;
        this.core = service.getCore();
        this.sensorDataCollector = sensorDataCollector;
        this.externalDir = service.getExternalFilesDir(null);
        // One LogFile object is reused for the whole journey: each part opens it and finishLogPart
        // closes it.
        this.logFile = new LogFile();
    }

    /**
     * Called from CollectorThread.start on the caller's thread. A second call before stopJourney
     * throws AlreadyStartedException.
     */
    synchronized final void startJourney() {

        if (started.get()) {
            throw new AlreadyStartedException();
        }

        startElapsed = SystemClock.elapsedRealtime();

        FileLogger.verbose(logTag, "start()");
        startDate = new Date();
        // Lower-cased and stripped of "gmt", spaces, hyphens and colons so the text can sit inside
        // a file name.
        gmtStartTime = startDate.toGMTString()
                                .toLowerCase()
                                .replace("gmt", "")
                                .replace(" ", "")
                                .replace("-", "")
                                .replace(":", "");
        // Formatted in the device's default time zone and written later as LOCAL_DATETIME
        // metadata.
        localStartTime = (new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")).format(startDate);

        // Set last, so an exception above leaves the manager unstarted.
        started.set(true);
    }

    /**
     * Runs on the CollectorThread under its looperLock. It needs startJourney first and allows
     * only one call per journey. It creates the journey id, the database summary and the first log
     * part, then starts the writer thread.
     */
    synchronized final void startAsync2(final Location location, final StartMode startMode, final StopSource stopSource) {

        FileLogger.verbose(logTag, "startAsync()");

        if (!started.get()) {
            throw new JourneyRuntimeException();
        }
        if (startAsyncCalled.get()) {
            throw new AlreadyStartedException("startAsync has already been called!");
        }

        startAsyncCalled.set(true);
        FileLogger.verbose(logTag, "UUID");
        // A fresh random id per journey. It prefixes every part file name and keys the summary,
        // metadata and part rows.
        journeyId = UUID.randomUUID().toString();
        infoProvider = new JourneyDeviceInfo(core);
        // Saved now with null distance and duration; stopJourney saves the final summary only when
        // the journey is kept.
        final JourneySummary summary = JourneySummaryFactory.createSummary(journeyId,
                                                                           startDate,
                                                                           null,
                                                                           null,
                                                                           infoProvider.getDriverId(),
                                                                           infoProvider.getDeviceId(),
                                                                           infoProvider.getVehicleId());
        // A threshold of 0 or less counts as disabled. For example, with a minimum distance of 0,
        // locationDisabled is true.
        final boolean locationDisabled = core.getMinJourneyDistance() > 0 ? false : true;
        final boolean speedDisabled = SharedConstants.getSpeedThreshold(core) > 0 ? false : true;

        core.getDatabase().saveSummaryWithFlags(summary, false, locationDisabled, speedDisabled);

        final String sessionToken = core.getSessionToken();
        if (sessionToken != null) {
            FileLogger.verbose(logTag, "VIN is present, saving VIN for this journey");
            core.getDatabase().saveMetaData(journeyId, sessionToken);
        }
        // assume one part to begin with.
        partIndex = 1;

        FileLogger.verbose(logTag, "generateLogFileName");
        try {
            FileLogger.debug(logTag, "LogFile Start");
            // May throw GeneralSecurityException when no cipher is available, and
            // NoFreeSpaceException when the external dir reports no usable space. In either case
            // the file stays closed and write() drops every entry.
            this.openLogFile(this.partIndex);

            if (FileLogger.isEnabled()) {
                FileLogger.debug(logTag, "Journey Start Type: " + startMode.toString());
            }

            // First entry of part 1, at timestamp 0, holding the start mode and stop source names.
            write(new LogEntry(0,
                               LogEntry.EntryType.LOGGING_STARTED,
                               5,
                               startMode.toString(),
                               stopSource.name()));

            write(LogEntry.metadata(0, "PLATFORM", AndroidUtils.getOsInfo()));
            write(LogEntry.metadata(0, "DEVICE", AndroidUtils.getDeviceDescription()));
            write(LogEntry.metadata(0,
                                    "APP_VERSION",
                                    core != null ? core.getFullVersion() : "generic"));
            write(LogEntry.metadata(0, "LOCAL_DATETIME", getLocalDateTime()));
            write(LogEntry.metadata(0, "CELL_PROVIDER", AndroidUtils.getNetworkOperatorName2(core)));
            write(LogEntry.metadata(0, "AVAILABLE_SENSORS", AndroidUtils.getCoreSensorNames(core)));

            // Passes the start location straight to the GPS provider; SensorDataCollector ignores
            // a null location.
            sensorDataCollector.onLocationChanged(0, location);

        } catch (FileNotFoundException | NoFreeSpaceException e) {
            // Storage problems are reported to the service, but startup still goes on to start the
            // writer and check the minimums.
            service.noFreeStorageSpace();
        } catch (IOException e) {
            // Running out of space can also arrive as a plain IOException, which is recognised
            // only by this exact message.
            if ("No space left on device".equals(e.getMessage())) {
                service.noFreeStorageSpace();
            }
            FileLogger.error(logTag, e.getMessage(), e);
        } catch (GeneralSecurityException e) {
            FileLogger.error(logTag, e.getMessage(), e);
        }
        // start a thread to handle reading the eventQueue periodically
        FileLogger.verbose(logTag, "writeQueueThread.start()");
        writeQueueThread = new LogWriteThread();
        // Started even when the file failed to open. Its queue then stays empty, because write()
        // only enqueues into an open file.
        writeQueueThread.start();
        // Checks the thresholds against zero at once. When getMinJourneyDistance() is 0,
        // Double.compare(0.0, 0.0) is 0, so minimum distance counts as reached before any
        // movement.
        this.checkMinimums(0, 0);
        // Publishes a first telemetry snapshot as soon as the journey is set up.
        service.getTelemetryListener().handleTelemetry(getTelemetry());
        FileLogger.verbose(logTag, "startAsync() - done");

    }

    /**
     * Finishes the current journey and resets this manager for the next one. When the event bus
     * reports neither collecting nor a pending stop, it only logs the stop, drains the queue,
     * closes the final part and stops the writer. Otherwise it also sets endDate, then keeps or
     * discards the journey according to the two minimum flags.
     */
    synchronized final void stopJourney(final double distance, final StartMode startMode, final StopSource stopSource) {

        if (!isCollecting() && !isStopRequested()) {
            final long timeStamp = this.getElapsedTime();

            this.write(new LogEntry(timeStamp,
                                    LogEntry.EntryType.LOGGING_STOPPED,
                                    startMode.toString()));

            if ((writeQueueThread != null) && (eventQueue.size() != 0)) {
                if (FileLogger.isEnabled()) {
                    FileLogger.verbose(logTag,
                                       "processQueue,  writing: " + eventQueue.size()
                                               + " entries");
                }
                try {

                    // Rolls over before draining when the current part is at least 60,000 ms old.
                    // For example, a file created 75 s ago gets PART_FINISHED and is recorded as a
                    // non-final part, then part 2 opens with a CONTINUED entry naming part 1.
                    if ((System.currentTimeMillis() - this.logFile.getCreatedDate()
                                                                  .getTime()) >= (60 * 1000)) {
                        // start a new log part in onStop
                        // existing part finished
                        this.logFile.write(new LogEntry(this.getElapsedTime(),
                                                        LogEntry.EntryType.LOGGING_PART_FINISHED,
                                                        this.partIndex));

                        // Records the closed part with endOfJourney false, which also turns
                        // uploads off through the journey manager.
                        this.finishLogPart(false);

                        final int oldPartIndex = this.partIndex;

                        this.partIndex++;

                        // new part started
                        this.openLogFile(this.partIndex);
                        try {
                            this.logFile.write(new LogEntry(this.getElapsedTime(),
                                                            LogEntry.EntryType.LOGGING_CONTINUED,
                                                            oldPartIndex));
                        } catch (final Exception e2) {
                            FileLogger.error(logTag, e2.getMessage(), e2);
                        }
                    }
                    LogEntry temp = null;
                    // Calling poll() until it returns null writes everything queued so far,
                    // including the LOGGING_STOPPED entry just added.
                    while ((temp = eventQueue.poll()) != null) {
                        logFile.write(temp);
                    }
                } catch (final NoFreeSpaceException e) {
                    service.noFreeStorageSpace();
                    FileLogger.error(logTag, e.getMessage(), e);
                } catch (final IOException e) {
                    if ("No space left on device".equals(e.getMessage())) {
                        service.noFreeStorageSpace();
                    }
                    else if (e instanceof FileNotFoundException) {
                        FileLogger.error(logTag,
                                         "File not found when trying to do something to the log file: "
                                                 + e.getMessage());
                    }
                    else {
                        BugReporter.logException(e);
                    }
                    FileLogger.error(logTag, e.getMessage(), e);
                } catch (final Exception e) {
                    FileLogger.info(logTag, e.getMessage(), e);
                }
            }
            try {
                // Closes the last part as final. Any failure is swallowed, so the writer is still
                // stopped below.
                this.finishLogPart(true);
            } catch (final Exception e1) {
            }

            FileLogger.debug(logTag, "writeQueueThread.blockingFinish()");
            writeQueueThread.stopAndWait();
            // Anything enqueued after the drain is dropped, so it cannot spill into the next
            // journey's files.
            eventQueue.clear();
        }
        else {
            try {
                // Wall-clock end time, used for the kept journey's duration and for the discard
                // log.
                endDate = new Date();

                final long timeStamp = this.getElapsedTime();

                // Unlike the branch above, this stop entry also carries the stop source name.
                this.write(new LogEntry(timeStamp,
                                        LogEntry.EntryType.LOGGING_STOPPED,
                                        startMode.toString(),
                                        stopSource.name()));

                if ((writeQueueThread != null) && (eventQueue.size() != 0)) {
                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose(logTag,
                                           "processQueue,  writing: " + eventQueue.size()
                                                   + " entries");
                    }
                    try {

                        if ((System.currentTimeMillis() - this.logFile.getCreatedDate()
                                                                      .getTime()) >= (60 * 1000)) {
                            // start a new log part in onStop
                            // existing part finished
                            this.logFile.write(new LogEntry(this.getElapsedTime(),
                                                            LogEntry.EntryType.LOGGING_PART_FINISHED,
                                                            this.partIndex));

                            this.finishLogPart(false);

                            final int oldPartIndex = this.partIndex;

                            this.partIndex++;

                            // new part started
                            this.openLogFile(this.partIndex);
                            try {
                                this.logFile.write(new LogEntry(this.getElapsedTime(),
                                                                LogEntry.EntryType.LOGGING_CONTINUED,
                                                                oldPartIndex));
                            } catch (final Exception e2) {
                                FileLogger.error(logTag, e2.getMessage(), e2);
                            }
                        }
                        LogEntry temp = null;
                        while ((temp = eventQueue.poll()) != null) {
                            logFile.write(temp);
                        }
                    } catch (final NoFreeSpaceException e) {
                        service.noFreeStorageSpace();
                        FileLogger.error(logTag, e.getMessage(), e);
                    } catch (final IOException e) {
                        if ("No space left on device".equals(e.getMessage())) {
                            service.noFreeStorageSpace();
                        }
                        else if (e instanceof FileNotFoundException) {
                            FileLogger.error(logTag,
                                             "File not found when trying to do something to the log file: "
                                                     + e.getMessage());
                        }
                        else {
                            BugReporter.logException(e);
                        }
                        FileLogger.error(logTag, e.getMessage(), e);
                    } catch (final Exception e) {
                        FileLogger.info(logTag, e.getMessage(), e);
                    }
                }

                FileLogger.debug(logTag, "Logging Stopped");
                // Both flags are needed. A journey that covered the minimum distance but never
                // reached the speed threshold is discarded.
                if (minDistanceReached.get() && minSpeedReached.get()) {
                    // Keep the file and journey
                    final long duration = (endDate.getTime() - startDate.getTime());
                    final JourneySummary summary = JourneySummaryFactory.createSummary(journeyId,
                                                                                       startDate,
                                                                                       distance,
                                                                                       duration,
                                                                                       infoProvider.getDriverId(),
                                                                                       infoProvider.getDeviceId(),
                                                                                       infoProvider.getVehicleId());

                    // Now db is updated. Save it to finalise the journey.
                    core.getDatabase().saveSummaryAsync(summary);

                    // Let the session watcher know about this
                    core.getJourneySyncer().addJourney(summary);

                    try {
                        // Marking the part final also turns uploads back on. The finally stops the
                        // writer even if closing fails.
                        finishLogPart(true);
                    } finally {
                        FileLogger.debug(logTag, "writeQueueThread.blockingFinish()");
                        writeQueueThread.stopAndWait();
                        eventQueue.clear();
                    }
                }
                else {
                    try {
                        // The discarded journey's last part is still closed and recorded, so
                        // JourneyUploadThread can find its row and file to delete.
                        finishLogPart(true);
                    } finally {
                        FileLogger.debug(logTag, "writeQueueThread.blockingFinish()");
                        writeQueueThread.stopAndWait();
                        eventQueue.clear();
                    }

                    // Discard journey
                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose(logTag, "AC-70 Starting DeleteShortJourneyThread");
                    }

                    if (core != null) {
                        final LogManager logManager = core.getJourneyManager();
                        StartMode previousStartMode = null;
                        StopSource previousStopSource = null;
                        if (logManager != null) {
                            // The previous start type and source feed the discard log; both stay
                            // null when there is no LogManager.
                            previousStartMode = logManager.getStartType();
                            previousStopSource = logManager.getStartSource();
                        }
                        JourneyUtils.logDiscardedJourney(previousStartMode,
                                                         startMode,
                                                         previousStopSource,
                                                         stopSource,
                                                         journeyId,
                                                         startDate,
                                                         endDate,
                                                         distance);
                        core.setCompatOverride(journeyId,
                                               minDistanceReached.get(),
                                               minSpeedReached.get());

                    }
                    else {
                        if (FileLogger.isEnabled()) {
                            FileLogger.verbose(logTag,
                                               "AC-70 Core was null when discarding short journey");
                        }
                    }

                    // Deletion runs on its own thread, so stopJourney does not wait for file and
                    // database removal.
                    final JourneyUploadThread uploadThread = new JourneyUploadThread(journeyId);
                    uploadThread.start();
                }
            }
            catch (final IOException e) {
                if ("No space left on device".equals(e.getMessage())) {
                    service.noFreeStorageSpace();
                }
                else {
                    FileLogger.error(logTag, e.getMessage(), e);
                }
                FileLogger.error(logTag, e.getMessage(), e);
            }
        }

        // Clearing these lets startJourney and startAsync2 run again on this same instance.
        // journeyId keeps its last value until the next startAsync2.
        logFileName = null;

        started.set(false);
        startAsyncCalled.set(false);
        minDistanceReached.set(false);
        minSpeedReached.set(false);
    }

    /**
     * Deletes the files and database rows of a discarded journey.
     */
    private final class JourneyUploadThread extends Thread {
        private final String journeyId;

        JourneyUploadThread(final String id) {
            this.journeyId = id;
        }

        /**
         * Deletes the part files first, then the part, journey and metadata rows for this id.
         */
        @Override
        public final void run() {
            // delete journey files
            JourneyFileUtils.deleteJourneyFiles(LogPartManager.this.service, core.getDatabase().getJourneyPartsForJourney(journeyId));

            // delete db rows for this journey
            core.getDatabase().deleteJourneyPartsFor(journeyId);
            // The file list above was read from the part rows, so the rows are removed only after
            // the files are gone.
            core.getDatabase().deleteJourneyById(journeyId);
            core.getDatabase().deleteMetaData(journeyId);
        }

    }

    /**
     * add an entry to the event queue
     */
    public final synchronized void write(final LogEntry entry) {
        // Entries are queued only while a part file is open. Otherwise they are dropped, and a
        // debug warning with a stack trace is logged at most once per 60,000 ms. For example, a
        // warning at 100 s of uptime allows the next one no earlier than 160 s.
        if (logFile.isOpen()) {
            enqueue(entry);
        }
        else {
            final long timeNow = SystemClock.elapsedRealtime();
            // log the nasty message but not every second
            if ((timeNow - lastStorageWarning) >= (60 * 1000)) {
                FileLogger.debug(logTag,
                                 "Write attempt while current log file is null!",
                                 new RuntimeException("Call history in stacktrace"));
                lastStorageWarning = timeNow;
            }
        }
    }

    /**
     * This thread will periodically take items from the queue and write them to file
     */
    private final class LogWriteThread extends PeriodicThread {

        /**
         * Called periodically on the writer thread. It does nothing while the queue is empty, so a
         * part only rolls over when there is something to write.
         */
        @Override
        public void doWork() {
            if ((eventQueue.size() != 0)) {
                if (FileLogger.isEnabled()) {
                    FileLogger.verbose(logTag,
                                       "processQueue,  writing: " + eventQueue.size()
                                               + " entries");
                }
                try {

                    // Part age is measured in wall-clock time from the file's creation date,
                    // unlike entry timestamps, which use elapsed time.
                    if ((System.currentTimeMillis() - logFile.getCreatedDate().getTime()) >= (60 * 1000)) {
                        // start a new log part
                        // existing part finished
                        logFile.write(new LogEntry(getElapsedTime(),
                                                   LogEntry.EntryType.LOGGING_PART_FINISHED,
                                                   partIndex));
                        // If openLogFile below then fails, the file stays closed and later write()
                        // calls drop their entries.
                        finishLogPart(false);
                        final int oldPartIndex = partIndex;
                        partIndex++;

                        // new part started
                        openLogFile(partIndex);
                        try {
                            // The new part's first entry names the part it continues.
                            logFile.write(new LogEntry(getElapsedTime(),
                                                       LogEntry.EntryType.LOGGING_CONTINUED,
                                                       oldPartIndex));
                        } catch (final Exception e2) {
                            FileLogger.error(logTag, e2.getMessage(), e2);
                        }
                    }
                    LogEntry temp = null;
                    while ((temp = eventQueue.poll()) != null) {
                        logFile.write(temp);
                    }
                } catch (final NoFreeSpaceException e) {
                    service.noFreeStorageSpace();
                    FileLogger.error(logTag, e.getMessage(), e);
                } catch (final IOException e) {
                    if ("No space left on device".equals(e.getMessage())) {
                        service.noFreeStorageSpace();
                    }
                    else if (e instanceof FileNotFoundException) {
                        FileLogger.error(logTag,
                                         "File not found when trying to do something to the log file: "
                                                 + e.getMessage());
                    }
                    else {
                        BugReporter.logException(e);
                    }
                    FileLogger.error(logTag, e.getMessage(), e);
                } catch (final Exception e) {
                    FileLogger.info(logTag, e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Milliseconds since startJourney. Before any startJourney, startElapsed is 0, so this returns
     * device uptime.
     */
    public final synchronized long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startElapsed;
    }

    private synchronized void enqueue(final LogEntry entry) {
        eventQueue.add(entry);
    }

    /**
     * Falls back to formatting startDate if startJourney has not set localStartTime.
     */
    private synchronized String getLocalDateTime() {
        return localStartTime == null ? (new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")).format(startDate)
                                     : localStartTime;
    }

    /**
     * Checks the cipher and then free space before touching logFileName, so a failed check leaves
     * the previous name in place. A directory reporting 0 usable bytes gives NoFreeSpaceException.
     */
    private void openLogFile(final int partIndex) throws IOException, GeneralSecurityException, NoFreeSpaceException {
        final CipherProvider identity = core.getCryptoEngine();
        if (identity == null || identity.getCipher() == null) {
            throw new GeneralSecurityException("Null Cipher detected");
        }
        if (externalDir.getUsableSpace() <= 0) {
            throw new NoFreeSpaceException();
        }
        logFileName = buildPartName(partIndex, partSuffix);

        logFile.open(externalDir, logFileName, identity);

    }

    /**
     * Closes the open file, then records it as a JourneyPart with the hash that close() returned
     * and a name rebuilt from the same index, so the row matches the file opened by openLogFile.
     */
    private void finishLogPart(final boolean endOfJourney) throws IOException {
        if (FileLogger.isEnabled()) {
            FileLogger.debug(logTag, "Finishing log file - " + partIndex);
        }
        final String fileHash = logFile.close();

        if (FileLogger.isEnabled()) {
            FileLogger.debug(logTag,
                             "Writing Journey Part for " + partIndex + " - " + logFileName);
        }
        final JourneyPart part = new JourneyPart(0,
                                                 journeyId,
                                                 partIndex,
                                                 endOfJourney,
                                                 buildPartName(partIndex, partSuffix),
                                                 fileHash);

        core.getDatabase().addJourneyPart(part);

        // Uploads are on only after the final part; mid-journey rollovers pass false and turn them
        // off.
        core.getJourneyManager().setUploadsEnabled(endOfJourney);
    }

    private synchronized String buildPartName(final int partIndex, final String suffix) {
        // Builds journeyId, gmtStartTime, "part-" with the index, and the suffix, joined by dots;
        // part 3, for example, contains ".part-3." followed by the suffix.
        return journeyId + "." + this.gmtStartTime + ".part-" + Integer.toString(partIndex) + "."
                + suffix;
    }

    /**
     * Reads the event bus, not this manager's own flags; SensorDataCollector.addProvider also
     * relies on it.
     */
    public final synchronized boolean isCollecting() {
        return core.getEventBus().isCollecting();
    }

    private synchronized boolean isStopRequested() {
        return core.getEventBus().isStopRequested();
    }

    /**
     * @return the journeyId
     */
    public final String getJourneyId() {
        // Null until the first startAsync2, and not synchronized, unlike the other getters.
        return journeyId;

    }

    public synchronized final Date getStartDate() {
        return startDate;
    }

    /**
     * Does nothing until startAsync2 has set journeyId. Once a threshold is met, it sets its flag,
     * makes one database update and is not checked again for this journey.
     */
    private synchronized void checkMinimums(final double distance, final float speed) {
        if (journeyId != null) {
            FileLogger.verbose(logTag, "in checkdistance");
            if (!minDistanceReached.get()) {
                if (isDistanceReached(distance)) {
                    minDistanceReached.set(true);
                    core.getDatabase().updateJourneyById(journeyId);
                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose(logTag,
                                           "AC-70 Min distance travelled is now set to TRUE by logpartmanager");
                    }
                }
            }
            if (!minSpeedReached.get()) {
                if (isSpeedReached(speed)) {
                    minSpeedReached.set(true);
                    core.getDatabase().updateJourneyStateById(journeyId);
                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose(logTag,
                                           "AC-70 Min speed reached is now set to TRUE by logpartmanager");
                    }
                }
            }
        }
    }

    /**
     * Elapsed seconds come from wall-clock time with integer division, so 90,500 ms since start
     * gives 90. With no start date the value is 0.0.
     */
    public final JourneySummary2 getTelemetry() {
        return new JourneySummary2(journeyId,
                                   this.getStartDate(),
                                   sensorDataCollector.getSpeed(),
                                   sensorDataCollector.getDistance(),
                                   this.getStartDate() != null ? (System.currentTimeMillis() - this.getStartDate()
                                                                                                   .getTime()) / 1000
                                                              : 0.0);
    }

    /**
     * Publishes telemetry first, then updates the minimum flags from the new distance and speed.
     */
    public final void onLocationUpdate(final double distance, final float speed) {
        service.getTelemetryListener().handleTelemetry(getTelemetry());
        this.checkMinimums(distance, speed);
    }

    private synchronized boolean isDistanceReached(final double distance) {
        // Equal counts as reached: Double.compare gives 0 when the distance equals the minimum,
        // and 0 >= 0.
        return Double.compare(distance, core.getMinJourneyDistance()) >= 0;
    }

    private synchronized boolean isSpeedReached(final float speed) {
        // The same rule applies to speed: a speed equal to the threshold counts as reached.
        return Float.compare(speed, SharedConstants.getSpeedThreshold(core)) >= 0;
    }
}
