package com.quameren.emaintain.ui.adapter;

import android.view.View;

/**
 * Opens the editor for the row index that was captured when the row was bound.
 */
class EditCarClickListener implements View.OnClickListener {
    final CarportAdapter outer;
    final int position;

    EditCarClickListener(CarportAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        outer.openEditCar(position);
    }
}
