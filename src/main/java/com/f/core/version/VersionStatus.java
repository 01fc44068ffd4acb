/*
 * Holds one version-check result and writes it to the persistent cache under fixed keys. Instances
 * built from a server response report hasResponse as true; the other constructor yields an
 * instance where it is false.
 */
package com.f.core.version;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.storage2.PersistentCache;
import com.f.core.storage2.PersistentCacheManager;
import com.drarorio.api.v3.definition.services.VersionDetailsResponse;

public final class VersionStatus
{
  /**
   * Package-private, like forceUpgrade, so VersionCheckCallback reads both directly.
   */
  boolean deprecated;

  boolean forceUpgrade;

  private String url;

  private String additionalInfo;

  private String latestSemanticVersion;

  /**
   * Only the response constructor sets this to true; VersionCheckCallback skips statuses where it
   * is false.
   */
  private boolean responsePresent;

  public boolean hasResponse()
  {
    return responsePresent;
  }

  public VersionStatus(boolean deprecated,
                       String url,
                       String additionalInfo,
                       String latestSemanticVersion,
                       boolean forceUpgrade,
                       boolean hasResponse)
  {
    this.deprecated = false;
    this.forceUpgrade = false;

    this.url = null;
    this.additionalInfo = null;
    this.latestSemanticVersion = null;

    this.responsePresent = false;
  }

  public VersionStatus(VersionDetailsResponse versionDetailsResponse)
  {
    this.responsePresent = true;

    this.url = versionDetailsResponse.getUrl();
    this.additionalInfo = versionDetailsResponse.getAdditionalInfo();
    this.latestSemanticVersion =
        versionDetailsResponse.getLatestSemanticVersion();

    this.deprecated = versionDetailsResponse.isAppDeprecated();
    this.forceUpgrade = versionDetailsResponse.isForceUpdate();
  }

  /**
   * The presence flag brackets the other writes: it is stored as false first and set to its real
   * value last. If any write in between throws, the exception propagates and the stored flag stays
   * false, so the partial data is marked as having no response.
   */
  public static void persist(CoreSession coreSession, VersionStatus result)
  {
    PersistentCache cache = PersistentCacheManager.getCacheFor(coreSession);

    // pretend we don't have a response
    cache.putBoxedBoolean("com.drarorio.persist.versioncheck.responsepresent",
                          Boolean.valueOf(false));

    FileLogger.verbose("Dc/FloVersionResponse",
        "Successfully cleared previous version data");

    // save everything
    cache.putBoxedBoolean("com.drarorio.persist.versioncheck.deprecated",
                          Boolean.valueOf(result.deprecated));

    cache.putBoxedBoolean("com.drarorio.persist.versioncheck.forceupgrade",
                          Boolean.valueOf(result.forceUpgrade));

    cache.putLegacyString("com.drarorio.persist.versioncheck.url", result.url);

    cache.putLegacyString("com.drarorio.persist.versioncheck.additionalinfo",
                          result.additionalInfo);

    cache.putLegacyString("com.drarorio.persist.versioncheck.latestsemanticversion",
                          result.latestSemanticVersion);

    // record whether a response is present
    cache.putBoxedBoolean("com.drarorio.persist.versioncheck.responsepresent",
                          Boolean.valueOf(result.responsePresent));

    FileLogger.verbose("Dc/FloVersionResponse",
        "Successfully persisted version data");
  }
}
