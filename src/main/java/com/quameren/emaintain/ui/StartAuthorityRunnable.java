package com.quameren.emaintain.ui;

import android.content.Intent;

class StartAuthorityRunnable
    implements Runnable {
        final WebViewActivity.WebAppInterface this$1;
        
        StartAuthorityRunnable(final WebViewActivity.WebAppInterface webappinterface) {
            this$1 = webappinterface;
        }
        
        @Override
        public void run() {
            Intent intent = new Intent(this$1.activity, com.quameren.emaintain.ui.AuthorityActivity.class);
            this$1.activity.startActivity(intent);
        }
    }
