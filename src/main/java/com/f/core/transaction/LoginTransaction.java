/*
 * Logs in with SDK credentials in two server calls: authenticate first, then fetch the scope id
 * with the token that call returns. Both results are wrapped in a LoginResult, which goes to the
 * handler together with the credentials that were sent. onError sorts failures into account
 * lock-out, other authentication failures and general errors.
 */
package com.f.core.transaction;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.AuthenticationCredentials;
import com.drarorio.api.v3.definition.data.AuthenticationResponse;
import com.drarorio.api.v3.definition.data.SDKCredentials;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Core;

import lombok.SneakyThrows;

import org.apache.thrift.TException;

public final class LoginTransaction implements IAsyncApiTransactionV3 {

	public interface LoginHandler {
		/**
		 * Handles a login result, which includes the authentication request
		 * 
		 * @param credentials
		 * @param response
		 */
		public void handleLoginResult(AuthenticationCredentials credentials, LoginResult response);

		/** Exception during authentication */
		public void handleAuthenticationException(AuthenticationException reason);
		
		/** Account locked, etc... */
		public void handleAccountLockOut(AuthenticationException reason);

		/** Exception during command */
		public void handleLoginError(Throwable reason);
	}

	/**
	 * Pairs the authentication response with the scope id, so the handler gets both from one
	 * callback.
	 */
	public final class LoginResult {
		private AuthenticationResponse response;
		private String scopeId;

		public LoginResult(AuthenticationResponse response, String scopeID) {
			this.response = response;
			this.scopeId = scopeID;
		}

		public final AuthenticationResponse getResponse() {
			return this.response;
		}

		public final String getScopeId2() {
			return this.scopeId;
		}
	}

	private AuthenticationCredentials credentials;
	private LoginHandler handler;

	public LoginTransaction(SDKCredentials usernameAndPassword, LoginHandler loginHandler) {
		// The credentials are converted once and kept in this field, so handleLoginResult receives
		// the same object that authenticate2 sent.
		this.credentials = AuthenticationCredentials.sdkCredentials(usernameAndPassword);
		this.handler = loginHandler;
	}

	/** Checks credentials and performs the login */
	@Override
	public final Object execute(String authToken, Base.Client client) {
		return authenticate2(client);
	}

	@Override
	public final void onResult(Object result) {
		LoginResult response = (LoginResult) result;
		this.handler.handleLoginResult(this.credentials, response);
	}

	@Override
	public final void onError(Throwable error) {
		if (error instanceof AuthenticationException) {
			// Lock-out is recognised only by the message text, compared without regard to case, so
			// "LOCKED_OUT" matches too.
			if ("locked_out".equalsIgnoreCase(error.getMessage())) {
				this.handler.handleAccountLockOut((AuthenticationException)error);
			} else {
				this.handler.handleAuthenticationException((AuthenticationException) error);
			}
		} else {
			this.handler.handleLoginError(error);
		}
	}

	/** Performs authentication and requests the scope, encapsulating the result */
	@SneakyThrows
	public final LoginResult authenticate2(Base.Client client) {
		AuthenticationResponse response;
		response = ((Core.Client)client)
				.authenticate(credentials);

		String scopeID = ((Core.Client)client)
				.getScopeId(response.getAuthenticationToken());
		// A null scope id fails the whole login even though authentication succeeded. A plain
		// TException is not an AuthenticationException, so onError sends it to handleLoginError.
		if(null==scopeID){
			throw new TException("Unable to retrieve scope");
		}
		return new LoginResult(response, scopeID);
	}
}
