/*
 * Receives the home tab list as a JSON array and parses it with Gson into the fragment's carTabs.
 * When a city check is pending and the center radio button exists, it clicks that button to select
 * the center page. showToast only passes through to the base handler.
 */
package com.quameren.emaintain.ui.fragment;

import java.lang.reflect.Type;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

class HomeContentTabsResponseHandler extends BaseHttpHandler
{
	final HomeContentFragment homeFragment;

	HomeContentTabsResponseHandler(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response)
	{
		super.onSuccess(statusCode, headers, response);
		// 基于type token进行解析。
		Type carTabInfoType = new CarTabInfoListTypeToken(this).getType();
		// carTabs is cleared before parsing, so if fromJson throws, the fragment holds null rather
		// than stale tabs.
		homeFragment.carTabs = null;
		com.google.gson.Gson gson = new com.google.gson.Gson();
		homeFragment.carTabs = gson.fromJson(response.toString(), carTabInfoType);
		if (homeFragment.needCityCheck && homeFragment.centerRadio != null)
		{
			// 选定中心页面对应的项目。
			homeFragment.centerRadio.performClick();
		}
	}

	@Override
	protected void showToast(String message, int code)
	{
		super.showToast(message, code);
	}
}
