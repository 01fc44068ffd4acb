/*
 * Smoothly scrolls the service standard screen down to the refresh listener's layout height; that
 * listener runs it after a delay.
 */
package com.quameren.emaintain.ui;

class ScrollToBottomTask implements Runnable {

    final ServiceStandardRefreshListener owner;

    ScrollToBottomTask(ServiceStandardRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.scrollView.smoothScrollTo(0, owner.layout.getHeight());
    }

}
