package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * The event callback for clicking on one of the shop items, when the user
 * clicked on the shop item a item detail information will be shows.
 * 
 */
class ShopItemClickListener implements OnItemClickListener {
    /** The UI instance */
    final BussinessListActivity activity;

    /**
     * Construct an instance
     * 
     * @param activity
     *            - The UI instance
     */
    ShopItemClickListener(BussinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This uses the row id rather than the position, which would count header rows. The long
        // id is narrowed to int.
        activity.openBussinessDetail((int) id);
    }
}
