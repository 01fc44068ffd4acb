package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-analytics (not served here): keeps the hits given to send, each with
 * the screen name set at that time; nothing is sent.
 */
public class Tracker {

    final String trackingId;
    private String screenName;
    boolean exceptionReporting;
    boolean autoActivityTracking;
    /** Hits given to send, oldest first. */
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Only the flag is stored, unlike the library, which then reports uncaught exceptions as hits.
     */
    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> copy = new HashMap<String, String>(hit);
        if (screenName != null) {
            copy.put("screenName", screenName);
        }
        synchronized (hits) {
            hits.add(copy);
        }
    }
}
