/*
 * Wraps one pause-creation request for PauseSyncer's runTransaction call; execute casts the given
 * service to the pause client and returns the createPause response, whose pause id PauseSyncer
 * stores as the journey's description.
 */
package com.f.core.background.syncer.types;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.CreatePauseRequest;
import com.drarorio.api.v3.definition.services.Pauses;

final class PauseCreateTransaction implements IApiTransactionV3 {

    final PauseSyncer syncer;
    final CreatePauseRequest request;

    PauseCreateTransaction(PauseSyncer syncer, CreatePauseRequest request) {
        this.syncer = syncer;
        this.request = request;

    }

    @Override
    public Object execute(String oauth, Base.Client service) throws TException {
        return ((Pauses.Client) service).createPause(oauth, this.request);
    }

}
