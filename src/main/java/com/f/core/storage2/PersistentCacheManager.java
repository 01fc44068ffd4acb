/*
 * Keeps one process-wide PersistentCache, created lazily from the first context it is given.
 * Creation errors are logged and become PersistentCacheException. Both entry points rethrow that
 * exception unwrapped, so getCacheFor callers receive it undeclared.
 */
package com.f.core.storage2;

import android.content.Context;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;

public final class PersistentCacheManager {

    public static PersistentCache instance;

    public static synchronized PersistentCache getCacheFor(CoreSession session) {
        try {
            return getOrCreate(session.getCoreService());
        } catch (PersistentCacheException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Later calls ignore their context and return the first instance. A null context still creates
     * an instance, but its preferences are null.
     */
    public static synchronized PersistentCache getOrCreate(Context cntxt) throws PersistentCacheException {
        if (instance == null) {
            try {
                instance = new PersistentCache(cntxt);
            } catch (Throwable t) {
                FileLogger.error("Dc/PersistentCacheManager", "Error creating persisitent cache!", t);
            }
        }
        if (instance == null) {
            //something bad must have happened
            throw sneakyThrow(new PersistentCacheException());
        }
        return instance;
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
