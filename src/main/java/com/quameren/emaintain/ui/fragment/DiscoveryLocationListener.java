/*
 * Handles the result of a re-location: on success it tells the user the driving service can now be
 * used, and on failure it asks them to retry; neither callback touches the fragment.
 */
package com.quameren.emaintain.ui.fragment;

import com.baidu.location.BDLocation;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class DiscoveryLocationListener implements LocationListener2 {
	final DiscoveryFragmentHotCity fragment;

	DiscoveryLocationListener(DiscoveryFragmentHotCity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocationSuccess(BDLocation location) {
		ToastUtil.showToastDefault("重新定位成功，可以开始使用代驾服务！");
	}

	@Override
	public void onLocationFailure(BDLocation location) {
		ToastUtil.showToastDefault("重新定位失败，请重试");
	}
}
