/*
 * Dialog callback that ignores its value and argument and runs the pay view's onConfirmClick
 * again.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.GasCardUseCallback;

class PayRetryCallback implements GasCardUseCallback {

    final CarCardPayActivity.CarCardPayView host;

    PayRetryCallback(CarCardPayActivity.CarCardPayView carCardPayView) {
        this.host = carCardPayView;
    }

    @Override
    public void onUse(Object value, String argument) {
        this.host.onConfirmClick();
    }
}
