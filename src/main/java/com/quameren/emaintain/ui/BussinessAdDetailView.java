/*
 * Fills the ad detail screen. The shop name comes straight from the activity. The time and content
 * come from the message detail API, requested with the user info id and the ad id, and are set
 * when the response arrives.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.MessageDetail;
import com.quameren.emaintain.net.api.ApiClient;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * 商家广告详情：启动本页时给出的商家名，以及按广告id取来的时间和内容（与消息详情同一布局和接口）
 */
class BussinessAdDetailView extends FrameLayout {

	final BussinessAdDetailActivity activity;

	BussinessAdDetailView(Context context, BussinessAdDetailActivity activity) {
		super(context);
		this.activity = activity;
		// Reuses the message detail layout, so the ids looked up below must exist in that layout.
		inflate(context, R.layout.activity_msgdetail, this);
		TextView nameText = (TextView) findViewById(R.id.bussiness_ad_title);
		final TextView timeText = (TextView) findViewById(R.id.bussiness_ad_time);
		final TextView contentText = (TextView) findViewById(R.id.bussiness_ad_content);
		nameText.setText(activity.bussinessName);
		ApiClient.SINGLETON.getMsgDetail(UserSessionManager.getUserInfoId(), activity.adId, new BaseHttpHandler(activity) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// The whole response is mapped onto MessageDetail, but only its create date and
				// remarks are shown.
				MessageDetail detail = new Gson().fromJson(response.toString(), MessageDetail.class);
				timeText.setText(detail.getCreateDate());
				contentText.setText(detail.getRemarks());
			}
		});
	}
}
