/*
 * Asks the service API for the version details of this Android app build, identified by version
 * code, language and device id. It hands the response or a failure to the handler. The request
 * nests a VersionIdentifier inside a ByVersionIdentifier inside a VersionDetailsRequestType. Every
 * failure reaches the handler as an Exception; a throwable that is not an Exception is logged and
 * replaced first.
 */
package com.f.core.transaction;

import com.f.core.diagnostics.FileLogger;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.Platform;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.ByVersionIdentifier;
import com.drarorio.api.v3.definition.services.ServiceApi;
import com.drarorio.api.v3.definition.services.VersionDetailsRequestType;
import com.drarorio.api.v3.definition.services.VersionDetailsResponse;
import com.drarorio.api.v3.definition.services.VersionIdentifier;

import org.apache.thrift.TException;

/** Requests the version details for the running app version */
public final class VersionCheckTransaction implements IAsyncApiTransactionV3 {

	/** Receives the outcome */
	public interface VersionCheckHandler {
		/** Processes current version details */
		public void onVersionDetails(VersionDetailsResponse response);

		/** Handles a failed version check */
		public void onVersionError(Exception reason);
	}

	private VersionCheckHandler handler;
	/**
	 * Version code of the running app, sent as the version to look up.
	 */
	private int appVersionCode;
	private String languageCode;
	private String deviceIdentifier;

	/** Gets version details */
	@Override
	public final Object execute(String authToken, Base.Client client) throws TException {
		ServiceApi.Client service = (ServiceApi.Client) client;
		ByVersionIdentifier versionCheck = new ByVersionIdentifier();
		// Platform and app identifier are fixed; only the version code, language and device id
		// vary per transaction.
		versionCheck.setPlatform(Platform.ANDROID);
		versionCheck.setLanguageCode(this.languageCode);
		versionCheck.setDeviceIdentifier(this.deviceIdentifier);
		versionCheck.setAppIdentifier("default");
		VersionIdentifier version = new VersionIdentifier();
		FileLogger.verbose("Dc/VersionCheckTransaction",
				"current versioncheck code " + this.appVersionCode);
		// Push version code
		version.setVersionCode(this.appVersionCode);
		versionCheck.setVersionIdentifier(version);
		// Type of version check
		VersionDetailsRequestType requestType = new VersionDetailsRequestType();
		requestType.setByVersionIdentifier(versionCheck);
		return service.getVersionDetails(authToken, requestType);
	}

	/** Notifies handler of successful load */
	@Override
	public final void onResult(Object result) {
		VersionDetailsResponse response = (VersionDetailsResponse) result;
		FileLogger.verbose("Dc/VersionCheckTransaction",
				"VersionCheckResult " + response.toString());
		this.handler.onVersionDetails(response);
	}

	/**
	 * Store the handler and version details
	 * 
	 * @param handler
	 * @param currentVerCode
	 * @param deviceID
	 * @param languageCode
	 */
	public VersionCheckTransaction(VersionCheckHandler handler,
			int currentVerCode, String deviceID, String languageCode) {
		this.handler = handler;
		this.appVersionCode = currentVerCode;
		this.languageCode = languageCode;
		this.deviceIdentifier = deviceID;
	}

	/** Notifies handler of failure */
	@Override
	public final void onError(Throwable error) {
		// Exceptions, including TExceptions thrown by execute, go to the handler unchanged.
		if (error instanceof Exception) {
			this.handler.onVersionError((Exception) error);
		} else {
			// Other throwables, such as Errors, cannot be passed to onVersionError. They are
			// logged with the original throwable and replaced by a generic TException.
			FileLogger.error("Dc/VersionCheckTransaction",
					"Error checking version", error);
			this.handler.onVersionError(new TException("VersionCheckError"));
		}
	}
}
