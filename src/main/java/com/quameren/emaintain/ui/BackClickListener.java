/*
 * Click handler that closes the screen: any click on the view it is attached to finishes the
 * activity held by its WebViewDownInActivity container.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener {
        final WebViewDownInActivity.DownInWebViewContainer owner;
        
        BackClickListener(final WebViewDownInActivity.DownInWebViewContainer container) {
            owner = container;
        }
        
        @Override
        public void onClick(View v) {
            owner.activity.finish();
        }
    }
