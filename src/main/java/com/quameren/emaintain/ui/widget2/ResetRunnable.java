/*
 * Wraps the layout's finishRefresh in a Runnable so it can be handed to anything that accepts one.
 */
package com.quameren.emaintain.ui.widget2;

class ResetRunnable implements Runnable {

    final SuperSwipeRefreshLayout layout;

    ResetRunnable(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishRefresh();
    }
}
