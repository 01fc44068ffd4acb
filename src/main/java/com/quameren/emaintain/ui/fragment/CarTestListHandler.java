/*
 * Handles the paged inspection-item list reply: Gson builds an EntityList<CarTestInfo>, the holder
 * either replaces or extends its list, then the load is closed and paging re-armed.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

//检测项目列表的回调
class CarTestListHandler extends BaseHttpHandler {
	final MaintainArchivesFragmenit.MaintainArchView holder;
	CarTestListHandler(MaintainArchivesFragmenit.MaintainArchView holder){
		this.holder = holder;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Gson gson = new Gson();
		Type type = new CarTestListToken(this).getType();
		EntityList<CarTestInfo> list = gson.fromJson(response.toString(), type);
		// The first page replaces the shown list; later pages are appended to it.
		if (holder.isFirstPage(list)) {
			holder.showIssueList(list);
		} else {
			holder.appendIssues(list);
		}
		holder.onListLoadComplete(list);
		holder.setPullEnabled(holder.hasNextPage());
		holder.requesting = false;
	}
	@Override
	protected void showToast(String errInfo,int resultCode) {
		super.showToast(errInfo,resultCode);
		// On failure the flag is also cleared and onListLoadComplete gets null, so loading ends
		// without data.
		holder.requesting = false;
		holder.onListLoadComplete(null);
	}
}
