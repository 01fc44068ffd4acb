/*
 * Wraps a Google Analytics Tracker so callers can send screen-view and event hits. The constructor
 * creates the tracker only when it gets a context and a non-empty tracking ID. Both logging
 * methods do nothing while the tracker is null.
 */
package com.drarorio.gms.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GmsAnalyticsProvider {
    private static final String LOG_TAG = "FloGoogleAnalytics";

    /**
     * Stays null when the context or tracking ID is missing, or when newTracker returns null. Both
     * log methods check it before sending.
     */
    private Tracker                 tracker = null;

    /**
     * sets up the google analytics tracker
     */
    public GmsAnalyticsProvider(Context context, String trackingId) {
        if (context != null) {
            GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
            if ((trackingId != null && !trackingId.isEmpty())){
                tracker = googleAnalytics.newTracker(trackingId);
                if (tracker != null)
                {
                    // Uncaught exceptions are reported through the tracker, but activities are not
                    // tracked automatically. Screen views therefore arrive only through
                    // logScreenView.
                    tracker.enableExceptionReporting(true);
                    tracker.enableAutoActivityTracking(false);
                }
            }
        }
    }

    /**
     * logs a screen view hit
     */
    public void logScreenView (String screenName) {
        if (tracker != null) {
            // The screen name is stored on the tracker, so later hits from this tracker, including
            // events, also carry it.
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * logs an event
     */
    public void logEvent(String strCategory, String strAction, String strLabel, Long iValue) {
        if (tracker != null) {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setAction(strAction);
            builder.setCategory(strCategory);
            builder.setAction(strAction);
    
            // Label and value are optional. A null leaves that field unset on the hit instead of
            // sending an empty value.
            if ( strLabel != null ) {
                builder.setLabel(strLabel);
            }
    
            if ( iValue != null) {
                builder.setValue(iValue);
            }

            tracker.send(builder.build());
        }
    }


}
