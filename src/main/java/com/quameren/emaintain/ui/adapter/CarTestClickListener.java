/*
 * Handles clicks on the look and solve buttons of CarTestAdapter rows, using the Integer position
 * tag set during binding to fetch the item. The look button opens CarTestProjectDetailsActivity
 * only when the item has a non-empty inspection item id. The solve button hands the item's
 * services and ids to the adapter's dialog, whatever its id values.
 */
package com.quameren.emaintain.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarServiceinfo;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.ui.CarTestProjectDetailsActivity;

import java.util.List;

class CarTestClickListener implements View.OnClickListener {

    final CarTestAdapter adapter;

    CarTestClickListener(CarTestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Precondition: v carries the Integer position tag set in getContentView.
        int index = (Integer) v.getTag();

        CarTestInfo mCarTest = adapter.getItem(index);
        List<CarServiceinfo> service = mCarTest.getService();

        switch (v.getId()) {
            case R.id.bt_look:
                if (!TextUtils.isEmpty(mCarTest.getInspectionItemId())) {
                    CarTestProjectDetailsActivity.start(adapter.context,
                            mCarTest.getInspectionItemId(), mCarTest.getItemOptionId(),
                            true, false, false);
                }
                break;
            case R.id.bt_solve:

                adapter.showSolveDialog(service, mCarTest.getInspectionItemId(), mCarTest.getItemOptionId());
                break;
            default:
                break;
        }
    }
}
