/*
 * Dispatches clicks on the news home top bar and the featured business strip by view id. Most
 * branches delegate to owner, the top frame, and some also log an analytics event. Branches that
 * need the featured business (popup, navigation, phone) do nothing while owner.business is null.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.HomeActivity;
import com.quameren.emaintain.ui.widget2.MainTopBusinessView;
import com.quameren.emaintain.ui.dialog.CallPhoneDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.Analytics;
import com.zxing.activity.CaptureActivity;

class MainPageClickListener implements View.OnClickListener {

    final NewsListFragment.NewsTopFrame owner;

    MainPageClickListener(NewsListFragment.NewsTopFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_toggle_menu_lay:
                HomeActivity.instance.toggleMenu();
                break;
            case R.id.main_search_lay:
                owner.openSearch();
                Analytics.trackEvent(owner.fragment.getActivity(), "Search");
                break;
            case R.id.main_page_scanbarcode: {
                Intent intent = new Intent(owner.fragment.getActivity(), CaptureActivity.class);
                // REQUEST_CODE_SCAN identifies the barcode scanner result when it returns to the
                // fragment.
                owner.fragment.startActivityForResult(intent, NewsListFragment.REQUEST_CODE_SCAN);

                Analytics.trackEvent(owner.fragment.getActivity(), "Sweep");
                break;
            }

            case R.id.main_chat_history:
                Analytics.trackEvent(owner.fragment.getActivity(), "Chat");
                owner.openMessageCenter();
                break;
            case R.id.main_page_change_business:
                owner.openCollectedShops();
                break;
            // Both the shop info strip and the top image open the same business popup. The top
            // image is hidden while the popup shows, and PopupDismissListener makes it visible
            // again on dismiss.
            case R.id.main_businessshop_info_lay:
            case R.id.main_page_top_item_image_lay:
                if (null != owner.business) {
                    owner.topItemImageLayout.setVisibility(View.GONE);
                    // A new MainTopBusinessView is built on each click, so its listener and shop
                    // info are bound afresh every time the popup opens.
                    owner.popupView = new MainTopBusinessView(owner.fragment.getActivity(), owner.business);
                    owner.popupView.setListener(owner.businessCallback);
                    owner.loadShopInfo(owner.business.getBusinessInfoId());
                    owner.showPopup();
                }
                break;
            case R.id.main_page_navigation:
                // Without a featured business the navigation button does nothing. With one but no
                // address, a toast says navigation is unavailable instead of opening the map.
                if (null == owner.business) {
                    break;
                }
                if (TextUtils.isEmpty(owner.business.getAddress())) {
                    ToastUtil.showToastDefault("该商家地址暂未填写，无法导航");
                } else {
                    owner.openMap();
                }
                break;
            case R.id.main_page_phone:
                // Offers a call through a CallPhoneDialog only when the business has a telephone
                // number; otherwise a toast says there is none. With no business there is no
                // action.
                if (null != owner.business) {
                    if (!TextUtils.isEmpty(owner.business.getBusinessTel())) {
                        CallPhoneDialog dialog = new CallPhoneDialog(
                                owner.fragment.getActivity(),
                                owner.business.getBusinessTel());
                        DialogUtils.showDialog(owner.fragment.getActivity(), dialog, -1, false, false);
                    } else {
                        ToastUtil.showToastDefault("该商家暂无电话号码！");
                    }
                }
                break;
            default:
                break;
        }
    }
}
