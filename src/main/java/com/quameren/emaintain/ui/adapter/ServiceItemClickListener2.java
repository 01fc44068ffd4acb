/*
 * Handles taps on a service sub-row in the user's card list. It decodes the row's tag to find the
 * card and the service, and opens a web page for the on-site inspection service. Any other service
 * is routed by how many shops support it: none shows a toast, one triggers a direct shop query,
 * and several open the shop list screen.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.data.model.CarCard;
import com.quameren.emaintain.ui.CarCardSupportShopListActivity;
import com.quameren.emaintain.ui.MyCardListActivity;
import com.quameren.emaintain.ui.WebViewDownInActivity;
import com.quameren.emaintain.ui.dialog.ToastUtil;

/**
 * 服务项目的点击事件
 */
class ServiceItemClickListener2 implements View.OnClickListener {

    final CarCardMineAdapter adapter;

    ServiceItemClickListener2(CarCardMineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag has the form "cardPosition-serviceIndex" and is set by CarCardMineAdapter, so
        // "4-1" gives card 4 and its second service.
        String tag = (String) view.getTag();
        String[] args = tag.split("-");
        int pos1 = Integer.valueOf(args[0]);
        int pos2 = Integer.valueOf(args[1]);

        CarCard card = adapter.getCard(pos1);
        CarCard.CarCardService service = card.getServices().get(pos2);
        if ("上门检测".equals(service.getDisplayName())) {
            // 这里打开H5
            WebViewDownInActivity.start(adapter.activity, service.getForwardUrl());
        } else {
            String businessCount = service.getBusinessCount();
            // The count arrives as a string; a non-numeric value throws NumberFormatException
            // here.
            int intCount = Integer.valueOf(businessCount);
            if (intCount == 0) {
                ToastUtil.showToastDefault("没有支持此服务的商家");
            } else if (intCount == 1) {
                // 只有一个商家在提供此服务
                adapter.queryShopsForService(card.getCardId(), service.getServiceId(), service.getDisplayName());
            } else {
                // 包含多个商家支持，跳转商家列表，让用户选择
                String cardId = card.getCardId();
                String serviceId = service.getServiceId();
                String serviceName = service.getDisplayName();

                Intent intent = new Intent(adapter.activity, CarCardSupportShopListActivity.class);
                intent.putExtra("cardId", cardId);
                intent.putExtra("serviceId", serviceId);
                intent.putExtra("serviceName", serviceName);
                // The result returns with request code REQUEST_CODE_FIRST.
                adapter.activity.startActivityForResult(intent, MyCardListActivity.REQUEST_CODE_FIRST);
            }
        }
    }
}
