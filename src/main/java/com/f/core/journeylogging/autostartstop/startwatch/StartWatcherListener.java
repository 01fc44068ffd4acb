/*
 * Walking detector callback bound to one StartWatcher; it only holds the watcher reference.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.melvovik.core.journeylogging.autostartstop.WalkingDetector;

final class StartWatcherListener
  implements WalkingDetector.WalkingCallback
{
  final StartWatcher watcher;
  
  StartWatcherListener(StartWatcher watcher)
  {
    this.watcher = watcher;
  }
}
