/*
 * Sets from a string flag whether the WebViewDownInActivity swipe-refresh gesture is enabled, then
 * applies the stored flag to the layout.
 */
package com.quameren.emaintain.ui;

class SetLeftEnabledRunnable
    implements Runnable {
        final WebViewDownInActivity.WebAppInterface owner;
        final String enabled;
        
        SetLeftEnabledRunnable(final WebViewDownInActivity.WebAppInterface owner, String enabled) {
            this.owner = owner;
            this.enabled = enabled;
        }
        
        @Override
        public void run() {
            // Only "1" and "0" change the flag. Any other value, null included, keeps the previous
            // setting, which is still reapplied below.
            if("1".equals(enabled)) {
              owner.activity.swipeRefreshEnabled = true;
            }
            if("0".equals(enabled)) {
              owner.activity.swipeRefreshEnabled = false;
            }
            owner.activity.webContainer.swipeRefreshLayout.setEnabled(owner.activity.swipeRefreshEnabled);
        }
    }
