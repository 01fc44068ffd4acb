/*
 * Forwards a tap on a row's delete icon to the adapter's confirmDelete, passing the row position
 * fixed when getView bound that row.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

class MaintainHistoryDeleteListener implements View.OnClickListener {
    final MaintainHistoryAdapter adapter;
    final int position;

    MaintainHistoryDeleteListener(MaintainHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.confirmDelete(position);
    }
}
