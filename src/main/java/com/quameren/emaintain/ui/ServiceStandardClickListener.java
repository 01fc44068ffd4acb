/*
 * Routes taps on the service standard screen. Changing the car class starts CarportActivity for a
 * result with request code 10, selecting shops submits the selected option ids, and the payment
 * image opens the claim URL in a web view.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;

class ServiceStandardClickListener implements View.OnClickListener {

    final ServiceStandardActivity.ServiceStandardView owner;

    ServiceStandardClickListener(ServiceStandardActivity.ServiceStandardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_standard_car_class_change:
                owner.outer.startActivityForResult(new Intent(owner.outer, CarportActivity.class), 10);
                break;
            case R.id.service_standard_select_buss:
                owner.submitSelection(owner.getSelectedOptionIds());
                break;
            case R.id.service_standard_payment_image:
                // The URL exists only after ServiceStandardInfoCallback has stored serviceInfo, so
                // taps before that do nothing.
                if(owner.serviceInfo != null) {
                    String url = owner.serviceInfo.getClaimUrl();
                    WebViewActivity.start(owner.outer, url);
                }
                break;
        }
    }

}
