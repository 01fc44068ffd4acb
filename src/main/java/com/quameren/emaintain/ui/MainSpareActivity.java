/*
 * Fallback main screen shown when no user id is stored. It refreshes MainSpareView when its window
 * attaches and after city selection returns. It reloads with refreshUI(true) only when the
 * selected city or user id differs from the pair recorded by saveState, and after city selection
 * it clears the out-services cache first.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.location.LocationManager2;

import com.quameren.emaintain.data.UserSessionManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quameren.emaintain.api.handler.OutServicesHandler;

public class MainSpareActivity extends Activity {

	public static final String TAG = MainSpareActivity.class.getSimpleName();
	
	private MainSpareView mainSpareView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainSpareView = new MainSpareView(this, this);
		setContentView(mainSpareView);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 16: // 选择城市返回
			mainSpareView.refresh();
			if(isCityChanged() || isUserChanged()){
				OutServicesHandler.clearOutServices();
				mainSpareView.refreshUI(true);
			}
			break;
		}
	}
	
	private String cachedCityName;
    private String cachedUserId;

	/**
	 * Both caches start null, so until saveState runs, each check reports a change and every
	 * attach reloads.
	 */
	private boolean isUserChanged() {
		return !currentUserId().equals(cachedUserId);
	}
    
    /** 当前用户id，未登录时为空串 */
    private static String currentUserId() {
    	String userId = UserSessionManager.getCustomerId();
    	return userId == null ? "" : userId;
    }

    private boolean isCityChanged() {
    	return !LocationManager2.getInstance().getSelectedCity().equals(cachedCityName);
	}

	/**
	 * 保存城市和用户id
	 */
	final void saveState() {
		cachedCityName = LocationManager2.getInstance().getSelectedCity();
		cachedUserId = currentUserId();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		mainSpareView.refresh();
		if(isCityChanged() || isUserChanged()){
			mainSpareView.refreshUI(true);
		}
	}
}
