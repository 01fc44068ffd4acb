/*
 * Dispatches clicks on the business list screen's back, map, region picker, service, high-quality,
 * sort and error views by id to methods of the list activity.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class BussinessListClickListener implements View.OnClickListener {
    final BussinessListActivity activity;

    BussinessListClickListener(BussinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                activity.onBackPressed();
                break;
            case R.id.map_btn:
                activity.openMap();
                break;
            case R.id.choose_btn:
                activity.showRegionPicker();
                break;
            case R.id.shop_serv_select_tab:
                activity.showServicePopup();
                break;
            case R.id.shop_serv_highQuality_tab:
                // The tab flips the checkbox rather than reloading directly, so any listener on
                // the checkbox handles the change.
                activity.highQualityCheckBox.setChecked(!activity.highQualityCheckBox.isChecked());
                break;
            case R.id.shop_list_sort_tab:
                activity.showSortDialog();
                break;
            case R.id.shop_list_err_lay:
                // Tapping the error layout retries by loading from page 0.
                activity.loadPage(0);
                break;
            default:
                break;
        }
    }
}
