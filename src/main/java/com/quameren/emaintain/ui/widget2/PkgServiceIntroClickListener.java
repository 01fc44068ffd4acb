/*
 * Handles the three action buttons of the package service screen, all driven by the frame's
 * bussinessDetail. Phone consultation opens a side dialog listing the shop's numbers. Chat opens
 * IWantChatActivity once the chat login is ready. Online ordering asks for login before calling
 * placeOrder. Phone and chat show a toast instead when the shop has no number or no chat id.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.easemobchat.IWantChatActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DCV_TelephoneList;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;

class PkgServiceIntroClickListener implements View.OnClickListener{
	final PkgServiceIntroFrame frame;
	PkgServiceIntroClickListener(PkgServiceIntroFrame frame){
		this.frame=frame;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.service_telephone_consultation:// 点击进行电话咨询，出现弹出框显示商家店面电话
			String[] phoneList = frame.bussinessDetail.getServiceTel();
			// getServiceTel must return an array; an empty one only shows a toast.
			if (phoneList.length == 0) {
				ToastUtil.postToast("暂时没有该商家的联系方式！", Toast.LENGTH_SHORT);
			} else {
				DCV_TelephoneList telList = new DCV_TelephoneList(
						frame.context);
				// The dialog wraps the list view with a strong dim and a transparent root. It is
				// then given to the list through setDialog, and the shop id is passed along with
				// the numbers.
				final CommonDialog telDialog = DialogUtils
						.createSideDialog(frame.context, telList)
						.setDimAmount(.8f)
						.setRootBackgroundColor(
								frame.context.getResources().getColor(
										R.color.transparent));
				telList.setPhoneList(phoneList, String
						.valueOf(frame.bussinessDetail.getId()));
				telList.setDialog(telDialog);
				telDialog.show();

			}
			break;
		case R.id.service_chat:
			// 点击开始在线聊天,弹出 聊天界面
			String uid = frame.bussinessDetail.getShopChatterId();
			if (TextUtils.isEmpty(uid)) {
				ToastUtil.showToastDefault("该商家暂时不能在线聊天！");
			} else {

				// Even with a chat id, chat starts only after the chat login has finished;
				// otherwise the user is asked to wait. The chat screen gets the chat id as userId
				// and the shop name as nickName.
				if (SettingsPrefs.isHxChatLogined()) {
					Intent intent = new Intent(frame.context,
							IWantChatActivity.class);
					intent.putExtra("userId", uid);
					intent.putExtra("nickName",
							frame.bussinessDetail.getName());
					frame.context.startActivity(intent);
				} else {
					ToastUtil.showToastDefault("聊天信息正在初始化，请稍后！");
				}
			}

			break;
		case R.id.service_buy_online_lay:// 在线订购
			// The event is recorded before the login check, so it counts taps rather than orders.
			Analytics.trackEvent(frame.getContext(), "OnlineOrder");
			if (!UserSessionManager.isLoggedIn()) {
				// Request code 2 lets the host activity recognise the login result; the cast
				// requires the frame's context to be an Activity.
				UserSessionManager.startLoginForResult(
						(Activity) frame.getContext(), 2);
			} else {
				frame.placeOrder();
			}
			break;
		}

	}

}
