/*
 * Catches downloads started in the DownInWebViewContainer's web view and starts ACTION_VIEW on the
 * URL from the container's context, so another app opens it.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the page is handed to the browser.
 */
class DownInDownloadListener implements DownloadListener {
        final WebViewDownInActivity.DownInWebViewContainer owner;

        DownInDownloadListener(final WebViewDownInActivity.DownInWebViewContainer container) {
            super();
            owner = container;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength) {
            // User agent, content disposition, MIME type and length are ignored; only the URL is
            // passed on.
            owner.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
