package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationManager2;

/**
 * Click listener interface implementation
 * 
 */
class MapControlClickListener implements OnClickListener {
    /** The UI instance */
    final BussinessMapViewActivity.MapContentView handler;

    /**
     * Construct an instance
     * 
     * @param handler
     *            - The UI instance
     */
    MapControlClickListener(BussinessMapViewActivity.MapContentView handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Go back
            case R.id.bussmapshow_title_back:
                // Both the back button and the show-mode button just finish this screen.
                handler.activity.finish();
                break;

            // Leave the map mode
            case R.id.bussmapshow_title_showmode:
                handler.activity.finish();
                break;

            // View the details of the shop
            case R.id.bussmapshow_info_lay:
                // The info panel, bottom panel and detail button all open the currently selected
                // shop.
                handler.openBussDetail();
                break;

            // View details of a shop
            case R.id.bussmapshow_btm_lay:
                handler.openBussDetail();
                break;

            case R.id.bussmapshow_btm_godetail:
                handler.openBussDetail();
                break;

            // Locate the user again
            case R.id.bussmapshow_reloaction:
                // The new fix goes to handler.locationCallback, so it is handled the same way as
                // the first location request.
                LocationManager2.getInstance().startLocation(handler.locationCallback, handler.activity);
                break;

            // Start navigation
            case R.id.bussmapshow_navi_lay:
                handler.openNavigation();
                break;

            default:
                break;
        }
    }
}
