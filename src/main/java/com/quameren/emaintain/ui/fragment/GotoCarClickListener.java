/*
 * Click listener for the map view that recenters on the user's location when the go-to-car button
 * is clicked. Any other view id falls through to the default branch and is ignored.
 */
package com.quameren.emaintain.ui.fragment;

import android.util.Log;
import android.view.View;

import com.quameren.emaintain.R;

class GotoCarClickListener implements View.OnClickListener {

    final NewCarArchHomeFragment2.CarArchHomeView owner;

    GotoCarClickListener(NewCarArchHomeFragment2.CarArchHomeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.map_for_goto_car:
                Log.e("mapforgotocar===","2323232332");
                owner.showMyLocation();
                break;

            default:
                break;
        }
    }
}
