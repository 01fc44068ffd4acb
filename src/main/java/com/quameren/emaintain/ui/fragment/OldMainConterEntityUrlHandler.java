/*
 * Handles the response to the fragment's entry-point request: a non-empty entityUrl in the JSON
 * shows the WebView and loads that URL without cache, while a missing or empty one shows the
 * no-data view. Errors routed through showToast also switch the fragment to its load-error layout.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class OldMainConterEntityUrlHandler extends BaseHttpHandler {

	OldMainConterEntityUrlHandler(OldMainConterFragment fragment,
			Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		fragment.loadErrLayout.setVisibility(View.GONE);
		// Starts empty so a response without the key falls into the no-data branch.
		String entityUrl = "";
		try {
			if (response.has("entityUrl"))
				entityUrl = response.getString("entityUrl");
			if (!TextUtils.isEmpty(entityUrl)) {
				fragment.webView.setVisibility(View.VISIBLE);
				fragment.noDataView.setVisibility(View.GONE);
				fragment.loadErrLayout.setVisibility(View.GONE);
				// Cache mode is set before loadUrl so this load fetches fresh content.
				fragment.setCacheMode3(WebSettings.LOAD_NO_CACHE);
				fragment.loadUrl(entityUrl);
			} else {
				fragment.webView.setVisibility(View.GONE);
				fragment.noDataView.setVisibility(View.VISIBLE);
				fragment.noDataTip.setText("没有数据！！");
			}
			return;
			
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}

	@Override
	protected void showToast(String message, int code) {
		// The base toast is kept, and the error layout is shown as well.
		super.showToast(message, code);
		fragment.showLoadError();
	}

	final OldMainConterFragment fragment;
}
