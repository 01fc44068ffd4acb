/*
 * Dispatches taps on the settings page by view id, logging an Analytics event before the about-us,
 * share, switch-account and change-mobile actions. Cache clearing refreshes the shown size
 * afterwards. The change-mobile entry opens UnbindActivity only for a logged-in user and otherwise
 * shows the login dialog.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.CacheUtils;
import com.quameren.emaintain.data.UserSessionManager;

/**
 * 类说明：页面事件
 */
class SettingClickListener implements View.OnClickListener {

	final SettingActivity.SettingView settingPage;
	
	SettingClickListener(SettingActivity.SettingView page) {
		this.settingPage = page;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_our:
            Analytics.onEvent(settingPage.getContext(), "AboutUs");
			settingPage.openAboutUs();
			break;
		case R.id.tell_friends:
            Analytics.onEvent(settingPage.getContext(), "ShareYcb");
			settingPage.shareApp();
			break;
		case R.id.exit_app:
			settingPage.exitApp();
			break;
		case R.id.clearCache:
			// pushEnabled acts here as a busy flag: it is raised around the clear and the recount,
			// and a tap seen while it is raised does nothing.
			if (!settingPage.pushEnabled) {
				settingPage.pushEnabled = true;
				CacheUtils.clearCache(settingPage.activity.getApplicationContext());
				settingPage.cacheSizeView.setText(CacheUtils
						.getTotalCacheSize(settingPage.activity.getApplicationContext()));
				settingPage.pushEnabled = false;
			}
			break;
		case R.id.check_new:
			settingPage.checkUpdate();
			break;
		case R.id.account_changed:
            Analytics.onEvent(settingPage.getContext(), "SwitchAccount");
			settingPage.openLogin();
			break;
		case R.id.unbind_telephone:
            Analytics.onEvent(settingPage.getContext(), "ChangeMobile");
			if(!UserSessionManager.isLoggedIn()){
				UserSessionManager.showLoginDialog(settingPage.getContext());			
			} else {
				Intent toUnbindAct = new Intent(settingPage.getContext(),UnbindActivity.class);
				settingPage.activity.startActivity(toUnbindAct);
			}
			break;
		}
	}
	
}
