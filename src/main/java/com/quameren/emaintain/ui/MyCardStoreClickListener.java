/*
 * Opens the card store in the in-app web view. It picks the test-server address when ApiConfig
 * reports a test environment and the production address otherwise, then records an analytics
 * event.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.utils.Analytics;

class MyCardStoreClickListener implements View.OnClickListener {

	final MyCardListActivity activity;

	MyCardStoreClickListener(MyCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		if (ApiConfig.isTestEnvironment()) {
			String url = "http://test.autocare.example/app-ws/ws/0.1/urlMapper/rot/02359935";
			// The address goes under the "url" extra, the same key MyCardUsedClickListener uses
			// for WebViewActivity.
			intent.putExtra("url", url);
		} else {
			String urlmap = "05184358";
			String url = "http://app.autocare.example/app-ws/ws/0.1/urlMapper/rot/" + urlmap;
			intent.putExtra("url", url);
		}
		activity.startActivity(intent);
		Analytics.onEvent(activity.getApplicationContext(), "CarCardStore");
	}
}
