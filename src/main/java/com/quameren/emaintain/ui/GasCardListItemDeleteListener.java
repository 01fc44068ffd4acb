/*
 * Connects the adapter's revise callback to the list view, so revising card i asks the view to
 * confirm deleting the card at that index.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.adapter.GasCardListAdapter;

class GasCardListItemDeleteListener implements GasCardListAdapter.OnCardReviseListener{
    final GasCardListsActivity.ListContentView owner;

    GasCardListItemDeleteListener(final GasCardListsActivity.ListContentView listContentView) {
        super();
        this.owner = listContentView;
    }


    @Override
    public void onRevise(int i) {
        owner.confirmDelete(i);
    }
}
