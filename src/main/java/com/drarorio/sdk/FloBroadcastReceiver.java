package com.drarorio.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.errors.JourneyLoggingException;
import com.core.service.PreferenceStore;
import com.core.service.ServiceHooks;
import com.f.keystore.error.StoreCreationException;
import com.drarorio.core.SdkEnvironmentConfig;
import com.drarorio.core.SdkPreferences;

/**
 * A receiver class which starts the FloService
 * if a user is registered and the runtime permissions are granted.
 *
 */
public class FloBroadcastReceiver extends BroadcastReceiver
{

	/**
	 * A Intent receiver method. Gets called when the broadcast is received.
	 *
	 * The method uses the stored preferences as the means to track whether a user was registered and permission was granted.
	 *
	 * @param context An application context
	 * @param intent An intent
     */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		FileLogger.info("Dc/FloSDK", "Flo Broadcast Received, version " + FloSDKMetadata.getInternalVersionNumber() + " " + FloSDKMetadata.getInternalBuildNumber());

		// Built on the application context so the config does not hold the receiver's short-lived
		// context.
		ServiceHooks hooks = new SdkEnvironmentConfig(context.getApplicationContext(), null);

		if (isOKToStart(context, hooks))
		{
			Intent i = new Intent(context, FloService.class);
			context.startService(i);
		}
		else
		{
			FileLogger.info("Dc/FloSDKBroadcastReceiver", "Flo Service will not be started automatically");
		}
	}

	/**
	 * Checks if user already registered and granted permissions.
	 *
	 * @param context Application context
	 * @return true if a user id is stored and the permissions are granted, false otherwise.
     */
	private boolean isOKToStart(Context context, ServiceHooks hooks) {
		String userId = null;

		try {
			// PreferenceStore needs its context before SdkPreferences can read the stored user ID.
			PreferenceStore.setAppContext(context);
			userId = new SdkPreferences(context).getUsername();

		} catch (StoreCreationException e){
			// Store failures are logged and treated as no registered user, so the service is not
			// started.
			FileLogger.verbose("Dc/FloSDKBroadcastReceiver", "Secure store exception while checking isOKToStart");
        }catch (JourneyLoggingException e){
            FileLogger.verbose("Dc/FloSDKBroadcastReceiver", "Secure store exception while checking isOKToStart");
        }

		// A null or empty user ID counts as not registered.
		boolean isRegistered = !(userId == null || userId.equals(""));


		// The service needs both a stored user and granted runtime permissions. Permissions are
		// checked only when a user is registered.
		return isRegistered && AndroidUtils.hasRuntimePermissions(context);
	}

}
