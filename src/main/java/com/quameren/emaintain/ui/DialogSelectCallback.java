/*
 * Bridges the service selection dialog to the detail view: the selected id string is passed
 * straight to showServiceIntro.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.ServiceSelectionView;

class DialogSelectCallback implements ServiceSelectionView.OnServiceSelectedListener {
    final BussinessDetailActivity.DetailView detailView;

    DialogSelectCallback(BussinessDetailActivity.DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onServiceSelected(String res) {
        detailView.showServiceIntro(res);
    }

}
