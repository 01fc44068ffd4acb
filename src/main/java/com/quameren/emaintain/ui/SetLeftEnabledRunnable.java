package com.quameren.emaintain.ui;

class SetLeftEnabledRunnable
    implements Runnable {
        final WebViewDownInActivity.WebAppInterface this$1;
        final String val$enabled;
        
        SetLeftEnabledRunnable(final WebViewDownInActivity.WebAppInterface webappinterface, String s) {
            this$1 = webappinterface;
            val$enabled = s;
        }
        
        @Override
        public void run() {
            if("1".equals(val$enabled)) {
              this$1.activity.finishing = true;
            }
            if("0".equals(val$enabled)) {
              this$1.activity.finishing = false;
            }
            this$1.activity.webContainer.swipeRefreshLayout.setEnabled(this$1.activity.finishing);
        }
    }
