package com.f.core.apicache;

import com.drarorio.api.client.v3.BaseApiClient;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;

import java.io.Serializable;

import org.apache.thrift.TException;

/**
 * The {@link CachedApiCall} class represents an object that can retrieve data from the API. It also defines how the data that is fetched from the network is stored in cache.
 * <p>
 * A collection of {@link CachedApiCall} objects can be controlled by a {@link CacheManager} instance. The {@link CacheManager} instance performs the application scoped caching, rather than
 * class scoped.
 * 
 */
public abstract class CachedApiCall<T extends Serializable> {

	/**
	 * Transactions report through this field, so it must be set before any run. Shared instances
	 * keep only the last listener set.
	 */
	protected CacheListener listener;

	/**
	 * cacheArg is not used here. Throws the unchecked ApiUnavailableException when there is no
	 * transaction or client. Subclasses may override this.
	 */
	public void runAsync(CoreApi api, Object cacheArg) {
		final IAsyncApiTransactionV3<T> trans = createTransaction();
		BaseApiClient client = getApiClient(api);
		if (trans != null && client != null) {
			client.runAsyncTransaction(trans);
		} else {
			throw new ApiUnavailableException();
		}
	}

	/**
	 * Throws the checked BlockingUnavailableException when there is no transaction or client, so
	 * CacheManager can fall back to runAsync. A TException is printed and rethrown.
	 */
	public final T runBlocking(CoreApi api, Object cacheArg) throws BlockingUnavailableException, TException {
		final IAsyncApiTransactionV3<T> trans = createTransaction();
		BaseApiClient client = getApiClient(api);
		if (trans != null && client != null) {
			try {
				return client.runTransaction(trans);
			} catch (TException e) {
				e.printStackTrace();
				throw e;
			}
		} else {
			throw new BlockingUnavailableException();
		}
	}

	/**
	 * Sets the callback interface for this class.
	 * 
	 * @param listener
	 *            a implementation of the {@link CacheListener} interface.
	 */
	public final void setListener(CacheListener listener) {
		this.listener = listener;
	}

	/**
	 * @return key to use when doing a lookup in external storage.
	 */
	public abstract String getCacheKey();

	/**
	 * @return time in milliseconds that an object should be considered valid for, before it is re-checked with the API again.
	 * @see CacheManager#bypassOnce()
	 */
	public abstract long getCacheDuration();

	/**
	 * @return the transaction used to fetch the value, or <code>null</code> if none is available.
	 */
	public abstract IAsyncApiTransactionV3<T> createTransaction();

	public abstract BaseApiClient getApiClient(CoreApi api);

	/**
	 * When true, CacheManager saves the device language with the value and reuses the value only
	 * while it matches.
	 */
	public abstract boolean isLocaleSpecific();

	/**
	 * When true, the value is a file under largecache instead of a PersistentCache entry.
	 */
	public abstract boolean isFileCached();
}
