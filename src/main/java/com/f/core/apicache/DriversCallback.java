/*
 * Passes the Drivers result or the error of a DriversCache fetch on to that cache's listener.
 */
package com.f.core.apicache;

import com.f.core.transaction.DriversTransaction;
import com.drarorio.api.v3.definition.data.Drivers;

final class DriversCallback extends DriversTransaction {

	final DriversCache owner;

	DriversCallback(DriversCache apiCache) {
		super();
		this.owner = apiCache;
	}

	@Override
	public void onResult(Object result) {
		Drivers driver = (Drivers) result;
		try {
			// An exception thrown here, including one from the listener, is reported as an error
			// with a null cause.
			owner.listener.onResult(owner, driver);
		} catch (Exception e) {
			// A failing result is reported as an error.
			onError(null);
		}
	}

	@Override
	public void onError(Throwable error) {
		owner.listener.onError(owner, error);
	}

}
