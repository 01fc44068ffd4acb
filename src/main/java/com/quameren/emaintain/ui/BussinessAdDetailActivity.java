/*
 * Detail screen for one merchant ad, filled by BussinessAdDetailView and keyed by the merchant
 * name and ad id taken from its Intent.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;

public class BussinessAdDetailActivity extends BaseBackTitleActivity {
    public static final String TAG = BussinessAdDetailActivity.class.getSimpleName();

    @Override
	protected void setTitleViews() {
		title = "广告详情";
	}

	@Override
	protected void setContentView() {
		BussinessAdDetailView view = new BussinessAdDetailView(this, this);
		setContentView(view);
	}

	String bussinessName;
	String adId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate, so both fields are set before any code that call
		// triggers; each is null when its extra is missing.
		Intent intent = getIntent();
		bussinessName = intent.getStringExtra("extra_bussiness_name");
		adId = intent.getStringExtra("extra_ad_id");
		super.onCreate(savedInstanceState);
	}
}
