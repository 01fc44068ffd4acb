/*
 * Base for transactions that need the policy id. The constructor starts a cached policy-id lookup
 * with this object as its callback, so construction alone sets the request going. The callback
 * either stores the id and runs the subclass on its own API client, or calls onPolicyUnavailable.
 */
package com.f.core.transaction;

import com.core.journeysync.CachedSyncTransaction;
import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.CachedValue;
import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;

public abstract class PolicyBoundTransaction <T>  implements CachedSyncTransaction.CacheCallback, IAsyncApiTransactionV3<T> {

    private BaseApiClient apiClient;
    private String policyId;

    public PolicyBoundTransaction(CoreApi coreApi, JourneyDbClient journeyDbClient, BaseApiClient apiClient) {
        this.apiClient = apiClient;
        // look up the policy id first; this transaction runs once it is known
        coreApi.getPoliciesApiClient().runAsyncTransaction(new PolicyIdTransaction(journeyDbClient, this));
    }

    @Override
    public final void onCached(CachedValue value) {
        // Null, a null string or an empty string all count as unavailable. The id is stored before
        // the run, so execute can read it.
        if (value != null && value.getStringValue() != null && value.getStringValue().length() > 0) {
            this.policyId = value.getStringValue();
            this.apiClient.runAsyncTransaction(this);
        } else {
            onPolicyUnavailable();
        }
    }

    public final String getPolicyId() {
        return this.policyId;
    }

    public abstract void onPolicyUnavailable(); // called when no policy id is available
}
