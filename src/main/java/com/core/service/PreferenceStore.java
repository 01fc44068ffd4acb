package com.core.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.f.core.diagnostics.FileLogger;
import com.f.core.errors.JourneyLoggingException;
import com.f.keystore.error.StoreCreationException;

/**
 * 
 * A data store for application-scoped preferences against a SharedPreferences object.
 *
 */
public abstract class PreferenceStore {

  /**
   * Application context shared by all stores.
   */
  protected static Context appContext = null;

  /**
   * Gets the appContext for the preferences if it exists and null otherwise.
   * 
   * @return The app context, or null if it was not set.
   */
  public static Context getAppContext() {
    // The RuntimeException only gives the debug log a stack trace. It is never thrown, and null is
    // still returned, so callers must handle null.
    if (PreferenceStore.appContext == null) {
      FileLogger.debug("Dc/Preferences", "Null app context in sharedpreferences", new RuntimeException("Null App Context"));
    }
    return PreferenceStore.appContext;
  }

  /**
   * Sets the appContext for the preferences to use if needed.
   * 
   * @param context Can be null.
   */
  public static void setAppContext(final Context context) {
    // The context is static, so setting it replaces it for every store; passing null clears it.
    PreferenceStore.appContext = context;
  }

  /**
   * Key of the SharedPreference at which car's unique registration value is stored.
   */
  public static final String KEY_CAR_REG = "car_reg";

  /**
   * The primary interface for storing SharedPreferences.
   */
  protected final SharedPreferences preferences;

  /**
   * The key for the MetaT2 whitelist URL.
   */
  protected static final String KEY_T2_WHITELIST = "t2_whitelist_json";
  /**
   * This is the default URL for the t2 whitelist json files.
   */
  private static final String DEFAULT_T2_WHITELIST_URL = "http://apps.service.example/devices/whitelist-android-debug.json";
  /**
   * The key for the switch to force the user into only hard (T2) autostarts.
   */
  protected static final String KEY_HARD_AUTOSTART_ONLY = "hardware_autostart_only";

  /**
   * Option holding whether to use diag version check.
   */
  protected static final String KEY_DIAG_VERSION_CHECK = "diag_version_check";

  /**
   * Option that controls metat2.
   * 
   */
  protected static final String KEY_META_T2_SUPPORT = "meta_t2_support";

  /**
   * Option that controls the checking for the presence of a motion capable sensor.
   */
  protected static final String KEY_SIGNIFICANT_MOTION_DETECTION = "significant_motion_detection";
  
  /**
   * Option that controls the enablement of the passive gps listener.
   */
  protected static final String KEY_PASSIVE_GPS_ENABLED = "passive_gps_enabled";
  
  /**
   * Boolean indicating whether geofenced position should be enabled or not.
   */
  protected static final String KEY_GEOFENCED_POSITION_ENABLED = "geofenced_position_key";
  
  /**
   * Boolean indicating whether to enable the bespoke walking detection engine.
   */
  protected static final String KEY_BESPOKE_WALKING_DETECTION_ENABLED = "bespoke_walking_key";
  
  /**
   * Boolean indicating whether to enable the bespoke automotive detection engine.
   */
  protected static final String KEY_BESPOKE_DETECTION_ENABLED = "bespoke_detection_key";
  
  /**
   * Boolean indicating whether to enable the GMS detection engine.
   */
  protected static final String KEY_GMS_DETECTION_ENABLED = "gms_detection_key";
  
  /**
   * Boolean indicating whether the compatibility mode should be enabled.
   */
  protected static final String KEY_COMPATIBILITY_MODE = "compatibility_mode_key";
  
  /**
   * Allows UI components to tell whether the compatibility check has completed.
   */
  protected static final String KEY_COMPATIBILITY_MODE_CHECK_COMPLETE = "compatibility_check_key";
  
  /**
   * Constructs a store over the given preferences.
   * 
   * @param preferences The SharedPreferences to wrap.
   */
  public PreferenceStore(final SharedPreferences preferences) {
    // The preferences are stored without a null check, and every accessor below dereferences them.
    this.preferences = preferences;
  }
  
  /**
   * Gets the t2 whitelist construct to avoid using the string directly.
   * 
   * @return The current URL for the whitelist.
   */
  public final String getT2WhitelistUrl() {
    // No method here writes this key, so the default URL is returned unless another writer stored
    // one.
    return this.preferences.getString(PreferenceStore.KEY_T2_WHITELIST, PreferenceStore.DEFAULT_T2_WHITELIST_URL);
  }
  
