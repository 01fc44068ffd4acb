/*
 * Defines the SDK's logging states and maps core service states onto them. Both watch states count
 * as STOPPED, and any core state not listed becomes NONE.
 */
package com.drarorio.sdk.enums;

import com.f.core.service.state.CoreState;

/**
 * This enum contains all possible logging states.
 */
public enum FloLoggingState {
    
    NONE,
    STARTING,
    STARTED,
    STOPPED,
    PAUSED;

    /**
     * Switching on a null coreState throws NullPointerException.
     */
    public static FloLoggingState valueOf(CoreState coreState) {

        FloLoggingState res;

        switch (coreState) {
            case LOGGING_PAUSED:
                res = PAUSED;
                break;
            case LOGGING_STARTED:
                res = STARTED;
                break;
            case LOGGING_STARTING:
                res = STARTING;
                break;
            case LOGGING_STOPPED:
                res = STOPPED;
                break;
            // WATCH_POSITION and WATCH_SPEED give STOPPED, so callers cannot tell them apart from
            // LOGGING_STOPPED.
            case WATCH_POSITION:
                res = STOPPED;
                break;
            case WATCH_SPEED:
                res = STOPPED;
                break;
            default:
                res = NONE;
                break;
        }

        return res;
    }
}
