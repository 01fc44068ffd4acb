/*
 * Toggles GasStationFragment between its list and map, reading and rewriting the fragment's title
 * button text.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

/**
 * GasStationFragment's title button: "列表" while the map shows brings the list back,
 * otherwise the map opens.
 */
class TitleClickListener implements View.OnClickListener {

    final GasStationFragment fragment;

    TitleClickListener(GasStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The label is the only state kept: it names the view the next click opens, so each branch
        // switches it to the other label.
        if ("列表".equals(fragment.titleButton.getText().toString())) {
            fragment.showListFragment();
            fragment.titleButton.setText("地图");
        } else {
            fragment.showMapFragment();
            fragment.titleButton.setText("列表");
        }
    }
}
