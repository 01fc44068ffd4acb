/*
 * Adapts service-configuration transaction callbacks to the owning cache's listener, and passes
 * the owner itself as the source of each result.
 */
package com.f.core.apicache;

import com.f.core.transaction.ServiceConfigurationTransaction.ServiceConfigurationHandler;
import com.drarorio.api.v3.definition.services.ServiceConfiguration;

final class ServiceConfigCallback implements ServiceConfigurationHandler {

	final ServiceConfigCache owner;

	ServiceConfigCallback(ServiceConfigCache owner) {
		this.owner = owner;
	}

	@Override
	public final void onConfigurationReceived(ServiceConfiguration configuration) {
		this.owner.listener.onResult(this.owner, configuration);
	}

	@Override
	public final void onConfigurationError() {
		// Failure carries no exception here, so listeners see it only as a null result.
		owner.listener.onResult(owner, null);
	}

}
