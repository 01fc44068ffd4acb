/*
 * Dispatches clicks on the business detail screen's action views by view id to the detail view's
 * handlers: photos, the medal explanation layer, the favourite toggle, package service, map,
 * comments, introduction, phone and chat. Phone and chat first check the loaded detail and show a
 * toast instead of acting when data is missing. Chat also needs the chat login flag from
 * SettingsPrefs.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.easemobchat.IWantChatActivity;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class BussinessDetailActionListener implements View.OnClickListener {
    final BussinessDetailActivity.DetailView detailView;

    BussinessDetailActionListener(BussinessDetailActivity.DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bussdetail_bussiness_img:
                detailView.openPhotos();
                break;
            case R.id.medal_instrution_title:
                // Opening the medal layer hides its title. MedalLayerListener shows the title
                // again once the layer's animation ends and the layer is no longer shown.
                detailView.medalPopLayer.setVisibility(View.VISIBLE);
                detailView.medalInstrutionTitle.setVisibility(View.GONE);
                break;
            case R.id.hide_medal_layer_btn:
                detailView.medalPopLayer.setVisibility(View.GONE);
                break;
            case R.id.bussdetail_operate_love:
                detailView.toggleCollection();
                break;
            case R.id.bussdetail_pkg_service_layer:
                detailView.openPkgService();
                break;
            case R.id.bussdetail_map_distance:
                detailView.openMap(true);
                break;
            case R.id.bussdetail_comments_layer:
                detailView.openComments();
                break;
            case R.id.bussdetail_introduce_lay:
                detailView.openIntroduce();
                break;
            case R.id.bussdetail_telphone:
                String[] serviceTel = detailView.detail.getServiceTel();
                // With no numbers a toast is shown and the phone dialog is never opened.
                if (serviceTel.length == 0) {
                    ToastUtil.postToast("暂时没有该商家的联系方式！", Toast.LENGTH_SHORT);
                    return;
                }
                detailView.showTelephoneDialog(serviceTel);
                break;
            case R.id.bussdetail_chat:
                String shopId = detailView.detail.getShopChatterId();
                // Chat needs a non-empty shop chatter id and a finished chat login. If either is
                // missing, a toast is shown and no activity starts.
                if (TextUtils.isEmpty(shopId)) {
                    ToastUtil.showToastDefault("该商家暂时不能在线聊天！");
                    return;
                }
                if (!SettingsPrefs.isHxChatLogined()) {
                    ToastUtil.showToastDefault("聊天信息正在初始化，请稍后！");
                    return;
                }
                // The chat screen receives the shop's chatter id as userId and the shop name as
                // nickName.
                Intent intent = new Intent(detailView.activity, IWantChatActivity.class);
                intent.putExtra("userId", shopId);
                intent.putExtra("nickName", detailView.detail.getName());
                detailView.activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
