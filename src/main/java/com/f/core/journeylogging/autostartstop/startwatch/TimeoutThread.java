/*
 * Sends a tick to the watcher's timeout handler, then sleeps for TIME_OUT_INTERVAL (30000 ms under
 * either strategy), repeating until the stopped flag is set.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.FileLogger;

final class TimeoutThread
  extends Thread
{
  final TimeoutStarter starter;
  
  TimeoutThread(TimeoutStarter starter)
  {
    this.starter = starter;
  }
  
  @Override
  public final void run()
  {
    while (!this.starter.watcher.stopped.get())
    {
      FileLogger.verbose(this.starter.watcher.logTag, "startwatcher timeout thread woke up");
      if (this.starter.watcher.timeoutHandler != null) {
        this.starter.watcher.timeoutHandler.sendEmptyMessage(0);
      }
      try
      {
        // An interrupted sleep is ignored and the loop rechecks the flag, so the thread exits once
        // a sleep ends after stopWatcher.
        Thread.sleep(this.starter.watcher.getTimingValue(StartWatcher.TimingParameter.TIME_OUT_INTERVAL));
      }
      catch (Exception e) {}
    }
    FileLogger.verbose(this.starter.watcher.logTag, "exitting startwatcher timeout thread");
  }
}
