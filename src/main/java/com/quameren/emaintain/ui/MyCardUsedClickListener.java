/*
 * Opens the activity's requestUrl in WebViewActivity under the "url" extra. The field is read at
 * click time, so the value it holds then is used.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

class MyCardUsedClickListener implements View.OnClickListener {

	final MyCardUsedListActivity activity;

	MyCardUsedClickListener(MyCardUsedListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("url", activity.requestUrl);
		activity.startActivity(intent);
	}
}
