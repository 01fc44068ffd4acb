/*
 * Requests basic trial progress from the server and wraps the response in a TrialProgressResult.
 * The result is passed to the owning cache's listener. Through CacheManager, that listener stores
 * the result and reports it to the app.
 */
package com.f.core.apicache;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Trial;
import com.drarorio.api.v3.definition.services.TrialProgressRequest;
import com.drarorio.api.v3.definition.services.TrialProgressRequestType;
import com.drarorio.api.v3.definition.services.TrialProgressResponse;

final class TrialProgressTransaction implements IAsyncApiTransactionV3 {

	final TrialProgressCache owner;

	TrialProgressTransaction(TrialProgressCache trialProgressCache) {
		this.owner = trialProgressCache;
	}

	@Override
	public Object execute(String session, Base.Client clientGenericForm) throws TException {
		TrialProgressRequest request = new TrialProgressRequest();
		request.setRequestType(TrialProgressRequestType.BASIC_REQUEST);
		// The cast depends on TrialProgressCache.getApiClient supplying the trial API client.
		TrialProgressResponse response = ((Trial.Client) clientGenericForm).getTrialProgress(session, request);
		TrialProgressCache.TrialProgressResult result = new TrialProgressCache.TrialProgressResult(response);
		return result;
	}

	@Override
	public void onResult(Object result) {
		// The result is sent on as is. A null result reaches CacheManager, which treats it as an
		// error.
		owner.listener.onResult(owner, (TrialProgressCache.TrialProgressResult) result);
	}

	@Override
	public void onError(Throwable error) {
		owner.listener.onError(owner, error);
	}

}
