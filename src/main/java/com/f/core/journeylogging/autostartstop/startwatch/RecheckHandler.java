/*
 * Handles the delayed recheck message from StartWatcher's polling mode by restarting position
 * updates, unless stopWatcher has already cleared the poll handler.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import android.os.Handler;
import android.os.Message;

final class RecheckHandler
  extends Handler
{
  final StartWatcher watcher;
  
  RecheckHandler(StartWatcher watcher)
  {
    this.watcher = watcher;
  }
  
  @Override
  public final void handleMessage(Message message)
  {
    if (this.watcher.pollHandler != null) {
      this.watcher.startAutoJourney(1, false, this.watcher.usePolling);
    }
  }
}
