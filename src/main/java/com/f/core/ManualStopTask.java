package com.f.core;

import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;

/**
 * Ends a journey as a manual stop from the phone. Any exception is logged, not rethrown.
 */
final class ManualStopTask implements Runnable {
    final CoreSession core;

    ManualStopTask( final CoreSession core ) {
        this.core = core;
    }

    @Override
    public final void run() {
        try {
            if ( core.getJourneyState().isActive() || core.getJourneyState().isPaused() ) { 
            	core.getJourneyController().stop( StartMode.MANUAL, StopSource.PHONE );
            }
            	// Runs whether or not a journey was active or paused, so finalizing also happens
            	// when there was nothing to stop.
            	core.getJourneyController().finalizeStop( StartMode.MANUAL, StopSource.PHONE );
           
        } catch ( final Exception e ) {
            FileLogger.verbose( CoreSession.TAG, "Failed to trigger manual stop", e );
        }
    }
}
