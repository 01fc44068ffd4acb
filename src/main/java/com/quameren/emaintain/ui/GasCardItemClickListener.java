package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the chosen card number to the caller and closes the list.
 */
class GasCardItemClickListener implements AdapterView.OnItemClickListener {
    final GasCardListsActivity.ListContentView owner;

    GasCardItemClickListener(final GasCardListsActivity.ListContentView listContentView) {
        this.owner = listContentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List position maps to adapter index position - 1, e.g. position 1 reads card 0.
        String cardNo = owner.adapter.getCardAt(position - 1).getCardNo();
        owner.loadCards(cardNo);
        Intent intent = new Intent();
        intent.putExtra("car_code", cardNo);
        // The number goes back in the result intent with code RESULT_CANCELED.
        owner.activity.setResult(Activity.RESULT_CANCELED, intent);
        owner.activity.finish();
    }
}
