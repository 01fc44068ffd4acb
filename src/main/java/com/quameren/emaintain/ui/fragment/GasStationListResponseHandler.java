/*
 * Parses one page of gas stations from the server reply and merges it into the list fragment. A
 * first page replaces what is shown and a later page is appended; loading then ends, and the
 * load-more control follows hasMorePages. On failure, the error page is shown only if no page has
 * loaded yet. Both paths clear the fragment's requesting flag.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasStation;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class GasStationListResponseHandler extends BaseHttpHandler
{
	final GasStationListFragment listFragment;

	GasStationListResponseHandler(GasStationListFragment fragment, Activity activity)
	{
		super(activity);
		listFragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		super.onSuccess(statusCode, headers, response);
		// 基于type token进行解析。
		Type entityListType = new GasStationListTypeToken(this).getType();
		com.google.gson.Gson gson = new com.google.gson.Gson();
		// Gson needs the token's full generic type to build EntityList<GasStation> from the JSON
		// text, which a plain class literal could not describe.
		EntityList<GasStation> items = gson.fromJson(response.toString(), entityListType);
		listFragment.requesting = false;
		// 判断是否是首页，以分别处理。
		if (listFragment.isFirstPage(items))
		{
			listFragment.showResult(items);
		}
		else
		{
			listFragment.appendItems(items);
		}
		// finishLoad runs after the items are placed, and setHasMore after that, so the load-more
		// state reflects the page just added.
		listFragment.finishLoad(items);
		// 刷新加载控件。
		listFragment.setHasMore(listFragment.hasMorePages());
		// 首次进入时显示过滤小窗。
		if (SettingsPrefs.isFirstTimeEnterGasList())
		{
			listFragment.showFilterPopup();
			// The flag is cleared right after the popup is shown, so the filter popup appears only
			// on the first successful load.
			SettingsPrefs.clearFirstTimeEnterGasList();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
	{
		super.onFailure(statusCode, headers, responseBody, error);

		listFragment.requesting = false;

		// 尚未加载过任何页面时，显示错误页。
		if (listFragment.currentPage == -1 && failed)
		{
			listFragment.showError();
		}
	}
}
