/*
 * Answers the core service's ServiceHooks queries: an endpoint URL saved in preferences, the data
 * collector classes, one SDK authentication provider, a preference store and the config defaults.
 * getConfigDefaults reads boolean entries from the envars.json asset through loadConfigFile. It
 * then picks bespoke or GMS journey detection by trying to load the GMS detection class, forces a
 * fixed set of values over the file's, and caches the map per instance. The endpoint URL is cached
 * in a static field that all instances share.
 */
package com.drarorio.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.JsonReader;
import android.util.JsonToken;

import com.core.service.ServiceHooks;
import com.core.service.EnvironmentConfigKey;
import com.core.service.RuntimeMode;
import com.core.service.PreferenceStore;
import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.io.uploader.UploadMethod;
import com.f.core.journeylogging.datacollector.SensorProvider;
import com.f.core.journeylogging.datacollector.providers.PhoneStateProvider;
import com.drarorio.api.client.v3.interfaces.IAuthenticationProviderV3;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SdkEnvironmentConfig implements ServiceHooks {

	private static boolean configLoaded = false;
	private String environment = "unset";
	private final String environmentName;
	/**
	 * Static, so once any instance has read a URL, every instance returns that URL whatever its
	 * environmentName.
	 */
	private static String cachedUrl;
	/**
	 * Set on the first getConfigDefaults call; later calls return this same map object.
	 */
	private Map<EnvironmentConfigKey, Object> configCache = null;
	private final Context context;

	public SdkEnvironmentConfig(final Context context, final String endpoint) {
		this.context = context;
		environmentName = endpoint;
	}

	/**
	 * Returns the cached URL if there is one. Otherwise it reads url_for_ plus the environment
	 * name through createPreferences and caches the value when present. A missing entry yields
	 * null and is looked up again on the next call.
	 */
	@Override public final String getEndpointUrl(final RuntimeMode serviceEnvironment) {
		String blah = null;
		if(cachedUrl!=null){
			blah = cachedUrl;
		}else{
		final SharedPreferences preferences = createPreferences(context).getPreferences();
		if (preferences.contains("url_for_"+environmentName)) {
			cachedUrl = preferences.getString("url_for_"+environmentName, null);
			if(cachedUrl!=null)
				blah = cachedUrl;
		}
		}
		return blah;
	}

	@Override public final String getServiceName() {
		return environment;
	}

	@Override public final List<Class<? extends SensorProvider>> getDataCollectorClasses() {
		final List<Class<? extends SensorProvider>> classList = new ArrayList<Class<? extends SensorProvider>>();

		// Collect phone state data
		classList.add(PhoneStateProvider.class);

		return classList;
	}

	@Override public final List<IAuthenticationProviderV3> createAuthenticationProviders(final CoreSession session) {
		final List<IAuthenticationProviderV3> list = new ArrayList<IAuthenticationProviderV3>(1);
		list.add(new SdkAuthenticationProvider(session));
		return list;
	}

	@Override public final Map<EnvironmentConfigKey, Object> getConfigDefaults() {
		if(configCache!=null)
			return configCache;

		// Starts empty so that an IOException from loadConfigFile, such as a missing asset, still
		// falls through to the defaults below.
		Map<EnvironmentConfigKey, Object> ret = new HashMap<EnvironmentConfigKey, Object>();

		try {
			ret = loadConfigFile();
		} catch (IOException err) {
			FileLogger.warn("FloEnvironmentVariablesTemplate", "Could not get partial config variables from file", err);
		}

		//Must be done after reading from config
		final Object detectionGmsValue = ret.get(EnvironmentConfigKey.BOOL_DETECTION_GMS_ENABLED);
		// Check for Activity Recognition
		if((detectionGmsValue instanceof Boolean) && ((Boolean)detectionGmsValue)) {
			// Runs only when the file set GMS detection to true; otherwise this block changes
			// neither detection flag. Loading the class by name tests whether the GMS module is
			// packaged. If it loads, bespoke detection is turned off. If loading fails in any way,
			// bespoke detection is turned on and GMS off.
			try {

				// Check that the GMS detection class is available
				Class.forName( "com.drarorio.gms.activity.GmsJourneyDetectionCallbacks" );

				ret.put(EnvironmentConfigKey.BOOL_DETECTION_BESPOKE_ENABLED, false);
				ret.put(EnvironmentConfigKey.BOOL_DETECTION_GMS_ENABLED, true);
			}
			catch (ClassNotFoundException e)
			{
				FileLogger.warn("FloEnvironmentVariablesTemplate", "Activity Recognition not found - disabling (check proguard config if you didn't expect this)");
				//GMS has not been included - ensure the bespoke detection is enabled
				ret.put(EnvironmentConfigKey.BOOL_DETECTION_BESPOKE_ENABLED, true);
				ret.put(EnvironmentConfigKey.BOOL_DETECTION_GMS_ENABLED, false);
			}
			catch (NoClassDefFoundError e)
			{
				FileLogger.warn("FloEnvironmentVariablesTemplate", "Activity Recognition not found - disabling (check proguard config if you didn't expect this");
				//GMS has not been included - ensure the bespoke detection is enabled
				ret.put(EnvironmentConfigKey.BOOL_DETECTION_BESPOKE_ENABLED, true);
				ret.put(EnvironmentConfigKey.BOOL_DETECTION_GMS_ENABLED, false);
			}
			catch (Exception e)
			{
				FileLogger.warn("FloEnvironmentVariablesTemplate", "Activity Recognition not found - disabling (check proguard config if you didn't expect this", e);			
				//GMS has not been included - ensure the bespoke detection is enabled
				ret.put(EnvironmentConfigKey.BOOL_DETECTION_BESPOKE_ENABLED, true);
				ret.put(EnvironmentConfigKey.BOOL_DETECTION_GMS_ENABLED, false);
			}

		}

		// Ensure some values are always overridden
		ret.put(EnvironmentConfigKey.BOOL_MESSAGESYNC, false );
		// Like the line above, these puts run after the file is read, so they overwrite any file
		// value; BOOL_PUSH true in envars.json still ends as false.
		ret.put(EnvironmentConfigKey.BOOL_BANDWIDTHSYNC, false );
		ret.put(EnvironmentConfigKey.BOOL_PREFERENCESYNC, false );

		ret.put(EnvironmentConfigKey.BOOL_PUSH, false);
		ret.put(EnvironmentConfigKey.BOOL_DISABLEJOURNEYNAMING, true);
		ret.put(EnvironmentConfigKey.BOOL_PASSIVE_GPS_POSITION_WATCHER, true);
		ret.put(EnvironmentConfigKey.BOOL_APP_ALIVE_HEARTBEAT, true);	
		ret.put(EnvironmentConfigKey.BOOL_BATTERY_CONSERVATION_ENABLED, true);
		ret.put(EnvironmentConfigKey.INT_BATTERY_CONSERVATION_THRESHOLD_LOW, 25);
		ret.put(EnvironmentConfigKey.INT_BATTERY_CONSERVATION_THRESHOLD_HIGH, 0);
		ret.put(EnvironmentConfigKey.BOOL_GEOFENCED_POSITION, true);
		ret.put(EnvironmentConfigKey.BOOL_BESPOKE_WALKING_DETECTION, false);
		ret.put(EnvironmentConfigKey.BOOL_LOW_POWER_LOW_SPEED_START_WATCHER, false);
		ret.put(EnvironmentConfigKey.BOOL_COMPATIBILITY_MODE_AVAILABLE, true);

		//If we don't have an explicit upload method set make sure the default is platform
		if(ret.get(EnvironmentConfigKey.UPLOADMETHOD) == null)
		{
			// Also applied when the file gave UPLOADMETHOD as a string or number, since that
			// stores the key with a null value.
			ret.put(EnvironmentConfigKey.UPLOADMETHOD, UploadMethod.PLATFORM);
		}
		// Stored in the cached map, so every later call shares this one settings object.
		ret.put(EnvironmentConfigKey.IFOREGROUNDNOTIFICATION_SETTINGS, new ForegroundNotificationSettings(this));
		configCache = ret;

		return ret;
	}

	/**
	 * Reads envars.json as a single JSON object and stores members whose names match a key
	 * constant. Boolean values keep their Boolean value. Objects, arrays and JSON nulls are
	 * skipped without an entry. For {"BOOL_PUSH": true, "FOO": false, "X": [1]}, the result is
	 * just BOOL_PUSH=true, with FOO logged as an unknown key.
	 */
	private Map<EnvironmentConfigKey, Object> loadConfigFile() throws IOException {
		Map<EnvironmentConfigKey, Object> ret = new HashMap<EnvironmentConfigKey, Object>();
		final AssetManager assetManager = context.getResources().getAssets();
		// An IOException from opening the asset escapes to getConfigDefaults, which then uses an
		// empty map.
		final InputStream is = assetManager.open("envars.json"); 
		final JsonReader r = new JsonReader(new InputStreamReader(is));

		try {

			if(r.hasNext()) {
				r.beginObject();
				while(r.hasNext()) {
					String name = r.nextName();
					Object value = null;
					JsonToken nextToken = null;
					try {
						nextToken = r.peek();
						switch(nextToken) {
						case BOOLEAN:
							value = r.nextBoolean();
							break;
						case NUMBER:
						case STRING:
							// Only boolean values are kept; others are consumed and stored as null
							r.nextString();
							break;
						default:
							r.skipValue();
							continue;
						}
						// The value is consumed before the name is looked up. An unknown name,
						// which makes valueOf throw IllegalArgumentException, therefore still
						// leaves the reader at the next member.
						EnvironmentConfigKey key = EnvironmentConfigKey.valueOf(name);
						if (key != null) {
							ret.put(key, value);
						}
					} catch(IllegalArgumentException e) {
						FileLogger.error("FloEnvironmentVariablesTemplate", "Could not find config key: " + name);
					} catch(IllegalStateException e) {
						FileLogger.error("FloEnvironmentVariablesTemplate", "Could not read config key, value maybe not boolean");
					}
				}
				r.endObject();
			}

		} catch (Exception e) {
			// Any other parse failure stops reading early; members read before the error are still
			// returned.
			FileLogger.warn("FloEnvironmentVariablesTemplate", "Could not read config file - JSON error", e);
		}
		// Closing the reader also closes the asset stream it wraps; an IOException here reaches
		// the caller.
		r.close();

		return ret;
	}

	/**
	 * Returns a new SdkPreferences on each call, each backed by the same flo_sdk_prefs file.
	 */
	@Override public final PreferenceStore createPreferences(final Context mContext) {
		return new SdkPreferences(mContext);
	}

	/**
	 * getIdentifier yields 0 when no string resource has that name, and getString then throws
	 * Resources.NotFoundException.
	 */
	@Override public final String getStringResource(final Context context, final String resourceName) {
		return context.getString(getResourceId(context, resourceName));
	}

	@Override public final int getResourceId(final Context context, final String resourceName) {
		return context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
	}

	@Override public final void setServiceName(final String serviceName) {
		this.environment = serviceName;
	}
}
