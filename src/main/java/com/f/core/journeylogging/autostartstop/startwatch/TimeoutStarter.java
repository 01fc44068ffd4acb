/*
 * Posted to the main thread by StartWatcher.checkTimeout, it creates the timeout handler and
 * thread only when either is missing.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.FileLogger;

final class TimeoutStarter
  implements Runnable
{
  final StartWatcher watcher;
  
  TimeoutStarter(StartWatcher watcher)
  {
    this.watcher = watcher;
  }
  
  @Override
  public final void run()
  {
    if ((this.watcher.timeoutHandler == null) || (this.watcher.timeoutThread == null))
    {
      if (FileLogger.isEnabled()) {
        FileLogger.verbose(this.watcher.logTag, "creating new timeout handler for thread " + Thread.currentThread().getName());
      }
      this.watcher.timeoutHandler = new TimeoutMessageHandler(this);
      this.watcher.timeoutThread = new TimeoutThread(this);
      // Cleared before start, because after stopWatcher it is still set and the new thread's loop
      // would exit at once.
      this.watcher.stopped.set(false);
      this.watcher.timeoutThread.start();
    }
  }
}
