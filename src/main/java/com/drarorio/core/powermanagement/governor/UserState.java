package com.drarorio.core.powermanagement.governor;

import java.io.Serializable;

public class UserState implements Serializable
{
    /**
     * While paused, BackgroundGovernor allows uploads and reports no battery pause.
     */
    public final boolean isPaused()
    {
        return paused;
    }

    private boolean paused = false;
    private long since = 0L;

    // The arguments are not stored; the state always starts unpaused.
    public UserState(boolean paused, long since)
    {
    }
}
