/*
 * Keeps a CacheManager's background setting in step with the default shared preferences.
 */
package com.f.core.apicache;

import android.content.SharedPreferences;

final class CacheManagerPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final CacheManager manager;

	CacheManagerPrefListener(CacheManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// The key is matched without regard to case. Changes to any other key are ignored.
		if ("api_cache_background".equalsIgnoreCase(key)) {
			manager.loadSettings(prefs);
		}
	}

}
