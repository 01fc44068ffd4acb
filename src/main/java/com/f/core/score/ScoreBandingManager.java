/*
 * Loads the score banding through a cached API call and reshapes it into one ScoreBands per
 * top-level grid key. The constructor starts a fetch with CacheManager, which reports back through
 * onResult. onResult groups tuples by score name, sorts each group by boundary, invalidates the
 * cache entry if nothing usable loaded, and then fires the completion callback. getInstance shares
 * one instance and replaces it whenever the current one is not loaded.
 */
package com.f.core.score;

import android.content.Context;

import com.f.core.apicache.CacheListener;
import com.f.core.apicache.CacheManager;
import com.f.core.apicache.CachedApiCall;
import com.f.core.apicache.ScoreBandingCache;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.v3.definition.services.ScoreBanding;
import com.drarorio.api.v3.definition.services.ScoreTuple;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScoreBandingManager implements CacheListener {

    /**
     * Maps each top-level grid key to its bands. Only onResult fills it.
     */
    protected Map<String, ScoreBands> gridsByKey;
    @Deprecated
    private final String legacyKey = null;
    private CacheManager fetcher;
    private ScoreBanding banding;
    private CompleteCallback completeCallback;
    private static ScoreBandingManager instance;

    /**
     * The replacement is always built with blocking set to true and no containing preference. A
     * previous unloaded instance is discarded along with any callback set on it.
     */
    public static ScoreBandingManager getInstance(CoreApi api, Context cntxt, boolean blocking) {
        if (instance == null || !instance.isLoaded()) {
            instance = new ScoreBandingManager(api, cntxt, null, true);
        }
        return instance;
    }

    private ScoreBandingManager(CoreApi api, Context cntxt, String containingPreference, boolean blocking) {
        gridsByKey = new HashMap<>();

        // banding is still null on a fresh instance, so the fetch always starts here.
        if (banding == null) {
            fetcher = new CacheManager(this, cntxt, api);
            if (blocking) {
                fetcher.fetchBlocking(new ScoreBandingCache());
            } else {
                fetcher.fetch(new ScoreBandingCache());
            }
        }
    }

    public final boolean isLoaded() {
        return banding != null && gridsByKey != null && gridsByKey.size() > 0;
    }

    public final ScoreBands getGrid(String key) {
        return gridsByKey.get(key);
    }

    @Override
    public final void onResult(CachedApiCall cacheSender, Serializable result) {

        // A failed cast throws ClassCastException. A null result skips the rebuild and falls
        // through to invalidation below.
        banding = (ScoreBanding) result;
        if (banding != null) {
            for (Map.Entry<String, Map<String, List<ScoreTuple>>> grid :
                    banding.getScoreBandingGrid().entrySet()) {
                // The map is not cleared first, so a repeated result overwrites only the grid keys
                // it contains.
                ScoreBands gridForVehicleProfile = new ScoreBands();
                gridsByKey.put(grid.getKey(), gridForVehicleProfile);

                //Get scores..
                for (Map.Entry<String, List<ScoreTuple>> vp :
                        grid.getValue().entrySet()) {
                    String gridKey = vp.getKey();
                    List<ScoreTuple> tuples = grid.getValue().get(gridKey);
                    // Every tuple becomes a band tagged with its inner key, grouped by score name.
                    // For example, inner keys low and high that each hold a speed tuple give speed
                    // two bands, tagged low and high.
                    Map<String, ArrayList<BandedScore>> byScore = gridForVehicleProfile.bandsByScore;
                    for (int i = 0; i < tuples.size(); i++) {
                        String name = tuples.get(i).getScoreName();
                        BandedScore st = new BandedScore(tuples.get(i));
                        st.gridKey = gridKey;
                        if (!byScore.containsKey(name)) {
                            byScore.put(name, new ArrayList<ScoreBandingManager.BandedScore>());
                        }
                        byScore.get(st.getScoreName()).add(st);
                    }
                }

                //Sort score bands
                for (Iterator<Map.Entry<String, ArrayList<BandedScore>>> iterator =
                        gridForVehicleProfile.bandsByScore.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry<String, ArrayList<BandedScore>> v = iterator.next();
                    // Sorting ascending here lets getBandLabel treat the last matching band as the
                    // highest one reached.
                    Collections.sort(v.getValue(), new BoundaryComparator(this));
                }
            }
        }

        // An empty grid map or a null result leaves the instance unloaded, and only then is the
        // cache entry invalidated.
        if (!isLoaded()) {
            fetcher.invalidate(new ScoreBandingCache());
        }

        // This fires even when loading failed, so callbacks must check isLoaded themselves.
        if (completeCallback != null) {
            completeCallback.onComplete();
        }
    }

    /**
     * Errors are ignored: banding stays null, isLoaded stays false and the callback is not fired.
     */
    @Override
    public final void onError(CachedApiCall cacheSender, Throwable error) {
    }

    /**
     * Replaces any earlier callback. If data is already loaded it fires at once; otherwise it
     * waits for onResult. A null callback on a loaded instance throws NullPointerException.
     */
    public final void setCompleteCallback(CompleteCallback callback) {
        this.completeCallback = callback;
        if (this.isLoaded()) {
            this.completeCallback.onComplete();
        }
    }

    /**
     * This is an inner class, so each band holds a reference to its manager. gridKey records the
     * inner key the tuple came from and serves as the band's label.
     */
    protected class BandedScore extends ScoreTuple {

        String gridKey;

        public BandedScore(ScoreTuple t) {
            super(t);
        }
    }

    public interface CompleteCallback {

        void onComplete();
    }

}
