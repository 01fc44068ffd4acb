/*
 * Handles a tap on a car row's delete button. The main car gets a warning dialog. Any other car
 * gets a confirmation dialog that carries its details and position onward.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.data.model.CarDetail;

class DeleteCarClickListener implements View.OnClickListener {
    final CarportAdapter adapter;
    final CarDetail detail;
    final int position;

    DeleteCarClickListener(CarportAdapter adapter, CarDetail detail, int position) {
        this.adapter = adapter;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isMainCar(detail)) {
            adapter.showMainCarWarning();
        } else {
            adapter.showDeleteConfirm(position, detail);
        }
    }
}
