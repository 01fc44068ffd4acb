package com.quameren.emaintain.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 商家广告详情：显示启动本页时给出的商家名
 */
class BussinessAdDetailView extends FrameLayout {

	final BussinessAdDetailActivity activity;

	BussinessAdDetailView(Context context, BussinessAdDetailActivity activity) {
		super(context);
		this.activity = activity;
		TextView nameText = new TextView(context);
		nameText.setText(activity.bussinessName);
		addView(nameText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
