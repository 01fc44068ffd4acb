/*
 * Turns a tap on the service list into a selection. It reads the tapped item, passes its
 * busiServiceRelId to the owner's listener, and then cancels the owner's dialog, each only if set.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.FifthLvServiceItem;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {

    final ServiceSelectionView owner;

    ServiceItemClickListener(ServiceSelectionView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because ServiceAdapter.getItem returns FifthLvServiceItem entries from
        // the owner's list.
        FifthLvServiceItem item = (FifthLvServiceItem) parent.getItemAtPosition(position);
        if (owner.listener != null) {
            owner.listener.onServiceSelected(item.getBusiServiceRelId());
        }
        if (owner.dialog != null) {
            owner.dialog.cancel();
        }
    }
}
