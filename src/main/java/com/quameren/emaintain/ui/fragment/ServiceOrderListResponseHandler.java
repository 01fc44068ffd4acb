/*
 * Feeds loaded order pages into the fragment: a first page replaces the list, later pages are
 * appended, and both end by telling the fragment that loading finished and whether more pages
 * exist.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.OrderListHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.ui.favorite.UiFlags;

class ServiceOrderListResponseHandler extends OrderListHandler {

	ServiceOrderListResponseHandler(ServiceOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onOrdersLoaded(EntityList<OrderListItem> orders) {
		fragment.loading = false;
		// The shared UiFlags.flagOne is reset on each successful load.
		UiFlags.flagOne = false;
		if (fragment.isFirstPage(orders))
			fragment.handleResult(orders);
		else
			fragment.appendOrders(orders);
		fragment.onLoadFinished(orders);
		fragment.setListRefreshing(fragment.hasMorePages(orders));
	}

	@Override
	protected void showToast(String message, int code) {
		super.showToast(message, code);
		fragment.loading = false;
		fragment.onLoadFinished(null);
		// Only a failed load that is not a load-more brings up the error layout; the null given to
		// onLoadFinished marks that no data arrived.
		if (!fragment.loadMore && failed)
			fragment.showLoadError();
	}

	final ServiceOrderListFragment fragment;
}
