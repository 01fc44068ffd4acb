package com.f.core.apicache;

import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;

/**
 * {@link CachedApiCall} for accessing the server time.
 * <p>
 * Returns a {@link Long} for the difference between UTC and server time in milliseconds.
 * 
 */
public final class ServerTimeCache extends CachedApiCall {

	@Override
	public String getCacheKey() {
		return "ServerTime";
	}

	@Override
	public long getCacheDuration() {
		// 60 × 60 × 1000 = 3,600,000 ms, one hour, so a cached offset is at most an hour old.
		return 3600000;
	} // 1 hr

	@Override
	public IAsyncApiTransactionV3 createTransaction() {
		return new ServerTimeTransaction(this);
	}

	@Override
	public BaseApiClient getApiClient(CoreApi api) {
		return api.getTimeApiClient();
	}

	private static ServerTimeCache instance;

	/**
	 * Created on first use; all callers share this instance and its listener.
	 */
	public static ServerTimeCache getInstance() {
		if (instance == null) {
			instance = new ServerTimeCache();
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
