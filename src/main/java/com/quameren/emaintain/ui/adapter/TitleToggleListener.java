/*
 * Expand and collapse callbacks both go to one helper. The helper looks up the row's title view in
 * CollectShopAdapter and, when that view exists, passes the position and the view to the adapter's
 * onTitleClicked.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.nhaarman.listviewanimations.itemmanipulation.expandablelistitem.ExpandableListItemAdapter;

/**
 * A title tap expands or collapses its row; either way the adapter hears of the title click.
 */
class TitleToggleListener implements ExpandableListItemAdapter.ExpandCollapseListener {

    final CollectShopAdapter adapter;

    TitleToggleListener(CollectShopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemExpanded(int position) {
        onTitleClicked(position);
    }

    @Override
    public void onItemCollapsed(int position) {
        onTitleClicked(position);
    }

    private void onTitleClicked(int position) {
        View titleView = adapter.getTitleView(position);
        // A null title view means the adapter is not told of the click.
        if (titleView != null) {
            adapter.onTitleClicked(position, titleView);
        }
    }
}
