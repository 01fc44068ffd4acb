/*
 * Handles a tap on a shop row's phone icon. If the shop has a number, it opens a dialog showing
 * that number, and DialTelCallback dials it on confirm; otherwise it shows a short toast.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class CallShopClickListener implements View.OnClickListener {
    final ShopListAdapter adapter;
    final CardSupportShop shop;

    CallShopClickListener(ShopListAdapter adapter, CardSupportShop shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        // Only the phone icon's id is acted on; a click from any other view falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.shop_lv_item_tell:
                // 拨打电话
                if (shop != null && shop.getBusinessTel() != null) {
                    // The dialog is passed into DialTelCallback so the callback can cancel it when
                    // the close result arrives.
                    final CommonDialog dialog = DialogUtils.createDialog(adapter.context);
                    dialog.showTitleClose(true)
                            .setTitleBarText("拨打电话")
                            .setMessage(shop.getBusinessTel())
                            .setOkButton("确定")
                            .setCallback(new DialTelCallback(this, dialog)).show();
                } else {
                    ToastUtil.showToastDefault("暂无电话");
                }
                break;
        }
    }
}
