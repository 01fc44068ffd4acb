/*
 * Callback invoked by WakeUpManager each time a registered filter's alarm fires.
 */
package com.f.core.broadcastReceivers;

public interface WakeUpWatcher {
    void onWakeUp();
}
