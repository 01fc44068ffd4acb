/*
 * Looks up the user's policy id as a cached string value named "policy_id" and reports it through
 * the given callback. pushValue and loadCached pass the string through unchanged. fetchFromServer
 * takes the id of the first policy the server returns.
 */
package com.f.core.transaction;

import com.core.journeysync.CachedSyncTransaction;
import com.core.journeysync.CachedSyncTransaction.CacheCallback;
import com.core.journeysync.JourneyDbClient;
import com.core.journeysync.ValueType;
import com.drarorio.api.v3.definition.data.Policy;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Policies;

import java.util.List;

import org.apache.thrift.TException;

public final class PolicyIdTransaction extends CachedSyncTransaction {
    @Override
    public final Object pushValue(String value) {
        return value;
    }

    @Override
    public final Object fetchFromServer(String authToken, Base.Client client) throws TException {
        List<Policy> policies = ((Policies.Client) client).getPolicies(authToken);
        // An empty or null policy list gives an empty string, which PolicyBoundTransaction treats
        // as no policy id.
        return policies != null && policies.size() > 0 ? policies.get(0).getPolicyId() : "";
    }

    @Override
    public final Object loadCached(String value) {
        return value;
    }

    public PolicyIdTransaction(JourneyDbClient journeyDbClient, CacheCallback cacheCallback) {
        super("policy_id", ValueType.STRING, "", journeyDbClient, cacheCallback, 3);
    }

}
