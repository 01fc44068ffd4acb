/*
 * Answers colour, rank and label queries for one grid's bands. The bands are kept per score name,
 * in lists that ScoreBandingManager fills and sorts by ascending boundary.
 */
package com.f.core.score;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ScoreBands {

    Map<String, ArrayList<ScoreBandingManager.BandedScore>> bandsByScore;

    public ScoreBands() {
        this.bandsByScore = new HashMap<>();
    }

    /**
     * Names come out in HashMap iteration order, not in boundary order.
     */
    public final String[] getScoreNames() {
        String[] labels = new String[bandsByScore.size()];
        int i = 0;
        for (Map.Entry<String, ArrayList<ScoreBandingManager.BandedScore>> label : bandsByScore.entrySet()) {
            labels[i] = label.getKey();
            i++;
        }

        return labels;
    }

    /**
     * Example: with boundaries 0, 50 and 80, a value of 60 counts 2, so the band at index 1
     * (boundary 50) supplies the colour. An unknown score, a value below every boundary or an
     * unparseable colour all give black.
     */
    public final int getColour(String scoreName, double value) {
        int index = countBandsAtOrBelow(scoreName, value);

        ArrayList<ScoreBandingManager.BandedScore> bands = bandsByScore.get(scoreName);

        int colour = Color.BLACK;

        if (bands == null) {
            colour = Color.BLACK;
        } else if (index - 1 < 0) {
            colour = Color.BLACK;
        } else {
            ScoreBandingManager.BandedScore st = bands.get(index - 1);
            try {
                colour = Color.parseColor(st.getHexColour());
            } catch (Exception e) {
                //No valid colour specified.
            }
        }

        return colour;
    }

    /**
     * Returns -1 for an unknown score name and 0 when the value is below every boundary. It counts
     * matches, so it does not depend on list order.
     */
    public final int countBandsAtOrBelow(String scoreName, double value) {
        int index = -1;
        ArrayList<ScoreBandingManager.BandedScore> bands = bandsByScore.get(scoreName);

        if (bands == null) {
            index = -1;
        } else {
            index = 0;
            for (int i = 0; i < bands.size(); i++) {
                if (value >= bands.get(i).getBoundary()) {
                    index++;
                }
            }
        }
        return index;
    }

    /**
     * Returns the label of the last band whose boundary the value meets, or an empty string if
     * none is met. An unknown score name throws NullPointerException.
     */
    public final String getBandLabel(String scoreName, double value) {
        String label = "";
        ArrayList<ScoreBandingManager.BandedScore> bands = bandsByScore.get(scoreName);
        for (int i = 0; i < bands.size(); i++) {
            ScoreBandingManager.BandedScore band = bands.get(i);
            label = value >= band.getBoundary() ? band.gridKey : label;
        }

        return label;
    }
}
