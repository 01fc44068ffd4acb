/*
 * Handles a reservation list page reply by parsing it, showing the view as content if needed, and
 * showing or appending the page. Load-more state then follows hasMore. Failures clear loading and
 * call retry only on page zero, with no pending reload and a failed base request.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.DriverReservationOrderItem;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ReservationListResponse extends BaseHttpHandler {
	final DriverReservationListActivity.ReservationListView host;

	ReservationListResponse(DriverReservationListActivity.ReservationListView host) {
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
		host.loading = false;
		Gson gson = new Gson();
		EntityList<DriverReservationOrderItem> entityList = gson.fromJson(
				result.toString(), new ReservationListTypeToken(this).getType());
		// reloadPending is cleared only when the list view is swapped in as the content.
		if (!host.isShown()) {
			host.reloadPending = false;
			host.activity.setContentView(host);
		}
		if (host.isFirstPage(entityList)) {
			host.showFirstPage(entityList);
		} else {
			host.appendPage(entityList);
		}
		host.onLoadSuccess(entityList);
		host.setLoadingState(host.hasMore(entityList));
	}

	@Override
	protected void showToast(String content, int errorType) {
		super.showToast(content, errorType);
		host.loading = false;
		host.onLoadSuccess(null);
		if (host.pageIndex == 0 && !host.reloadPending && failed) {
			host.retry();
		}
	}

}
