package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

class MainWebPageStopLoadingHandler extends BaseHttpHandler {
	final MainWebPageFragment fragment;
	MainWebPageStopLoadingHandler(MainWebPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONArray response) {
		super.onSuccess(statusCode, headers, response);
		// Success and failure both stop the new-message animation, so it never stays on once this
		// request ends.
		fragment.toggleNewMessageAnimation(false);
	}

	@Override
	protected void showToast(String errInfo, int resultCode) {
		super.showToast(errInfo, resultCode);
		fragment.toggleNewMessageAnimation(false);
	}
}
