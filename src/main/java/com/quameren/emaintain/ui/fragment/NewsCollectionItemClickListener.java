/*
 * Opens the detail for a tapped collection item only when the adapter is not in edit mode; in edit
 * mode the tap is ignored here.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class NewsCollectionItemClickListener implements AdapterView.OnItemClickListener {

    final NewsCollectionFragment owner;

    NewsCollectionItemClickListener(NewsCollectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        if (!owner.adapter.isEditMode()) {
            owner.openDetail(index);
        }

    }

}
