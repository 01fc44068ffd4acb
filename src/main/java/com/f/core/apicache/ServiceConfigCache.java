/*
 * Singleton cached call for the full service configuration, kept in the persistent store for 24
 * hours. The transaction receives the service name and version together with a
 * ServiceConfigCallback that reports back to this cache.
 */
package com.f.core.apicache;

import com.f.core.transaction.ServiceConfigurationTransaction;
import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;

/**
 * Wrapper class for API call for fetching full service configuration.<br/>
 * 
 */
public final class ServiceConfigCache extends CachedApiCall {

	private static CachedApiCall instance;

	/**
	 * Fixed by the first getInstance call, together with serviceVersion.
	 */
	private String serviceName;

	private String serviceVersion;

	private ServiceConfigCache(String serviceName, String serviceVersion) {
		this.serviceName = serviceName;
		this.serviceVersion = serviceVersion;
	}

	@Override
	public String getCacheKey() {
		// The key does not include the service name or version, so every configuration shares one
		// cache entry.
		return "full_service_configuration";
	}

	@Override
	public long getCacheDuration() {
		// 1000 × 60 × 60 × 24 = 86,400,000 ms, the same 24 hours as the other caches.
		return 1000 * 60 * 60 * 24;
	}

	@Override
	public IAsyncApiTransactionV3 createTransaction() {
		return new ServiceConfigurationTransaction(serviceName, serviceVersion, new ServiceConfigCallback(this));
	}

	@Override
	public BaseApiClient getApiClient(CoreApi api) {
		return api.getServiceApiClient();
	}

	/**
	 * Only the first call's arguments are used. Later calls get the same instance even if they
	 * pass a different name or version.
	 */
	public static CachedApiCall getInstance(String serviceName, String serviceVersion) {
		if (instance == null) {
			instance = new ServiceConfigCache(serviceName, serviceVersion);
		}
		return instance;
	}

	@Override
	public boolean isLocaleSpecific() {
		return false;
	}

	@Override
	public boolean isFileCached() {
		return false;
	}

}
