/*
 * Fetches the server's current time and returns the offset from the device clock as a Long: server
 * time minus device time, in milliseconds. For example, a server time of 1000500 against a device
 * time of 1000000 gives 500. Results and errors are passed to the owning ServerTimeCache's
 * listener.
 */
package com.f.core.apicache;

import com.f.core.diagnostics.FileLogger;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.CurrentTimeResponse;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.TimeService;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.thrift.TException;

final class ServerTimeTransaction implements IAsyncApiTransactionV3 {

	final ServerTimeCache owner;

	ServerTimeTransaction(ServerTimeCache serverTimeCache) {
		this.owner = serverTimeCache;
	}

	@Override
	public Object execute(String session, Base.Client clientGenericForm) throws TException {
		TimeService.Client client = (TimeService.Client) clientGenericForm;
		CurrentTimeResponse response = client.getCurrentTime(session);
		if (response == null) {
			// A missing response is turned into a TException, so it follows the same error path as
			// a failed call.
			throw new TException("Null CurrentTimeResponse");
		}
		long serverTime = response.getCurrentTime();
		// Mobile time
		long mobileTime = 0;
		// When the server reports 0, mobileTime stays 0 and the offset is 0.
		if (serverTime != 0) {
			Calendar cl = Calendar.getInstance();
			cl.setTimeZone(TimeZone.getTimeZone("UTC"));
			cl.setTime(new Date());
			// getTimeInMillis gives epoch milliseconds whatever the time zone, so setting it to
			// UTC does not change this value.
			mobileTime = cl.getTimeInMillis();
		}
		long diff = serverTime - mobileTime;
		FileLogger.verbose("ServerTime", "SERVER: " + serverTime + " DIFF: " + diff);
		return diff;
	}

	@Override
	public void onResult(Object result) {
		Long value = (Long) result;
		if (value == null) {
			// A null value is reported as an error, and CacheManager then falls back to any cached
			// offset.
			onError(new NullPointerException("Server returned null!"));
		} else {
			owner.listener.onResult(owner, value);
		}
	}

	@Override
	public void onError(Throwable error) {
		owner.listener.onError(owner, error);
	}

}
