/*
 * Location callback that reports a relocation outcome to the user with a toast. Neither method
 * reads the BDLocation or the stored fragment.
 */
package com.quameren.emaintain.ui.fragment;

import com.baidu.location.BDLocation;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.ui.dialog.ToastUtil;

/**
 * 代驾服务重新定位回调
 */
class RelocateListener implements LocationListener2 {
    final DiscoveryFragment fragment;

    RelocateListener(final DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationSuccess(BDLocation bdLocation) {
        ToastUtil.showToastDefault("重新定位成功，可以开始使用代驾服务！");
    }

    @Override
    public void onLocationFailure(BDLocation bdLocation) {
        ToastUtil.showToastDefault("重新定位失败，请重试");
    }
}
