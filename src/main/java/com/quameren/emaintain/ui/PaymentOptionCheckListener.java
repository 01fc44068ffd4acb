/*
 * Recomputes amounts when the user toggles the use-balance or open-e-card check box.
 */
package com.quameren.emaintain.ui;

import android.widget.CompoundButton;

import com.quameren.emaintain.R;

class PaymentOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CarCardPayActivity.CarCardPayView host;

    PaymentOptionCheckListener(final CarCardPayActivity.CarCardPayView carCardPayView) {
        this.host = carCardPayView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.order_affirm_usebalance_cb:
                // A true tag is used up once: it is cleared and the refresh is skipped, so the
                // next change refreshes again. The use-balance box calls refreshPayAmounts and the
                // e-card box calls refreshAmounts.
                if (buttonView.getTag() != null && (Boolean) buttonView.getTag()) // 判断是否为手动调用，是的话，直接清除标记，不再处理
                    buttonView.setTag(null);
                else
                    this.host.refreshPayAmounts();
                break;
            case R.id.order_affirm_openEcard_cb:
                if (buttonView.getTag() != null && (Boolean) buttonView.getTag()) // 判断是否为手动调用，是的话，直接清除标记，不再处理
                    buttonView.setTag(null);
                else
                    this.host.refreshAmounts();
                break;
        }
    }
}
