/*
 * Receives messages from the AverageThread. Message 1 asks the log manager to stop auto-started
 * logging and then acknowledges the stop, which ends the thread's wait in stopLogging. Any other
 * message, such as the periodic ping 0, is only logged.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import android.os.Message;

import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;

final class StopRequestHandler extends StopWatcher.StopSignalHandler {
    final HandlerCreator creator;
    String name;

    StopRequestHandler(HandlerCreator creator) {
        // A qualified superclass constructor call, needed because StopSignalHandler is an inner
        // class of StopWatcher.
        creator.owner.super();
        this.creator = creator;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            FileLogger.verbose(creator.owner.logTag, "Average Thread requested logging stopped");
            // Stops logging if the thread exists and has not yet had a stop acknowledged, or if
            // there is no thread at all; an already acknowledged stop is not repeated.
            if (creator.owner.logManager != null && creator.owner.averageThread != null && !creator.owner.averageThread.stopAcknowledged.get()) {
                creator.owner.logManager.stopLogging(StartMode.AUTO, StopSource.PHONE);
            } else if (creator.owner.logManager != null && creator.owner.averageThread == null){
                creator.owner.logManager.stopLogging(StartMode.AUTO, StopSource.PHONE);
            }

            // Acknowledging releases the waiting loop in AverageThread.stopLogging.
            if (creator.owner.averageThread != null && !creator.owner.averageThread.stopAcknowledged.get())
                creator.owner.averageThread.acknowledgeStop(true);
        } else {
            FileLogger.verbose(creator.owner.logTag, "Called by AverageThread");
            // Do nothing
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setName(String name) {
        this.name = name;
    }
}
