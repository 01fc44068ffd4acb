/*
 * Loads mall goods and the user's integral for MallView. Success clears the loading and failure
 * flags and shows either the no-data view or the goods list. Errors clear loading and show the
 * error view only when no load failure is already recorded and the base handler's failed flag is
 * set.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.model.MallInfo;
import com.quameren.emaintain.data.model.MallInfoList;
import com.google.gson.Gson;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.IntegralMallActivity.MallView;

class MallInfoHandler extends BaseHttpHandler {
	final MallView owner;

	MallInfoHandler(MallView mallView) {
		this.owner=mallView;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		Gson gson = new Gson();
		MallInfoList mallInfoList = null;
		mallInfoList = gson.fromJson(response.toString(), MallInfoList.class);
		List<MallInfo> list = mallInfoList.getChoiceItems();
		owner.loading = false;
		owner.loadFailed = false;
		// The no-data view needs both hasHeader, which MainAdListHandler sets for an empty ad
		// list, and an empty goods list. With ads present, an empty goods list still shows the
		// list view.
		if (owner.hasHeader && mallInfoList.getChoiceItems().size() == 0) {
			owner.noDataRoot.setVisibility(View.VISIBLE);
			owner.noDataTip.setText("还没有可查看的商品!");
			owner.listView.setVisibility(View.GONE);
			owner.errorLayout.setVisibility(View.GONE);
		} else {
			owner.errorLayout.setVisibility(View.GONE);
			owner.noDataRoot.setVisibility(View.GONE);
			owner.listView.setVisibility(View.VISIBLE);
			owner.setMallList(list);
			// With no header yet (the ads reply not in, or no ads) or no point view, the integral
			// value is not written.
			if (owner.headerView == null || null == owner.headerView.pointView) {
				return;
			}
			owner.headerView.pointView.setText(mallInfoList.getIntegral());
		}

	}

	@Override
	protected void showToast(String s, int errorType) {
		super.showToast(s, errorType);
		owner.loading = false;
		if (!owner.loadFailed) {
			if (failed) {
				owner.showError();
			}
		}
	}
}
