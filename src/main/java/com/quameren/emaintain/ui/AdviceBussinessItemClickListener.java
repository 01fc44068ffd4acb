/*
 * Handles a tap on a recommended business in the advice view by opening BussinessDetailActivity
 * for the business at that position in the activity's recommendAdapter.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AdviceBussinessItemClickListener implements AdapterView.OnItemClickListener{
    final AdviceAndPriceActivity.AdviceView owner;

    AdviceBussinessItemClickListener(final AdviceAndPriceActivity.AdviceView adviceView) {
        super();
        this.owner = adviceView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent is built from the view's context, but the activity is the one that launches
        // it.
        Intent intent = new Intent(owner.getContext(), BussinessDetailActivity.class);
        // The position indexes recommendAdapter's data directly, with no offset, and the item is
        // passed under "DETAIL_BUSSINES".
        intent.putExtra("DETAIL_BUSSINES", owner.activity.recommendAdapter.getBusinesses().get(position));
        owner.activity.startActivity(intent);
    }

}
