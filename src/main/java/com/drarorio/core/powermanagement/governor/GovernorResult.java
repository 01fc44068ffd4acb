/*
 * Pairs a success flag with a ResultCode for BackgroundGovernor calls; getDescription joins the
 * two, for example "false BLOCKED".
 */
package com.drarorio.core.powermanagement.governor;

public final class GovernorResult
{
    public final boolean isSuccess()
    {
        return success;
    }

    private boolean success;
    private ResultCode code;

    /**
     * The success flag and the code, for the logs.
     */
    public final String getDescription()
    {
        return success + " " + code;
    }

    public GovernorResult(boolean success, ResultCode code)
    {
        this.success = success;
        this.code = code;
    }
}
