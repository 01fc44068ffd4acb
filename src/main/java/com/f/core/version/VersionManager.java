/*
 * Runs the app's version check. register stores the session and locale, schedules periodic
 * wake-ups, clears stored version data when the installed version code has risen, and then runs a
 * first check at once. Each wake-up sends a VersionCheckTransaction asynchronously, carrying the
 * version code, IMEI and locale. VersionResponseListener turns the reply into a VersionStatus for
 * VersionCheckCallback. Flags in the persistent cache record which notices were already given.
 * register must run before onWakeUp, because every path uses core.
 */
package com.f.core.version;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.diagnostics.FileLogger;
import com.f.core.storage2.PersistentCache;
import com.f.core.storage2.PersistentCacheManager;
import com.f.core.transaction.VersionCheckTransaction;

public final class VersionManager implements WakeUpWatcher
{
  /**
   * Stays en-GB until register supplies the caller's locale.
   */
  private String locale;

  /**
   * Package-private so VersionCheckCallback can reach the session; null until register runs.
   */
  CoreSession core;

  private final String forceUpgradeKey;
  private final String deprecatedKey;

  public VersionManager()
  {
    locale = "en-GB";

    forceUpgradeKey = "com.drarorio.versionmanager.isforceupgrade";
    deprecatedKey = "com.drarorio.versionmanager.isdeprecated";
  }

  @Override
  public void onWakeUp()
  {
    FileLogger.verbose("Dc/FloVersionManager", "Version Manager woke up");

    VersionCheckListener callback = new VersionCheckCallback(this);

    // A local copy, so the transaction gets the locale as it stands at this wake-up.
    String locale = this.locale;

    try
    {
      int appVersionCode = readAppVersionCode(core);
      saveVersionCode(appVersionCode);

      VersionResponseListener listener =
          new VersionResponseListener(this, callback);

      VersionCheckTransaction checkTransaction =
          new VersionCheckTransaction(listener,
                                      appVersionCode,
                                      core.getImei(),
                                      locale);

      core.getServiceClient().runAsyncTransaction(checkTransaction);
    }
    catch (Exception e)
    {
      // Only failures raised before or while queuing the transaction land here; the async result
      // arrives through the listener.
      callback.onError(e);
    }
  }

  public void register(CoreSession coreSession, String locale)
  {
    this.core = coreSession;
    this.locale = locale;

    coreSession.getAccountId();
    // 24 hours in milliseconds (86,400,000); the diagnostics preference shortens it to one minute
    // (60,000).
    long pollTimeInMillis = 1000 * 60 * 60 * 24;

    if (core.getPreferences().isDiagVersionCheck()) {
      pollTimeInMillis = 1000 * 60;
    }

    WakeUpManager.register(coreSession.getCoreService(),
                           this,
                           pollTimeInMillis,
                           "DailyVersionCheck");

    FileLogger.verbose("Dc/FloVersionManager",
        "Version Manager registered for wakeup every " + pollTimeInMillis
            + " seconds");

    try
    {
      int currentVersionCode = readAppVersionCode(core);

      int previousVersionCode = (Integer) PersistentCacheManager.getCacheFor(
          core)
          .getObject("com.drarorio.floversionmanager.versioncode",
                     Integer.valueOf(0));

      // The stored code defaults to 0, so a first install (for example 42 > 0) also clears data;
      // an unchanged code leaves the data alone.
      if (currentVersionCode > previousVersionCode)
      {
        // clear any version data that might negatively impact the app
        clearVersionData();

        FileLogger.verbose("Dc/FloVersionManager",
            "Cleared version data because app was upgraded");
      }

      saveVersionCode(currentVersionCode);
    }
    catch (Exception e)
    {
      FileLogger.verbose("Dc/FloVersionManager",
          "Package replacement failed ", e);
    }

    // Runs one check now rather than waiting for the first scheduled wake-up.
    this.onWakeUp();
  }

