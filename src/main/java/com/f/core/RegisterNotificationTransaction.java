/*
 * Sends a push registration id to the notifications service as an async API transaction. execute
 * makes the remote call, and the result and error callbacks do nothing, so success and failure are
 * both silent.
 */
package com.f.core;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.Platform;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Notifications;

final class RegisterNotificationTransaction implements IAsyncApiTransactionV3 {

	final RegistrationIdHandler handler;
	final String registrationId;

	RegisterNotificationTransaction( final RegistrationIdHandler handler, final String registrationId ) {
		this.handler        = handler;
		this.registrationId = registrationId;
	}

	@Override
	public final Object execute( final String sessionToken, final Base.Client client ) throws TException {
		// Casting the base client means this transaction must run against a notifications client.
		// The platform is fixed to Android, and the device language is read when the call runs.
		return ( (Notifications.Client) client ).registerForNotifications( sessionToken, Platform.ANDROID, registrationId, CoreSession.getDeviceLanguage() );
	}

	@Override
	@SuppressWarnings( "unused" )
	public final void onResult( final Object result ) {
		// result is ignored
	}

	@Override
	@SuppressWarnings( "unused" )
	public final void onError( final Throwable error ) {
		// errors are ignored
	}
}
