/*
 * On a province tap, reads the name from the row's map, marks it as selected in the pad's adapter,
 * reports it to the pad's listener, and then dismisses the pad if a dismissListener is set.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ProvincePadItemClickListener implements AdapterView.OnItemClickListener
{
    final DCV_ProvincePadView pad;

    ProvincePadItemClickListener(DCV_ProvincePadView pad)
    {
        this.pad = pad;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Object item = parent.getItemAtPosition(position);
        String provinceName;
        // Items that are not maps give an empty name. A map without a "province_name" key gives
        // null.
        if (item instanceof HashMap)
        {
            provinceName = (String) ((HashMap) item).get("province_name");
        }
        else
        {
            provinceName = "";
        }

        this.pad.adapter.setSelectedProvince(provinceName);
        // The listener is called without a null check, so it must be set before the pad can
        // receive taps.
        this.pad.listener.onProvinceSelected(provinceName);
        if (this.pad.dismissListener != null)
        {
            this.pad.dismissListener.cancel();
        }
    }
}
