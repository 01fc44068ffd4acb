/*
 * Receives either a parsed version status or the exception from a version check.
 */
package com.f.core.version;

public interface VersionCheckListener
{
  public abstract void onVersionStatus(VersionStatus versionStatus);

  public abstract void onError(Exception e);
}
