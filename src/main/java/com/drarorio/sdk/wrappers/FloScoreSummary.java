/*
 * Mutable pair of score bands and named score values, both settable after construction.
 */
package com.drarorio.sdk.wrappers;

import java.util.Map;

/**
 * A user's or journey's score components with the bands they fall into.
 */
public class FloScoreSummary {

    private FloScoreBands scoreBands;
    /**
     * The map is stored and returned as the same instance, so changes made through getScores show
     * up in this summary.
     */
    private Map<String, Double> scores;

    public FloScoreSummary(FloScoreBands scoreBands, Map<String, Double> scores) {
        this.scoreBands = scoreBands;
        this.scores = scores;
    }

    public FloScoreBands getScoreBands() {
        return scoreBands;
    }

    public void setScoreBands(FloScoreBands scoreBands) {
        this.scoreBands = scoreBands;
    }

    public Map<String, Double> getScores() {
        return scores;
    }

    public void setScores(Map<String, Double> scores) {
        this.scores = scores;
    }
}
