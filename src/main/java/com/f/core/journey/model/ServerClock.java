/*
 * Gives the current time as seen by the server by adding a cached millisecond offset to the device
 * clock. The offset is read from the server-time cache at construction, and this object listens to
 * the cache manager so that each fetch result replaces it. Both refresh and getServerTime ask the
 * manager to fetch; refresh first calls bypassOnce on it.
 */
package com.f.core.journey.model;

import com.f.core.CoreSession;
import com.f.core.apicache.CacheListener;
import com.f.core.apicache.CacheManager;
import com.f.core.apicache.CachedApiCall;
import com.f.core.apicache.ServerTimeCache;

import java.io.Serializable;
import java.util.Date;

public final class ServerClock
implements CacheListener {

  private final CoreSession      config;
  private final ServerTimeCache  store;
  private final CacheManager     cache;
  private       long             offsetMillis;

  public ServerClock(CoreSession config) {
    this.config       = config;
    this.store        = ServerTimeCache.getInstance();
    // The offset stays 0 until a cached or fetched value arrives.
    this.offsetMillis = 0;
    this.cache        = new CacheManager(
                          this,
                          config.getCoreService(),
                          config.getCoreApi(),
                          null
                        );

    // The cached value is expected to be a Long holding the offset in milliseconds.
    Serializable cached = cache.loadCached(store);
    if(cached != null) { this.offsetMillis = (Long)cached; }
  }

  public void refresh() {
    cache.bypassOnce();
    cache.fetchWithArg(store, config);
  }


  public long getServerTime() {
    Date     now         = new Date();
    long     deviceMilli = now.getTime();
    // Each call starts a fetch, but the returned time uses whatever offset is held once this call
    // returns.
    cache.fetchWithArg(store, config);
    // For example, a device time of 1000 with an offset of 250 gives 1250.
    return    deviceMilli + offsetMillis;
  }

  @Override
  public void onResult(CachedApiCall cachedApiCall, Serializable result) { this.offsetMillis = (Long)result; }
  @Override
  public void onError(CachedApiCall cachedApiCall, Throwable flaw) {}

}
