/*
 * Runnable whose run method does nothing, so posting it has no effect.
 */
package com.quameren.emaintain.ui;

class WebAppNoopTask implements Runnable {

    final WebViewActivity.WebAppInterface owner;

    WebAppNoopTask(WebViewActivity.WebAppInterface owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
