package com.quameren.emaintain.ui;

class SetRightEnabledRunnable implements Runnable {
    final WebViewActivity.WebAppInterface this$1;
    final String val$enabled;

    SetRightEnabledRunnable(final WebViewActivity.WebAppInterface webappinterface, String s) {
        this$1 = webappinterface;
        val$enabled = s;
    }

    @Override
    public void run() {
        if ("1".equals(val$enabled)) {
            this$1.activity.loaded = true;
        }
        if ("0".equals(val$enabled)) {
            this$1.activity.loaded = false;
        }
        this$1.activity.webContainer.swipeRefreshLayout.setEnabled(this$1.activity.loaded);
    }
}
