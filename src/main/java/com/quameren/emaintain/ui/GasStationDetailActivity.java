/*
 * Shows one gas station's details: name, address, fuel prices, wash offers, who last updated the
 * prices, and a map with a marker for the station. onCreate finds the views, wires the update
 * button and sets up the map, then reads the station id from the intent. Each onResume with a
 * network connection requests the station details and hands `GasStationDetailCallback` this
 * activity. `fillData`, `addStationMarker`, both popups and `openMapLocation` all read the shared
 * `gasStation` field, so it must be set before any of them runs. The price and wash popups share
 * one `popupWindow` field. The price popup's photo arrives through `onActivityResult`, and
 * `submitPrice` sends its form values together with the `priceId` and `updaterId` fields.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.GasStation;
import com.quameren.emaintain.data.model.LocationParams;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.GasPriceView;
import com.quameren.emaintain.ui.widget2.ShadowForPopV;
import com.quameren.emaintain.ui.widget2.WashServiceView;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.List;

public class GasStationDetailActivity extends BaseBackTitleActivity {
    /**
     * Intent extra key read in onCreate; callers must put the station id under it, and a missing
     * extra leaves `gasStationId` null.
     */
    public static final String EXTRA_GAS_STATION_ID = "gas_station_id";

    /**
     * Set once in onCreate and sent with every detail load and price update.
     */
    private String gasStationId;

    private TextView nameView;
    private TextView addressView;

    /**
     * Wraps both wash-offer rows; `fillData` hides it when neither row is visible.
     */
    private View youhuiInfoLayout;
    private View privWashLayout;
    private TextView privWashTitleView;
    private TextView privWashInfoView;
    private View freeWashLayout;
    private TextView freeWashTitleView;
    private TextView freeWashInfoView;
    /**
     * `fillData` shows this only when both wash rows are visible.
     */
    private View youhuiDividerView;

    private TextView priceUpdateUserNameView;
    private TextView priceUpdateInfoView;
    private TextView priceUpdateTimeView;
    private TextView updatePriceButton;

    private MapView mapView;
    private View titleBottomLine;
    /**
     * Dim overlay shown by `showPricePopup`; `showDetailPopup` leaves it untouched.
     */
    ShadowForPopV shadowView;
    private LinearLayout pricesContainer;
    private BaiduMap baiduMap;

    /**
     * Package-private; `fillData` and `openMapLocation` dereference it without a null check, so it
     * must be set before they run.
     */
    GasStation gasStation;
    /**
     * Holds whichever popup was shown last, because each show creates a new window and overwrites
     * this field.
     */
    PopupWindow popupWindow;
    private GasPriceView pricePopView;
    private WashServiceView detailPopView;
    /**
     * One dismiss listener is attached to both the price popup and the wash popup.
     */
    private PopupWindow.OnDismissListener dismissListener = new GasStationPopupDismissListener(GasStationDetailActivity.this);
    Handler handler = new GasStationDetailHandler(this);
    String updaterId = "";
    /**
     * Cleared to "" each time the price popup opens, so a submission carries an earlier id only if
     * something sets it again before `submitPrice`.
     */
    String priceId = "";
    /**
     * Both listeners are built once and passed to their popup views only when those views are
     * first created.
     */
    private GasPriceView.OnPriceSubmitListener pricePopListener = new GasStationChoiceListener(GasStationDetailActivity.this);
    private WashServiceView.OnWashServiceSubmitListener detailPopListener = new GasStationPayListener(GasStationDetailActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set true here and cleared in `onPause`.
        isActive = true;
        super.onCreate(savedInstanceState);
        // Views must be found first: `initListeners` uses `updatePriceButton`, and `initMap` uses
        // `mapView`.
        findViews();
        initListeners();

        // `onResume` runs after onCreate, so `loadData` sees this id.
        gasStationId = getIntent().getStringExtra(EXTRA_GAS_STATION_ID);
    }
    boolean isActive = true;

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.activity_gas_station_detail);
    }

    @Override
    protected void setTitleViews() {
        title = "详情";
    }

    /**
     * The right title button does nothing on this screen.
     */
    @Override
    protected void onTitleRightBtnClick() {
    }

    private void initListeners() {
        updatePriceButton.setOnClickListener(new GasStationRedPacketClick(GasStationDetailActivity.this));

        // Map setup needs `mapView`, so it stays after `findViews`.
        initMap();
    }

    private void findViews() {
        nameView = (TextView) findViewById(R.id.gas_station_name);
        addressView = (TextView) findViewById(R.id.gas_station_address);
        pricesContainer = (LinearLayout) findViewById(R.id.gas_station_prices_container);

        youhuiInfoLayout = findViewById(R.id.gas_station_youhui_info_lay);
        privWashLayout = findViewById(R.id.hui_info_lay);
        privWashTitleView = (TextView) findViewById(R.id.gas_station_hui_title);
        privWashInfoView = (TextView) findViewById(R.id.gas_station_hui_info);
        freeWashLayout = findViewById(R.id.freely_info_lay);
        freeWashTitleView = (TextView) findViewById(R.id.gas_station_freely_title);
        freeWashInfoView = (TextView) findViewById(R.id.gas_station_freely_info);
        youhuiDividerView = findViewById(R.id.gas_station_youhui_divider);

        priceUpdateUserNameView = (TextView) findViewById(R.id.price_update_user_name);
        priceUpdateInfoView = (TextView) findViewById(R.id.price_update_info);
        priceUpdateTimeView = (TextView) findViewById(R.id.price_update_time);
        updatePriceButton = (TextView) findViewById(R.id.update_price_then_get_money_btn);
        mapView = (MapView) findViewById(R.id.comm_bdmapview_id);
        titleBottomLine = findViewById(R.id.comm_titlebar_bottom_line);
        shadowView = (ShadowForPopV)findViewById(R.id.gas_station_detail_pop_window_shadow);
    }

    private void loadData() {
        // Sends the station id and the signed-in user's info id; the callback gets this activity
        // in both of its arguments.
        ApiClient.SINGLETON.getGasStationDetail(gasStationId, UserSessionManager.getUserInfoId(), new GasStationDetailCallback(GasStationDetailActivity.this, this));
    }

    /**
     * Rebuilds the detail views from `gasStation` and may be called again after each reload; views
     * from the previous load are cleared or re-hidden first.
     */
    final void fillData(){
        nameView.setText(gasStation.getName());
        addressView.setText(gasStation.getAddress());

        List<GasStation.GasType> prices = gasStation.getPrice();
        // A null price list counts as empty, so no price items and no dividers are added.
        int priceSize = prices == null ? 0 : prices.size();
        // Clearing first keeps a reload from appending a second set of prices.
        pricesContainer.removeAllViews();
        for (int i = 0; i < priceSize; i++) {
            // vertical divider between price items
            if(i > 0) {
                View v = new View(GasStationDetailActivity.this);
                // The divider is 1 px wide and 20 dp tall, and it goes only before the second and
                // later items: three prices give price, divider, price, divider, price.
                v.setLayoutParams(new ViewGroup.LayoutParams(1, DeviceUtils.dpToPx(GasStationDetailActivity.this, 20.0F)));
                v.setBackgroundColor(getResources().getColor(R.color.colD9D9E2));
                pricesContainer.addView(v);
            }

            View priceView = View.inflate(GasStationDetailActivity.this, R.layout.item_gas_station_detail_price, null);
            TextView priceV = (TextView) priceView.findViewById(R.id.gas_station_detail_price);
            TextView typeV = (TextView) priceView.findViewById(R.id.gas_station_detail_type);
            priceV.setText(prices.get(i).getPrice());
            typeV.setText(prices.get(i).getType());
            // Weight 1 makes the price items share the row equally; with three prices, each gets a
            // third of the width left after the two 1 px dividers.
            priceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            pricesContainer.addView(priceView);
        }

        String freeWashStatus = gasStation.getFreeWashStatus();
        String privWashStatus = gasStation.getPrivWashStatus();

        // Both rows are hidden first so an offer from an earlier load vanishes when its status is
        // now empty or "0", the status the wash popup sends for a service not offered.
        freeWashLayout.setVisibility(View.GONE);
        privWashLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(freeWashStatus) && !"0".equals(freeWashStatus)) {
            freeWashLayout.setVisibility(View.VISIBLE);
            freeWashTitleView.setText(freeWashStatus);
            freeWashInfoView.setText(gasStation.getFreeWashRemarks());
        }

        if (!TextUtils.isEmpty(privWashStatus) && !"0".equals(privWashStatus)) {
            privWashLayout.setVisibility(View.VISIBLE);
            privWashTitleView.setText(privWashStatus);
            privWashInfoView.setText(gasStation.getPrivWashRemarks());
        }

        // The divider between the two offers is needed only when both offers are visible.
        if(privWashLayout.getVisibility() == View.VISIBLE && freeWashLayout.getVisibility() == View.VISIBLE) {
            youhuiDividerView.setVisibility(View.VISIBLE);
        } else {
            youhuiDividerView.setVisibility(View.GONE);
        }
        // With no offer visible, the whole offer block collapses.
        if(privWashLayout.getVisibility() == View.GONE && freeWashLayout.getVisibility() == View.GONE) {
            youhuiInfoLayout.setVisibility(View.GONE);
        } else {
            youhuiInfoLayout.setVisibility(View.VISIBLE);
        }

        // With no nickname, the updater name is hidden and the button gets the first-claim label;
        // otherwise the name is shown and the button gets the alternate label.
        String nicname = gasStation.getNicName();
        if (TextUtils.isEmpty(nicname)) {
            priceUpdateUserNameView.setVisibility(View.GONE);
            updatePriceButton.setText("我来领");
        } else {
            priceUpdateUserNameView.setVisibility(View.VISIBLE);
            priceUpdateUserNameView.setText(nicname);
            updatePriceButton.setText("我也要领");
        }

        priceUpdateTimeView.setText(gasStation.getUpdated());
        priceUpdateInfoView.setText(gasStation.getInformation());
    }

    /**
     * Reuses one `GasPriceView` across openings. On reopen, `resetPhoto` clears the previously
     * chosen photo. `setStation` runs only on first creation, so the view keeps the station it was
     * first given.
     */
    final void showPricePopup() {
        if (pricePopView == null) {
            pricePopView = new GasPriceView(this);
            pricePopView.setListener(pricePopListener);
            pricePopView.setStation(gasStation);
        } else {
            pricePopView.resetPhoto();
        }
        priceId = "";
        popupWindow = new PopupWindow(pricePopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // `PopupWindow` needs a background drawable for outside touches and the back key to
        // dismiss it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.MyCenterPopAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Anchored just below the title bar's bottom line.
        popupWindow.showAsDropDown(titleBottomLine);
        shadowView.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(dismissListener);
    }

    /**
     * Like `showPricePopup`, but the wash view is never reset and the shadow overlay is not shown.
     */
    final void showDetailPopup() {
        if (detailPopView == null) {
            detailPopView = new WashServiceView(this);
            detailPopView.setListener(detailPopListener);
            detailPopView.setStation(gasStation);
        }
        popupWindow = new PopupWindow(detailPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.MyCenterPopAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(titleBottomLine);
        popupWindow.setOnDismissListener(dismissListener);
    }

    /**
     * Both request codes equal 1, so any result for request code 1 takes the crop branch in
     * `onActivityResult`.
     */
    public static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_CROP = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // The crop result carries the full image path and a thumbnail path under these
                    // two keys.
                    String imagePath = data.getStringExtra("crop_img_path");
                    String thumbnailPath = data.getStringExtra("crop_img_path_thumb");

                    // The photo is dropped if the price popup was never built.
                    if (pricePopView != null)
                        pricePopView.setPhoto(thumbnailPath, imagePath);
                }
                break;
        }
    }

    /**
     * Closes only the popup shown last, since both share `popupWindow`.
     */
    final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    final void submitPrice(String lineId, String type, String price, String remarks) {
        // Sends the `priceId` and `updaterId` fields, the selected city, the customer id, this
        // station's id and the saved gas type, plus the form's line id, type, price and remarks.
        ApiClient.SINGLETON.updateGasPrice(priceId, LocationManager2.getInstance().getSelectedCity(),
                UserSessionManager.getCustomerId(), gasStationId,
                SettingsPrefs.getSavedGasType(), updaterId, lineId, type, price, remarks,
                new GasStationShowUrlCallback(GasStationDetailActivity.this));
    }

    @Override
    protected void onPause() {
        // Baidu's `MapView` must be told about `onPause`, `onResume` and `onDestroy`, so each of
        // these lifecycle callbacks is forwarded.
        isActive = false;
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();

        // Reloads on every resume, such as after returning from the map page. Without a network
        // connection, the views keep whatever was shown before.
        if(NetworkUtils.isNetworkAvailable(getBaseContext()))
            loadData();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initMap() {
        baiduMap = mapView.getMap();
        // Starts at zoom level 15.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build());

        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.setTrafficEnabled(false);
        UiSettings uiSettings = baiduMap.getUiSettings();
        // Zoom, scroll and rotate gestures are off, so the map stays on the station; only the
        // overlooking (tilt) gesture stays enabled.
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(true);
    }

    final void addStationMarker() {
        // Nothing is drawn until a station has been loaded.
        if (gasStation == null || mapView == null)
            return;

        // Unlike openMapLocation, a lat or lon that doesn't parse as a number adds no marker.
        double lat;
        double lon;
        try {
            lat = Double.valueOf(gasStation.getLat());
            lon = Double.valueOf(gasStation.getLon());
        } catch (Exception e) {
            return;
        }
        LatLng latLng = new LatLng(lat, lon);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_newmapview_overlay);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);
        Marker marker = (Marker) (baiduMap.addOverlay(options));
        marker.setTitle(gasStation.getName());
        // Centers the map on the station with an animated move.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(u);
        baiduMap.setOnMarkerClickListener(new GasStationMarkerClickListener(this));
    }

    /**
     * 打开地图定位页面
     */
    protected void openMapLocation() {
        // A lat or lon that doesn't parse falls back to 0, so the destination becomes (0, 0)
        // rather than the page being skipped.
        LocationParams locParams = new LocationParams();
        locParams.setDesAddr(gasStation.getAddress());
        locParams.setDesName(gasStation.getName());
        locParams.setDistance(gasStation.getDistance());
        double latitude = 0d;
        double longitude = 0d;
        try {
            latitude = Double.valueOf(gasStation.getLat());
            longitude = Double.valueOf(gasStation.getLon());
        } catch (Exception e) {
        }
        locParams.setLat(latitude);
        locParams.setLon(longitude);

        Bundle param = new Bundle();
        // `MapViewLocationActivity` receives the parameters as a Serializable under
        // "map_view_params".
        param.putSerializable("map_view_params", locParams);
        Intent it = new Intent(this, MapViewLocationActivity.class);
        it.putExtras(param);
        startActivity(it);
    }
}
