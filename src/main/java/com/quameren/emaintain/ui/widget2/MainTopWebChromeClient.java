/*
 * Chrome client for the top web view that keeps a reference to its owner view; a received page
 * title only goes to the default handling.
 */
package com.quameren.emaintain.ui.widget2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MainTopWebChromeClient extends WebChromeClient { 
	final MainTopBusinessView owner;
	
	MainTopWebChromeClient(MainTopBusinessView owner){
		this.owner=owner;
	}
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
	
}
