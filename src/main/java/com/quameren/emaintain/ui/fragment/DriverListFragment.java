/*
 * Shows a list of drivers in an XListView, or an empty view in its place when the list is empty or
 * a request failed. Drivers may arrive through setDrivers before or after the view exists;
 * setupAdapter hands any list already stored to the new adapter. One shared listener handles item
 * clicks.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.ui.adapter.DriverAdapter;

import java.util.List;

import me.maxwin.view.XListView;

public class DriverListFragment extends Fragment implements AbsListView.OnScrollListener {

    private View rootView;
    private XListView listView;
    private DriverAdapter adapter;
    /**
     * Last list given to setDrivers, kept so setupAdapter can fill a newly created adapter.
     */
    private List<Driver> drivers;
    private View emptyView;

    private AdapterView.OnItemClickListener itemClickListener = new DriverItemClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once; later calls reuse the view and skip re-creating the adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_drivers_list, container, false);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        emptyView = rootView.findViewById(R.id.no_data);
        listView = (XListView) rootView.findViewById(R.id.drivers_list);
        listView.a(false);
        listView.a(false, false);
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter is built only once. A list stored by an earlier setDrivers call is passed in
        // here, so drivers delivered before the view existed still appear.
        if (adapter == null) {
            adapter = new DriverAdapter(getActivity());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);

            if (adapter.isEmpty() && drivers != null) {
                adapter.setDrivers(drivers);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void setDrivers(List<Driver> drivers) {
        this.drivers = drivers;
        // Needs a non-null list and a created view. An empty list clears the adapter; a non-empty
        // list reaches the adapter only while the adapter is empty; otherwise it is only stored.
        if (drivers.size() == 0) {   
            if (adapter != null) {
                adapter.setDrivers(drivers);
            }
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);     
        } else if (adapter != null && adapter.isEmpty()) {
            adapter.setDrivers(drivers);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);      
        }
    }

    /**
     * A failed request shows the empty view in place of the list.
     */
    public void showError(String message, int errorType) {
        // Skips the change until onCreateView has created the views.
        if (rootView != null) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    public void onKeywordChanged(String keyword, int type) {

    }

    public interface DriverListCallback {
        void onRefresh();       
    }
}
