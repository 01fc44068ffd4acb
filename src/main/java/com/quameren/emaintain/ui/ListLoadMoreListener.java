/*
 * Load-more listener for the shop list. onLoadMore takes the page number of the data held by the
 * adapter in use, adds one, and asks the activity to load that page; onRefresh does nothing.
 * Service type 5 reads simpleAdapter, and every other type reads listAdapter.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.EntityList;

import me.maxwin.view.XListView.IXListViewListener;

/**
 * The event handler while load more items into the list UI.
 * 
 */
class ListLoadMoreListener implements IXListViewListener {
    /** The UI instance */
    final BussinessListActivity activity;

    /**
     * Construct the instance
     * @param activity - The UI instance
     */
    ListLoadMoreListener(BussinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Stays 0 when the adapter or its list is missing, so in that case the first page is
        // requested again.
        int pageNumber = 0;
        if (activity.serviceType != 5) {
            if (activity.listAdapter != null) {
                EntityList<Bussiness> biz = activity.listAdapter.getBussinessList();
                if (biz != null) {
                    // For example, a held page of 2 makes the next request ask for page 3.
                    pageNumber = Integer.valueOf(biz.getPage()) + 1;
                }
            }
        } else {
            if (activity.simpleAdapter != null) {
                EntityList<Bussiness> biz = activity.simpleAdapter.getBussinessList();
                if (biz != null) {
                    pageNumber = Integer.valueOf(biz.getPage()) + 1;
                }
            }
        }
        // load next page
        activity.loadPage(pageNumber);
    }
}
