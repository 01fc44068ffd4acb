package com.splunk.mint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Splunk Mint (not served by any registry), under the shrunken name that the code calls:
 * keeps reports, events, breadcrumbs and extra data in memory (nothing is sent: there is no Mint
 * server) and tells the callback of each kept report.
 */
public final class af {

    /** Reports kept, oldest first. */
    public static final List<String> REPORTS = new ArrayList<String>();
    public static final List<String> EVENTS = new ArrayList<String>();
    public static final List<String> BREADCRUMBS = new ArrayList<String>();
    public static final Map<String, String> EXTRA_DATA = new LinkedHashMap<String, String>();

    private static ag callback;

    private af() {
    }

    /** Sets the callback. */
    public static synchronized void a(ag cb) {
        callback = cb;
    }

    /** Logs a handled exception. */
    public static void a(Exception exception) {
        report(String.valueOf(exception));
    }

    /** Logs a handled exception with a key and value. */
    public static void a(String key, String value, Exception exception) {
        report(key + "=" + value + ": " + exception);
    }

    /** Leaves a breadcrumb. */
    public static synchronized void a(String crumb) {
        BREADCRUMBS.add(crumb);
    }

    /** Adds extra data sent with later reports. */
    public static synchronized void a(String key, String value) {
        EXTRA_DATA.put(key, value);
    }

    /** Logs an event. */
    public static synchronized void b(String event) {
        EVENTS.add(event);
    }

    private static void report(String data) {
        ag cb;
        synchronized (af.class) {
            REPORTS.add(data);
            cb = callback;
        }
        if (cb != null) {
            cb.dataSaverResponse(new DataSaverResponse(data, true));
            cb.netSenderResponse(new NetSenderResponse(null, false));
        }
    }
}
