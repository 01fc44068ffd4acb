package com.f.core;

/**
 * Build-specific flags.
 */
public final class BuildFlags {

    /**
     * Is logging enabled in this build?
     */
    public static final boolean loggingEnabled =
            !Boolean.parseBoolean( null );

    /**
     * Does this build run in test mode?
     */
    public static final boolean testMode =
            Boolean.parseBoolean( null );

    /**
     * Default logging level.
     */
    public static final int DEFAULT_LEVEL =
            0;

}
