/*
 * Click listener for a service with no uses left; every tap only shows a toast telling the user to
 * pick another service.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.ui.dialog.ToastUtil;

/**
 * 服务项目用完的点击事件
 */
class ServiceUsedClickListener implements View.OnClickListener {

    final CarCardMineAdapter adapter;

    ServiceUsedClickListener(CarCardMineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToastDefault("此服务已经消费完毕，请选择其他服务！");
    }
}
