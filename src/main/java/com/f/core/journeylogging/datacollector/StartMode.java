/*
 * Ways a journey starts; the name goes into start and stop log entries.
 */
package com.f.core.journeylogging.datacollector;

public enum StartMode {
    MANUAL,
    AUTO;
}
