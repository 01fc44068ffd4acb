/*
 * Works out the next shop page from the page number of the adapter's current data and asks the
 * list view to fetch it.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewShopListItem;

import me.maxwin.view.XListView;

/**
 * Pages the shop list. Only onLoadMore() does anything.
 */
class BussinessListLoadMoreListener implements XListView.IXListViewListener {

    final ServiceStandardBussinessListActivity.ServiceStandardListView owner;

    BussinessListLoadMoreListener(ServiceStandardBussinessListActivity.ServiceStandardListView owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Without an adapter or data the request falls back to page 0, the page the filter and
        // retry listeners load. A current page of 2 requests page 3.
        int nextPage = 0;
        if (owner.shopAdapter != null) {
            EntityList<NewShopListItem> entityList = owner.shopAdapter.getData();
            if (entityList != null) {
                nextPage = Integer.valueOf(entityList.getPage()) + 1;
            }
        }
        owner.requestShops(nextPage);
    }
}
