/*
 * Alarm callback for JourneyTagger: it clears the sleeping flag, ending sleepUntilWoken's polling
 * loop within one poll interval.
 */
package com.core.journeysync;

import com.f.core.broadcastReceivers.WakeUpWatcher;

final class TaggerWakeCallback implements WakeUpWatcher {
    final JourneyTagger tagger;

    TaggerWakeCallback(JourneyTagger tagger){
        this.tagger = tagger;
    }

    @Override
    public final void onWakeUp(){
        tagger.sleeping.compareAndSet(true, false);
    }


}
