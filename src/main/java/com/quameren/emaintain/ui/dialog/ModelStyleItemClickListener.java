package com.quameren.emaintain.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class ModelStyleItemClickListener implements AdapterView.OnItemClickListener {
    final ModelStyleDialog owner;

    ModelStyleItemClickListener(final ModelStyleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        owner.adapter.selectAndRefresh(i);
        // There is no null check, so the hosting dialog must be attached before items are
        // clickable. The caller's listener runs after the dialog is cancelled.
        owner.dialog.cancel();

        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(adapterView, view, i, l);
        }
    }
}
