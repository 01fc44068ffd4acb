/*
 * After an item is removed from the collected list, leaves edit mode and shows the empty state
 * when none remain. Otherwise it reloads with the same requestData(false) call a pull-to-refresh
 * makes.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.adapter.CollectShopAdapter;

class NewsCollectionEmptyListener implements CollectShopAdapter.OnItemRemovedListener {

    final NewsCollectionFragment owner;

    NewsCollectionEmptyListener(NewsCollectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemRemoved() {
        if (owner.adapter.isEmpty()) {
            owner.setEditMode(false);
            owner.setEmptyState(true);
        } else {
            owner.requestData(false);
        }
    }
}
