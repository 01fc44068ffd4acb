package com.f.core.version;

/**
 * Sort of generic interface to communicate that the core is able to setup local
 * notifications
 */

public interface NotificationHost
{
  // Nothing needed to qualify at the moment
}
