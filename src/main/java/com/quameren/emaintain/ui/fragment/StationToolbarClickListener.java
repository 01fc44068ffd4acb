/*
 * Routes toolbar taps by view id: the filter view opens the filter popup and the sort view opens
 * the sort popup, while any other id does nothing.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.R;

class StationToolbarClickListener  implements View.OnClickListener {
    final GasStationListFragment fragment;

    StationToolbarClickListener(GasStationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
        case R.id.gas_station_filter:
        	this.fragment.showFilterPopup();
            break;
        case R.id.gas_station_sort:
        	this.fragment.showSortPopup();
        }

    }
}
