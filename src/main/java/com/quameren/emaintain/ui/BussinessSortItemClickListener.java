/*
 * Toggles the sort option tapped in the shop list menu, then reloads from page 0.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.ui.dialog.BusFilterDialog;

class BussinessSortItemClickListener implements AdapterView.OnItemClickListener {

    final ServiceStandardBussinessListActivity.ServiceStandardListView owner;

    BussinessSortItemClickListener(ServiceStandardBussinessListActivity.ServiceStandardListView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BusFilterDialog.FilterType type = BusFilterDialog.FilterType.fromIndex(owner.category);
        // Tapping the row that is already selected clears both the sort and the highlight (-1).
        // Any other row maps position + 1 to a filter id of the category's filter type, so row 0
        // uses getFilterId(1).
        if (position == owner.menuAdapter.getSelectedIndex()) {
            owner.sortOrder = null;
            owner.menuAdapter.setSelectedIndex(-1);
        } else {
            int id1 = type.getFilterId(position + 1);
            owner.sortOrder = String.valueOf(id1);
            owner.menuAdapter.setSelectedIndex(position);
        }
        owner.requestShops(0);
    }

}
