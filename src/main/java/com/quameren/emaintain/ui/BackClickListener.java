package com.quameren.emaintain.ui;

import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener {
        final WebViewDownInActivity.DownInWebViewContainer this$0;
        
        BackClickListener(final WebViewDownInActivity.DownInWebViewContainer downinwebviewcontainer) {
            this$0 = downinwebviewcontainer;
        }
        
        @Override
        public void onClick(View v) {
            this$0.activity.finish();
        }
    }
