package com.f.core.apicache;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.f.core.CoreSession;
import com.f.core.cache.async.PooledAsyncTask;
import com.f.core.diagnostics.FileLogger;
import com.f.core.storage2.PersistentCache;
import com.f.core.storage2.PersistentCacheException;
import com.f.core.storage2.PersistentCacheManager;
import com.drarorio.api.client.v3.CoreApi;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

import org.apache.thrift.TException;

/**
 * The {@link CacheManager} class manages multiple {@link CachedApiCall} instances. Results are returned via a single {@link CacheListener} given in the constructor.
 * <p>
 * {@link CacheManager} can make multiple parallel calls to the {@link CoreApi} instance provided in the constructor. Each parallel call is returned through the main {@link CacheListener}
 * only when it completes, regardless of which call was invoked first.
 * 
 */
public final class CacheManager implements CacheListener {

	private Context context;
	private CoreApi api;
	private final CacheListener listener;
	private final FileCache fileCache;
	private boolean bypassing = false;
	private Activity activity;
	private PersistentCache prefStore;
	private boolean backgroundEnabled = false;

	/**
	 * @param context
	 *            the context of the app.
	 */
	public CacheManager(Context context) { // No listener or api: for cached values only, use invalidate() and loadCached().
		this.context = context;
		fileCache = new FileCache(context);
		this.listener = null;
		try {
			// If the store cannot be opened, prefStore stays null and fetchAll then always calls
			// the network.
			prefStore = PersistentCacheManager.getOrCreate(context);
		} catch (PersistentCacheException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param listener
	 *            the listener that will receive the API responses
	 * @param context
	 *            the context of the app.
	 * @param api
	 *            the Core API to use for API calls
	 */
	public CacheManager(CacheListener listener, Context context, CoreApi api, Activity activity) {
		this.context = context;
		this.activity = null;
		this.listener = listener;
		this.api = api;
		fileCache = new FileCache(context);
		try {
			prefStore = PersistentCacheManager.getOrCreate(context);
		} catch (PersistentCacheException e) {
			e.printStackTrace();
		}
		// Settings load once now so backgroundEnabled holds before the first fetch. Later changes
		// come through CacheManagerPrefListener.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// Load prefs.
		loadSettings(prefs);

		// Register listener for prefs.
		prefs.registerOnSharedPreferenceChangeListener(new CacheManagerPrefListener(this));
	}

	/**
	 * @param listener
	 *            the listener to receive the API responses
	 * @param service
	 *            the service that contains the context and Core API to use for API calls
	 */
	@Deprecated
	public CacheManager(CacheListener listener, CoreSession service) {
		this(listener, service.getCoreService(), service.getCoreApi(), null);
	}

	/**
	 * @param listener
	 *            the listener to receive the API responses
	 * @param context
	 *            the context of the app.
	 * @param api
	 *            the Core API to use for API calls
	 */
	@Deprecated
	public CacheManager(CacheListener listener, Context context, CoreApi api) {
		this(listener, context, api, null);
	}

	protected final void loadSettings(SharedPreferences prefs) {
		backgroundEnabled = prefs.getBoolean("api_cache_background", false);
	}

	/**
	 * Bypass the cache for the next API call, forcing it to make a new API call. Bypassing is removed automatically.
	 */
	public final void bypassOnce() {
		// Applies to every call in the next fetchAll batch and is cleared when that batch ends.
		bypassing = true;
	}

	/**
	 * Fetch cached value, let the listener know about the value.
	 */
	public final void fetch(CachedApiCall cachedApiCall) {
		fetchAll(new CachedApiCall[] { cachedApiCall }, null);
	}

	/**
	 * Fetch cached value, let the listener know about the value. The argument is passed on to the API call.
	 */
	public final void fetchWithArg(CachedApiCall cachedApiCall, Object cacheArg) {
		fetchAll(new CachedApiCall[] { cachedApiCall }, cacheArg);
	}

	/**
	 * Runs fetchAll on a pooled background thread with no argument, so each call there takes the
	 * blocking path. Returns before the fetch is done.
	 */
	public final void fetchBlocking(CachedApiCall cachedApiCall) {
		final CachedApiCall[] arr = new CachedApiCall[] { cachedApiCall };
		new FetchTask(null).executePooled(arr);
	}

	/**
	 * A stored value is used only if its locale matches (or locale does not matter), it exists,
	 * and its age is within getCacheDuration. Otherwise the network is called: async on the main
	 * thread, blocking elsewhere. Network results pass through onResult, which stores them.
	 */
	public final void fetchAll(final CachedApiCall[] cache, final Object cacheArg) {

		for (CachedApiCall c : cache) {

			// Check if there is a cached version that can be used
			Serializable cachedObject = null;
			// With no PersistentCache even file-cached calls skip the cache checks.
			if (prefStore == null) {
				// No persistent cache available, simply fetch the resource from the network.
				c.setListener(this);
				c.runAsync(api, cacheArg);
			} else {
				// We have a viable cache loaded.
				boolean localeValid = false;
				boolean ageValid = false;
				if (!c.isLocaleSpecific()) {
					localeValid = true;
				} else {
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
					// The locale is saved by onResult. A missing entry counts as a mismatch; the
					// match ignores case.
					String cachedLocale = prefs.getString(prefKey(c, ".locale"), null);
					if (cachedLocale != null && cachedLocale.equalsIgnoreCase(CoreSession.getDeviceLanguage())) {
						localeValid = true;
					} else {
						localeValid = false;
					}
				}
				if (localeValid) {
					// locale OK.
					boolean cacheValue = false;
					if (c.isFileCached()) {
						File f = new File(fileCache.directory, c.getCacheKey() + ".cache");
						cacheValue = f.exists();
					} else {
						cacheValue = prefStore.contains(prefKey(c, ""));
					}
					if (cacheValue) {
						// cache value exists.
						long age = PreferenceManager.getDefaultSharedPreferences(context).getLong(prefKey(c, ".age"), 0);
						long now = new Date().getTime();
						// Age 0 means never saved or invalidated. Example: saved at 1,000,000, now
						// 86,000,000, duration 86,400,000: 85,000,000 < 86,400,000, so still
						// valid.
						if (age != 0 && (now - age) < c.getCacheDuration()) {
							ageValid = true;
						} else {
							ageValid = false;
						}
					}
				}
				// Load the cached object when it is still valid.
				if (ageValid && !bypassing) {
					// Age says valid but nothing can be read. Invalidating resets the age to 0, so
					// later fetches do not trust the entry.
					cachedObject = loadCached(c);
					if (cachedObject == null) {
						invalidate(c);
					}
				}
				if (!ageValid || bypassing || cachedObject == null) {
					// Make the API call, as the cache cannot be used.
					if (Looper.getMainLooper() == Looper.myLooper()) {
						// We are on the main thread.
						c.setListener(this);
						// The main thread must not block on the network. The result comes back
						// through c.listener, set to this manager.
						c.runAsync(api, cacheArg);
					} else {
						// Unchecked exceptions are used in the blocking methods.
						try {
							c.setListener(this);
							// Blocking results pass through onResult like async ones, so they are
							// stored too.
							onResult(c, c.runBlocking(api, cacheArg));
						} catch (BlockingUnavailableException nbs) {
							FileLogger.warn("ApiCache", "Cache: " + c.getCacheKey() + " cannot run a blocking transaction or is incorrectly implemented");
							// Thrown when there is no transaction or client. PolicyDevicesCache
							// always ends up here and runs its own runAsync.
							c.runAsync(api, cacheArg);
						} catch (TException e) {
							// onError serves any stored value before reporting the error.
							onError(c, e);
						}
					}
				} else {
					// Cached object is viable, return it!
					listener.onResult(c, cachedObject);
				}
			}

		}
		// Cleared only after the whole batch, so one bypassOnce covers every call in it.
		bypassing = false;
	}

	@Override
	public final void onResult(CachedApiCall cacher, Serializable result) {

		// A null result is handled as an error, so a stored value can still be served.
		if (result == null) {
			onError(cacher, null);
		} else {
			// Callback.
			listener.onResult(cacher, result);

			// Write the result to cache.
			if (prefStore != null || cacher.isFileCached()) {
				// Reached without prefStore only for file-cached calls; then the value is written
				// but not locale or age.
				if (result != null) {
					if (cacher.isFileCached()) {
						fileCache.write(cacher.getCacheKey(), result);
					} else {
						prefStore.putSerializable(prefKey(cacher, ""), result);
					}
					// The age is written after the value, with commit, so it is on disk when this
					// returns.
					saveAge(cacher, new Date().getTime());
					if (cacher.isLocaleSpecific()) {
						SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
						String locale = CoreSession.getDeviceLanguage();
						prefs.edit().putString(prefKey(cacher, ".locale"), locale).apply();
					}
				}
			}
		}
	}

	@Override
	public final void onError(CachedApiCall cacher, Throwable error) {
		// Any stored value is served regardless of its age or locale, so the listener gets old
		// data as a result rather than the error.
		Serializable cache = loadCached(cacher);
		if (cache == null) {
			listener.onError(cacher, error);
		} else {
			listener.onResult(cacher, cache);
		}
	}

	private String prefKey(CachedApiCall call, String suffix) {
		// E.g. "com.drarorio.core.apicacher.SCORE_BANDING.locale". loadFromCache builds the same
		// prefix by hand; both must match.
		return "com.drarorio.core.apicacher." + call.getCacheKey() + suffix;
	}

	private void saveAge(CachedApiCall cacher, long value) {
		// Age and locale live in the default SharedPreferences; the value lives in the
		// PersistentCache or a file.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(prefKey(cacher, ".age"), value).commit();
	}

	/**
	 * Removes the cached value for the given {@link CachedApiCall} and resets its age.
	 * 
	 * @see CacheManager#loadCached(CachedApiCall)
	 */
	public final void invalidate(CachedApiCall cacher) {
		// The file path must match FileCache's directory/key + ".cache" layout. Non-file entries
		// need prefStore to be non-null.
		if (cacher.isFileCached()) {
			File f = new File(fileCache.directory, cacher.getCacheKey() + ".cache");
			f.delete();
		} else {
			prefStore.remove2(prefKey(cacher, ""));
		}
		saveAge(cacher, 0);
	}

	/**
	 * Loads the currently cached value for the given {@link CachedApiCall}. If the object is not cached, this method returns <code>null</code>.
	 * 
	 * @param cacher
	 *            the {@link CachedApiCall} which we want the value for
	 * @return the cached value or <code>null</code> if not cached
	 * @see CacheManager#invalidate(CachedApiCall)
	 */
	public final Serializable loadCached(CachedApiCall cacher) {
		return loadFromCache(context, cacher);
	}

	/**
	 * Private helper miniclass for running fetchAll in the background.
	 */
	private final class FetchTask extends PooledAsyncTask {

		private Object args;

		public FetchTask(Object arg) {
			this.args = arg;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			// params is the array given to executePooled.
			CachedApiCall[] calls = (CachedApiCall[]) params;
			fetchAll(calls, args);
			return true;
		}

	}

	/**
	 * Static, so it works without a manager. It opens its own stores and checks neither age nor
	 * locale.
	 */
	public static Serializable loadFromCache(Context context, CachedApiCall cacher) {
		if (cacher.isFileCached()) {
			FileCache fileCache = new FileCache(context);
			Serializable serializable = fileCache.read(cacher.getCacheKey());
			if (serializable != null) {
				return serializable;
			}
		} else {
			PersistentCache prefStore = null;
			try {
				prefStore = PersistentCacheManager.getOrCreate(context);
				Serializable serializable = (Serializable) prefStore.getObject("com.drarorio.core.apicacher." + cacher.getCacheKey(), null);
				if (serializable != null) {
					return serializable;
				}
			} catch (PersistentCacheException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
