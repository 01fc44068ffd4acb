/*
 * Loads a page of account bills. The response becomes AccountInfos, kept on the account view,
 * where the withdraw button later reads its balance. Its detail list is shown as the first page or
 * appended, and the loading and refresh states are then updated.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.AccountInfos;
import com.quameren.emaintain.data.model.AcountBill;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class MyAccountBillHandler extends BaseHttpHandler {
	final MyAccountActivity.AccountView parent;

	MyAccountBillHandler(MyAccountActivity.AccountView parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		parent.loading = false;

		if (!parent.isShown()) {
			parent.loadError = false;
			// A view not yet on screen becomes the activity's content, and its previous error flag
			// is cleared.
			parent.activity.setContentView(parent);
		}

		parent.accountInfos = new Gson().fromJson(response.toString(),
				AccountInfos.class);
		EntityList<AcountBill> mDatas = parent.accountInfos.getDetail();
		if (parent.isFirstPage(mDatas)) {
			parent.onDataLoaded(mDatas);
		} else {
			parent.appendItems(mDatas);
		}

		parent.onLoadSuccess(mDatas);
		parent.stopRefresh(parent.hasMore(mDatas));
	}

	@Override
	protected void showToast(String errMessage, int errCode) {
		super.showToast(errMessage, errCode);
		parent.loading = false;

		parent.onLoadSuccess(null);

		// A failure shows the error layout only when not refreshing, no error is showing and the
		// base handler marked the request failed. Loading is ended in every case.
		if (!parent.refreshing && !parent.loadError && failed) {
			parent.showLoadError();
		}
	}
}
