/*
 * Collector state holder that starts at NO_STATE. isLogging is true only for LOGGING_STARTED, and
 * isPreparingToLog is true only for ACCUMULATE_START.
 */
package com.quameren.daq.sdk.concurrency;

import com.quameren.daq.flosdk.enums.CollectorState;

public final class AtomicCollectorState extends AtomicStatus<CollectorState> {
    public AtomicCollectorState() {
        super(CollectorState.NO_STATE);
    }

    public synchronized boolean isLogging() {
        return get() == CollectorState.LOGGING_STARTED;
    }

    public synchronized boolean isPreparingToLog() {
        return get() == CollectorState.ACCUMULATE_START;
    }
}
