/*
 * Opens the add-gas-card screen and finishes the card list, so going back from the add screen does
 * not return to this list.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

class GasCardAddClickListener implements View.OnClickListener {
    final GasCardListsActivity.ListContentView owner;

    GasCardAddClickListener(final GasCardListsActivity.ListContentView listContentView) {
        this.owner = listContentView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, GasCardsAddActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
