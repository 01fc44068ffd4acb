/*
 * Scrolls the frame's contentLayer back to x 0 and y 0 when run.
 */
package com.quameren.emaintain.ui.widget2;

class ScrollToTopRunnable implements Runnable {

    final ServiceIntroductionFrame frame;

    ScrollToTopRunnable(ServiceIntroductionFrame frame) {
        this.frame = frame;
    }

    @Override
    public void run() {
        frame.contentLayer.scrollTo(0,0);
    }
}
