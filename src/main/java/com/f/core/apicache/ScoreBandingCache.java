/*
 * Cached call for score banding, fetched through a ScoreBandingFetcher that reports back through
 * the BandingCallback methods here. The value is locale-specific and file-cached. CacheManager
 * therefore stores it as largecache/SCORE_BANDING.cache and refetches it when the saved language
 * no longer matches the device language.
 */
package com.f.core.apicache;

import com.core.journeysync.ScoreBandingFetcher;
import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.ScoreBanding;

public final class ScoreBandingCache extends CachedApiCall implements ScoreBandingFetcher.BandingCallback {

	@Override
	public String getCacheKey() {
		return "SCORE_BANDING";
	}

	@Override
	public long getCacheDuration() {
		return 86400000; // 24 hrs
	}

	@Override
	public IAsyncApiTransactionV3 createTransaction() {
		return new ScoreBandingFetcher(this);
	}

	@Override
	public BaseApiClient getApiClient(CoreApi api) {
		return api.getScoresApiClient();
	}

	@Override
	public void onScoreBanding(ScoreBanding banding) {
		listener.onResult(this, banding);
	}

	@Override
	public void onScoreError() {
		// A null error makes CacheManager return the cached copy, if one exists, as a result.
		listener.onError(this, null);
	}

	@Override
	public boolean isLocaleSpecific() {
		return true;
	}
	
	@Override
	public boolean isFileCached() {
		return true;
	}

}
