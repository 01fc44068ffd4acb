/*
 * Sends one pause-end update for PauseSyncer: execute casts the service to the pause client, calls
 * update with the request and returns null, so a failure reaches the caller only as a thrown
 * TException.
 */
package com.f.core.background.syncer.types;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Pauses;
import com.drarorio.api.v3.definition.services.UpdatePauseRequest;

final class PauseUpdateTransaction implements IApiTransactionV3 {

    final PauseSyncer syncer;
    final UpdatePauseRequest request;

    PauseUpdateTransaction(PauseSyncer syncer, UpdatePauseRequest request) {
        this.syncer = syncer;
        this.request = request;
    }

    @Override
    public Object execute(String oauth, Base.Client service) throws TException {
        ((Pauses.Client) service).update(oauth, this.request);
        return null;

    }
}
