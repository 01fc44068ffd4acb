/*
 * When a car row's edit area is tapped, calls CarportAdapter.openEditCar with the position
 * captured at bind time.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

class EditCarClickListener implements View.OnClickListener {
    final CarportAdapter adapter;
    final int position;

    EditCarClickListener(CarportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openEditCar(position);
    }
}
