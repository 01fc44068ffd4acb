/*
 * Gives the header page's web view a client that handles links the way WebViewUrlClient does, and
 * keeps the view that owns it.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

/**
 * The header page's links go through the app's URL routes (WebViewUrlClient).
 */
class MainTopWebViewClient extends WebViewUrlClient {

    /**
     * The header view this client belongs to; it is fixed at construction.
     */
    final MainTopBusinessView owner;

    MainTopWebViewClient(MainTopBusinessView owner) {
        this.owner = owner;
    }
}
