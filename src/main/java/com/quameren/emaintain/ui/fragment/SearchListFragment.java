/*
 * Base for single-type search lists on an XListView. onCreateView inflates once, configures the
 * list with the load-more listener, calls the onListReady hook and loads page 0 for the host's
 * keyword. currentPage and totalPages drive hasMoreData. onDataLoaded updates the footer from a
 * result and its adapter.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;

import me.maxwin.view.XListView;

public abstract class SearchListFragment extends SearchBaseFragment {

    View resultLayer;
    XListView listView;
    TextView resultCountView;
    int currentPage;
    int totalPages;

    private View rootView;

    XListView.IXListViewListener loadMoreListener = new SearchListLoadMoreListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_results, container, false);
            listView = (XListView) rootView.findViewById(R.id.search_list);
            resultCountView = (TextView) rootView.findViewById(R.id.search_result_count);
            resultLayer = rootView.findViewById(R.id.search_list_layer);
            setupList();
            loadPage(0, host.getKeyword());
        }
        return rootView;
    }

    private void setupList() {
        listView.a(false);
        listView.a(loadMoreListener);
        onListReady();
    }

    /**
     * Hook for subclasses, run after the list listener is set and before the first page is
     * requested.
     */
    protected void onListReady() {

    }

    @Override
    public void showError(String msg, int code) {
        resultLayer.setVisibility(View.GONE);
    }

    void onDataLoaded(EntityList<?> result, ListAdapter adapter) {
        listView.b();
        updateFooter(result, adapter);
    }

    void updateFooter(EntityList<?> result, ListAdapter adapter) {
        // Skips the footer when either argument is missing.
        if(result == null || adapter == null) {
            return;
        }
        // Example: 20 rows shown out of a total of 57 gives "(20/57)". While pages remain, the
        // label is passed alone; otherwise it is prefixed with a fixed text.
        String total = "(" + adapter.getCount() + "/" + result.getTotalCount() + ")";
        if(hasMoreData()) {
            listView.b(total);
        } else {
            listView.c("加载完毕" + total);
        }
    }

    void setFooterVisible(boolean visible) {
        if(visible) {
            listView.a(true, true);
        } else {
            listView.a(false, true);
        }
    }

    /**
     * Pages are zero-based: page 0 of 1 has no more data, while page 0 of 2 has more.
     */
    boolean hasMoreData() {
        return currentPage + 1 < totalPages;
    }

    boolean isEmptyResult(EntityList<?> result) {
        return (result.getItems() == null || result.getItems().size() <= 0);
    }

    /**
     * The page is a numeric string, and "0" marks the first page.
     */
    boolean isFirstPage(EntityList<?> result) {
        return Integer.valueOf(result.getPage()) == 0;
    }

    @Override
    public void clearResults() {
        // Guarded because resultLayer is null until the view has been created.
        if(resultLayer != null) {
            resultLayer.setVisibility(View.GONE);
        }
    }

    public void setLayerVisibility(int visibility){
        resultLayer.setVisibility(visibility);
    }
}
