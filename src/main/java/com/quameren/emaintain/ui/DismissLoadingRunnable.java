/*
 * Runnable that, when run, calls onFinish on the static WebViewActivity.finishListener.
 */
package com.quameren.emaintain.ui;

class DismissLoadingRunnable implements Runnable {
    final WebViewActivity.WebAppInterface owner;

    DismissLoadingRunnable(final WebViewActivity.WebAppInterface webAppInterface) {
        owner = webAppInterface;
    }

    @Override
    public void run() {
        WebViewActivity.finishListener.onFinish();
    }
}
