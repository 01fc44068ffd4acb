/*
 * Sends a logout for the given session by casting the supplied service client to the core client
 * and returning whatever its logout call returns.
 */
package com.f.core.api.transactions;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Core;

import org.apache.thrift.TException;

public final class LogoutTransaction
implements IApiTransactionV3 {

  @Override
  public final Object execute(String sessionId, Base.Client coreService) throws TException {
    Core.Client coreClient = (Core.Client) coreService;
    return coreClient.logout(sessionId);
  }

}
