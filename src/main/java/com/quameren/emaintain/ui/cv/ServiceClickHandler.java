/*
 * Click listener for the service introduction, switching on view id. The comment layer opens the
 * comments screen with the shop and service ids. The phone button lists the shop's numbers in a
 * side dialog. The buy and free buttons both start order confirmation. Every branch reads
 * owner.detail, so it must be loaded before these views are clicked.
 */
package com.quameren.emaintain.ui.cv;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.BussinessCommentsActivity;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DCV_TelephoneList;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;

/**
 * Clicks on the service introduction: comments, phone, and buying or getting the service.
 */
class ServiceClickHandler implements View.OnClickListener {

	final CvServiceIntroduction owner;

	ServiceClickHandler(CvServiceIntroduction owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.service_comments_layer:
			Intent intent = new Intent(owner.context, BussinessCommentsActivity.class);
			intent.putExtra("bussinessid", "" + owner.detail.getId());
			intent.putExtra("bussiness_servid", owner.serviceId);
			owner.context.startActivity(intent);
			break;
		// 电话咨询
		case R.id.service_telephone_consultation:
			String[] tels = owner.detail.getServiceTel();
			// No numbers gives a toast in place of an empty dialog.
			if (tels.length == 0) {
				ToastUtil.postToast("暂时没有该商家的联系方式！", 0);
			} else {
				DCV_TelephoneList phoneList = new DCV_TelephoneList(owner.context);
				CommonDialog dialog = DialogUtils.createSideDialog(owner.context, phoneList);
				// The list gets the dialog it sits in, and the shop id as a string next to the
				// numbers.
				phoneList.setPhoneList(tels, String.valueOf(owner.detail.getId()));
				phoneList.setDialog(dialog);
				dialog.show();
			}
			break;
		// 立即购买、免费领取
		case R.id.service_buy_it_immediately:
		case R.id.service_get_freely:
			// Both buttons pass the same fixed arguments, so buying and getting for free start the
			// same order flow.
			OrderAffirmActivity.startWithItem(owner.context, String.valueOf(owner.detail.getId()), owner.serviceId, "1", 1, false);
			break;
		default:
			break;
		}
	}
}
