/*
 * Holds the two flags set by BackgroundGovernor.evaluate: (true, true) at or below the low
 * threshold and (false, false) at or above the high threshold.
 */
package com.drarorio.core.powermanagement.governor;

import java.io.Serializable;

/**
 * Battery pause state of the BackgroundGovernor.
 */
public class BatteryState implements Serializable
{
    private boolean suppressed;
    private boolean overridden;

    public final boolean isSuppressed()
    {
        return suppressed;
    }

    public final boolean isOverridden()
    {
        return overridden;
    }

    public BatteryState(boolean suppressed, boolean overridden)
    {
        this.suppressed = suppressed;
        this.overridden = overridden;
    }
}
