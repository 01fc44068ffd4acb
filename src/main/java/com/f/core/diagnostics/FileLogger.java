/*
 * Writes each log message to the Android log and, once init has supplied a context, also to a pair
 * of rotating files through java.util.logging. Each public level method builds a "tag message"
 * string and hands it to logAt, which lazily builds the file handler through ensureHandlerReady.
 * The method then returns the result of the matching android.util.Log call. Failures inside logAt
 * are swallowed, so file writing never breaks a caller.
 */
package com.f.core.diagnostics;

import android.content.Context;
import android.util.Log;

import com.f.core.config2.AndroidUtils;
import com.f.core.config2.SharedConstants;

import java.io.File;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class handles Log writing, both into the Android log and to local log files.
 */
public final class FileLogger {
    /**
     * Internal level codes: verbose maps to FINEST; debug, info and warn map to CONFIG; error maps
     * to SEVERE.
     */
    private static final int LEVEL_FINEST = 1;
    private static final int LEVEL_CONFIG = 2;
    private static final int LEVEL_SEVERE = 3;

    /**
     * Built lazily by ensureHandlerReady and then reused. An empty logDirectory or logFilePattern
     * means setup has not completed.
     */
    private static Logger logger = null;
    private static FileHandler fileHandler = null;
    private static String logDirectory = "";
    private static String logFilePattern = "";
    private static Context appContext = null;
    /**
     * Only verbose and debug consult this flag. It starts true, and init sets it true again.
     */
    private static boolean enabled = true;

    /**
     * Sets the context used for writing log files. Logging is always enabled, whatever
     * debugMode is.
     */
    public static void init(final boolean debugMode, final Context context) {
        enabled = true;
        appContext = context;
    }

