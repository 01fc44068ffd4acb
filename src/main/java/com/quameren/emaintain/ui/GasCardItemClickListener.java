package com.quameren.emaintain.ui;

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
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // List position i maps to adapter index i - 1, e.g. position 1 reads card 0.
        String s = owner.adapter.getCardAt(i - 1).getCardNo();
        owner.loadCards(s);
        Intent intent1 = new Intent();
        intent1.putExtra("car_code", s);
        // The number goes back in the result intent with code 0, which is
        // Activity.RESULT_CANCELED.
        owner.activity.setResult(0, intent1);
        owner.activity.finish();
    }
}
