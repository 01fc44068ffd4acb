/*
 * Navigates from a loaded voucher to the target its turnType names. Type 1 opens a business detail
 * by id, type 2 a business list by service and special service id, and type 3 a business detail
 * with a service relation id. Type 4 opens a web page when its URL is non-empty. Other types do
 * nothing.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.data.model.Voucher;

class VoucherTurnClickListener implements View.OnClickListener {

    final VoucherDetailActivity.VoucherDetailView owner;

    VoucherTurnClickListener(VoucherDetailActivity.VoucherDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.voucher != null) {
            String type = owner.activity.voucher.getTurnType();
            Voucher.TurnParam turnParam = owner.activity.voucher.getTurnParam();
            if ("1".equals(type)) {
                BussinessDetailActivity.startDetail(owner.getContext(), turnParam.getId());
            } else if ("2".equals(type)) {
                // getService must hold an integer string, because Integer.valueOf throws
                // NumberFormatException otherwise.
                BussinessListActivity.start(owner.getContext(), Integer.valueOf(turnParam.getService()), turnParam.getSpecialServiceId());
            } else if ("3".equals(type)) {
                BussinessDetailActivity.startDetailWithRel(owner.getContext(), turnParam.getId(), turnParam.getBusiServiceRelId());
            } else if ("4".equals(type)) {
                if (!TextUtils.isEmpty(turnParam.getUrl())) {
                    WebViewActivity.start(owner.getContext(), turnParam.getUrl());
                }
            }
        }
    }

}
