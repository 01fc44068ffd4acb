/*
 * Handles one page of point detail records for PointDetailView, parsed by Gson into an
 * EntityList<PointDetail>. Both success and failure clear loading and call onRefreshComplete, so
 * the list's pull state always ends.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PointDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.PointDetailActivity.PointDetailView;

class PointDetailHandler extends BaseHttpHandler {
	final PointDetailView holder;

	PointDetailHandler(PointDetailView holder, Activity activity) {
		super(activity);
		this.holder = holder;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Gson gson = new Gson();
		EntityList<PointDetail> pointRanking = gson.fromJson(response.toString(), 
				new PointDetailTypeToken(this).getType());
		holder.loading = false;
		// isFirstPage decides whether this page replaces the items already shown or is added after
		// them.
		if (holder.isFirstPage(pointRanking)) {
			holder.showItems(pointRanking);
		} else {
			holder.appendItems(pointRanking);
		}
		holder.onRefreshComplete(pointRanking);
		// hasMorePages is checked after the new items are applied, and its answer is passed to
		// setLoadingState.
		holder.setLoadingState(holder.hasMorePages());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] content,
			Throwable error) {
		super.onFailure(statusCode, headers, content, error);
		holder.loading = false;
		// null is passed because the failed request produced no page.
		holder.onRefreshComplete(null);
		// A failed later page keeps the points already shown.
		if (holder.adapter.isEmpty()) {
			holder.showErrorMessage("获取积分明细失败！");
		}
	}

}
