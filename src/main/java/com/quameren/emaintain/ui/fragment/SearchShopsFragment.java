/*
 * Shows shop search results in the list inherited from SearchListFragment, replacing the list on
 * the first page and appending on later ones. showResults reads the business section of SearchData
 * and parses its paging strings into currentPage and totalPages. It feeds one
 * BussinessListAdapter, which is kept in compact mode. The footer is shown while hasMoreData() is
 * true. SearchShopsItemClickListener, attached in onListReady, routes taps to openShopDetail,
 * which passes the tapped Bussiness to BussinessDetailActivity.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.SearchData;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.adapter.BussinessListAdapter;

import java.util.List;

public class SearchShopsFragment extends SearchListFragment {

    /**
     * Null until a non-empty first page arrives; reused afterwards.
     */
    private BussinessListAdapter shopsAdapter;
    private AdapterView.OnItemClickListener itemClickListener = new SearchShopsItemClickListener(this);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showResults(SearchData shopResults) {
        setLayerVisibility(View.VISIBLE);
        EntityList<Bussiness> bussinesses = shopResults.getBusiness_item();
        if (isFirstPage(bussinesses)) {
            if (!isEmptyResult(bussinesses)) {
                currentPage = Integer.valueOf(bussinesses.getPage());
                totalPages = Integer.valueOf(bussinesses.getTotalPages());
                resultCountView.setText("找到" + bussinesses.getTotalCount() + "个结果:");
                if (shopsAdapter == null) {
                    shopsAdapter = new BussinessListAdapter(context);
                }
                // Compact mode is set again on every first page, not only when the adapter is
                // created.
                shopsAdapter.setCompactMode(true);
                shopsAdapter.setBussinessList(bussinesses);
                listView.setAdapter(shopsAdapter);
                onDataLoaded(bussinesses, shopsAdapter);
                host.hideHotLayer();
            } else {
                // Sends this fragment's type code (2) to the host when the first page is empty.
                host.selectType(getSearchType());
                currentPage = 0;
                totalPages = 0;
                // Detaches the adapter instead of clearing it. The adapter keeps its earlier rows,
                // and a later first page replaces them through setBussinessList.
                listView.setAdapter(null);
                onDataLoaded(null, shopsAdapter);
            }
        } else {
            // next page: append the new items to those already shown
            List<Bussiness> services = shopsAdapter.getBussinessList().getItems();
            services.addAll(bussinesses.getItems());
            // Old rows plus new rows are stored in the new page object, so paging fields are the
            // latest while the rows add up. For example, 10 shown rows and page "1" with 10 rows
            // give 20 rows at page 1.
            bussinesses.setItems(services);
            shopsAdapter.setBussinessList(bussinesses);
            currentPage = Integer.valueOf(bussinesses.getPage());
            onDataLoaded(bussinesses, shopsAdapter);
        }
        setFooterVisible(hasMoreData());
    }

    @Override
    protected void onListReady() {
        listView.setOnItemClickListener(itemClickListener);
    }

    void openShopDetail(int position) {
        // Ignores taps past the loaded rows, such as a footer row.
        if (position < shopsAdapter.getBussinessList().getItems().size()) {
            Bussiness bussiness = shopsAdapter.getBussinessList().getItems().get(position);
            if (bussiness != null) {
                Intent detailIntent = new Intent(context, BussinessDetailActivity.class);
                detailIntent.putExtra("DETAIL_BUSSINES", bussiness);
                startActivity(detailIntent);
            }
        }
    }

    @Override
    public int getSearchType() {
        // Type code for shops; services are 1 and news is 3.
        return 2;
    }
}
