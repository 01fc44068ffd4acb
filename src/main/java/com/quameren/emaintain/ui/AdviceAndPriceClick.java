/*
 * Routes clicks for the advice-and-price screen to the hosting AdviceView. A click on the
 * exclusive_detail_ll view calls openExclusiveDetail, and a click on any other view ID does
 * nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class AdviceAndPriceClick implements View.OnClickListener {
    final AdviceAndPriceActivity.AdviceView host;

    AdviceAndPriceClick(AdviceAndPriceActivity.AdviceView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exclusive_detail_ll:
                host.openExclusiveDetail();
                break;

            default:
                break;
        }
    }
}
