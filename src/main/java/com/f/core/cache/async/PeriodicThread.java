package com.f.core.cache.async;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Calls doWork repeatedly, waiting about intervalMillis between runs, until running is cleared.
 */
public abstract class PeriodicThread extends Thread {

    private long intervalMillis;
    private final AtomicBoolean running;
    private final AtomicBoolean wakeRequested;
    private final AtomicBoolean stopped;

    /**
     * Call either
     * {@link PeriodicThread#requestStop()} to request the thread to stop working as soon as possible
     * or
     * {@link PeriodicThread#stopAndWait()} to request the thread to stop working and wait for the
     * thread to stop working
     * before performing an action
     *
     * @param intervalMillis time to wait between runs of the work, in milliseconds
     */
    public PeriodicThread(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        running = new AtomicBoolean(true);
        // Starting true skips the wait after the first doWork, so the first two runs happen back
        // to back.
        wakeRequested = new AtomicBoolean(true);
        stopped = new AtomicBoolean(false);
    }

    /**
     * Call either
     * {@link PeriodicThread#requestStop()} to request the thread to stop working as soon as possible
     * or
     * {@link PeriodicThread#stopAndWait()} to request the thread to stop working and wait for the
     * thread to stop working
     * before performing an action
     *
     */
    public PeriodicThread() {
        this(1000);
    }

    @Override
    public void start() {
        // Do this explicitly in start in addition to the constructor so that
        // calling start on a stopped thread won't cause it to immediately stop
        // again.
        running.set(true);
        super.start();
    }

    /**
     * Request for the thread to stop running.
     */
    public final void requestStop() {
        running.set(false);
    }

    /**
     * Request for the thread to stop running and wait for it to stop running.
     * You may perform an action once the thread has stopped running
     */
    public final void stopAndWait() {
        requestStop();

        // Polls every 10 ms and ignores interrupts. This must not run on this thread itself or
        // before start, since stopped is set only when run's loop ends.
        while (!stopped.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public final void run() {
        while (running.get()) {
            doWork();
            try {
                final long sleepStart = System.currentTimeMillis();

                // Sleep 100ms intervals to make thread more responsive to requested stop
                while (!wakeRequested.get() && (System.currentTimeMillis() -  sleepStart) < intervalMillis) {
                    // Sleep for 100ms
                    Thread.sleep(100);
                }

            } catch (InterruptedException ignored) {
            }
            // Cleared after each wait, so a wake request shortens only one wait.
            wakeRequested.set(false);

        }

        // Set only after the last doWork and its wait have finished; stopAndWait waits on this
        // flag.
        stopped.set(true);
    }

    /**
     * The work performed by this thread.
     */
    public abstract void doWork();

}
