/*
 * Wraps a platform ScoreBands object, keeping the reference it was given.
 */
package com.drarorio.sdk.wrappers;

import com.f.core.score.ScoreBands;

/**
 * The bands that a score's values fall into.
 */
public class FloScoreBands {

    private final ScoreBands scoreBands;

    public FloScoreBands(ScoreBands scoreBands) {
        this.scoreBands = scoreBands;
    }

}
