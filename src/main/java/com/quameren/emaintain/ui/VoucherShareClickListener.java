/*
 * Shares a loaded voucher as text naming its amount, plus a share-page link carrying voucherId. A
 * tap before the voucher has loaded does nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.startup.ShareHelper;

class VoucherShareClickListener implements View.OnClickListener {

    final VoucherDetailActivity activity;

    VoucherShareClickListener(VoucherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.voucher != null) {
            ShareHelper.shareText(null, "真金白银拱手送出！" + activity.voucher.getMoney() + "元养车代金券免费领！", "http://app.voucher.example/app-ws/share/voucher.html?voucherId=" + activity.voucherId, null);
            // The text and link are set on ShareHelper first; share(activity) then starts sharing
            // with them.
            ShareHelper.share(activity);
        }
    }

}
