/*
 * Handles the outcome of a background version check for a VersionManager. A status carrying a
 * response is persisted, may raise a one-time upgrade or deprecation notice, and decides whether
 * uploads are flushed or processed. Each of these three steps has its own try block, so a failure
 * in one is logged and the others still run. Errors from the check itself are only logged.
 */
package com.f.core.version;

import com.f.core.diagnostics.FileLogger;

final class VersionCheckCallback implements VersionCheckListener
{
  final VersionManager owner;

  VersionCheckCallback(VersionManager owner)
  {
    this.owner = owner;
  }

  @Override
  public void onVersionStatus(VersionStatus status)
  {
    // A status without a server response is ignored entirely.
    if (status.hasResponse())
    {
      try
      {
        VersionStatus.persist(VersionCheckCallback.this.owner.core, status);
      }
      catch (Exception e)
      {
        FileLogger.verbose("Dc/FloVersionManager",
            "Failed to persist response", e);
      }

      // should a notification be raised?
      if (status.forceUpgrade || status.deprecated)
      {
        try
        {
          Object notificationHost =
              VersionCheckCallback.this.owner.core.getCoreService();

          if (notificationHost instanceof NotificationHost)
          {
            // check user hasn't already been warned
            boolean doNotice =
                status.forceUpgrade && VersionCheckCallback.this.owner.needsForceUpgradeNotice()
                    || status.deprecated && VersionCheckCallback.this.owner.needsDeprecatedNotice();

            // doNotice is true only for a flag not yet stored as true; a forced upgrade seen a
            // second time finds the saved flag true and raises no notice.
            if (doNotice)
            {
              VersionCheckCallback.this.owner.core.getCoreService();
            }

            // Storing the current flags makes later needs...Notice calls for the same flags return
            // false.
            VersionCheckCallback.this.owner.saveVersionFlags(status.forceUpgrade, status.deprecated);
          }
        }
        catch (Exception e)
        {
          FileLogger.verbose("Dc/FloVersionManager",
                             "issue raising local notification for version check",
                             e);
        }
      }

      // pause or resume uploads depending on whether an upgrade is forced
      try
      {
        if (status.forceUpgrade)
        {
          VersionCheckCallback.this.owner.core.getJourneyManager().flushUploads();
        }
        else
        {
          VersionCheckCallback.this.owner.core.getJourneyManager().processUploads();
        }
      }
      catch (Exception e)
      {
        FileLogger.verbose("Dc/FloVersionManager",
                           "Failed to manage uploads ", e);
      }
    }
  }

  @Override
  public void onError(Exception e)
  {
    FileLogger.verbose("Dc/FloVersionManager",
                       "Background version status check failed",
                       e);
  }
}
