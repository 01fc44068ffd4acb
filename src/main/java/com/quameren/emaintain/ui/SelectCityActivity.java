/*
 * Shows a city picker made of one custom view, CityListView, with a located-city label, a
 * pinned-header list with an index bar, and a close button. Each time the activity starts it makes
 * sure the SDK is set up, shows the cities held by CityHelper or requests them from ApiClient, and
 * starts a location request whose listener writes the address into the label. showCities fills the
 * adapter and builds the section header, the index bar and the preview tip for the list. The
 * static isVisible flag is cleared when the activity finishes.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.CityHelper;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.City;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.CityListAdapter;
import com.quameren.emaintain.ui.cv.PinnedHeaderListView.IndexBarView;
import com.quameren.emaintain.ui.cv.PinnedHeaderListView.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivityManager {
    private CityListView cityView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cityView = new CityListView(this);

        setContentView(cityView);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.page_anima_down_out);
        // Cleared after the exit animation is set; being static, the flag is shared by every
        // instance of this activity.
        isVisible = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Sets up the SDK on start while the app-wide permission flag is still false, so the
        // location request below has it ready.
        if (!EmaintainApp.getInstance().permissionChecked) {
            EmaintainApp.getInstance().initSdk();
        }

        // Cities held by CityHelper are shown at once; only when none are held is a network
        // request sent.
        if (CityHelper.hasCities()) {
            cityView.showCities(CityHelper.cities);
        } else {
            cityView.loadCities();
        }

        // Runs on every start, so coming back to the screen requests the location again and
        // updates the label.
        cityView.loadLocatedCity();
    }

    public class CityListView extends FrameLayout {
        final SelectCityActivity activity = SelectCityActivity.this;
        private ImageView closeButton;

        TextView locateCityView;

        private PinnedHeaderListView cityList;

        CityListAdapter cityAdapter;

        int hotCityCount;

        boolean hasLocatedCity;

        public CityListView(Context context) {
            super(context);
            initViews();
            setupListeners();
        }

        /**
         * 初始化views
         */
        private void initViews() {

            View.inflate(getContext(), R.layout.activity_select_city, this);

            closeButton = (ImageView) findViewById(R.id.selcity_close);
            locateCityView = (TextView) findViewById(R.id.selcity_locatcity);
            cityList = (PinnedHeaderListView) findViewById(R.id.selcity_citylist);
        }

        /**
         * 配置views
         */
        private void setupListeners() {
            cityList.setOnItemClickListener(itemClickListener);
            locateCityView.setOnClickListener(clickListener);
            closeButton.setOnClickListener(clickListener);

            cityAdapter = new CityListAdapter(getContext());
            cityList.setOnScrollListener(cityAdapter);
            cityList.setAdapter(cityAdapter);
        }

        final void loadCities() {
            ApiClient.SINGLETON.getCityList(new CityListResponseHandler(this));
        }

        /**
         * Each call inflates a new section header, index bar and preview tip and hands them to the
         * list, along with the hot-city positions passed to both the adapter and the index bar.
         */
        void showCities(List<City> cities) {
            ArrayList<Integer> hotCityIndexes = findHotCityIndexes(cities);
            cityAdapter.setCities(cities, hotCityIndexes);

            LayoutInflater inflater = (LayoutInflater) SelectCityActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View sectionHeader = inflater.inflate(R.layout.lv_item_citylist_section, cityList, false);
            cityList.setHeaderView(sectionHeader);

            IndexBarView indexBarView = (IndexBarView) inflater.inflate(R.layout.cv_citylist_index_bar, cityList, false);
            ArrayList<String> sectionTitles = new ArrayList<String>();
            sectionTitles.add("热");
            // The first index title is the hot marker "热"; the loop then starts at index 1 and
            // adds each remaining city's name in list order.
            for (int i = 1; i < cities.size(); i++) {
                sectionTitles.add(cities.get(i).getName());
            }
            indexBarView.setData(cityList, sectionTitles, hotCityIndexes);
            cityList.setIndexBar(indexBarView);

            View tipView = inflater.inflate(R.layout.lv_item_citylist_preview_view, cityList, false);
            cityList.setTipView(tipView);
        }

        /**
         * Collects the positions whose city id is -1, which mark hot cities; for ids -1, -1, 5 it
         * returns 0 and 1.
         */
        private ArrayList<Integer> findHotCityIndexes(List<City> cities) {
            ArrayList<Integer> hotIndexes = new ArrayList<Integer>();
            for (int i = 0; i < cities.size(); i++) {
                City city = CityHelper.cities.get(i);
                if (city.getId() == -1) {
                    hotIndexes.add(i);
                }
            }
            return hotIndexes;
        }

        private void loadLocatedCity() {
            LocationManager2.getInstance().startLocation(new CityLocationListener(this), SelectCityActivity.this);
        }

        void setLocatedCity(String address) {
            locateCityView.setText(address);
        }

        OnClickListener clickListener = new CityClickListener(this);

        private AdapterView.OnItemClickListener itemClickListener = new CityItemClickListener(this);
    }

	/**
	 * Starts true when the class loads and is set to false in finish.
	 */
	public static boolean isVisible = true;
}
