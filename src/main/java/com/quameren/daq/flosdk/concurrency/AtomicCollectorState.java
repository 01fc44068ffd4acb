package com.quameren.daq.flosdk.concurrency;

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
