/*
 * Forwards a tap on a gas card's revise button to the adapter's OnCardReviseListener, with the row
 * position fixed when the button was bound.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

/**
 * @see View.OnClickListener
 */
class GasCardReviseClickListener implements View.OnClickListener {

    final GasCardListAdapter adapter;
    final int position;

    GasCardReviseClickListener(GasCardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time and must be non-null by then.
        adapter.listener.onRevise(position);
    }

}
