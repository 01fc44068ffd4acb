/*
 * Fetches the app's service configuration as a synchronous transaction run from
 * HeartBeatTransaction.execute. The heartbeat feature in that configuration decides whether and
 * how often heartbeats happen.
 */
package com.drarorio.core.powermanagement.heartbeat;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.data.Service;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.ServiceApi;
import com.drarorio.api.v3.definition.services.ServiceConfigurationRequest;

final class ServiceConfigurationTransaction implements IApiTransactionV3
{
    final HeartBeatTransaction transaction;

    ServiceConfigurationTransaction(HeartBeatTransaction heartBeatTransaction) {
        this.transaction = heartBeatTransaction;
    }

    @Override
    public final Object execute(String apiKey, Base.Client apiClient) throws TException {
        ServiceConfigurationRequest request = new ServiceConfigurationRequest();
        // Scope and version come from the owning heartbeat transaction, which holds the account id
        // and the app version name.
        request.setScopeId(this.transaction.scopeId);
        request.setVersion(this.transaction.appVersion);
        request.setServiceType(Service.APP);
        // Returned as Object, the caller casts the result to ServiceConfiguration. A null result
        // makes the caller abort the heartbeat.
        return ((ServiceApi.Client) apiClient).getUserConfiguration(apiKey, request);
    }
}
