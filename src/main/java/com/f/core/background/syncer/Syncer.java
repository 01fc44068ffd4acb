package com.f.core.background.syncer;

import android.os.Looper;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.core.service.CoreService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Schedules the synchronisation of the registered sync tasks using wakeups.
 */
public final class Syncer implements WakeUpWatcher {
    /**
     * The currently pending syncs.
     */
    private final List<SyncTask> tasks;

    /**
     * Set to true, if wakeups are scheduled.
     */
    boolean scheduled = false;

    /**
     * The time to wait before the next update.
     */
    long intervalMillis = 43200000L;

    /**
     * The core service.
     */
    private CoreService service;

    /**
     * Runs the requested syncs one after another, so no two share the API client at once.
     */
    private final Executor requests = Executors.newSingleThreadExecutor();

    /**
     * Constructor for the syncer.
     *
     * @param c            The core.
     * @param initialTasks the generated list of init tasks.
     * @param runImmediate not used; the first sync is always scheduled shortly after construction.
     */
    public Syncer(final CoreSession c, final List<SyncTask> initialTasks, boolean runImmediate) {
        service = c.getCoreService();
        tasks = new ArrayList<>();

        if (initialTasks.size() > 0) {
            tasks.addAll(initialTasks);
        }

        // Schedule the first sync after 15 seconds, then use a 12 hour interval
        intervalMillis = 15000L;
        scheduled = true;
        scheduleWakeUp();

        intervalMillis = 43200000L;
    }

    /**
     * Schedules a new wakeup.
     */
    private void scheduleWakeUp() {
        if (scheduled) {
            WakeUpManager.register(service, this, intervalMillis, "Syncer");
        }
    }

    /**
     * If a wakeup is created, loads the tasks and checks whether they need sync. Processes those
     * which need.
     */
    @Override
    public void onWakeUp() {
        // Reset on every wake-up so each run starts from 12 hours.
        intervalMillis = 43200000L;
        int count = 0;

        long wakeUpRequest = 43200000L;

        // run all tasks
        for (SyncTask t : tasks) {
            // Returns -1 when the task was handed to another thread or skipped, so count covers
            // only tasks run here.
            int result = runSync(t, false);
            if (result != -1) {
                count++;
            }
            // With wakeUpRequest fixed at 12 hours, the interval stays 12 hours.
            if (wakeUpRequest != 0 && wakeUpRequest < intervalMillis) {
                intervalMillis = wakeUpRequest;
            }
        }
        // Re-schedule the wake up
        scheduleWakeUp();
    }

    /**
     * Runs the sync of a task, on a new thread if called on the main thread.
     *
     * @param task    the task
     * @param overide run even if the task was synced recently
     * @return the task's sync result, or -1 if it did not run on this call
     */
    public int runSync(SyncTask task, boolean overide) {
        int result = -1;
        // Off the main thread the task runs synchronously. On the main thread it is handed to a
        // new thread, which calls back here and takes this branch.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // Background thread
            if ((!task.wasSyncedRecently() || overide) && task.needsSync()) {
                result = task.sync();
                // Marked after every run, whatever sync returned, which holds the task back for 10
                // minutes unless overide is set.
                task.markSynced();
            }
        } else {
            // Main thread
            Thread thread = new Thread(new SyncRunnable(this, task, overide));
            thread.start();
        }
        return result;
    }

    /**
     * Requests the sync of a task on the syncer's own thread, after any sync requested before it.
     *
     * @param task    the task
     * @param overide run even if the task was synced recently
     */
    public void requestSync(SyncTask task, boolean overide) {
        requests.execute(new SyncRunnable(this, task, overide));
    }

}
