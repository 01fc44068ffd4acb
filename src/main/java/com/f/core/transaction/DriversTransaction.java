/*
 * Requests the driver list with an empty DriversRequest and leaves result delivery to subclasses
 * through the transaction callbacks.
 */
package com.f.core.transaction;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.DriversRequest;
import com.drarorio.api.v3.definition.data.DriversResponse;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.DriversService;

import org.apache.thrift.TException;

public abstract class DriversTransaction implements IAsyncApiTransactionV3 {

	/** Runs the transaction, returning the drivers or null when there is no response */
	@Override
	public Object execute(String authToken, Base.Client client) throws TException {
		DriversRequest request = new DriversRequest();
		DriversResponse response = ((DriversService.Client) client).getDrivers(authToken, request);
		// A null response becomes a null result instead of a NullPointerException.
		return response == null ? null : response.getDrivers();
	}
}