  /**
   * Resets the persisted status, both notice flags and the previous popup time, then resumes the
   * uploads that VersionCheckCallback flushes when an upgrade is forced.
   */
  private void clearVersionData()
  {
    try
    {
      VersionStatus versionStatus = new VersionStatus(false,
                                                      null,
                                                      null,
                                                      null,
                                                      false, false);

      VersionStatus.persist(core, versionStatus);

      saveVersionFlags(false, false);

      // clear previous popup
      long previousPopupTime = 0;

      // Nested so that a failure storing the popup time is logged without skipping processUploads.
      try
      {
        PersistentCacheManager.getCacheFor(core)
            .putBoxedLong("com.drarorio.persist.versioncheck.previouspopup",
                          Long.valueOf(previousPopupTime));

        FileLogger.verbose("Dc/FloVersionResponse",
            "Clear previous popup time");
      }
      catch (Exception e)
      {
        FileLogger.verbose("Dc/FloVersionResponse",
            "Failed to clear previous popup time");
      }

      core.getJourneyManager().processUploads();

      FileLogger.verbose("Dc/FloVersionManager",
          "Successfully cleared version data");
    }
    catch (Exception e)
    {
      FileLogger.verbose("Dc/FloVersionManager",
          "Failed to clear version data ", e);
    }
  }

  /**
   * Called with (false, false) when clearing data, and with the status's own flags after a notice
   * decision.
   */
  void saveVersionFlags(boolean forceUpgrade, boolean deprecated)
  {
    try
    {
      PersistentCacheManager.getCacheFor(core)
          .putBoxedBoolean(forceUpgradeKey, Boolean.valueOf(forceUpgrade));

      PersistentCacheManager.getCacheFor(core)
          .putBoxedBoolean(deprecatedKey, Boolean.valueOf(deprecated));
    }
    catch (Exception e)
    {
      FileLogger.error("Dc/FloVersionManager",
          "Error getting persistent cache to save version notification", e);
    }
  }

  /**
   * A missing entry reads as false, so a never-stored flag means a notice is needed; a cache error
   * returns false and suppresses the notice.
   */
  final boolean needsForceUpgradeNotice()
  {
    boolean result = false;

    try
    {
      Boolean hasShownForceUpgrade = (Boolean) PersistentCacheManager
          .getCacheFor(core).getObject(this.forceUpgradeKey, false);

      result = !hasShownForceUpgrade;
    }
    catch (Exception e)
    {
      FileLogger.error("Dc/FloVersionManager",
          "Error getting persistent cache for version notification",
          e);
    }

    return result;
  }



  /**
   * Follows the same rules as needsForceUpgradeNotice, for the deprecated flag.
   */
  final boolean needsDeprecatedNotice()
  {
    boolean result = false;

    try
    {
      Boolean hasShownDeprecated = (Boolean) PersistentCacheManager
          .getCacheFor(core).getObject(this.deprecatedKey, false);

      result = !hasShownDeprecated;
    }
    catch (Exception e)
    {
      FileLogger.error("Dc/FloVersionManager",
          "Error getting persistent cache for version notification",
          e);
    }

    return result;
  }

  /**
   * Writes under the same key that register reads to detect an upgrade.
   */
  private void saveVersionCode(int versionCode)
  {
    PersistentCache cache = PersistentCacheManager.getCacheFor(core);

    cache.putBoxedInteger("com.drarorio.floversionmanager.versioncode",
                          Integer.valueOf(versionCode));
  }

  /**
   * Reads the installed package's versionCode from the PackageManager; lookup failures propagate
   * to the caller's catch.
   */
  private static int readAppVersionCode(CoreSession session)
      throws Exception
  {
    Context context = session.getCoreService().getApplicationContext();
    String packageName = context.getPackageName();
    PackageInfo packageInfo = context.getPackageManager()
        .getPackageInfo(packageName, 0);

    return packageInfo.versionCode;
  }
}
