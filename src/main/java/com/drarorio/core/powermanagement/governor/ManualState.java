/*
 * Holds a snapshot of the manual pause state as three values fixed at construction. There are no
 * setters, so a changed pause needs a new instance, and Serializable lets the snapshot be stored
 * or passed whole.
 */
package com.drarorio.core.powermanagement.governor;

import java.io.Serializable;

/**
 * Manual (user) pause state of the BackgroundGovernor: whether a pause is active, how long it
 * lasts and when it began.
 */
public class ManualState implements Serializable
{
    private boolean active;
    private long duration;
    private long startTime;

    public final boolean isActive()
    {
        return active;
    }

    public final long getDuration()
    {
        return duration;
    }

    public final long getStartTime()
    {
        return startTime;
    }

    public ManualState(boolean active, long duration, long startTime)
    {
        this.active = active;
        this.duration = duration;
        this.startTime = startTime;
    }
}
