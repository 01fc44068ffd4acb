/*
 * Intercepts every navigation in the selection page. Matching selection URLs are parsed and
 * reported to the owner, and all others are loaded in the same view.
 */
package com.quameren.emaintain.ui.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quameren.emaintain.utils.RegexUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class SelectionWebViewClient extends WebViewClient {

    final AccurateSelectionView owner;

    SelectionWebViewClient(AccurateSelectionView owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null
                && RegexUtils.matches(url, "^http://select/{0,1}\\?selectionServiceId=\\d{1,}&name=.*$")) {
            String[] split = url.split("&");

            // Limit -1 keeps a trailing empty string, so "name=" yields an empty name instead of a
            // missing element.
            String sname = split[1].split("=", -1)[1];
            try {
                sname = URLDecoder.decode(sname, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (owner.listener != null) {
                owner.listener.onSelected(split[0].split("=")[1], sname);
            }
            if (owner.dialog != null) {
                owner.dialog.cancel();
            }
        } else {
            view.loadUrl(url);
        }
        // Returning true in both branches means the WebView never handles a navigation on its own.
        return true;
    }
}
