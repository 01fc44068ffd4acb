/*
 * Dispatches clicks on a service introduction frame by view id. Comments open a comments screen,
 * the telephone item shows a side dialog listing the business's numbers, and the other-service
 * item opens the price dialog. Chat starts a conversation with the shop, and online buying either
 * asks for login or proceeds toward an order. All of these read the frame's businessDetail and
 * context; buying may set dataLoaded so that a later item choice completes the order.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.easemobchat.IWantChatActivity;
import com.quameren.emaintain.ui.BussinessCommentsActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DCV_TelephoneList;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;

class ServiceIntroClickListener implements View.OnClickListener {

    final ServiceIntroductionFrame frame;

    ServiceIntroClickListener(ServiceIntroductionFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.service_comments_layer: {
                Intent intent = new Intent(frame.context, BussinessCommentsActivity.class);
                // The business id is sent as text, so an id of 12 travels as "12"; the service
                // relation id is passed as the frame holds it.
                intent.putExtra("bussinessid", "" + frame.businessDetail.getId());
                intent.putExtra("bussiness_servid", frame.serviceRelId);
                frame.context.startActivity(intent);
            }
            break;
            // 电话咨询
            case R.id.service_telephone_consultation:
                String[] tels = frame.businessDetail.getServiceTel();
                // An empty number array only posts a toast instead of opening an empty list
                // dialog.
                if (tels.length == 0) {
                    ToastUtil.postToast("暂时没有该商家的联系方式！",
                            0);
                } else {
                    DCV_TelephoneList phoneList = new DCV_TelephoneList(frame.context);
                    // The dialog is built before setPhoneList and setDialog so the list view can
                    // keep a reference to the dialog it lives in. It is shown only after both are
                    // set.
                    CommonDialog dialog = DialogUtils.createSideDialog(frame.context, phoneList)
                            .setDimAmount(0.8f)
                            .setRootBackgroundColor(frame
                                    .context.getResources().getColor(R.color.transparent));
                    phoneList.setPhoneList(tels, String.valueOf(frame.businessDetail.getId()));
                    phoneList.setDialog(dialog);
                    dialog.show();
                }
                break;
            case R.id.other_service_item:
                frame.showIdlePriceDialog();
                break;
            // 在线咨询
            case R.id.service_chat:
                String shopChatterId = frame.businessDetail.getShopChatterId();
                // Chat needs both a shop chatter id and a logged-in chat session. These are
                // checked in that order, and each missing condition shows its own toast.
                if (TextUtils.isEmpty(shopChatterId)) {
                    ToastUtil.showToastDefault("该商家暂时不能在线聊天！");
                } else if (!SettingsPrefs.isHxChatLogined()) {
                    ToastUtil.showToastDefault("聊天信息正在初始化，请稍后！");
                } else {
                    Intent chatIntent = new Intent(frame.context, IWantChatActivity.class);
                    chatIntent.putExtra("userId", shopChatterId);
                    chatIntent.putExtra("nickName", frame.businessDetail.getName());
                    frame.context.startActivity(chatIntent);
                }
                break;
            case R.id.service_buy_online_lay:
                Analytics.recordEvent(frame.getContext(), "OnlineOrder");
                if(!UserSessionManager.isLoggedIn()){
                    // Request code 2 goes to the login flow, and the frame's context must be an
                    // Activity for this cast to succeed.
                    UserSessionManager.startLoginForResult((Activity) (frame.getContext()), 2);
                }else{
                    // Without a title from the service name, the user first picks an item. dataLoaded
                    // makes SubItemSelectListener open the order once that choice is made.
                    if (frame.titleFromServiceName == false) {
                        frame.dataLoaded = true;
                        frame.showIdlePriceDialog();
                    } else {
                        // With a title taken from the service name, the order opens directly
                        // without asking for an item.
                        frame.openOrder();
                    }
                }
                break;
            default:
                break;
        }
    }
}
