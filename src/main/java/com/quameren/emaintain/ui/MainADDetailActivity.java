package com.quameren.emaintain.ui;

import android.os.Bundle;

import com.quameren.emaintain.data.model.MainAD;

public class MainADDetailActivity extends BaseBackTitleActivity{

    public static final String TAG = MainADDetailActivity.class.getSimpleName();

	MainAD mainAd;
	
	@Override
	protected void setTitleViews() {
		title = "0".equals(mainAd.getAdTurnType()) ? "广告详情" : "资讯详情";
	}

	@Override
	protected void setContentView() {
		MainADDetailView view = new MainADDetailView(this, this);
		setContentView(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be set before super.onCreate because setupTitle reads it. An adTurnType of "0"
		// gives the ad title; anything else gives the news title.
		mainAd = (MainAD) getIntent().getSerializableExtra("EXTRA_KEY_URL");
		super.onCreate(savedInstanceState);
	}
}
