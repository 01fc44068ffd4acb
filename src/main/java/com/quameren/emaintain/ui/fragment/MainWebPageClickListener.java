/*
 * Dispatches clicks on the home page's views to MainWebPageFragment actions, logging Analytics
 * events for search, scan and chat. Several cases depend on fragment.topBusiness, which
 * TopBusinessHandler fills from the server; the navigation and phone buttons read its address and
 * phone. Unmatched view IDs do nothing.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.dialog.CallPhoneDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;
import com.zxing.activity.CaptureActivity;

//首页点击事件回调
class MainWebPageClickListener implements View.OnClickListener {
	final MainWebPageFragment fragment;
	MainWebPageClickListener(MainWebPageFragment fragment){
		this.fragment = fragment;
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.icon_top_shouye_saoma://点击服务
			fragment.showServiceList();
			break;
		case R.id.main_search_lay:
			fragment.openSearch();
			Analytics.onEvent(fragment.getActivity(), "Search");
			break;
		case R.id.main_page_scanbarcode: {
			Intent openCameraIntent = new Intent(fragment.getActivity(),
					CaptureActivity.class);
			// REQUEST_SCAN_CODE marks the scan result when it reaches this fragment's
			// onActivityResult.
			fragment.startActivityForResult(openCameraIntent, MainWebPageFragment.REQUEST_SCAN_CODE);
			Analytics.onEvent(fragment.getActivity(), "Sweep");
			break;
		}
		case R.id.main_businessshop_info_lay:
		case R.id.main_page_top_item_image_lay:
			// 仅仅当用户真正的选择了一家商家之后才能够跳转页面
			if (fragment.topBusiness != null) {
				// The top item is hidden before the business page loads and the popup opens;
				// MainWebPagePopupDismissListener shows it again when the popup closes.
				fragment.topItemLayout.setVisibility(View.GONE);
				fragment.loadBusinessUrl(fragment.topBusiness.getBusinessInfoId());
				fragment.showPopWindow();
			}
			break;
		case R.id.main_toggle_menu_lay:
			// Goes through the static HomeActivity.instance, so the menu toggle needs a live
			// HomeActivity.
			HomeActivity.instance.toggleMenu();
			break;
		case R.id.main_chat_history:
			Analytics.onEvent(fragment.getActivity(), "Chat");
			fragment.openMessageCenter();
			break;
		case R.id.main_page_change_business:
			fragment.openCollectedShop();
			break;
		case R.id.main_page_navigation:
			// An empty or null address blocks navigation with a toast, since there is nowhere to
			// route to.
			if (TextUtils.isEmpty(fragment.topBusiness.getAddress())) {
				ToastUtil.showToastDefault("该商家地址暂未填写，无法导航");
			} else {
				fragment.openMapNavigation();
			}
			break;
		case R.id.main_page_phone://选择顶部商家浮层点击电话
			if (fragment.topBusiness != null) {
				String tel = fragment.topBusiness.getBusinessTel();
				// An empty or null phone number shows a toast instead of the call dialog.
				if (!TextUtils.isEmpty(tel)) {
					CallPhoneDialog callPhoneDialog = new CallPhoneDialog(fragment.getActivity(), tel);
					// The title is hidden on the dialog that showDialog returns.
					DialogUtils.showDialog(callPhoneDialog).setTitleVisible(false);
				}else {
					ToastUtil.showToastDefault("该商家暂无电话号码！");
				}
			} 
			break;
		}
	}
}
