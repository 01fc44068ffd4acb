/*
 * Shows the driving price table for the currently selected city. onCreate sets up the list
 * adapter, then requests the price detail by city code. showPrice later copies the stored detail's
 * notice into the header text and the whole detail into the adapter.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.PriceDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.DrivePriceAdapter;

public class DriverPriceActivity extends BaseBackTitleActivity {

    private TextView introView;
    private ListView rangeList;
    private DrivePriceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        setupAdapter();
        loadPrice();
    }

    private void findViews() {
        introView = (TextView) findViewById(R.id.introduction);
        rangeList = (ListView) findViewById(R.id.time_range);
    }

    private void setupAdapter() {
        adapter = new DrivePriceAdapter(this);
        rangeList.setAdapter(adapter);
    }

    private void loadPrice() {
        String cityCode = LocationManager2.getInstance().getSelectedCity();
        ApiClient.SINGLETON.getDriverPrice(cityCode, new DriverPriceHandler(this));
    }

    /**
     * Nothing in this class assigns detail, so it has to be set before showPrice, which
     * dereferences it without a check.
     */
    PriceDetail detail;

    final void showPrice() {
        introView.setText(detail.getNotice());
        adapter.setPriceDetail(detail);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_driver_price);
    }

    @Override
    protected void setTitleViews() {
        title = "价格表";
    }
}
