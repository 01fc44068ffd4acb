/*
 * Handles taps in the two lists of ServiceSelectView, keeping its selectedParent and selectedItem
 * in step with the adapters. A first-level tap selects a parent and either reports it or fills the
 * second list. A second-level tap reports the child under a combined name.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ServiceListItem;

import java.util.List;

class ServiceLevelItemClickListener implements AdapterView.OnItemClickListener {

    final ServiceSelectView owner;

    ServiceLevelItemClickListener(ServiceSelectView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int listId = parent.getId();
        switch (listId) {
            case R.id.level_1st_lv:
                ServiceListItem newSelectedParent = owner.levelOneAdapter.getItemAt(position);
                owner.selectedParent = newSelectedParent;
                owner.levelOneAdapter.notifyDataSetChanged();
                // In single-level mode the parent itself is the selection and is reported with
                // level 2.
                if (owner.level == 1) {
                    owner.selectedItem = newSelectedParent;
                    if (owner.listener != null) {
                        owner.listener.onServiceSelected(owner.selectedItem, 2);
                    }
                } else {
                    List<ServiceListItem> subItems = newSelectedParent.getSubList();
                    // A parent without children is reported directly and the second list is
                    // cleared; returning here skips filling the second list below.
                    if (subItems == null || subItems.size() == 0) {
                        owner.selectedItem = newSelectedParent;
                        owner.listener.onServiceSelected(owner.selectedItem, 2);
                        owner.levelTwoAdapter.setItems(null);
                        return;
                    }
                    owner.levelTwoAdapter.setItems(newSelectedParent.getSubList());
                }
                break;
            case R.id.level_2nd_lv:
                owner.selectedItem = owner.levelTwoAdapter.getItemAt(position);
                // Redrawing lets getView move the check mark to the newly selected row.
                owner.levelTwoAdapter.notifyDataSetChanged();
                String name = owner.selectedItem.getName();
                // A copy is renamed and reported, leaving the adapter's item unchanged. The "全部"
                // entry takes just the parent's name; otherwise the names are joined, so parent
                // "A" and child "B" give "A-B".
                ServiceListItem item = new ServiceListItem();
                item.copyFrom(owner.selectedItem);
                if ("全部".equals(name)) {
                    item.setName(owner.selectedParent.getName());
                } else {
                    item.setName(owner.selectedParent.getName()+"-"+owner.selectedItem.getName());
                }
                if (owner.listener != null) {
                    owner.listener.onServiceSelected(item, 3);
                }
                break;
            default:
                break;
        }
    }

}
