/*
 * Takes each push registration id it receives and hands it to the notifications client as an async
 * registration transaction.
 */
package com.f.core;

import com.drarorio.gms.push.IPushHandler;

final class RegistrationIdHandler implements IPushHandler {

	final CoreSession core;

	RegistrationIdHandler( final CoreSession core ) {
		this.core = core;
	}

	@Override
	public final void onRegistrationId( final String registrationId ) {
		core.getNotificationsClient().runAsyncTransaction( new RegisterNotificationTransaction( this, registrationId ) );
	}
}
