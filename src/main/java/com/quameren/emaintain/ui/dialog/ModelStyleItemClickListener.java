/*
 * Handles a tap on a style row: it marks that row selected in the adapter, cancels the dialog,
 * then passes the same click to the caller's callback if one was set.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class ModelStyleItemClickListener implements AdapterView.OnItemClickListener {
    final ModelStyleDialog owner;

    ModelStyleItemClickListener(final ModelStyleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.adapter.selectAndRefresh(position);
        owner.dialog.cancel();

        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
