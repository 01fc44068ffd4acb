package com.core.service;

import android.content.Context;

import com.drarorio.api.client.v3.interfaces.IAuthenticationProviderV3;

import com.f.core.CoreSession;
import com.f.core.journeylogging.datacollector.SensorProvider;

import java.util.List;
import java.util.Map;

/**
 * Service hook to create injection and extension points for writing the service.
 */
public interface ServiceHooks {

  /**
   * @return The service name injected into the system.
   */
  String getServiceName();
  
  /**
   * Allows for the injecting of a string value.
   * 
   * @param key Static Lookup.
   * 
   * @return The string value to return for use.
   */
  String getStringResource(final Context context, final String key);

  /**
   * Allows for the injecting of a correct resource ID via name.
   * 
   * @param key Static Lookup.
   * 
   * @return The integer value to return for use.
   */
  int getResourceId(final Context context, final String key);

  /**
   * Provides an API endpoint URL for the given runtime mode.
   * 
   * @param runtime The runtime mode.
   * 
   * @return The endpoint URL.
   */
  String getEndpointUrl(final RuntimeMode runtime);

  /**
   * Creates a list of authentication providers.
   *
   * @param core CoreSession for use if needed to construct the authentication providers.
   *
   * @return The authentication providers.
   */
  List<IAuthenticationProviderV3> createAuthenticationProviders(final CoreSession core);
    
  /**
   * Provides a list of data collector classes.
   * 
   * @return The data collector classes.
   */
  List<Class<? extends SensorProvider>> getDataCollectorClasses();
  
  /**
   * Map of configuration default values.
   * 
   * @return The configuration default values.
   */
  Map<EnvironmentConfigKey, Object> getConfigDefaults();

  /**
   * Constructs PreferenceStore.
   *
   * @param context from the service.
   * @return constructed PreferenceStore
   */
  PreferenceStore createPreferences(final Context context);

  /**
   * Sets the service name.
   *
   * @param name Service name.
   */
  void setServiceName(String name);
}
