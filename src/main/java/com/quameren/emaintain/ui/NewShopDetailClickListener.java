/*
 * Handles clicks on the shop detail screen: closing it, opening photos or the map, starting
 * navigation to the shop, and offering to call it. Shop data comes from the activity's shop field;
 * the phone branch builds a CommonDialog whose ShopPhoneDialogListener starts the dial intent.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class NewShopDetailClickListener implements View.OnClickListener {

    final NewShopDetailActivity.ShopDetailView detailView;

    NewShopDetailClickListener(NewShopDetailActivity.ShopDetailView shopDetailView) {
        detailView = shopDetailView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newbussnessdetail_close:
                detailView.activity.finish();
                break;
            case R.id.newbussdetail_bussiness_img:
                detailView.openPhotos();
                break;
            case R.id.newbussnessdetail_map_shot:
                detailView.openMap(false);
                break;
            case R.id.newbussnessdetail_map_navg:
                // TextUtils.isEmpty treats null as empty, so a missing or blank coordinate shows a
                // no-location toast and stops before parsing.
                if (TextUtils.isEmpty(detailView.activity.shop.getBaidulat()) || TextUtils.isEmpty(detailView.activity.shop.getBaidulon())) {
                    ToastUtil.showToastDefault("暂无位置信息");
                    break;
                }
                // Double.valueOf throws NumberFormatException if a coordinate is present but not
                // numeric.
                LatLng shopll = new LatLng(Double.valueOf(detailView.activity.shop.getBaidulat()), Double.valueOf(detailView.activity.shop.getBaidulon()));
                // The chooser receives the user's LatLng from LocationManager2, the shop's LatLng,
                // the label '我的位置' (my location) and the shop address.
                DialogUtils.showMapChooser(detailView.activity, LocationManager2.getInstance().getLatLng(), shopll, "我的位置", detailView.activity.shop.getAddress());
                break;
            case R.id.newbussdetail_map_adress_tel:
                // Only a null shop or null number shows the no-phone toast; an empty string still
                // opens the dialog.
                if (detailView.activity.shop == null || detailView.activity.shop.getBusinessTel() == null) {
                    ToastUtil.showToastDefault("暂无电话");
                    return;
                }

                CommonDialog dialog = DialogUtils.createDialog(detailView.activity);
                // The callback gets this listener so it can reach the activity's shop when
                // dialing.
                dialog.showTitleClose(true).setTitleBarText("拨打电话").setMessage(detailView.activity.shop.getBusinessTel()).setOkButton("确定").setCallback(new ShopPhoneDialogListener(this, dialog)).show();
                break;
        }
    }
}
