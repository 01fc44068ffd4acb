/*
 * Routes taps on the discovery page's header and service entries. Each branch first logs an
 * Analytics event and then opens a screen. For the nearby-shop, rescue and driving entries, a
 * non-empty redirect URL from the fragment's findService lookup wins and opens in WebViewActivity.
 * Only an empty or null URL falls through to the native activity. The driving entry splits further
 * on location and network state.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.ui.GasStationsActivity;
import com.quameren.emaintain.ui.InsteadofdrivingActivity;
import com.quameren.emaintain.ui.RescueActivity;
import com.quameren.emaintain.ui.ShopNearbyActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.AppUtils;
import com.zxing.activity.CaptureActivity;

class DiscoveryClickListener2 implements View.OnClickListener {
	final DiscoveryFragmentHotCity fragment;

	DiscoveryClickListener2(DiscoveryFragmentHotCity fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// Views are matched by identity against the fragment's fields, so a view not held in one
		// of them is ignored.
		if (v == fragment.titleScanBarcodeView) {
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageSweep");
			Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
			// The scan result comes back to the fragment's onActivityResult tagged with request
			// code 4.
			fragment.startActivityForResult(intent, 4);
		}
		else if (v == fragment.recentShopView) {
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageNearBusinessList");
			String redirectUrl = fragment.findService("2").getRedirectUrl();
			// TextUtils.isEmpty treats null and "" alike, so either one opens the native shop
			// list.
			if (!TextUtils.isEmpty(redirectUrl)) {
				WebViewActivity.start(fragment.getActivity(), redirectUrl);
			} else {
				Intent intent = new Intent(fragment.getActivity(), ShopNearbyActivity.class);
				fragment.startActivity(intent);
			}

		}
		else if (v == fragment.leidaServiceView) {
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageRescueRadar");
			String redirectUrl = fragment.findService("3").getRedirectUrl();
			if (!TextUtils.isEmpty(redirectUrl)) {
				WebViewActivity.start(fragment.getActivity(), redirectUrl);
			} else {
				Intent intent = new Intent(fragment.getActivity(), RescueActivity.class);
				fragment.startActivity(intent);
			}

		}
		else if (v == fragment.daijiaView) {
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageForTheDriving");
			String redirectUrl = fragment.findService("5").getRedirectUrl();
			if (!TextUtils.isEmpty(redirectUrl)) {
				WebViewActivity.start(fragment.getActivity(), redirectUrl);
			} else {
				// When isAtTargetLocation holds, the tap does not open the driving screen; it
				// starts a new location fix instead. The fragment's sessionListener is registered
				// first so the callback is in place before startLocation runs. Without a network,
				// only checkNetworkOrLogin is called and no location is requested.
				if (fragment.isAtTargetLocation()) {
					if (AppUtils.isNetworkConnected(EmaintainApp.getInstance())) {
						LocationManager2.getInstance().addCallback(fragment.sessionListener);
						LocationManager2.getInstance().startLocation(null);
						ToastUtil.showToastDefault("开始定位,请稍后.....");
					} else {
						fragment.checkNetworkOrLogin();
					}
				} else {
					Intent intent = new Intent(fragment.getActivity(), InsteadofdrivingActivity.class);
					fragment.startActivity(intent);
				}
			}
		}
		else if (v == fragment.gasStationView) {
			Analytics.onEvent(fragment.getActivity(), "DiscoverPageGasStationList");
			Intent intent = new Intent(fragment.getActivity(), GasStationsActivity.class);
			fragment.startActivity(intent);
		}
	}
}
