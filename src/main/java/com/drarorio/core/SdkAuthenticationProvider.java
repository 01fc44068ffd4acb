/*
 * Provides SDK-type authentication for the API client on top of a CoreSession. requestNewToken
 * logs in with the stored username, password and API key, makes the returned scope id the
 * session's account id, and saves it under "sdk_scope_" plus the API key. A later isRegistered
 * call reads that saved value back into the session. Secure-store failures are logged and become a
 * null token or a false result; they are not thrown.
 */
package com.drarorio.core;

import android.util.Log;

import com.core.service.CoreService;
import com.f.core.CoreSession;
import com.f.core.errors.JourneyLoggingException;
import com.f.core.transaction.LoginTransaction;
import com.f.keystore.error.StoreCreationException;
import com.drarorio.api.client.v3.AuthenticationProviderType;
import com.drarorio.api.client.v3.interfaces.IAuthenticationProviderV3;
import com.drarorio.api.v3.definition.data.AuthenticationResponse;
import com.drarorio.api.v3.definition.data.SDKCredentials;
import com.drarorio.api.v3.definition.services.Core;

public final class SdkAuthenticationProvider implements IAuthenticationProviderV3 {

	private CoreSession service;

	public SdkAuthenticationProvider(final CoreSession service2) {
		service = service2;
	}

	/**
	 * Returns null when the secure store fails or the response holds no non-empty token. The
	 * account id is stored before the token is checked, so it is updated even when no token comes
	 * back.
	 */
	@Override public final String requestNewToken(final Core.Client client) {
		String token = null;
		try {
			final String username = service.getPreferences().getUsername();
			final String password = service.getPreferences().getPassword();
			String coreServiceApiKey = CoreService.getApiKey(service.getCoreService());

			final LoginTransaction.LoginResult loginResult = new LoginTransaction(new SDKCredentials(coreServiceApiKey, username, password), null).authenticate2(client);
			final AuthenticationResponse response = loginResult.getResponse();

			final String accountId = loginResult.getScopeId2();
			service.setAccountId(accountId);
			service.getPreferences().getPreferences().edit().putString("sdk_scope_"+coreServiceApiKey, accountId).commit();

			if (response != null && response.getAuthenticationToken() != null && response.getAuthenticationToken().length() > 0) {
				token = response.getAuthenticationToken();
			}
		} catch (JourneyLoggingException | StoreCreationException e) {
			Log.e("SdkAuthenticationProvid", "Secure store failure");
		}
		return token;
	}

	@Override public final boolean isRegistered() {
		try {
			final String username = service.getPreferences().getUsername();
			final String password = service.getPreferences().getPassword();
			String coreServiceApiKey = CoreService.getApiKey(null);

			// Registered only when the API key, username and password are all non-empty; otherwise
			// the method returns false without touching the account id.
			boolean registered = coreServiceApiKey.length() > 0 && username.length() > 0 && password.length() > 0;
			if (registered) {
				// Restores the account id that requestNewToken saved; a missing or empty entry
				// leaves the session's account id unchanged.
				final String migrateAccId = service.getPreferences().getPreferences().getString("sdk_scope_"+coreServiceApiKey, null);
				if(migrateAccId!=null && migrateAccId.length()>0)
					service.setAccountId(migrateAccId);
			}
			return registered;
		} catch (JourneyLoggingException | StoreCreationException e) {
			Log.e("SdkAuthenticationProvid", "Secure store failure");
		}
		return false;
	}

	/**
	 * Blanks the username, the setDeviceId value and the account id. With SdkPreferences as the
	 * store, setDeviceId writes the user_password secret, so isRegistered reports false
	 * afterwards.
	 */
	@Override public final void clearCredentials() {
		try {
			service.getPreferences().setUsername("");
			service.getPreferences().setDeviceId("");
			service.getPreferences().setAccountId("");
		} catch (JourneyLoggingException e) {
			e.printStackTrace();
		} catch (StoreCreationException e) {
			e.printStackTrace();
		}
	}

	@Override public final AuthenticationProviderType getType() {
		return AuthenticationProviderType.SDK;
	}

}
