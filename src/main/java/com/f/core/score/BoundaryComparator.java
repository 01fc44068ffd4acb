/*
 * Orders banded scores by ascending boundary, returning -1, 0 or 1. ScoreBandingManager sorts each
 * score's band list with it, and getBandLabel in ScoreBands depends on that order.
 */
package com.f.core.score;

import java.util.Comparator;

final class BoundaryComparator implements Comparator {

    final ScoreBandingManager owner;

    BoundaryComparator(ScoreBandingManager manager) {
        this.owner = manager;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        ScoreBandingManager.BandedScore b1 = (ScoreBandingManager.BandedScore) o1;
        ScoreBandingManager.BandedScore b2 = (ScoreBandingManager.BandedScore) o2;

        return b1.getBoundary() < b2.getBoundary() ? -1
                : b1.getBoundary() == b2.getBoundary() ? 0 : 1;
    }
}
