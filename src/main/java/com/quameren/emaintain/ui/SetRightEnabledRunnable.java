/*
 * Same flag handling as SetLeftEnabledRunnable, but for the WebViewActivity's swipe-refresh
 * layout: "1" enables it, "0" disables it, and the stored flag is then applied.
 */
package com.quameren.emaintain.ui;

class SetRightEnabledRunnable implements Runnable {
    final WebViewActivity.WebAppInterface owner;
    final String enabled;

    SetRightEnabledRunnable(final WebViewActivity.WebAppInterface owner, String enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if ("1".equals(enabled)) {
            owner.activity.swipeRefreshEnabled = true;
        }
        if ("0".equals(enabled)) {
            owner.activity.swipeRefreshEnabled = false;
        }
        // Example: enabled "2" leaves swipeRefreshEnabled as it was, and this line reapplies it
        // unchanged.
        owner.activity.webContainer.swipeRefreshLayout.setEnabled(owner.activity.swipeRefreshEnabled);
    }
}
