package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.Bussiness;

/**
 * Opens the business detail screen for the tapped recommendation.
 */
class AdviceBussinessItemClickListener implements AdapterView.OnItemClickListener{
    final AdviceAndPriceActivity.AdviceView owner;

    AdviceBussinessItemClickListener(final AdviceAndPriceActivity.AdviceView adviceView) {
        super();
        this.owner = adviceView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent(owner.getContext(), BussinessDetailActivity.class);
        // Position i indexes recommendAdapter's data directly, with no offset, and the item is
        // passed under "DETAIL_BUSSINES".
        intent.putExtra("DETAIL_BUSSINES", (Bussiness) owner.activity.recommendAdapter.getBusinesses().get(i));
        owner.activity.startActivity(intent);
    }

}
