/*
 * Stores diagnostic log text in per-stream cache files under a diag folder, rotates each cache
 * into a numbered log once it reaches a size limit, and uploads finished logs with their metadata.
 * A log counts as ready when a sibling file ending in .metadata exists: rotation writes one, and
 * an upload pass adds one to any other file left unmodified for over a day. Rotation, the daily
 * wake-up, connectivity broadcasts with a usable connection, and construction all lead to
 * uploadPendingLogs, whose flag keeps passes from overlapping. A successful upload deletes the log
 * and its metadata.
 */
package com.f.core.diagnostics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.config2.AndroidUtils;
import com.f.core.config2.JourneyUtils;
import com.f.core.transaction.LogUploadTransaction;
import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.data.Value;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class DiagnosticLogManager
        extends BroadcastReceiver
        implements WakeUpWatcher, LogUploadTransaction.LogUploadHandler {
    /**
     * Milliseconds in 24 hours (24 × 60 × 60 × 1000). It is the wake-up period and also the age
     * after which an unmarked file gets metadata.
     */
    private static final int DAY_IN_MILLIS = 86400000;
    private final CoreSession app;
    private final String logDirectory;

    /**
     * Last index handed out for a rotated log; -1 means the directory has not been scanned yet.
     * After the first scan this one counter serves every LogFile value.
     */
    private int rotationIndex = -1;

    /**
     * Set while uploadPendingLogs runs, so re-entrant or concurrent calls return at once instead
     * of scanning twice.
     */
    private AtomicBoolean cleanupRunning = new AtomicBoolean(false);

    /**
     * Logs whose upload has been queued and has not yet reported back.
     */
    private final Set<String> uploadsInFlight = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Constant true, so the daily wake-up and the connectivity receiver are always set up.
     */
    private final boolean wakeUpEnabled = true;

    /**
     * DiagnosticLogManager constructor
     *
     * @param app - the application context
     */
    public DiagnosticLogManager(CoreSession app) {
        this(app, true);
    }

    /**
     * DiagnosticLogManager constructor
     *
     * @param app          - the application context
     * @param wakeUpOrUrgs - unused; wake-ups are always enabled
     */
    private DiagnosticLogManager(CoreSession app, boolean wakeUpOrUrgs) {
        this.app = app;
        if (wakeUpEnabled) {
            scheduleWakeUp();
            IntentFilter dataFilter = new IntentFilter();
            // The receiver hears connectivity changes, and onReceive starts an upload pass when a
            // usable connection appears.
            dataFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            //noinspection deprecation
            app.getCoreService().registerReceiver(this, dataFilter);
        }
        this.logDirectory = JourneyUtils.getLogDirectory() + "diag/";
        File diagnosticsLogsDirectory = new File(logDirectory);
        // The folder is created before the first pass so that listing it has a directory to read.
        diagnosticsLogsDirectory.mkdirs();
        // Picks up logs that were marked on disk but not uploaded by an earlier run.
        uploadPendingLogs();
    }

    private void scheduleWakeUp() {
        if (wakeUpEnabled) {
            WakeUpManager.register(app.getCoreService(), this, DAY_IN_MILLIS,
                    "DiagnosticLogManager");
        }
    }

    /**
     * Computes the number for the next rotated log. On first use it scans the directory, strips
     * ".log" and the prefix from each name and parses the rest. For prefix "pairing_",
     * "pairing_3.log" gives 3, while "pairing__cache.log" and "pairing_3.log.metadata" fail to
     * parse and are skipped. With a highest match of 3 the result is 4, and with no match it is 0.
     * Later calls only increment.
     */
    private int nextLogIndex(final LogFile logFile) {
        if (rotationIndex == -1) {
            int max = -1;
            File[] files = new File(logDirectory).listFiles();
            for (File file : files) {
                try {
                    int i = Integer.valueOf(
                            file.getName().replace(".log", "")
                                    .replace(logFile.getPrefix(), ""));
                    if (i > max) {
                        max = i;
                    }
                } catch (Exception e) {
                    // not a rotated log file
                }
            }
            if (max == -1) {
                rotationIndex = 0;
            } else {
                rotationIndex = max + 1;
            }
        } else {
            rotationIndex++;
        }
        return rotationIndex;
    }

    /**
     * Appends one line to the stream's cache file, then rotates the cache once its size in bytes
     * reaches rotateSize. For prefix "pairing_" the cache is "pairing__cache.log". With rotateSize
     * 1000 and a 1024-byte cache, the cache is renamed to "pairing_N.log" and gets an empty
     * metadata file, which marks it ready and starts an upload pass. Failures are logged, never
     * thrown.
     */
    public final void writeLog(final LogFile logFile, final int rotateSize, final String log) {
        // Append to the cache, then check max size and if rotation is necessary
        final String cacheName = logDirectory + logFile.getPrefix() + "_cache.log";
        final File cache = new File(cacheName);
        PrintWriter cacheWriter = null;
        try {
            cacheWriter = new PrintWriter(new FileWriter(cache, true));
            cacheWriter.println(log);
        } catch (Throwable t) {
            FileLogger.debug("Dc/JourneyUtils", "LTP-526 Writing to log failed ", t);
        } finally {
            if (cacheWriter != null) {
                cacheWriter.close();
            }
        }

        try {
            if (cache.exists()) {
                double length = cache.length();
                if (length >= rotateSize) {
                    FileLogger
                            .verbose("DiagnosticLogManager", "LTP-526 Rotation recommended for  "
                                    + cache.getName() + " " + length + " " + rotateSize);
                    // Rotate
                    final int nextIndex = nextLogIndex(logFile);
                    final String logFileName = logDirectory + logFile.getPrefix() + nextIndex
                            + ".log";
                    FileLogger.verbose("DiagnosticLogManager",
                            "LTP-526 Logforuploadname  " + logFileName);
                    final File readyForUpload = new File(logFileName);
                    // Clears any leftover file with the chosen number so the rename target is
                    // free.
                    if (readyForUpload.exists()) {
                        FileLogger.verbose("DiagnosticLogManager",
                                "LTP-526 deleting existing Logforuploadname  " + logFileName);
                        readyForUpload.delete();
                    }

                    // If the rename fails, the cache keeps growing, and the next oversized write
                    // tries again with a fresh index.
                    if (cache.renameTo(readyForUpload)) {
                        FileLogger.verbose("DiagnosticLogManager",
                                "LTP-526 just moved cache to logforupload  " + logFileName);
                        writeMetadata(logFileName, new HashMap<String, String>());
                        FileLogger.debug("Dc/DiagnosticLogManager", "LTP-526 Just rotated logfiles");
                    } else {
                        FileLogger.debug("Dc/DiagnosticLogManager",
                                "LTP-526 Couldn't rename-and-rotate logfiles");
                    }
                }
            }
        } catch (Throwable t) {
            FileLogger.debug("Dc/JourneyUtils", "LTP-526 Error rotating logfiles", t);
        }
    }

    /**
     * Creates path + ".metadata", the marker that makes a log eligible for upload. A non-empty map
     * is written as a flat JSON object of string pairs. A null or empty map yields an empty file,
     * which uploadLog reads as no metadata. Returns false only when the JSON file cannot be
     * opened; otherwise it ends by starting an upload pass through onWakeUp.
     */
    private boolean writeMetadata(final String path,
            final Map<String, String> map) {
        final File meta = new File(path + ".metadata");

        if (map != null && map.size() > 0) { // Write the metadata
            BufferedWriter writer = null;
            try {
                writer = new BufferedWriter(new FileWriter(meta, false));
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (writer != null) {
                writeMetadataJson(new JsonWriter(writer), map);
            } else {
                FileLogger.verbose("DiagnosticLogManager", "LTP-526 cannot write log to disk");
                return false;
            }
        } else {
            try {
                OutputStream outputStream = new FileOutputStream(meta);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            meta.setLastModified(new Date().getTime());
        }

        // request cleanup and upload
        onWakeUp();
        return true;
    }

    /**
     * Writes the map as one JSON object and closes the writer, which also closes the file. Returns
     * false on an I/O failure.
     */
    private static boolean writeMetadataJson(JsonWriter writer, final Map<String, String> map) {
        boolean success;
        try {
            writer.beginObject();
            for (Map.Entry<String, String> e : map.entrySet()) {
                writer.name(e.getKey());
                writer.value(e.getValue());
            }
            writer.endObject();
            writer.close();
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Runs one upload pass. It first marks files older than a day that lack metadata, then starts
     * an upload for every metadata file found, and finally re-registers the daily wake-up. Each
     * early return clears cleanupRunning so a later pass can run.
     */
    private void uploadPendingLogs() {
        if (!cleanupRunning.compareAndSet(false, true)) {
            return;
        }

        // Every name without ".metadata" is listed, including the cache files. So a cache left
        // untouched for more than a day is also marked and uploaded.
        File[] files = new File(logDirectory).listFiles(new NonMetadataFilter(this));
        if (files == null) {
            FileLogger.warn("DiagnosticLogManager",
                    "Cannot get non-metadata files - OS returned null querying: " + logDirectory);
            cleanupRunning.set(false);
            return;
        }
        for (File file : files) {
            // If file is old, and has no metadata associated with it, assign metadata
            if (System.currentTimeMillis() - file.lastModified() > DAY_IN_MILLIS) {
                File meta = new File(file.getAbsolutePath() + ".metadata");
                if (!meta.isFile()) {
                    // onWakeUp inside writeMetadata returns at once, as cleanupRunning is set;
                    // the metadata pass below picks the file up.
                    writeMetadata(file.getAbsolutePath(), null);
                }
            }
        }

        files = new File(logDirectory).listFiles(new MetadataFilter(this));
        if (files == null) {
            FileLogger.warn("DiagnosticLogManager",
                    "Cannot get metadata files - OS returned null querying: " + logDirectory);
            cleanupRunning.set(false);
            return;
        }

        for (File file : files) {
            // Stripping ".metadata" from the path gives the log it describes, e.g.
            // "diag/pairing_4.log.metadata" becomes "diag/pairing_4.log".
            String filename = file.getPath().replace(".metadata", "");
            uploadLog(filename);
        }
        scheduleWakeUp();

        cleanupRunning.set(false);
    }

    /**
     * Reads the log's metadata as string values when that file is non-empty, then queues an
     * asynchronous LogUploadTransaction, which reports back through onLogUploaded or
     * onLogUploadFailed. Returns false when the log file is missing or its upload is already in
     * flight. If reading the metadata fails, the upload still goes ahead with the entries read so
     * far or with an empty map.
     */
    private boolean uploadLog(final String filename) {
        File file = new File(filename);
        File metadata = new File(filename + ".metadata");

        Map<String, Value> map = new HashMap<>();

        if (metadata.isFile() && metadata.length() != 0) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(metadata));
                map = readMetadata(new JsonReader(reader));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Check the file is present and upload
        if (!file.isFile()) {
            FileLogger.error("DiagnosticLogManager",
                    "Could not open " + filename + " as file! Not uploading...");
            return false;
        } else {
            // The set's add is the check: a queued filename is skipped until its callback removes
            // it, so repeated passes never upload the same log twice at once.
            if (!uploadsInFlight.add(filename)) {
                return false;
            }
            final LogUploadTransaction upload =
                    new LogUploadTransaction(this, filename, map);
            app.getDiagnosticsClient().runAsyncTransaction(upload);
            return true;
        }
    }

    /**
     * Expects a flat object whose values are all strings. An I/O error stops reading and returns
     * the pairs read so far.
     */
    private static Map<String, Value> readMetadata(final JsonReader reader) {
        Map<String, Value> map = new HashMap<>();
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String s = reader.nextName();
                map.put(s, Value.stringVal(reader.nextString()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public final void onLogUploaded(final String filename, final BasicResult result) {
        // Removing the in-flight entry first lets a later pass retry the file, whatever the
        // outcome.
        uploadsInFlight.remove(filename);
        if (result.isResult()) {
            // Files are deleted only when their path lies inside logDirectory. A failed result
            // leaves both files in place for the next pass.
            if (filename.contains(logDirectory)) {
                FileLogger.info("DiagnosticLogManager",
                        "Deleted log: " + filename + " (" + new File(filename).delete()
                                + ") and metadata: " + new File(filename + ".metadata").delete());
            } else {
                Log.i("DiagnosticLogManager", "Refused to delete log: " + filename + " ");
            }
        } else {
            FileLogger.info("DiagnosticLogManager", "Couldn't upload log file: " + filename);
        }
    }

    @Override
    public final void onLogUploadFailed(String file, Throwable exception) {
        // The log and its metadata stay on disk, so the next pass uploads them again.
        uploadsInFlight.remove(file);
        FileLogger.error("DiagnosticLogManager", "Could not upload: " + file + " Exception: " +
                (exception == null ? "null" : exception.getMessage() == null ? "null" :
                        exception.getMessage()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A connectivity change starts a pass only when a usable connection exists.
        if (AndroidUtils.hasUsableConnection(app, true)) {
            uploadPendingLogs();
        }
    }

    @Override
    public final void onWakeUp() {
        uploadPendingLogs();
    }
}
