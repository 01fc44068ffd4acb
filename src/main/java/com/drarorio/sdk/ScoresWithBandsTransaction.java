/*
 * Fetches score values and their band grid for a user or a single journey, and reports both to a
 * listener as one FloScoreSummary. The constructor makes this object the completion callback of
 * the ScoreBandingManager. When onComplete finds the named banding grid, it records the score
 * names and bands and then runs this object as an async Scores API transaction. That transaction's
 * execute requests those scores, and its onResult fills the summary. Every listener call is posted
 * through a Handler, so it runs on the looper of the thread that built this object.
 */
package com.drarorio.sdk;

import org.apache.thrift.TException;

import android.os.Handler;

import com.f.core.score.ScoreBandingManager;
import com.f.core.score.ScoreBands;
import com.f.core.CoreSession;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Scores;
import com.drarorio.sdk.callbacks.FloDataListener;
import com.drarorio.sdk.exceptions.FloUnknownException;
import com.drarorio.sdk.wrappers.FloScoreBands;
import com.drarorio.sdk.wrappers.FloScoreSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A class for handling scores requests with bands.
 *
 */
public class ScoresWithBandsTransaction implements ScoreBandingManager.CompleteCallback, IAsyncApiTransactionV3<Map<String, Double>>{

    private String journeyId;
    /**
     * Shared by the banding and score steps. It goes to the listener only once both scores and
     * bands are set.
     */
    final FloScoreSummary summary = new FloScoreSummary(null, null);
    ScoreBandingManager instance = null;
    /**
     * Score names taken from the banding grid, null until onComplete fills the list. execute sends
     * it as the list of scores to request.
     */
    private List<String> scores = null;
    private final Handler handler;
    private String banding;
    FloDataListener<FloScoreSummary> listener;
    private final CoreSession core;

    /**
     * Constructor
     */
    public ScoresWithBandsTransaction(CoreSession core, String banding, String journeyId, FloDataListener<FloScoreSummary> listener) {
        this.journeyId = journeyId;
        // new Handler() binds to the looper of the constructing thread, so that thread must have
        // one.
        this.handler = new Handler();
        this.core = core;
        this.banding = banding;
        this.listener = listener;
        instance = ScoreBandingManager.getInstance(core.getCoreApi(), core.getCoreService(), true);
        // From here on, banding load completion drives the flow through onComplete.
        instance.setCompleteCallback(this);
    }

    @Override
    public void onResult(Map<String, Double> scoresFormat) {

        // A null result is dropped, so neither onSuccess nor onError is called.
        if (scoresFormat != null) {
            summary.setScores(scoresFormat);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Both parts are checked under the summary's lock before reporting. Bands are
                    // set in onComplete before the request starts, so in that order the check
                    // passes.
                    synchronized (summary) {
                        if (summary.getScoreBands() != null && summary.getScores() != null) {
                            listener.onSuccess(summary);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onError(Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new FloUnknownException("Unable to retrieve scores"));
            }
        });
    }

    @Override
    public Map<String, Double> execute(String userId, Base.Client client) throws TException {

        // A null journeyId requests the user's overall score components. Otherwise it requests
        // only that journey's components, for the same score names.
        return ( journeyId == null )
            ? ((Scores.Client) client).getUserScoreComponents(userId, scores)
            : ((Scores.Client) client).getJourneyScoreComponents(userId, journeyId, scores);
    }

    @Override
    public void onComplete() {
        // If the manager has not loaded, or has no grid for the banding name, the listener gets a
        // score-bands error and no scores request is made.
        if (instance.isLoaded()) {
                scores = new ArrayList<>();
                ScoreBands scoreBands = instance.getGrid(banding);

                if (scoreBands != null) {
                    scores = new ArrayList<>();
                    Collections.addAll(scores, scoreBands.getScoreNames());
                    summary.setScoreBands(new FloScoreBands(scoreBands));
                    // The request starts only after the names and bands are stored, so execute
                    // sees the filled list.
                    core.getCoreApi().getScoresApiClient().runAsyncTransaction(this);
                } else {
                    onFail();
                }
        }
        else {
            onFail();
        }
    }
    public void onFail()
    {
        // Posted so that onError reaches the listener on the handler's thread, like the other
        // callbacks.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new FloUnknownException("Unable to retrieve score bands"));
            }
        });
    }
}
