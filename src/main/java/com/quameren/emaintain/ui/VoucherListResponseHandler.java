/*
 * Handles voucher list pages for MyVouchersActivity.VoucherListView. On success it clears the
 * loading and error flags, hides the error and empty views and shows the list. It then shows or
 * appends the parsed page, finishes the load and sets refresh state from hasMore. On an error
 * toast it clears loading and calls onLoadFinished with null.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.Voucher;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

// 代金券列表的请求
class VoucherListResponseHandler extends BaseHttpHandler {

	private final MyVouchersActivity.VoucherListView owner;

	VoucherListResponseHandler(MyVouchersActivity.VoucherListView owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
		Gson gson = new Gson();
		EntityList<Voucher> resultData = gson.fromJson(
				jsonObject.toString(),
				new VoucherListType()
						.getType());

		com.quameren.emaintain.utils.LogUtil.info(MyVouchersActivity.TAG, "voucherlist:"
				+ resultData);
		owner.loading = false;
		owner.showingError = false;
		// The views are reset before the page is added, so a success after an earlier error
		// replaces the error layout with the list.
		owner.errorLayout.setVisibility(View.GONE);
		owner.emptyView.setVisibility(View.GONE);
		owner.listView.setVisibility(View.VISIBLE);

		// 若是第一页数据
		if (owner.isFirstPage(resultData)) {
			owner.showVouchers(resultData);
		} else {
			owner.appendVouchers(resultData);
		}

		owner.onLoadFinished(resultData);
		owner.setRefreshing(owner.hasMore(resultData));
	}

	@Override
	protected void showToast(String message, int errorCode) {
		super.showToast(message, errorCode);

		owner.loading = false;
		owner.onLoadFinished(null);
		// 首次还未显示出错误提示，且是首页加载请求出错情形才提示网络请求出错
		if (!owner.loadMore && !owner.showingError && failed) {
			owner.showLoadError();
		}
	}
}
