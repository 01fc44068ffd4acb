package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for play-services-analytics (not served here): makes trackers that keep their hits on
 * this device; nothing is sent.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /**
     * Ignores the context, which the library builds its singleton from.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