  /**
   * Gets the hard (T2) autostart only flag.
   * 
   * @return True if only T2 autostart should be allowed.
   */
  public final boolean isHardwareAutostartOnly() {
    // Absent keys read as false for this and the other plain flag getters.
    return this.preferences.getBoolean(PreferenceStore.KEY_HARD_AUTOSTART_ONLY, false);
  }


  /**
   * Checks if diag version checking is turned on.
   * 
   * @return true if diag version checking is enabled.
   */
  public final boolean isDiagVersionCheck() {
    return this.preferences.getBoolean(PreferenceStore.KEY_DIAG_VERSION_CHECK, false);
  }

  /**
   * Checks if a journey stops after the short low-speed delay instead of the long one.
   *
   * @return true if quick stop is enabled.
   */
  public final boolean isQuickStopEnabled() {
    return this.preferences.getBoolean("quick_stop", false);
  }

  /**
   * Checks if MetaT2 is enabled.
   * 
   * @return true if MetaT2 is enabled
   */
  public final boolean isMetaT2Support() {
    return this.preferences.getBoolean(PreferenceStore.KEY_META_T2_SUPPORT, false);
  }

  /**
   * Indicates whether significant motion is supported.
   * 
   * @return Whether significant motion is allowed.
   */
  public boolean isMotionSupported() {
    // Always false here; subclasses may override it, unlike the final accessors.
    return false;
  }

  /**
   * Matching access for motion detection setting.
   * 
   * @return The current preference for the motion use case.
   */
  public final boolean isSignificantMotionDetection() {
    return this.preferences.getBoolean(PreferenceStore.KEY_SIGNIFICANT_MOTION_DETECTION, false);
  }

  /**
   * Gets the underlying preferences wrapped up by the store.
   * 
   * @return The preferences used by the object.
   */
  public final SharedPreferences getPreferences() {
    return this.preferences;
  }

  /**
   * Wipes the preferences for reset purposes.
   * 
   * 
   */
  public final void wipePreferences() {
    // commit() writes synchronously, unlike the apply() calls elsewhere, so the wipe reaches disk
    // before this returns. Every key is removed, so each getter falls back to its default
    // afterwards.
    this.preferences.edit().clear().commit();
    // car_reg is read after the clear, so the log shows the default "empty" unless another write
    // lands in between.
    FileLogger.error("Dc/Preferences", "GF-107 sharedpreferences wiped:"
        + this.preferences.getString(PreferenceStore.KEY_CAR_REG, "empty"));
  }

  /**
   * Indicates that the mock data nag has been shown.
   * 
   * 
   */
  public final void markMockNagShown() {
    // Checking first avoids an editor write when the flag is already set. Nothing here sets it
    // back to false apart from wipePreferences.
    if (!this.preferences.getBoolean("com.drarorio.flo.mocknag", false)) {
      this.preferences.edit().putBoolean("com.drarorio.flo.mocknag", true).apply();
    }
  }

  /**
   * Provides access to the time that must elapse between diag logs being submitted for each device.
   * 
   * @return The amount of time that should be allowed to pass between diag logs. Defaults to 24 hours.
   */
  public final long getDiagHeartbeatMillis() {
    // The default is 1000 × 60 × 60 × 24 = 86,400,000 ms, computed in int arithmetic. It stays
    // under Integer.MAX_VALUE (2,147,483,647) and is then widened to long.
    return this.preferences.getLong("com.drarorio.flo.diagheartbeatmillis", 1000 * 60 * 60 * 24);
  }

  /**
   * Sets the diag heartbeat interval.
   * 
   * @param interval The new value to be used.
   */
  public final void setDiagHeartbeatMillis(final long interval) {
    // apply() updates the in-memory map at once and writes to disk asynchronously, so a read right
    // after sees the new value.
    this.preferences.edit().putLong("com.drarorio.flo.diagheartbeatmillis", interval).apply();
  }
  
  /**
   * Gets the flag for passive GPS functionality in the app.
   * 
   * @param defaultVal The option to use if nothing already present. 
   * 
   * @return Whether users want to turn it on or off.
   */
  public final boolean isPassiveGpsEnabled(final boolean defaultVal) {
    // defaultVal matters only while the key is absent; once a setter has written it, the stored
    // value wins.
    return this.preferences.getBoolean(PreferenceStore.KEY_PASSIVE_GPS_ENABLED, defaultVal);
  }
  
  /**
   * Gets the flag for geofenced position in the app.
   * 
   * @param defaultVal The option to use if nothing already present. 
   * 
   * @return Whether users want to turn it on or off.
   */
  public final boolean isGeofencedPositionEnabled(final boolean defaultVal) {
    return this.preferences.getBoolean(PreferenceStore.KEY_GEOFENCED_POSITION_ENABLED, defaultVal);
  }
  
