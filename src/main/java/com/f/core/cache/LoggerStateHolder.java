package com.f.core.cache;

import com.f.core.service.state.CoreState;

/**
 * Holds the logger's CoreState; it starts at WATCH_POSITION, so isLogging and isSpeedOrStarting
 * both return false until a new value is set.
 */
public final class LoggerStateHolder extends SynchronizedHolder<CoreState> {

    /**
     * Creates the state holder.
     * Sets initial state to CoreState.WATCH_POSITION.
     */
    public LoggerStateHolder() {
        super(CoreState.WATCH_POSITION);
    }

    /**
     * Returns true if state holder's state is CoreState.LOGGING_STARTED.
     * @return if Logger state equals CoreState.LOGGING_STARTED.
     */
    public final synchronized boolean isLogging() {
        return getValue() == CoreState.LOGGING_STARTED;
    }

    /**
     * Returns true if state holder's state is CoreState.WATCH_SPEED or CoreState.LOGGING_STARTING
     * @return if Logger state is WATCH_SPEED or LOGGING_STARTING
     */
    public final synchronized boolean isSpeedOrStarting() {
        // Enum constants are compared by identity, so == is enough here.
        return (getValue() == CoreState.WATCH_SPEED) || (getValue() == CoreState.LOGGING_STARTING);
    }

    public final CoreState getState() {
        return getValue();
    }

    public final void setState(CoreState state) {
        setValue(state);
    }

    public final boolean isLoggingStarting() {
        return getValue() == CoreState.LOGGING_STARTING;
    }

    /**
     * Prepared: logging was asked to start, from waiting for its first fix until it stops.
     */
    public final boolean isPrepared() {
        return isLoggingStarting() || isLogging();
    }

    /**
     * The collector writes while logging is started; the stop state lets it finish the journey.
     */
    public final boolean isCollecting() {
        return isLogging();
    }

    public final boolean isStopRequested() {
        return getValue() == CoreState.LOGGING_STOPPED;
    }

    /**
     * Auto start/stop detection is watching (position or speed).
     */
    public final boolean isEnabled() {
        return getValue() == CoreState.WATCH_POSITION || getValue() == CoreState.WATCH_SPEED;
    }

}
