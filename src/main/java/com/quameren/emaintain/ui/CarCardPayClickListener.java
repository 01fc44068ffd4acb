/*
 * Routes clicks on the order confirm screen to the pay view by view id: confirm, balance detail,
 * e-card recharge and pay type selection. Any other id is ignored.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class CarCardPayClickListener implements View.OnClickListener {
    final CarCardPayActivity.CarCardPayView host;

    CarCardPayClickListener(final CarCardPayActivity.CarCardPayView carCardPayView) {
        this.host = carCardPayView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_affirm_confirm:
                // With no balance used, that is zero or less, confirming skips the agreement
                // dialog and goes straight to onConfirmClick.
                if (this.host.balanceUsed > 0) { // 使用余额时，才需要显示协议对话框
                    this.host.showAgreementDialog();
                } else {
                    this.host.onConfirmClick();
                }
                break;
            case R.id.order_affirm_balance_look_detail:
                this.host.showBalanceDialog();
                break;
            case R.id.order_affirm_ecard_recharge:
                this.host.showConfirmDialog();
                break;
            case R.id.order_affirm_selected_paytype_lay:
                this.host.showAlertDialog();
                break;
        }
    }
}
