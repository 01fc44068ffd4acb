/*
 * Runnable that opens AuthorityActivity from the WebViewActivity held by its WebAppInterface
 * owner, using a plain explicit intent with no extras.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;

class StartAuthorityRunnable
    implements Runnable {
        final WebViewActivity.WebAppInterface owner;
        
        StartAuthorityRunnable(final WebViewActivity.WebAppInterface owner) {
            this.owner = owner;
        }
        
        @Override
        public void run() {
            Intent intent = new Intent(owner.activity, com.quameren.emaintain.ui.AuthorityActivity.class);
            owner.activity.startActivity(intent);
        }
    }
