package com.f.core.transaction;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.Service;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.ServiceApi;
import com.drarorio.api.v3.definition.services.ServiceConfiguration;
import com.drarorio.api.v3.definition.services.ServiceConfigurationRequest;

import org.apache.thrift.TException;

/**
 * Loads the APP service configuration for a given scope and version.
 */
public final class ServiceConfigurationTransaction implements IAsyncApiTransactionV3 {

	/** Simplified event routing model */
	public interface ServiceConfigurationHandler {

		/**
		 * Handles successfully loaded service configuration
		 * 
		 * @param config
		 */
		public void onConfigurationReceived(ServiceConfiguration config);

		/** Handles failure to load service configuration */
		public void onConfigurationError();
	}

	private final String scopeId;
	private final String version;
	private ServiceConfigurationHandler handler;

	/** Runs the transaction */
	@Override
	public final Object execute(String authToken, Base.Client client) throws TException {
		ServiceConfigurationRequest request = new ServiceConfigurationRequest();
		request.setScopeId(this.scopeId);
		request.setVersion(this.version);
		request.setServiceType(Service.APP);
		// The client must be a ServiceApi.Client, or the cast throws ClassCastException.
		return ((ServiceApi.Client) client).getUserConfiguration(authToken, request);
	}

	/** Notifies handler of successful load */
	@Override
	public final void onResult(Object result) {
		ServiceConfiguration response = (ServiceConfiguration) result;
		this.handler.onConfigurationReceived(response);
	}

	/**
	 * Store the handler and scope details
	 * 
	 * @param scopeId
	 * @param version
	 * @param configurationHandler
	 */
	public ServiceConfigurationTransaction(String scopeId, String version, ServiceConfigurationHandler configurationHandler) {
		this.scopeId = scopeId;
		this.version = version;
		this.handler = configurationHandler;
	}

	/** Notifies handler of failure */
	@Override
	public final void onError(Throwable error) {
		// The error itself is dropped; handlers learn only that the load failed.
		this.handler.onConfigurationError();
	}
}
