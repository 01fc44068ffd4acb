/*
 * Wake-up alarm callback that clears JourneySyncer's sleeping flag; compareAndSet leaves it
 * unchanged when already false.
 */
package com.core.journeysync;

import com.f.core.broadcastReceivers.WakeUpWatcher;

final class JourneyWakeCallback implements WakeUpWatcher{
    final JourneySyncer syncer;

    JourneyWakeCallback(JourneySyncer syncer){
        this.syncer = syncer;
    }

    @Override
    public final void onWakeUp(){
        syncer.sleeping.compareAndSet(true, false);
    }
}
