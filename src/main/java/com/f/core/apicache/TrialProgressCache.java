/*
 * Cached call for trial progress, refreshed after 24 hours. The server response is copied into a
 * TrialProgressResult, a Serializable snapshot that CacheManager can store in the persistent store
 * and return later without a network call.
 */
package com.f.core.apicache;

import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.ActionOnCompletion;
import com.drarorio.api.v3.definition.services.TrialProgress;
import com.drarorio.api.v3.definition.services.TrialProgressResponse;

import java.io.Serializable;

/**
 * Gets a {@link TrialProgress} object from the server each 24 hours.  
 * 
 */
public final class TrialProgressCache extends CachedApiCall<TrialProgressCache.TrialProgressResult> {

	/**
	 * Holds only the fields read from the response, so the cached object does not depend on the
	 * response type being Serializable.
	 */
	public static class TrialProgressResult implements Serializable {

		public TrialProgress progress;
		public ActionOnCompletion actionOnCompletion;
		/**
		 * -1 marks a missing period. Both values stay -1 when there is no trial period, or when
		 * neither bound is flagged as set.
		 */
		public long periodStart = -1;
		public long periodEnd = -1;

		public TrialProgressResult(TrialProgressResponse source) {
			this.progress = source.getTrialProgress();
			this.actionOnCompletion = source.getActionOnCompletion();
			if (source.getTrialPeriod() != null) {
				// If only one bound is flagged as set, both getters are still read and copied.
				if (source.getTrialPeriod().isSetPeriodStart() || source.getTrialPeriod().isSetPeriodEnd()) {
					periodStart = source.getTrialPeriod().getPeriodStart();
					periodEnd = source.getTrialPeriod().getPeriodEnd();
				}
			}
		}
	}

	@Override
	public String getCacheKey() {
		// Also names the stored entries, e.g. "com.drarorio.core.apicacher.TrialProgress.age".
		return "TrialProgress";
	}

	@Override
	public long getCacheDuration() {
		// 24 × 60 × 60 × 1000 = 86,400,000 ms.
		return 86400000;
	} // 24 hrs

	@Override
	public IAsyncApiTransactionV3<TrialProgressResult> createTransaction() {
		return new TrialProgressTransaction(this);
	}

	@Override
	public BaseApiClient getApiClient(CoreApi api) {
		// Must return the client whose transactions receive a Trial.Client, because
		// TrialProgressTransaction casts to that type.
		return api.getTrialApiClient();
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