    /**
     * @return always true
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Initialise the FileHandler and Logger.
     *
     * @return whether or not the file handler is ready
     */
    private static boolean ensureHandlerReady() {
        // Without a context nothing can be set up, so it returns false and only the Android log
        // receives messages.
        if (appContext != null) {
            // Setup is redone whenever any piece is missing, e.g. after a failed attempt left
            // fileHandler null.
            if (logger == null || fileHandler == null || logDirectory.equals("") || logFilePattern
                    .equals("")) {
                try {
                    // Initialise the handlers if necessary
                    logDirectory = getLogDirectory() + SharedConstants.getLogFolderName();
                    final File diagnosticsLogsDirectory = new File(logDirectory);
                    //noinspection ResultOfMethodCallIgnored
                    diagnosticsLogsDirectory.mkdirs();

                    final int BUFFER_SIZE_BYTES = 10240000;
                    logFilePattern = logDirectory + "/floowlog_%g.log";

                    // With a limit of 10,240,000 bytes and a count of 2, the handler rotates
                    // between floowlog_0.log and floowlog_1.log, where %g is the generation
                    // number. Append mode keeps earlier content across restarts.
                    fileHandler = new FileHandler(logFilePattern, BUFFER_SIZE_BYTES, 2, true);
                    final Formatter logFormatter = new LogFormatter();
                    fileHandler.setFormatter(logFormatter);

                    logger = Logger.getLogger("com.drarorio.flo");
                    // Parent handlers are disabled so records go only to the file, and FINEST lets
                    // every level through.
                    logger.setUseParentHandlers(false);
                    logger.setLevel(Level.FINEST);
                    logger.addHandler(fileHandler);

                    return true;
                } catch (Throwable t) {
                    // FileHandler locks its pattern, so missing permissions or another process
                    // holding the lock end up here. The method then returns false, and setup is
                    // tried again on the next call.
                    Log.e("L",
                            "!!CRITICAL ERROR!! Could not lock log file - is there a problem with "
                                    + "permissions? Is there two versions of core running?");
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /*
     *    Writes a message to the log file at the given level, if the file handler is ready.
     */
    private static void logAt(final int loglevel, final String m) {
        // Any Throwable from setup or writing is dropped so that logging never breaks the caller.
        try {
            if (ensureHandlerReady()) {
                // Each file entry starts with the current thread's name.
                String msg = " Dc/ThreadId:" + Thread.currentThread().getName() + " | " + m;
                switch (loglevel) {
                    case LEVEL_SEVERE:
                        logger.severe(msg);
                        break;
                    case LEVEL_CONFIG:
                        logger.config(msg);
                        break;
                    case LEVEL_FINEST:
                        logger.finest(msg);
                        break;
                    // Unknown level codes write nothing.
                    default:
                }
            }
        } catch (Throwable ignored) { }
    }

    /**
     * Returns what android.util.Log returns, or 0 without logging when disabled.
     */
    public static int verbose(final String tag, final String msg) {
        if (!enabled) {
            return 0;
        }
        logAt(LEVEL_FINEST, tag + " " + msg);
        return Log.v(tag, msg);
    }

    public static int verbose(final String tag, final String msg, final Throwable tr) {
        if (!enabled) {
            return 0;
        }
        // No separator is added before "Stacktrace:", so the trace text directly follows the
        // message.
        logAt(LEVEL_FINEST, tag + " " + msg + "Stacktrace: "
                + AndroidUtils.getStackTraceReport(tr));
        return Log.v(tag, msg, tr);
    }

    public static int debug(final String tag, final String msg) {
        if (!enabled) {
            return 0;
        }
        logAt(LEVEL_CONFIG, tag + " " + msg);
        return Log.d(tag, msg);
    }

    public static int debug(final String tag, final String msg, final Throwable tr) {
        if (!enabled) {
            return 0;
        }
        logAt(LEVEL_CONFIG, tag + " " + msg + "Stacktrace: "
                + AndroidUtils.getStackTraceReport(tr));
        return Log.d(tag, msg, tr);
    }

    public static int info(final String tag, final String msg) {
        logAt(LEVEL_CONFIG, tag + " " + msg);
        return Log.i(tag, msg);
    }

    public static int info(final String tag, final String msg, final Throwable tr) {
        logAt(LEVEL_CONFIG, tag + " " + msg + "Stacktrace: "
                + AndroidUtils.getStackTraceReport(tr));
        return Log.i(tag, msg, tr);
    }

    public static int warn(final String tag, final String msg) {
        logAt(LEVEL_CONFIG, tag + " " + msg);
        return Log.w(tag, msg);
    }

    public static int warn(final String tag, final String msg, final Throwable tr) {
        logAt(LEVEL_CONFIG, tag + " " + msg + "Stacktrace: "
                + AndroidUtils.getStackTraceReport(tr));
        return Log.w(tag, msg, tr);
    }

    public static int warn(final String tag, final Throwable tr) {
        logAt(LEVEL_CONFIG, tag + "Stacktrace: " + AndroidUtils.getStackTraceReport(tr));
        return Log.w(tag, tr);
    }

    public static int error(final String tag, final String msg) {
        logAt(LEVEL_SEVERE, tag + " " + msg);
        return Log.e(tag, msg);
    }

    public static int error(final String tag, final String msg, final Throwable tr) {
        logAt(LEVEL_SEVERE, tag + " " + msg + "Stacktrace: "
                + AndroidUtils.getStackTraceReport(tr));
        return Log.e(tag, msg, tr);
    }

    public static String stackTraceOf(final Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /*
    DO NOT LOG USING FILE LOGGER IN THIS METHOD.
    IT IS CALLED WHILE SETTING UP THE FILE HANDLER.
     */
    public static String getLogDirectory() {
        // Returns "" when there is no context or when getExternalFilesDir fails, for example by
        // returning null. Otherwise the path ends with "/floowdiagnostics/".
        String directory = "";
        if (appContext != null) {
            try {
                directory = appContext.getExternalFilesDir(null).getAbsolutePath()
                        + "/floowdiagnostics/";
            } catch (Throwable ignored) { }
            // The external files directory may be unavailable
        }
        return directory;
    }
}
