/*
 * Services handler for the top menu. On success and on failure alike, it clears the loading flag,
 * hides the loading layout and binds the result.
 */
package com.quameren.emaintain.ui.cv;

import android.view.View;

import com.quameren.emaintain.api.handler.OutServicesHandler;
import com.quameren.emaintain.data.model.OutServiceslInfos;

// 服务信息返回后更新顶部菜单
class MainMenuDataCallback extends OutServicesHandler {
    final MainTopMenuContent menu;

    MainMenuDataCallback(MainTopMenuContent menu) {
        this.menu = menu;
    }

    @Override
    protected void onOutServicesLoaded(OutServiceslInfos infos) {
        menu.loading = false;
        menu.loadingLayout.setVisibility(View.GONE);
        menu.bindServicesInfo(infos);
    }

    // 获取失败时，以空数据更新
    @Override
    protected void showToast(String content, int duration) {
        // The super call still shows the message before the menu is reset with null data.
        super.showToast(content, duration);
        menu.loading = false;
        menu.loadingLayout.setVisibility(View.GONE);
        menu.bindServicesInfo(null);
    }
}
