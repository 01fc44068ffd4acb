package com.core.journeysync;

import com.f.core.diagnostics.FileLogger;
import com.f.core.journey.model.CachedValue;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;

import org.apache.thrift.TException;

/**
 * Abstract transaction that caches values sent to or fetched from the server.
 */
public abstract class CachedSyncTransaction<T> implements IAsyncApiTransactionV3<T>
{
	private final ValueType type;
	protected final JourneyDbClient db;
	private final CacheCallback callback;
	/**
	 * A dirty entry holds a value that failed to reach the server. execute pushes it before it
	 * fetches anything.
	 */
	public final String cleanState = "clean",
			dirtyState = "dirty";
	/** Set when the value was served from the cache, so onResult doesn't save it again.
	 */
	public boolean fromCache = false;
	protected final String key;

	public interface CacheCallback
	{
		void onCached(CachedValue cache);
	}

	protected final String value;
	private final String logTag = "Dc/ExtraSyncTransaction";
	protected final int mode;

	/**
	 * Construct a setter/getter which can be used to cache the results of stateful calls to the server.
	 * @param key Name or key of the state
	 * @param type What format should this be parsed to before sending
	 * @param value What value should be sent?
	 * @param journeyDbClient Database client used to access the cache
	 * @param callback What should happen to the value
	 * @param mode Requested mode (getter/ setter etc); ignored, mode 3 is always used
	 */
	protected CachedSyncTransaction(String key, ValueType type, String value, JourneyDbClient journeyDbClient, CacheCallback callback, int mode)
	{
		this.key = key;
		this.type = type;
		this.db = journeyDbClient;
		this.callback = callback;
		// The mode argument is discarded. Every instance behaves as mode 3, so the mode 1 and mode
		// 2 branches below are not reached.
		this.mode = 3;
		this.value = value;
	}

	/**
	 * Stores the result as a clean cache entry, then always calls the callback with a non-null
	 * entry.
	 */
	@Override
	public void onResult(T result)
	{
		CachedValue e = null;
		if (mode == 1)
		{
			FileLogger.verbose(logTag, "Clean return from server");
			// Timestamps are in seconds and the TTL of 86400 is 24 * 60 * 60 seconds.
			e = new CachedValue(key, type, value, cleanState, System.currentTimeMillis() / 1000, 86400); // cache for one day
			db.saveCachedValue(e);
		}
		else if (mode == 2)
		{

			final long timestamp = System.currentTimeMillis() / 1000;
			FileLogger.verbose(logTag, "Clean getCache");
			// post new value to Cached Value

			e = new CachedValue(key, type, String.valueOf(result), cleanState, timestamp, 86400);
			// Skips rewriting a value that was just read from the cache. Resetting the flag lets
			// the next result be saved.
			if (!fromCache)
			{
				FileLogger.verbose(logTag, "Resetting cached values");
				db.saveCachedValue(e);
			}
			fromCache = false;
		}
		else
		{

			// The path every instance takes. The cache is overwritten each time; a null result is
			// stored as the string "null" by String.valueOf.
			final long timestamp = System.currentTimeMillis() / 1000;
			FileLogger.verbose(logTag, "Clean GETserver, resetting cache");
			// post new value to Cached Value
			e = new CachedValue(key, type, String.valueOf(result), cleanState, timestamp, 86400);
			db.saveCachedValue(e);
		}
		callback.onCached(e);
	}

	/**
	 * Falls back to the cached entry on failure. The callback gets null when nothing is cached for
	 * the key.
	 */
	@Override
	public void onError(Throwable exception)
	{
		CachedValue e = null;
		if (mode == 1)
		{
			FileLogger.verbose(logTag, "Dirty return from server");
			// Timestamp 0 and TTL 0 keep this entry from ever counting as fresh, and the dirty
			// state makes execute push it on the next call.
			e = new CachedValue(key, type, value, dirtyState, 0, 0);
			db.saveCachedValue(e);
		}
		else if (mode == 2)
		{
			e = db.getCachedValue(key);
			if (e != null)
			{
				FileLogger.verbose(logTag, "errorgetcache not null");
			}
			else
			{
				e = null;
				FileLogger.verbose(logTag, "errorgetcache null");
			}
		}
		else
		{
			CachedValue temp = db.getCachedValue(key);
			if (temp != null)
			{
				e = temp;
			}
			else
			{
				e = null;
			}
		}
		callback.onCached(e);
	}

	/**
	 * loadCached turns a stored string back into T.
	 */
	public abstract T pushValue(String value);
	public abstract T fetchFromServer(String version, Base.Client client) throws TException;
	public abstract T loadCached(String value);

	@Override
	public T execute(String version, Base.Client client) throws TException
	{
		// Cleared first so a hit from an earlier call cannot stop this call's result from being
		// saved.
		fromCache = false;
		if (mode == 1)
		{
			return pushValue(value);
		}
		else if (mode == 3)
		{
			// NORMAL
			CachedValue temp = db.getCachedValue(key);
			if (temp != null)
			{
				if (temp.getState().equals(dirtyState))
				{
					if (FileLogger.isEnabled())
					{
						FileLogger.verbose(logTag, "Dirty Value Detected, returning and attempting push of value " + temp.getValue());
					}
					// Pushes the stored dirty value, not this.value.
					T value = pushValue(temp.getValue());
					return value;
				}
				else
				{
					// Fetch from server
					return fetchFromServer(version, client);
				}
			}
			else
			{
				// Nothing at all exists so fetch from server
				return fetchFromServer(version, client);
			}
		}
		else
		{
			CachedValue temp = db.getCachedValue(key);
			if (temp != null)
			{
				if (temp.getState().equals(dirtyState))
				{
					if (FileLogger.isEnabled())
					{
						FileLogger.verbose(logTag, "Dirty Value Detected, returning and attempting push of value " + temp.getValue());
					}
					return pushValue(temp.getValue());
				}
				else if ((System.currentTimeMillis() / 1000 - temp.getTimestamp()) <= temp.getTtl())
				{
					if (FileLogger.isEnabled())
					{
						FileLogger
								.verbose(logTag, "Cache Hit. returning value " + temp.getValue() + " " + String.valueOf(System.currentTimeMillis() / 1000 - temp.getTimestamp()));
					}
					// Lets onResult know not to save this value again.
					fromCache = true;
					return loadCached(temp.getValue());
				}
				else
				{
					// Fetch from server
					FileLogger.verbose(logTag, "Cache Miss");
					return fetchFromServer(version, client);
				}
			}
			else
			{
				// Nothing at all exists so fetch from server
				return fetchFromServer(version, client);
			}
		}
	}
}
