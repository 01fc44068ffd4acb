package com.f.core.diagnostics;

/*
 *
 * This interface should be implemented against for a custom log sink.
 */
public interface LogSink {
}
