/*
 * Adapts the GMS activity library's logging bridge to this app's logs. Result-coded messages go to
 * the core diagnostic log's activity-recognition file when the service, core and diagnostic log
 * all exist, and otherwise to FileLogger at info level. Both logcat variants pass straight through
 * to FileLogger.info. PositionWatcher creates one each time it sets up GMS detection.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.LogFile;
import com.drarorio.gms.activity.GmsLogBridge;

final class GmsLogForwarder implements GmsLogBridge
{
    final PositionWatcher watcher;

    GmsLogForwarder(final PositionWatcher host)
    {
        this.watcher = host;
    }

    @Override
    public void simpleLog(final int resultCode, final String logString)
    {
        // The checks stop at the first missing link, and the fallback line keeps the text but
        // drops resultCode.
        if (this.watcher.service == null
                || this.watcher.service.getCore() == null
                || this.watcher.service.getCore().getDiagnosticLog() == null)
            FileLogger.info(this.watcher.logTag,
                    "Could not find diagnostic log manager for logstring: "
                            + logString);
        else
            this.watcher.service.getCore().getDiagnosticLog()
                    .writeLog(LogFile.FLO_ACTIVITY_RECOGNITION_LOG, resultCode,
                            logString);
    }

    @Override
    public void logcat(final String tag, final String logString)
    {
        FileLogger.info(tag, logString);
    }
    
    @Override
    public void logcat(final String tag, final String logString, final Exception e)
    {
        FileLogger.info(tag, logString, e);
    }
}
