/*
 * Handles a card history page reply by clearing the loading flag, showing the view as content if
 * needed, and rendering or appending the parsed page. Failures also clear loading, and they show
 * the load error only when not refreshing, loadError is false and the base marks the request
 * failed.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ECarInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ECardHisResponse extends BaseHttpHandler {
	final ECardHisActivity.ECardHisListView host;

	ECardHisResponse(ECardHisActivity.ECardHisListView host) {
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
		host.loading = false;
		if (!host.isShown()) {
			host.loadError = false;
			host.activity.setContentView(host);
		}
		Gson gson = new Gson();
		// Subclassing TypeToken keeps the generic EntityList type, so Gson can build typed
		// ECarInfo items.
		EntityList<ECarInfo> entityList = gson.fromJson(object.toString(),
				new ECardHisTypeToken(this).getType());
		if (host.isFirstPage(entityList)) {
			host.renderList(entityList);
		} else {
			host.appendItems(entityList);
		}
		host.onLoadSuccess(entityList);
		host.setRefreshState(host.hasMore(entityList));
	}

	@Override
	protected void showToast(String content, int errorType) {
		super.showToast(content, errorType);
		host.loading = false;
		host.onLoadSuccess(null);
		if (!host.refreshing && !host.loadError && failed) {
			host.showLoadError();
		}
	}
}
