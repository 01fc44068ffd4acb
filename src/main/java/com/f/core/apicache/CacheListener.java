package com.f.core.apicache;

import java.io.Serializable;

/**
 * A client can implement the {@link CacheListener} interface, in order to receive feedback on any {@link CachedApiCall} messages.
 * <p>
 * A client could support multiple {@link CachedApiCall} objects simultaneously, by having one instance of {@link CacheListener} that is observing multiple {@link CachedApiCall} objects. This
 * differentiation of {@link CachedApiCall} instances can be accomplished by using {@link CachedApiCall#getCacheKey()} for instance.
 * 
 */
public interface CacheListener {

	/**
	 * Called when the result is returned, cached or otherwise.
	 * 
	 * @param cacher
	 *            cacher which the message is for
	 * @param result
	 *            data object that was returned
	 */
	public void onResult(CachedApiCall cacher, Serializable result);

	/**
	 * Called when an error occurs while fetching or processing the object.
	 * 
	 * @param cacher
	 *            cacher which the message is for
	 * @param error
	 *            the error that has occurred, may be <code>null</code>
	 */
	public void onError(CachedApiCall cacher, Throwable error);
}
