/*
 * Handles taps on a service row's name button. It reads the row position from the view's tag,
 * takes that service from the adapter and notifies the adapter's serviceClickListener. It then
 * opens BussinessListActivity with the service's first-level id as a number, plus either the
 * service id or, when that is empty, the first-level id again.
 */
package com.quameren.emaintain.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarServiceinfo;
import com.quameren.emaintain.ui.BussinessListActivity;

/**
 * CarServiceAdapter 的按钮点击监听器.
 *
 * @see View.OnClickListener
 */
class ServiceItemClickListener implements View.OnClickListener {

    final CarServiceAdapter adapter;

    ServiceItemClickListener(CarServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer position. Any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int tag = (Integer) v.getTag();

        final CarServiceinfo service = (CarServiceinfo) adapter.getItem(tag);
        // Only but_item_name does anything; other views using this listener are ignored.
        switch (v.getId()) {
            case R.id.but_item_name:
                adapter.serviceClickListener.onServiceClicked();
                if (TextUtils.isEmpty(service.getServiceId())) {
                    // Integer.valueOf throws NumberFormatException when the first service id is
                    // not a whole number.
                    BussinessListActivity.start(
                        adapter.context,
                        Integer.valueOf(service.getFirstServiceId()),
                        service.getFirstServiceId()
                    );
                } else {
                    BussinessListActivity.start(
                        adapter.context,
                        Integer.valueOf(service.getFirstServiceId()),
                        service.getServiceId()
                    );
                }
                break;
        }
    }

}
