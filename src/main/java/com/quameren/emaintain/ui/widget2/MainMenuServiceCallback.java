/*
 * Passes car service info to the menu and clears its outServicesRequested flag on both success and
 * failure, so another request can be issued.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.data.model.OutServiceslInfos;
import com.quameren.emaintain.api.handler.OutServicesHandler;

// 更新汽车服务信息
class MainMenuServiceCallback extends OutServicesHandler {
    final MainMenuContent menu;
    MainMenuServiceCallback(MainMenuContent menu) {
        super();
        this.menu = menu;
    }
    @Override
    public void onOutServicesLoaded(OutServiceslInfos infos) {
        menu.outServicesRequested = false;
        menu.updateData(infos);
    }
    @Override
    protected void showToast(String content, int duration) {
        // Calling super keeps the base handler's toast; this override is the failure hook used
        // here.
        super.showToast(content, duration);
        // 获取汽车服务信息失败时，以空数据更新
        menu.outServicesRequested = false;
        menu.updateData((OutServiceslInfos)null);
    }
}
