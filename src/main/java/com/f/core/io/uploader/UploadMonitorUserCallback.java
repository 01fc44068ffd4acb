/*
 * Stores the user id from the monitor's user lookup, or retries the lookup after an error.
 */
package com.f.core.io.uploader;

import com.f.core.diagnostics.FileLogger;
import com.f.core.apicache.CacheListener;
import com.f.core.apicache.CachedApiCall;
import com.drarorio.api.v3.definition.services.User;

import java.io.Serializable;

final class UploadMonitorUserCallback implements CacheListener {
	final UploadMonitor monitor;

	UploadMonitorUserCallback(UploadMonitor monitor) {
		this.monitor = monitor;
	}

	@Override public final void onResult(CachedApiCall request, Serializable status) {
		this.monitor.userIdRequested = false;
		User user = (User) status;
		this.monitor.userId = user.getUserId();
	}

	@Override public final void onError(CachedApiCall request, Throwable exception) {
		this.monitor.userIdRequested = false;
		++this.monitor.userIdFailures;
		// After 25 failures it only logs; runChecks2 still requests again while userId is null.
		if (this.monitor.userIdFailures >= 25) {
			FileLogger.error(UploadMonitor.TAG,
					"Could not find the User ID for this logged in user. Please fix.");
		} else {
			this.monitor.requestUserId();
		}
	}
}
