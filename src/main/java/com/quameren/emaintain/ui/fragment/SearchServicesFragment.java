/*
 * Shows service search results in the list inherited from SearchListFragment. A first page
 * replaces the list and a later page is appended. showResults reads the service section of
 * SearchData, updates currentPage and totalPages from its string paging fields, and keeps one
 * BussinessBusslistAdapter that is created once and then reused. After each result, the footer
 * visibility is set from hasMoreData(). Row taps pass through SearchServicesItemClickListener, set
 * in onListReady, to openServiceDetail, which hands the whole Bussiness object to
 * BussinessDetailActivity.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.SearchData;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.adapter.BussinessBusslistAdapter;

import java.util.List;

public class SearchServicesFragment extends SearchListFragment {

    /**
     * Null until the first non-empty first page; later searches reuse the same instance.
     */
    private BussinessBusslistAdapter servicesAdapter;
    private AdapterView.OnItemClickListener itemClickListener = new SearchServicesItemClickListener(this);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showResults(SearchData serviceResults) {
        setLayerVisibility(View.VISIBLE);
        EntityList<Bussiness> bussinesses = serviceResults.getService_item();
        if (isFirstPage(bussinesses)) {
            if (!isEmptyResult(bussinesses)) {
                // Both paging values are parsed from strings; a non-numeric value throws
                // NumberFormatException.
                currentPage = Integer.valueOf(bussinesses.getPage());
                totalPages = Integer.valueOf(bussinesses.getTotalPages());
                resultCountView.setText("找到" + bussinesses.getTotalCount() + "个结果:");
                if (servicesAdapter == null) {
                    servicesAdapter = new BussinessBusslistAdapter(context);
                }
                servicesAdapter.setBussinessList(bussinesses);
                listView.setAdapter(servicesAdapter);
                onDataLoaded(bussinesses, servicesAdapter);
                host.hideHotLayer();
            } else {
                // Reports this fragment's type code (1) to the host before resetting paging for an
                // empty first page.
                host.selectType(getSearchType());
                currentPage = 0;
                totalPages = 0;
                if (servicesAdapter != null) {
                    // Empties the item list held by the adapter's EntityList and then sets the
                    // adapter again, which clears the rows shown from the earlier search.
                    servicesAdapter.getBussinessList().getItems().clear();
                    listView.setAdapter(servicesAdapter);
                }
                onDataLoaded(null, servicesAdapter);
            }
        } else {
            // next page: append the new items to those already shown
            List<Bussiness> services = servicesAdapter.getBussinessList().getItems();
            services.addAll(bussinesses.getItems());
            // The combined list (old rows followed by the new page's rows) goes back into the new
            // page object. The adapter therefore sees the newest page number with every row loaded
            // so far. Example: 10 rows shown plus page "2" with 10 rows gives 20 rows and page 2.
            bussinesses.setItems(services);
            servicesAdapter.setBussinessList(bussinesses);
            currentPage = Integer.valueOf(bussinesses.getPage());
            onDataLoaded(bussinesses, servicesAdapter);
        }
        setFooterVisible(hasMoreData());
    }

    @Override
    protected void onListReady() {
        listView.setOnItemClickListener(itemClickListener);
    }

    void openServiceDetail(int position) {
        // Skips positions past the loaded rows, such as a footer row.
        if (position < servicesAdapter.getBussinessList().getItems().size()) {
            Bussiness bussiness = servicesAdapter.getBussinessList().getItems().get(position);
            if (bussiness != null) {
                Intent detailIntent = new Intent(context, BussinessDetailActivity.class);
                // The whole Bussiness object travels in the intent, which putExtra accepts only
                // for Serializable or Parcelable values.
                detailIntent.putExtra("DETAIL_BUSSINES", bussiness);
                startActivity(detailIntent);
            }
        }
    }

    @Override
    public int getSearchType() {
        // Type code for services; news is 3 and shops are 2.
        return 1;
    }
}