  /**
   * Gets the flag for the bespoke walking detection module.
   * 
   * @param defaultVal The option to use if nothing already present. 
   * 
   * @return Whether users want to turn bespoke walking detection on or off.
   */
  public final boolean isBespokeWalkingEnabled(final boolean defaultVal) {
    return this.preferences.getBoolean(PreferenceStore.KEY_BESPOKE_WALKING_DETECTION_ENABLED, defaultVal);
  }
  
  /**
   * Gets the flag for the bespoke automotive detection module.
   * 
   * @param defaultVal The option to use if nothing already present. 
   * 
   * @return Whether users want to turn bespoke automotive detection on or off.
   */
  public final boolean isBespokeDetectionEnabled(final boolean defaultVal) {
    return this.preferences.getBoolean(PreferenceStore.KEY_BESPOKE_DETECTION_ENABLED, defaultVal);
  }
  
  /**
   * Gets the flag for the GMS automotive detection module.
   * 
   * @param defaultVal The option to use if nothing already present. 
   * 
   * @return Whether users want to turn GMS automotive detection on or off.
   */
  public final boolean isGmsDetectionEnabled(final boolean defaultVal) {
    return this.preferences.getBoolean(PreferenceStore.KEY_GMS_DETECTION_ENABLED, defaultVal);
  }
  
  /**
   * Gets the flag for the compatibility mode.
   * 
   * @return Whether users want to turn compatibility mode on or off.
   */
  public final boolean isCompatibilityModeEnabled() {
    // False until setCompatibilityModeEnabled is first called.
    return this.preferences.getBoolean(PreferenceStore.KEY_COMPATIBILITY_MODE, false);
  }
  
  /**
   * Enables passive GPS; the argument is ignored.
   */
  public final void setPassiveGpsEnabled(final boolean acknowledged) {
    // Only true is ever written, so after the first call isPassiveGpsEnabled returns true whatever
    // default is passed, until the preferences are wiped.
    this.preferences.edit().putBoolean(PreferenceStore.KEY_PASSIVE_GPS_ENABLED, true).apply();
  }
  
  /**
   * Sets the flag for the geofenced position functionality.
   * 
   * @param enabled If it should be enabled or disabled.
   */
  public final void setGeofencedPositionEnabled(final boolean enabled) {
    // Unlike the neighbouring setters, this one and the two detection-engine setters below store
    // the argument as given.
    this.preferences.edit().putBoolean(PreferenceStore.KEY_GEOFENCED_POSITION_ENABLED, enabled).apply();
  }
  
  /**
   * Disables the bespoke walking detection module; the argument is ignored.
   * 
   * @param enabled Ignored.
   */
  public final void setBespokeWalkingEnabled(final boolean enabled) {
    // Only false is ever written, so after the first call isBespokeWalkingEnabled returns false
    // whatever default is passed.
    this.preferences.edit().putBoolean(PreferenceStore.KEY_BESPOKE_WALKING_DETECTION_ENABLED, false).apply();
  }
  
  /**
   * Sets the flag for the bespoke automotive detection module.
   * 
   * @param enabled If it should be enabled or disabled.
   */
  public final void setBespokeDetectionEnabled(final boolean enabled) {
    this.preferences.edit().putBoolean(PreferenceStore.KEY_BESPOKE_DETECTION_ENABLED, enabled).apply();
  }
  
  /**
   * Sets the flag for the GMS detection module.
   * 
   * @param enabled If it should be enabled or disabled.
   */
  public final void setGmsDetectionEnabled(final boolean enabled) {
    this.preferences.edit().putBoolean(PreferenceStore.KEY_GMS_DETECTION_ENABLED, enabled).apply();
  }
  
  /**
   * Enables the compatibility mode; the argument is ignored.
   * 
   * @param enabled Ignored.
   */
  public final void setCompatibilityModeEnabled(final boolean enabled) {
    // Only true is ever written; once set, isCompatibilityModeEnabled stays true until
    // wipePreferences.
    this.preferences.edit().putBoolean(PreferenceStore.KEY_COMPATIBILITY_MODE, true).apply();
  }
  
  /**
   * Gets a special flag for compatibility checking.
   * 
   * @return Whether the compatibility check was completed.
   */
  public final boolean isCompatibilityCheckEnabled() {
    // Reads the check-complete key. It is false until setCompatibilityCheckEnabled has run once,
    // and that setter only ever writes true.
    return this.preferences.getBoolean(PreferenceStore.KEY_COMPATIBILITY_MODE_CHECK_COMPLETE, false);
  }
  
