/*
 * Adapts the transaction's success and error callbacks to a VersionCheckListener.
 */
package com.f.core.version;

import com.f.core.transaction.VersionCheckTransaction;
import com.drarorio.api.v3.definition.services.VersionDetailsResponse;

final class VersionResponseListener implements VersionCheckTransaction.VersionCheckHandler
    {
      final VersionManager owner;
      final VersionCheckListener callback;

      VersionResponseListener(VersionManager owner, VersionCheckListener callback)
      {
        this.owner = owner;
        this.callback = callback;
      }

      @Override
      public void onVersionDetails(VersionDetailsResponse versionDetailsResponse)
      {
        // The response constructor marks the status as having a response, so VersionCheckCallback
        // acts on it.
        callback.onVersionStatus(new VersionStatus(versionDetailsResponse));
      }

      @Override
      public void onVersionError(Exception e)
      {
        // Errors go straight to the listener.
        callback.onError(e);
      }

    }
