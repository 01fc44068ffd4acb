package com.quameren.daq.flosdk.enums;

public enum CollectorState {
    ACCUMULATE_START,

    ACCUMULATE_STOP,

    LOGGING_STARTED,

    LOGGING_STARTING,

    LOGGING_STOPPED,

    NO_STATE;
}
