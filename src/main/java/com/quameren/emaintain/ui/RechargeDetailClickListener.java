/*
 * Dispatches clicks on the recharge details screen by view id. Cancel opens a confirmation dialog,
 * pay opens order confirmation for the loaded record, and the third button opens
 * GasCardTaocanFankuanJiluActivity for the current order id.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;

class RechargeDetailClickListener implements View.OnClickListener {
    final GasCardRechargeDetailsActivity.DetailsView owner;

    RechargeDetailClickListener(final GasCardRechargeDetailsActivity.DetailsView detailsView) {
        super();
        this.owner = detailsView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_details_cancel_but:
                // Cancel and pay do nothing until a record has been loaded into
                // rechargeRecordInfo.
                if (owner.rechargeRecordInfo != null)
                    owner.showCancelDialog(owner.rechargeRecordInfo);
                break;

            case R.id.recharge_details_pay_but:
                if (owner.rechargeRecordInfo != null)
                    OrderAffirmActivity.startWithFullParams(owner.activity, null, null, owner.rechargeRecordInfo.getOrderId(), "1", 1, owner.rechargeRecordInfo.getOilCardInfo().getCardNo(), "oilCardRecharge");
                break;

            case R.id.recharge_details_chakanchongzhijilu_but:
                Intent intent = new Intent(owner.activity, GasCardTaocanFankuanJiluActivity.class);
                // This uses owner.orderId rather than the loaded record, so it works even before
                // the record arrives.
                intent.putExtra("gas_card_orderid", owner.orderId);
                owner.activity.startActivity(intent);
                break;

            default:
                break;
        }
    }
}
