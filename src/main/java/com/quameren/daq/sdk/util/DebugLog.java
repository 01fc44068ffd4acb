/*
 * Routes each kind of debug message to its own log file. Every public method names a category and
 * hands off to append. append always echoes the message to logcat. When the service is running and
 * external storage gives a directory, it also adds a timestamped line to that category's file.
 * Each call opens the file and closes it again, so nothing stays open between calls.
 */
package com.quameren.daq.sdk.util;

import android.util.Log;

import com.quameren.daq.sdk.service.CstService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 调试记录：每类信息带时间追加到 debuglog/<类别>.log（服务未运行时只输出到logcat）
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String msg) {
        append("journey", msg);
    }

    public static void write(String msg) {
        append("device", msg);
    }

    public static void d(String msg) {
        append("gps", msg);
    }

    public static void logEvent(String msg) {
        append("event", msg);
    }

    public static void logSensorData(String msg) {
        append("sensor", msg);
    }

    public static void logCell(String msg) {
        append("cell", msg);
    }

    public static void logWifi(String msg) {
        append("wifi", msg);
    }

    /**
     * Synchronized so that lines from different threads are written one at a time and never
     * interleave within a file.
     */
    private static synchronized void append(String kind, String msg) {
        Log.d(TAG, kind + ": " + msg);
        CstService service = CstService.getServiceInstance();
        File dir = service == null ? null : service.getExternalFilesDir("debuglog");
        if (dir == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Writer writer = null;
        try {
            // The file is created on the first write of its category and grows with every call,
            // and nothing here trims it.
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, kind + ".log"), true), "UTF-8");
            writer.write(time + " " + msg + "\r\n");
        } catch (IOException e) {
            Log.w(TAG, e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }
        }
    }
}
