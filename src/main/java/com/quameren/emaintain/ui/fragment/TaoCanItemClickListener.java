/*
 * Starts a purchase of the tapped finance offer, but only after a card number has been entered.
 * The number is read from the code field with its formatting removed, and a toast asks for it when
 * it is empty.
 */
package com.quameren.emaintain.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.CardNoFormatter;

class TaoCanItemClickListener implements AdapterView.OnItemClickListener {
    final GasCardTaoCanFragment fragment;

    TaoCanItemClickListener(GasCardTaoCanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String cardNo = CardNoFormatter.unformat(this.fragment.gasCarCode.getText().toString());
        if(TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToastDefault("请输入加油卡号");
            return;
        }

        // Card state 2 submits an order for the offer alone, and any other state submits a
        // recharge with the card number. The tap position indexes the finance info list directly.
        if(this.fragment.cardState == 2) {
        	this.fragment.submitOrder(fragment.rechargeData.getOilFinanceInfo().get(position));
        } else {
        	this.fragment.submitRecharge(cardNo, fragment.rechargeData.getOilFinanceInfo().get(position));
        }

    }
}
