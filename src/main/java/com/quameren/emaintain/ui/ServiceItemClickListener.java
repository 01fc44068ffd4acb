/*
 * Opens the matching introduction for a tapped service list item, reading the item from the
 * ServiceListAdapter behind the list.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.model.ServiceItem;
import com.quameren.emaintain.ui.adapter.ServiceListAdapter;
import com.scvngr.levelup.views.gallery.AdapterView;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final BussinessDetailActivity.DetailView detailView;

    ServiceItemClickListener(BussinessDetailActivity.DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceListAdapter adpter = (ServiceListAdapter) parent.getAdapter();
        int level = ((ServiceItem) adpter.getServices().get(position)).getLevel();
        String busiServiceRelId = ((ServiceItem) adpter.getServices().get(position)).getBusiServiceRelId();
        // Items with a level above 3 open the package intro; levels 3 and below open a service
        // intro. For example, level 5 calls showPkgIntro and level 3 calls showServiceIntro.
        if (level > 3) {
            detailView.showPkgIntro(busiServiceRelId);
        } else {
            detailView.showServiceIntro(busiServiceRelId);
        }
    }

}
