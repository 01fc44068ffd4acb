/*
 * Loads pages of points detail into MyIntegralActivity.IntegralView. On success the base handler
 * runs first, then the JSON is parsed into an EntityList of PointDetail. The page is shown or
 * appended, the footer is updated, and the refresh mode is set from whether more pages remain. On
 * failure it clears isLoading and shows an error message.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PointDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class IntegralDetailResponseHandler extends BaseHttpHandler {
	private final MyIntegralActivity.IntegralView owner;

	IntegralDetailResponseHandler(MyIntegralActivity.IntegralView owner, Activity activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
		super.onSuccess(statusCode, headers, jsonObject);

		Gson gson = new Gson();
		EntityList<PointDetail> resultData = gson.fromJson(
				jsonObject.toString(),
				new IntegralDetailListType().getType());

		// The flag is reset before the view is touched, so it is cleared even if showing the page
		// throws.
		owner.isLoading = false;
		// 若是第一页数据
		if (owner.isFirstPage(resultData)) {
			owner.showList(resultData);
		} else {
			owner.appendItems(resultData);
		}
		owner.updateFooter(resultData);
		owner.setRefreshMode(owner.hasMorePages());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes,
			Throwable throwable) {
		super.onFailure(statusCode, headers, bytes, throwable);
		owner.isLoading = false;
		owner.showError("获取积分明细失败！");
	}
}
