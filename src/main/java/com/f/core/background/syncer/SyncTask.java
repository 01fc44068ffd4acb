package com.f.core.background.syncer;

import android.content.SharedPreferences;

import com.f.core.CoreSession;

import java.util.Date;

/**
 * An abstract class for a sync task.
 */
public abstract class SyncTask {
    /**
     * Shared preferences holding the last sync times.
     */
    protected SharedPreferences prefs;

    /**
     * Constructor.
     *
     * @param core the core.
     */
    public SyncTask(final CoreSession core) {
        // All tasks share one preferences file; syncName keeps their keys apart, so names must be
        // unique.
        prefs = core.getPreferences().getPreferences();
    }

    /**
     * Returns true if the sync needs to be updated.
     *
     * @return false if up to date.
     */
    public abstract boolean needsSync();

    /**
     * Runs sync.
     *
     * @return the number of items synced.
     */
    public abstract int sync();

    /**
     * Returns the name of the sync for logging purposes.
     *
     * @return the string.
     */
    public abstract String syncName();


    /**
     * @return true if the task was synced within the last 10 minutes.
     */
    public final boolean wasSyncedRecently() {
        // -1 when this task has never been marked synced.
        long last = prefs.getLong("last_sync_" + syncName() , -1);
        // Recent means within 600,000 ms (10 min). Synced 9 minutes ago gives true; never synced
        // gives false.
        return !(last == -1 || last < new Date().getTime() - 600000L);
    }

    /**
     * Marks the sync as done.
     */
    public final void markSynced() {
        // We've synced things on this sync - don't sync for at least 10 minutes
        prefs.edit().putLong("last_sync_" + syncName(), new Date().getTime()).apply();
    }
}
