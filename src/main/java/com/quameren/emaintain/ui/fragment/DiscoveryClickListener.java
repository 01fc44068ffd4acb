/*
 * Routes clicks on the discovery page by comparing the clicked view against the fragment's view
 * fields by identity, so any other view does nothing. Most entries log an analytics event, and
 * several first require a logged-in user, showing the login dialog otherwise. Services keyed "1"
 * to "5" open a web page when findRedirectUrl returns a non-empty URL and otherwise fall back to a
 * native screen or fragment method.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.ui.GasStationsActivity;
import com.quameren.emaintain.ui.IWantActivity;
import com.quameren.emaintain.ui.InsteadofdrivingActivity;
import com.quameren.emaintain.ui.RescueActivity;
import com.quameren.emaintain.ui.ShopNearbyActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.AppUtils;
import com.zxing.activity.CaptureActivity;

class DiscoveryClickListener implements View.OnClickListener{

	final DiscoveryFragment fragment;
	
	DiscoveryClickListener(final DiscoveryFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Only the redirect branches assign url; it stays null for every other entry.
		String url = null;
		if (v == fragment.scanBarcodeTitle) {
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageSweep");
			Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
			// Started for a result, so the scan comes back to the fragment's onActivityResult with
			// request code 4.
			fragment.startActivityForResult(intent, 4);
		} else if (v == fragment.subsidyText) { // 获得补贴
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageGetSubsidy");
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog(fragment.getActivity());
			} else {
				// The subsidy mark is cleared only after the page is opened, and only for
				// logged-in users.
				fragment.openSubsidyWebPage();
				fragment.clearSubsidyMark();
			}
		} else if (v == fragment.iwantText) { // 我想
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog(fragment.getActivity());
			} else {
				// A service without a redirect URL, or missing from the list, opens the native screen.
				url = fragment.findRedirectUrl("1");
				if (!TextUtils.isEmpty(url)) {
					WebViewActivity.start(fragment.getActivity(), url);
				} else {
					// Without chat login the native screen is not opened; the toast is shown and
					// the method returns at once.
					if (!SettingsPrefs.isHxChatLogined()) {
						ToastUtil.showToastDefault("聊天信息正在初始化，请稍后！");
						return;
					}
					Intent intent = new Intent(fragment.getActivity(),
							IWantActivity.class);
					fragment.startActivity(intent);
				}
			}
		} else if (v == fragment.recentShopText) { // 商家
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageNearBusinessList");
			
			url = fragment.findRedirectUrl("2");
			if (!TextUtils.isEmpty(url)) {
				WebViewActivity.start(fragment.getActivity(), url);
			} else {
				Intent intent = new Intent(fragment.getActivity(),
						ShopNearbyActivity.class);
				fragment.startActivity(intent);
			}
		} else if (v == fragment.homeMaintainText) { // 上门保养
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageDoorMaintenance");
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog(fragment.getActivity());
			} else {
				url = fragment.findRedirectUrl("4");
				if (!TextUtils.isEmpty(url)) {
					WebViewActivity.start(fragment.getActivity(), url);
				} else {
					//原生
					fragment.loadCarNewsPage();
				}
			}
		} else if(v == fragment.leidaServiceText){  //救援服务
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageRescueRadar");
			url = fragment.findRedirectUrl("3");
			if (!TextUtils.isEmpty(url)) {
				WebViewActivity.start(fragment.getActivity(), url);
			} else {
				Intent intent = new Intent(fragment.getActivity(),
						RescueActivity.class);
				fragment.startActivity(intent);
			}
		} else if (v == fragment.daijiaText) { // 代驾
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageForTheDriving");
			url = fragment.findRedirectUrl("5");
			if (!TextUtils.isEmpty(url)) {
				WebViewActivity.start(fragment.getActivity(), url);
			} else {
				// If the fragment is not at its default location, the native driving screen opens
				// directly; otherwise a fresh location fix is started first.
				if (!fragment.isAtDefaultLocation()) {
					Intent intent = new Intent(fragment.getActivity(),
							InsteadofdrivingActivity.class);
					fragment.startActivity(intent);
				} else if (AppUtils.isNetworkAvailable(EmaintainApp
						.getInstance())) {
					// The fragment's dataChangeListener is registered before startLocation so it
					// receives the outcome of this fix.
					LocationManager2.getInstance().addCallback(fragment.dataChangeListener);
					LocationManager2.getInstance().startLocation(null);
					ToastUtil.showToastDefault("开始定位,请稍后.....");
				} else {
					// With no network available, no location is started and the fragment's own
					// network and login check runs instead.
					fragment.checkNetworkAndLogin();
				}
			}
		} else if(v == fragment.mysteryServiceText){ //神秘服务
			// This entry only shows a toast and opens nothing.
			ToastUtil.showToastDefault("更多特色服务敬请期待...");
		} else if (v == fragment.carNewsLay) { // 资讯
			// The news layout and the more-news layout both call openNewsPage.
			fragment.openNewsPage();
		} else if (v == fragment.violationsLayText) { // 违章查询
			fragment.openIllegalDisposal();
		} else if (v == fragment.gasStationLay || v == fragment.gasStationText) {
			Analytics.onEvent(fragment.getActivity(),"DiscoverPageGasStationList");
			Intent intent = new Intent(fragment.getActivity(), GasStationsActivity.class);
			fragment.startActivity(intent);
		} else if (v == fragment.moreNewsLay) { // 更多新闻
			fragment.openNewsPage();
		} else if (v == fragment.clockLayText) { // 保养闹钟
			// The maintenance clock and the exclusive maintenance entry both sit behind the same
			// login check.
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog(fragment.getActivity());
			} else {
				fragment.openMaintainClock();
			}
		} else if (v == fragment.maintainLayText) { // 专属量身保养
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog(fragment.getActivity());
			} else {
				fragment.openExclusiveMaintenance();
			}
		}
	}
}
