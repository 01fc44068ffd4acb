/*
 * After an e-card recharge, adds the recharged balance from the result to the account balance held
 * in the pay view's cardPayInfo, then refreshes the amounts shown.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

import com.quameren.emaintain.data.model.ECardRechargeResult;
import com.quameren.emaintain.data.model.OrderAffirmInfos;
import com.quameren.emaintain.ui.dialog.GasCardUseCallback;

class CardRechargeCallback implements GasCardUseCallback {
    final CarCardPayActivity.CarCardPayView host;

    CardRechargeCallback(CarCardPayActivity.CarCardPayView carCardPayView) {
        this.host = carCardPayView;
    }

    @Override
    public void onUse(Object value, String argument) {
        ECardRechargeResult result = (ECardRechargeResult) value;
        OrderAffirmInfos.AccountInfo account = this.host.cardPayInfo.getAccountInfo();
        String balance = account.geteBalance();
        // An empty or null stored balance counts as 0. For example, "12.5" plus a result of "20"
        // stores "32.5". Float.valueOf throws on a string that is not a number.
        float fBalance = TextUtils.isEmpty(balance) ? 0 : Float.valueOf(balance);
        fBalance += Float.valueOf(result.geteBalance());
        account.seteBalance(fBalance + "");
        this.host.refreshAmounts();
    }
}