  /**
   * Marks the compatibility check as completed; the argument is ignored.
   * 
   * @param enabled Ignored.
   */
  public final void setCompatibilityCheckEnabled(final boolean enabled) {
    this.preferences.edit().putBoolean(PreferenceStore.KEY_COMPATIBILITY_MODE_CHECK_COMPLETE, true).apply();
  }
  
  /**
   * Sets the username of the currently registered driver.
   * 
   * @param username Username of the registered user of the app.
   * @throws JourneyLoggingException Thrown when the storage cannot be initialised.
   * @throws StoreCreationException Thrown when the store cannot be created.
   */
  public abstract void setUsername(final String username) throws JourneyLoggingException, StoreCreationException;

  /**
   * Indicates whether to enable/disable motion detection.
   * 
   * @param enabled True enables, false disables.
   */
  public abstract void setSignificantMotionEnabled(final boolean enabled);

  /**
   * Sets the device ID.
   * 
   * @param deviceId The String device ID.
   * @throws JourneyLoggingException Thrown when the storage cannot be initialised.
   * @throws StoreCreationException Thrown when the store cannot be created.
   */
  public abstract void setDeviceId(final String deviceId) throws JourneyLoggingException, StoreCreationException;

  /**
   * Sets the enablement of battery conservation.
   * 
   * @param enabled The enablement of battery conservation in the app.
   */
  public abstract void setBatteryConservationEnabled(final boolean enabled);

  /**
   * Checks if battery conservation is enabled.
   * 
   * @return The battery conservation enablement.
   */
  public abstract boolean isBatteryConservationEnabled();

  /**
   * Sets the account ID.
   * 
   * @param accountId The String account ID.
   * @throws JourneyLoggingException Thrown when the storage cannot be initialised.
   * @throws StoreCreationException Thrown when the store cannot be created.
   */
  public abstract void setAccountId(final String accountId) throws JourneyLoggingException, StoreCreationException;

  /**
   * Sets the enablement of telemetry.
   * 
   * @param enabled The enablement value.
   */
  public abstract void setTelemetryEnabled(final boolean enabled);

  /**
   * Indicates whether the hardware device is connected.
   * 
   * @return Whether the hardware device is connected.
   */
  public abstract boolean isHardwareConnected();

  /**
   * Indicates whether autostart should be enabled.
   * 
   * @return Whether autostart should be enabled.
   */
  public abstract boolean isAutostartEnabled();

  /**
   * Gets the currently logged in or last logged in driver's username.
   * 
   * @return String representation of the driver's username.
   * @throws StoreCreationException Thrown when the store cannot be created.
   * @throws JourneyLoggingException Thrown when the storage cannot be initialised.
   */
  public abstract String getUsername() throws JourneyLoggingException, StoreCreationException;

  /**
   * Gets the currently logged in or last logged in driver's password.
   *
   * @return String representation of the driver's password.
   * @throws StoreCreationException Thrown when the store cannot be created.
   * @throws JourneyLoggingException Thrown when the storage cannot be initialised.
   */
  public abstract String getPassword() throws JourneyLoggingException, StoreCreationException;

  /**
   * Indicates whether journey logging can be enabled.
   * 
   * @return Whether journey logging can be used.
   */
  public abstract boolean isJourneyLoggingEnabled();

  /**
   * Indicates whether push is allowed.
   * 
   * @return Whether push is enabled.
   */
  public abstract boolean isPushEnabled();

  /**
   * Indicates whether analytics can be used by the app.
   * 
   * @return Whether analytics can be turned on.
   */
  public abstract boolean isAnalyticsEnabled();

  /**
   * Indicates whether diagnostics are enabled or not.
   * @return Whether diagnostics are enabled or not.
   */
  public abstract boolean isDiagnosticsEnabled();
  
  /**
   * Indicates whether real time streaming is enabled or not. 
   * 
   * @return Whether realtime is enabled or not.
   */
  public abstract boolean isRealtimeUploadEnabled();
  
  /**
   * Indicates whether the pause syncing toggle should be used or not.
   * 
   * @return Whether the operation on the toggle is valid or not.
   */
  public abstract boolean isPauseSyncingEnabled();
  
  /**
   * Whether the nag dialog has been displayed.
   * 
   * @return Whether it's ok to nag users.
   */
  public abstract boolean isNagDisplayed();

  /**
   * Whether the trial is active or not.
   * 
   * @return The validity of the trial.
   */
  public abstract boolean isTrialActive();

}
