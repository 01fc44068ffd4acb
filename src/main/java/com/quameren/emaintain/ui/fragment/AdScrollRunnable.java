package com.quameren.emaintain.ui.fragment;

class AdScrollRunnable implements Runnable {

    final AdAutoScrollTask owner;

    AdScrollRunnable(AdAutoScrollTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Advances only when the fragment is showing, not paused, and touch is over 3 seconds old.
        if (owner.owner.fragment.isShowing && !owner.owner.scrollPaused && isRecentlyTouched()) {
            if (owner.owner.hasMultiplePages()) {
                int curPage = owner.owner.adViewPager.getCurrentItem();
                // Moves one page ahead with smooth scrolling, e.g. item 2 becomes 3.
                owner.owner.adViewPager.setCurrentItem(++curPage, true);
            }
        }
    }

    // True once more than 3 seconds passed since the last touch
    private boolean isRecentlyTouched() {
        return System.currentTimeMillis() - owner.owner.lastScrollTime > 3000L;
    }
}
