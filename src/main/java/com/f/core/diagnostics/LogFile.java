/*
 * Names the diagnostic log streams, each giving the file prefix, with a trailing underscore, that
 * DiagnosticLogManager uses.
 */
package com.f.core.diagnostics;

public enum LogFile {
    LIBERTY_MUTUAL_PAIRING_LOG("pairing"),
    FLO_ACTIVITY_RECOGNITION_LOG("flo_activity");

    private final String prefix;

    LogFile(final String prefix) {
        this.prefix = prefix + "_";
    }

    public final String getPrefix() {
        return prefix;
    }
}
