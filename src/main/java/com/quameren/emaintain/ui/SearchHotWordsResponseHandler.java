/*
 * Fetches hot search words, caching them on success and falling back to the cache on failure.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.SettingsPrefs;

// 获取热门搜索词处理，主要是在拿到热门搜索词之后，更新提示词
	class SearchHotWordsResponseHandler extends BaseHttpHandler {
		final SearchActivity activity;
		
		SearchHotWordsResponseHandler(SearchActivity activity, Activity context) {
			super(context);
			this.activity = activity;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
			super.onSuccess(statusCode, headers, response);
			
			// A null response leaves both the cache and the shown words untouched.
			if(response != null) {
				String json = response.toString();
				// The raw JSON is saved before parsing, so later failures can reuse it.
				SettingsPrefs.setSavedHotWords(json);
				activity.parseHotWords(json);
			}
		}

		// 请求失败时使用已保存的热门搜索词
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			
			String json = SettingsPrefs.getSavedHotWords();
			// Nothing is shown if no earlier success has cached words.
			if(json != null) {
				activity.parseHotWords(json);
			}
		}
	}
