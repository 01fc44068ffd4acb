/*
 * Caches the user record fetched through the users API client. The base cache class asks it for a
 * transaction, client, key and lifetime. The transaction then reports back through the handler
 * methods, which forward the outcome to the listener.
 */
package com.f.core.apicache;

import com.f.core.transaction.UserTransaction;
import com.f.core.transaction.UserTransaction.UserHandler;
import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.User;

/** Cache holding the user details */
public final class UserCache extends CachedApiCall<User> implements UserHandler {
	@Override
	public final IAsyncApiTransactionV3<User> createTransaction() {
		// Passes itself as the handler, so onUserLoaded and onUserError receive the outcome.
		return new UserTransaction(this);
	}

	@Override
	public final BaseApiClient getApiClient(CoreApi api) {
		return api.getUsersApiClient();
	}

	@Override
	public final long getCacheDuration() {
		// 86400000 ms is 24 hours: 24 × 60 × 60 × 1000.
		return 86400000L;
	}

	@Override
	public final String getCacheKey() {
		return "UserCache";
	}

	@Override
	public final boolean isLocaleSpecific() {
		return false;
	}

	@Override
	public final boolean isFileCached() {
		return false;
	}

	@Override
	public final void onUserLoaded(User user) {
		this.listener.onResult(this, user);
	}

	@Override
	public final void onUserError(Throwable error) {
		this.listener.onError(this, error);
	}
}
