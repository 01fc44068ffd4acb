package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.quameren.emaintain.data.model.MainAD;

/**
 * Click callback for the advertises click process.
 * 
 */
class MainADClickListener implements OnClickListener {
    final BussinessListActivity activity;

    /** Construct the instance */
    MainADClickListener(BussinessListActivity activity) {
        this.activity = activity;
    }

    /**
     * Handle the click event
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // The ad comes from the view's tag, and views without a tag are ignored. A tag of another
        // type throws ClassCastException.
        MainAD item = (MainAD) v.getTag();
        if (item != null) {
            activity.onAdClicked(item);
        }
    }
}
