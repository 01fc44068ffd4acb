package com.f.core.transaction;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.User;
import com.drarorio.api.v3.definition.services.Users;

import org.apache.thrift.TException;

/**
 * Loads the user identified by the auth token alone.
 */
public final class UserTransaction implements IAsyncApiTransactionV3 {

	/** Abstract handler model */
	public interface UserHandler {

		/**
		 * Handles successful user load
		 * 
		 * @param user
		 */
		public void onUserLoaded(User user);

		/**
		 * Handles failure to load user
		 * 
		 * @param error
		 */
		public void onUserError(Throwable error);
	}

	private UserHandler handler;

	/** Runs the transaction */
	@Override
	public final Object execute(String authToken, Base.Client client) throws TException {
		return ((Users.Client) client).getUser(authToken);
	}

	/** Notifies handler of successful load */
	@Override
	public final void onResult(Object result) {
		User response = (User) result;
		// A null handler is allowed; the result or error is then dropped.
		if (this.handler != null) {
			this.handler.onUserLoaded(response);
		}
	}

	/** Instantiate transaction */
	public UserTransaction(UserHandler userHandler) {
		this.handler = userHandler;
	}

	/** Notifies handler of failure */
	@Override
	public final void onError(Throwable error) {
		if (this.handler != null){
			this.handler.onUserError(error);
		}
	}
}
