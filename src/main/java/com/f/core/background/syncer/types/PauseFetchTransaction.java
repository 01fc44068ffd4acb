/*
 * Builds and sends a by-date pause query for this device: execute fills the criteria with the
 * hashed device id taken from the syncer's context and a window from fromDate to the current time,
 * then returns the pause service's response, which PauseSyncer saves.
 */
package com.f.core.background.syncer.types;

import org.apache.thrift.TException;

import com.f.core.config2.AndroidUtils;
import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.GetPauseRequest;
import com.drarorio.api.v3.definition.services.PauseDateRequestType;
import com.drarorio.api.v3.definition.services.Pauses;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class PauseFetchTransaction implements IApiTransactionV3 {
    final PauseSyncer syncer;
    final long fromDate;

    PauseFetchTransaction(PauseSyncer syncer, long fromDate) {
        this.syncer = syncer;
        this.fromDate = fromDate;
    }

    @Override
    public Object execute(String oauth, Base.Client service) throws TException {
        PauseDateRequestType criteria = new PauseDateRequestType();

        GetPauseRequest request = new GetPauseRequest();

        List<String> devices = new ArrayList<String>();
        // The device list holds a single entry, the hashed id of this device.
        devices.add(AndroidUtils.getHashedDeviceId(syncer.context));

        criteria.setDeviceIds(devices);
        // The end of the window is read each time execute runs, while its start was fixed at
        // construction.
        criteria.setToDate(new Date().getTime());
        criteria.setFromDate(fromDate);

        request.setByDate(criteria);
        return ((Pauses.Client) service).getPause(oauth, request);
    }
}
