/*
 * Applies a loaded page of shops to BussinessListActivity. For the first page it switches between
 * the no-data view and the list, then rebuilds the list headers: the first shop as its own header,
 * then an advert header. After that it shows the items. Later pages are appended instead. Both
 * paths then update the footer, the load-more state and the loading flag, and show the service
 * menu. The showToast path updates the footer, shows the error view when the list is empty and the
 * load failed, and clears the loading flag.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.api.handler.ShopListHandler;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.data.model.ShopList;

import java.util.List;

/**
 * On-Get shop list callback
 * <P>
 * When a page of shops is loaded, this callback updates the list UI.
 * 
 */
class ShopListResponseHandler extends ShopListHandler {
	final BussinessListActivity listActivity;

	/**
	 * Construct the handler instance
	 * 
	 * @param activity
	 *            - The UI instance
	 */
	ShopListResponseHandler(BussinessListActivity activity) {
		super();
		this.listActivity = activity;
	}

	@Override
	protected void onShopsLoaded(ShopList<Bussiness> shops) {
		listActivity.errView.setVisibility(View.GONE);
		List<MainAD> adInfoList = null;
		List<Bussiness> itemList = null;
		if (shops != null) {
			String tipStr = shops.getSelection();
			// An empty selection text keeps the previous tip.
			listActivity.tipText = TextUtils.isEmpty(tipStr) ? listActivity.tipText
					: tipStr;
			adInfoList = shops.getAdInfoList();
			itemList = shops.getItems();
		}
		if (listActivity.isFirstPage(shops)) {
			if (listActivity.isEmptyResult(shops)) {
				listActivity.noDataView.setVisibility(View.VISIBLE);
				listActivity.listView.setVisibility(View.GONE);
				listActivity.loading = false;
				// An empty first page returns here, so the footer, load-more state and service
				// menu are not updated.
				return;
			} else {
				listActivity.noDataView.setVisibility(View.GONE);
				listActivity.listView.setVisibility(View.VISIBLE);
			}
			// Existing headers are removed before new ones are added, so reloading the first page
			// does not stack duplicate headers.
			if (listActivity.itemView != null) {
				listActivity.listView.removeHeaderView(listActivity.itemView);
			}
			if (listActivity.adView != null) {
				listActivity.listView.removeHeaderView(listActivity.adView);
			}
			// show the first shop as a header
			if (itemList != null && itemList.size() != 0) {
				View itemView = listActivity.createItemView(itemList);
				if (itemView != null) {
					listActivity.listView.addHeaderView(itemView);
					// The shop shown as a header is taken out of the shop list, so it is not also
					// among the items passed to showItems.
					shops.getItems().remove(0);
				}
			}
			// add advertisements
			if (adInfoList != null && adInfoList.size() != 0) {
				View adView = listActivity.createAdView(adInfoList);
				if (adView != null) {
					listActivity.listView.addHeaderView(adView);
				}
			}
			listActivity.showItems(shops);
			listActivity.onLoadedUpdate();
		} else {
			listActivity.appendItems(shops);
		}
		listActivity.updateFooter(shops);
		// Load-more stays active only while the response reports more pages.
		listActivity.setRefreshing(listActivity.hasMore(shops));
		listActivity.loading = false;
		listActivity.showServiceMenu();
	}

	@Override
	protected void showToast(String message, int rcode) {
		super.showToast(message, rcode);
		listActivity.updateFooter(null);
		if (listActivity.isListEmpty() && failed) {
			listActivity.errView.setVisibility(View.VISIBLE);
		}
		listActivity.loading = false;
	}
}
