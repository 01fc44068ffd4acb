/*
 * Fetches BLE device details for the user's policy. Construction starts a policy-id lookup through
 * the parent class, and once a non-empty id is known the parent runs this transaction. Its execute
 * then wraps that id in a policy-id search field. If no id is available, the outcome goes down the
 * error path instead.
 */
package com.f.core.transaction;

import com.core.journeysync.JourneyDbClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.v3.definition.data.BleDeviceDetailsRequest;
import com.drarorio.api.v3.definition.data.SearchField;
import com.drarorio.api.v3.definition.data.SearchFieldKey;
import com.drarorio.api.v3.definition.data.SearchFieldValue;
import com.drarorio.api.v3.definition.data.Value;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.BleDevices;

import org.apache.thrift.TException;

public abstract class BleDeviceDetailsTransaction extends PolicyBoundTransaction {

    public BleDeviceDetailsTransaction(CoreApi coreApi, JourneyDbClient journeyDbClient) {
        super(coreApi, journeyDbClient, coreApi.getBleDevicesApiClient());
    }

    @Override
    public final void onPolicyUnavailable() {
        // Turns a missing policy id into a TException passed to onError, the same callback a
        // failed server request uses.
        onError(new TException("no policy id"));
    }

    @Override
    public Object execute(String authToken, Base.Client client) throws TException {
        SearchField policyIdSearchField = new SearchField();
        policyIdSearchField.setKey(SearchFieldKey.POLICY_ID);
        // The policy id is stored by the parent before it runs this transaction, so execute reads
        // the id found by the lookup.
        policyIdSearchField.setValue(new SearchFieldValue(SearchFieldValue._Fields.VALUE,
                new Value(Value._Fields.STRING_VAL, getPolicyId())));

        BleDeviceDetailsRequest bleDeviceDetailsRequest = new BleDeviceDetailsRequest();
        bleDeviceDetailsRequest.setSearchField(policyIdSearchField);
        return ((BleDevices.Client) client).getDeviceDetails(authToken, bleDeviceDetailsRequest);
    }
}
