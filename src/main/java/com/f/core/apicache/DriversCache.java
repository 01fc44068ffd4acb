/*
 * Singleton cached call for the driver data, stored in the persistent store under "self_driver"
 * for 24 hours. The cache does not depend on locale. DriversCallback fetches the value through the
 * driver API client.
 */
package com.f.core.apicache;

import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;

public final class DriversCache extends CachedApiCall {

	@Override
	public String getCacheKey() {
		return "self_driver";
	}

	@Override
	public long getCacheDuration() {
		// 24 × 60 × 60 × 1000 = 86,400,000 ms.
		return 86400000; // 24 hrs
	}

	@Override
	public IAsyncApiTransactionV3 createTransaction() {
		return new DriversCallback(this);
	}

	@Override
	public BaseApiClient getApiClient(CoreApi api) {
		return api.getDriverApiClient();
	}

	private static DriversCache instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DriversCache getInstance() {
		if (instance == null) {
			instance = new DriversCache();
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
