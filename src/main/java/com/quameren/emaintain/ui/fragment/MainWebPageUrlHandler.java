/*
 * Reads the url field from the home-page reply and, if usable, loads it into the fragment's web
 * view with caching off.
 */
package com.quameren.emaintain.ui.fragment;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

//根据首页接口返回的内容请求url回调
class MainWebPageUrlHandler extends BaseHttpHandler {
	final MainWebPageFragment fragment;
	MainWebPageUrlHandler(MainWebPageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			if (response.has("url")) {
				String url = (String) response.get("url");
				// A missing or empty url, or a reply after the page was released, leaves it untouched.
				if (!TextUtils.isEmpty(url) && fragment.webView != null) {
					// Clearing needReload makes MainWebPageWebViewClient.onPageFinished save this
					// URL for the selected city instead of calling loadBusinessInfo again.
					fragment.needReload = false;
					fragment.setCacheMode2(WebSettings.LOAD_NO_CACHE);
					fragment.updateUrl(url);
				}
			}
		} catch (JSONException e) {
			LogUtil.logStackTrace(e);
		}
	}
}
