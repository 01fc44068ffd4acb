/*
 * Stops manual logging from whatever thread runs this task. If the event bus reports logging
 * active or paused, logging is stopped first, and then it is unprepared. An exception from either
 * call is logged verbosely and swallowed, so if the stop throws, the unprepare is skipped.
 */
package com.f.core;

import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;
import com.f.core.service.state.CoreState;

final class ManualStopTask implements Runnable {
    final CoreSession core;

    ManualStopTask( final CoreSession core ) {
        this.core = core;
    }

    @Override
    public final void run() {
        try {
            if ( core.getEventBus().isLogging() || core.getEventBus().getState() == CoreState.LOGGING_PAUSED ) { 
            	core.getJourneyManager().stopLogging( StartMode.MANUAL, StopSource.PHONE );
            }
            	// Runs whether or not the stop above was needed.
            	core.getJourneyManager().unprepareLogging( StartMode.MANUAL, StopSource.PHONE );
           
        } catch ( final Exception e ) {
            FileLogger.verbose( CoreSession.TAG, "Failed to trigger manual stop", e );
        }
    }
}
