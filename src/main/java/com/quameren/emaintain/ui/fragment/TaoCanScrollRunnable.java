/*
 * Stops the package list view from taking focus, then scrolls the date layout back to its top-left
 * origin.
 */
package com.quameren.emaintain.ui.fragment;

class TaoCanScrollRunnable implements Runnable {
    final GasCardTaoCanFragment fragment;

    TaoCanScrollRunnable(GasCardTaoCanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    	this.fragment.gasCardTaocanListview.setFocusable(false);
        this.fragment.gasCardRechargeDateLayout.scrollTo(0, 0);
    }
}
