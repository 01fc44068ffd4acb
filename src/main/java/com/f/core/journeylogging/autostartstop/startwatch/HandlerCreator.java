/*
 * Creates the stop-request handler on the thread it runs on and hands it to the AverageThread.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.FileLogger;

final class HandlerCreator implements Runnable {


    final StopWatcher owner;

    HandlerCreator(StopWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A handler is created only when there is none or when the thread holds a different one;
        // otherwise the existing pairing is kept.
        if (owner.logStoppedHandler == null
            || owner.logStoppedHandler != this.owner.averageThread.getHandler()) {
            owner.logStoppedHandler = new StopRequestHandler(this);
            owner.averageThread.setHandler(owner.logStoppedHandler);
            // The thread name is recorded so ensureRunning can tell when it is later called from a
            // different thread.
            owner.logStoppedHandler.setName(Thread.currentThread().getName());
        } else {
            FileLogger.verbose(owner.logTag, "DL-917 Skipping Handler Creation because handler is not null and logstoppedhandler is gethandler");
        }
    }
}
