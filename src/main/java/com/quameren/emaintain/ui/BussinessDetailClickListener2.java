/*
 * Click listener that opens BussinessDetailActivity for one shop. It passes the Bussiness captured
 * at construction as an intent extra and starts the activity from the shop list activity.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.data.model.Bussiness;

/**
 * Click listener that opens the detail page of a shop.
 * 
 */
class BussinessDetailClickListener2 implements android.view.View.OnClickListener {
    final BussinessListActivity activity;
    final Bussiness bussiness;

    BussinessDetailClickListener2(BussinessListActivity activity, Bussiness bussiness) {
        this.activity = activity;
        this.bussiness = bussiness;
    }

    /**
     * Handle the click event
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BussinessDetailActivity.class);
        // Putting an object extra this way requires Bussiness to be Serializable or Parcelable,
        // and the detail screen must read the same "DETAIL_BUSSINES" key.
        intent.putExtra("DETAIL_BUSSINES", bussiness);
        activity.startActivity(intent);
    }
}
