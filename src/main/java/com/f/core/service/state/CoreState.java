/*
 * Plain enum with no data or transitions of its own; which state follows which is decided by the
 * code that sets them.
 */
package com.f.core.service.state;

/**
 * The state of the journey logger: watching for a start (position, then speed), starting, logging,
 * stopped or paused. NO_STATE is the state before any is set.
 */
public enum CoreState {
    NO_STATE,
    WATCH_POSITION,
    WATCH_SPEED,
    LOGGING_STARTING,
    LOGGING_STARTED,
    LOGGING_STOPPED,
    LOGGING_PAUSED
}
