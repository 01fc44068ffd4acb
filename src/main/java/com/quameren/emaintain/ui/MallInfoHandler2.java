/*
 * Receives one page of mall goods, parses it with Gson into a MallInfoList, and updates the
 * content view. It shows either an empty-state panel or the goods list, and it writes the points
 * balance into the header. Both callbacks clear dataLoading. showToast is the failure path that
 * can switch the view to the error layout.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.data.model.MallInfo;
import com.quameren.emaintain.data.model.MallDataInfoPage;
import com.quameren.emaintain.data.model.MallInfoList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.PointsMallActivity.MallContentView;

class MallInfoHandler2 extends BaseHttpHandler {
	
	final MallContentView holder;
	final boolean append;

	MallInfoHandler2(MallContentView holder, Activity activity, boolean append) {
		super(activity);
		this.holder = holder;
		this.append = append;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		Gson gson = new Gson();
		MallInfoList mallInfoList = gson.fromJson(response.toString(), MallInfoList.class);
		// Both flags are cleared before any branch, so the empty-page return below also leaves
		// them cleared.
		holder.dataLoading = false;
		holder.loadFailed = false;

		//没有广告，没有数据
		if(holder.headerAdded && mallInfoList == null) {
			holder.noDataRoot.setVisibility(View.VISIBLE);
			holder.noDataTip.setText("还没有可查看的商品!");
			holder.listView.setVisibility(View.GONE);
			holder.errorLayout.setVisibility(View.GONE);
			return;
		}

		holder.errorLayout.setVisibility(View.GONE);
		holder.noDataRoot.setVisibility(View.GONE);
		holder.listView.setVisibility(View.VISIBLE);

		ArrayList<MallDataInfoPage> pages = holder.buildItemPages(mallInfoList);
		// append is passed through unchanged, so the caller chooses how the new pages combine with
		// those already shown.
		holder.showPages(append, pages);
		
		// Copies the integral value from the response into the header's points text when that
		// value is non-empty.
		if((!holder.headerAdded || holder.header != null) && holder.header.pointsText != null
				&&!TextUtils.isEmpty(mallInfoList.getIntegral())) {
			holder.header.pointsText.setText(mallInfoList.getIntegral());
		}
	}

	@Override
	protected void showToast(String content, int duration) {
		super.showToast(content,duration);
		holder.dataLoading = false;
		// showLoadError is skipped when loadFailed is already set. failed is the flag inherited
		// from BaseHttpHandler.
		if (!holder.loadFailed && failed) {
			holder.showLoadError();
		}
	}
	

}
