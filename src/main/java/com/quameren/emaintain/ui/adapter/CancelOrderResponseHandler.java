/*
 * Applies a successful cancel response to the order shown in the list: the item's status is set to
 * "0", its status name is taken from the response, and the list is redrawn.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MaintainOrderListItem;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelOrderResponseHandler extends BaseHttpHandler {
	final MaintainOrderListAdapter adapter;
	final MaintainOrderListItem item;

	CancelOrderResponseHandler(MaintainOrderListAdapter adapter, Activity context, MaintainOrderListItem item) {
		super(context);
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		item.setStatus("0");
		try {
			item.setStatusName(response.getString("statusName"));
			// Runs only when "statusName" is present; otherwise the status stays "0", the error is
			// logged and no redraw is requested.
			adapter.notifyDataSetChanged();
		} catch (JSONException ex) {
			LogUtil.error("MaintainOrderListAdapter", ex);
		}
	}
}
