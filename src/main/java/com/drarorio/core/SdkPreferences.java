/*
 * Preference store for the SDK. The username and password live in SecureStore secrets; every other
 * value sits in the private flo_sdk_prefs shared preferences file. Each boolean getter reads one
 * key with a fixed default for when the key is unset. Each setter writes through an editor, all
 * but one with a synchronous commit. Getters and setters pair up by the key they use, not by
 * method name; for example, setTelemetryEnabled writes the flag that isHardwareConnected reads.
 */
package com.drarorio.core;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.core.service.PreferenceStore;
import com.f.core.errors.JourneyLoggingException;
import com.f.core.storage2.SecureStore;
import com.f.keystore.error.StoreCreationException;

public final class SdkPreferences extends PreferenceStore {

	public SdkPreferences(final Context context) {
		super(context.getSharedPreferences("flo_sdk_prefs", Context.MODE_PRIVATE));
	}

	/**
	 * True when disable_3g_upload is unset or false. set3gUploadEnabled(true) stores false there,
	 * so this then returns true.
	 */
	@Override public final boolean isBatteryConservationEnabled() {
		return !preferences.getBoolean("disable_3g_upload", false);
	}

	public final void set3gUploadEnabled(final boolean boolean1) {
		final Editor edit = preferences.edit();
		edit.putBoolean("disable_3g_upload", !boolean1);
		edit.commit();
	}

	/**
	 * Reads auto_start_detection, which setTelemetryEnabled and setAutoDetection write; true when
	 * unset.
	 */
	@Override public final boolean isHardwareConnected() {
		return preferences.getBoolean("auto_start_detection", true);
	}

	/**
	 * Reads auto_stop_detection, which setBatteryConservationEnabled and setAutoDetection write;
	 * true when unset.
	 */
	@Override public final boolean isAutostartEnabled() {
		return preferences.getBoolean("auto_stop_detection", true);
	}

	/**
	 * Lowercases on read only, so a name stored as "Alice" by setUsername comes back as "alice".
	 */
	@Override public final String getUsername() throws JourneyLoggingException, StoreCreationException {
		return SecureStore.getSecret("user_identifier").toLowerCase();
	}

	@Override public final String getPassword() {
		return SecureStore.getSecret("user_password");
	}

	@Override public final void setUsername(final String accountId) {
		SecureStore.putSecret("user_identifier",accountId);
	}

	/**
	 * Writes the user_password secret, which getPassword reads.
	 */
	@Override public final void setDeviceId(final String deviceId) {
		SecureStore.putSecret("user_password", deviceId);
	}

	@Override public final void setBatteryConservationEnabled(final boolean connected) {
		final Editor edit = preferences.edit();
		edit.putBoolean("auto_stop_detection", connected);
		edit.commit();
	}

	@Override public final void setTelemetryEnabled(final boolean boolean1) {
		final Editor edit = preferences.edit();
		edit.putBoolean("auto_start_detection", boolean1);
		edit.commit();
	}

	/**
	 * Commits twice on one editor, leaving both detection keys with the given value, so
	 * isAutoDetectionEnabled then returns it.
	 */
	public final void setAutoDetection(final boolean boolean1) {
		final Editor edit = preferences.edit();
		edit.putBoolean("auto_start_detection", boolean1);
		edit.commit();
		edit.putBoolean("auto_stop_detection", boolean1);
		edit.commit();
	}

	public final boolean isAutoDetectionEnabled() {
		return isHardwareConnected() && isAutostartEnabled();
	}

	@Override public final void setSignificantMotionEnabled(final boolean boolean1) {
		final Editor edit = preferences.edit();
		edit.putBoolean("start_service_on_boot", boolean1);
		edit.commit();
	}

	/**
	 * Stores the id under authentication_token in shared preferences, not in SecureStore.
	 */
	@Override public final void setAccountId(final String id) {
		final Editor edit = preferences.edit();
		edit.putString("authentication_token", id);
		edit.commit();
	}

	/**
	 * This getter and the next four default to false when unset, and the last four default to
	 * true. setVerboseLog writes the key this one reads.
	 */
	@Override public final boolean isJourneyLoggingEnabled() {
		return preferences.getBoolean("verbose_log", false);
    }

    @Override
    public final boolean isPushEnabled() {
        return preferences.getBoolean("gps_fix_off", false);
    }

    @Override
    public final boolean isAnalyticsEnabled() {
        return preferences.getBoolean("min_dist_off", false);
    }

    @Override
    public final boolean isDiagnosticsEnabled() {
        return preferences.getBoolean("min_spd_off", false);
    }

    @Override
    public final boolean isRealtimeUploadEnabled() {
        return preferences.getBoolean("accel_off", false);
    }

    @Override
    public final boolean isPauseSyncingEnabled() {
        return preferences.getBoolean("gyro_off", true);
    }

    @Override
	public final boolean isNagDisplayed() {
		return preferences.getBoolean("wifi_activation", true);
	}

	@Override public final boolean isTrialActive() {
		return preferences.getBoolean("bt_activation", true);
	}

	@Override public final boolean isMotionSupported() {
		return preferences.getBoolean("foreground_mode", true);
	}

	/**
	 * Uses apply, which writes asynchronously, unlike the commit used by every other setter here.
	 */
	public final void setSignificantMotionDetection(boolean b) {
		preferences.edit().putBoolean("significant_motion_detection", b).apply();
	}

	public final void setVerboseLog(final boolean boolean1) {
		final Editor edit = preferences.edit();
		edit.putBoolean("verbose_log", boolean1);
		edit.commit();
	}
}
