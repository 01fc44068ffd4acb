/*
 * Singleton cached call for the policy's devices, kept for 24 hours under "policy_devices". It has
 * no transaction and no API client, so runBlocking throws BlockingUnavailableException. When
 * CacheManager runs off the main thread, it catches that exception, logs a warning and falls back
 * to runAsync.
 */
package com.f.core.apicache;

import com.core.journeysync.JourneyDbClient;
import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;

public final class PolicyDevicesCache extends CachedApiCall {

	private JourneyDbClient apiEnvironment;

	@Override
	public String getCacheKey() {
		return "policy_devices";
	}

	@Override
	public long getCacheDuration() {
		return 86400000; // 24 hrs
	}

	@Override
	public IAsyncApiTransactionV3 createTransaction() {
		return null;
	}

	@Override
	public void runAsync(CoreApi api, Object cacheArg) {
		// Replaces the base flow by building a BleDevicesCallback from this cache, the given API
		// and the stored client.
		new BleDevicesCallback(this,api, apiEnvironment);
	}
	
	@Override
	public BaseApiClient getApiClient(CoreApi api) {
		return null;
	}

	private PolicyDevicesCache(JourneyDbClient client) {
		apiEnvironment = client;
	}

	private static PolicyDevicesCache instance;

	/**
	 * The client passed in is only used on the first call. Later calls return the existing
	 * instance and ignore their argument.
	 */
	public static PolicyDevicesCache getInstance(JourneyDbClient client) {
		if (instance == null) {
			instance = new PolicyDevicesCache(client);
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
