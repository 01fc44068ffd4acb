/*
 * Applies the sort, category and area confirmed in the shop filter dialog to the shop list view,
 * then reloads the list from page 0.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.BusFilterDialog;

class BussinessFilterListener implements BusFilterDialog.FilterCallback {

    final ServiceStandardBussinessListActivity.ServiceStandardListView owner;

    BussinessFilterListener(ServiceStandardBussinessListActivity.ServiceStandardListView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int groupIndex, int optionId) {
    }

    @Override
    public void onFilterConfirmed(int category, int bussSort, String area) {
        // A sort of -1 stands for no sort and is stored as a null sortOrder.
        if (bussSort == -1) {
            owner.sortOrder = null;
        } else {
            owner.sortOrder = String.valueOf(bussSort);
        }
        owner.serviceId = category;
        String ccid = area;
        // An area of "0" clears areaId in the same way, and because "0".equals is null-safe, a
        // null area is also stored as null.
        if ("0".equals(ccid)) {
            owner.areaId = null;
        } else {
            owner.areaId = ccid;
        }
        owner.requestShops(0);
    }

}
