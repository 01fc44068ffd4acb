/*
 * User override state. BackgroundGovernor reads only isPaused, which lets uploads through and
 * makes the battery pause queries report false.
 */
package com.drarorio.core.powermanagement.governor;

import java.io.Serializable;

public class UserState implements Serializable
{
    public final boolean isPaused()
    {
        return paused;
    }

    private boolean paused = false;
    private long since = 0L;

    // The arguments are stored as given.
    public UserState(boolean paused, long since)
    {
        this.paused = paused;
        this.since = since;
    }
}
