/*
 * Declares the abstract callback that API calls report through; the activity is optional and stays
 * null when the no-argument constructor is used.
 */
package com.quameren.emaintain.net.api;

import android.app.Activity;

/**
 * ApiClient的结果回调：onResult收到应答的JSON，onFailure收到错误信息和错误码
 */
public class AsyncApiClient {

	public static abstract class ApiCallback<T> {

		protected Activity activity;

		public ApiCallback() {
		}

		public ApiCallback(Activity activity) {
			this.activity = activity;
		}

		public abstract void onResult(boolean success, T result);

		public abstract void onFailure(String message, String code);
	}
}
