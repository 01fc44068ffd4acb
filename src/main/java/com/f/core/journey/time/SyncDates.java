/*
 * Static helper with no state; the private constructor keeps it from being instantiated.
 */
package com.f.core.journey.time;

import java.util.concurrent.TimeUnit;

/**
 * Date ranges that the background syncers ask the server for.
 */
public final class SyncDates {

    /** How far back a sync reaches. */
    private static final long SYNC_WINDOW_MILLIS = TimeUnit.DAYS.toMillis(30);

    private SyncDates() {
    }

    /**
     * The start of the sync window, in milliseconds since the epoch: 30 days before now.
     */
    public static long getFromDate() {
        // Read fresh from the wall clock on each call, so two calls can differ and a clock change
        // moves the window.
        return System.currentTimeMillis() - SYNC_WINDOW_MILLIS;
    }
}
