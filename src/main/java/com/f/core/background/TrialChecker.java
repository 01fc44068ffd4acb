package com.f.core.background;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.apicache.CacheListener;
import com.f.core.apicache.CacheManager;
import com.f.core.apicache.CachedApiCall;
import com.f.core.apicache.TrialProgressCache;
import com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector;
import com.f.core.service.state.CoreState;
import com.drarorio.api.v3.definition.services.TrialProgress;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks the trial progress.
 */
public final class TrialChecker implements CacheListener, DrivingStateDetector.StateChangeListener {
    /**
     * The last state.
     */
    private TrialProgressCache.TrialProgressResult lastState;
    /**
     * The messenger.
     */
    private final CacheManager messenger;

    /**
     * The registered components.
     */
    private final CoreSession components;

    /**
     * The completed states.
     */
    private Set<TrialProgress> completedStates = new HashSet<>();

    /**
     * Whilst the trial checker has a pending request running, this contains the response
     */
    private TrialCallback pendingRequest;

    /**
     * Constructor.
     *
     * @param d the components.
     */
    public TrialChecker(final CoreSession d) {
        components = d;
        // The cache manager reports back to this instance through onResult and onError.
        messenger = new CacheManager(this, d.getCoreService(), d.getCoreApi(), null);

        // Reaching any of these progress states stops automatic journeys.
        completedStates.add(TrialProgress.COMPLETE);
        completedStates.add(TrialProgress.COMPLETE_ACTION_REQUIRED);
        completedStates.add(TrialProgress.FAILED);

        // Without auto start/stop no state changes arrive, so checkTrial has to be called
        // directly.
        if (d.getAutoStartStop() != null) {
            d.getAutoStartStop().addListener(this);
        }
    }

    /**
     * Stops listening to driving state changes.
     */
    public void stop2() {
        if (components.getAutoStartStop() != null) {
            components.getAutoStartStop().removeListener(this);
        }
    }

    /**
     * Checks the trial status.
     */
    public void checkTrial() {
        pendingRequest = null;
        messenger.fetchBlocking(new TrialProgressCache());
    }

    /**
     * Called upon completion.
     *
     * @param call     the call.
     * @param response the return value.
     */
    @Override
    public void onResult(final CachedApiCall call, final Serializable response) {
        // Responses of any other type are ignored and lastState is left unchanged.
        if (response instanceof TrialProgressCache.TrialProgressResult) {
            TrialProgressCache.TrialProgressResult state = (TrialProgressCache.TrialProgressResult) response;

            lastState = state;
            FileLogger.info("TrialChecker", "Checking trial state: " + state.progress);

            if (completedStates.contains(state.progress)) {
                // Called on every result in a completed state, not just the first.
                components.stopAutoJourney();
            }

            pendingRequest = null;
        }
    }

    /**
     * Called if the call has failed.
     *
     * @param call the call.
     * @param t    the exception.
     */
    @Override
    public void onError(final CachedApiCall call, final Throwable t) {
        FileLogger.error("TrialChecker", "Could not check trial progress", t);

        // Cleared on failure too, so the next state change can start a new check.
        pendingRequest = null;

    }

    /**
     * Handles state change messages.
     *
     * @param newState the new state.
     */
    @Override
    public void handleState(final CoreState newState) {
        // A new check starts only while no request is recorded as pending.
        if (pendingRequest == null) {
            checkTrial();
        }
    }

    /**
     * CallBack interface
     */
    public interface TrialCallback {
    }
}
