package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.wxapi.WXPayEntryActivity;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class WxAppIdHandler extends BaseHttpHandler {
		final OrderAffirmNoUIActivity activity;

		WxAppIdHandler(OrderAffirmNoUIActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			try {
				// Both values are stored in WXPayEntryActivity statics, so they outlive this
				// activity and are shared with the pay entry screen.
				WXPayEntryActivity.isGetOkWxAPPId=true;
				WXPayEntryActivity.wxAPPId = response.getString("wxAPPId") ;
			} catch (final JSONException e) {
			}

		}

	}
