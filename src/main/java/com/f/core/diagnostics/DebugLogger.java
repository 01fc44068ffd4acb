package com.f.core.diagnostics;

import com.f.core.CoreSession;

// A class for util static logging functions
public final class DebugLogger {
    // A place to put LogSinks in!
    public static LogSink sink = null;

    private static String debugTag = CoreSession.tagFor("Debug");

    /**
     * isEnabled always returns true, so every message reaches both logcat and the file log,
     * prefixed "Say: ".
     */
    public static void say(final String msg) {
        if (FileLogger.isEnabled()) {
            FileLogger.debug(debugTag, "Say: " + msg);
        }
    }
}
