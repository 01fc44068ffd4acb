/*
 * Shows a Baidu map in a support map fragment, with the device position drawn using a custom icon
 * and up to twenty gas-station markers drawn from an inflated layout. onCreateView calls setupMap.
 * setupMap sets the zoom and gestures, starts location updates through LocationManager2 with a
 * listener that holds this fragment, and starts a GasStationMapThread. Station data arrives
 * through setGasStations. addMarkers turns that data into overlays and keeps each icon bitmap in
 * markerIcons so clearMarkers can recycle the bitmaps and wipe the overlays. Hiding the fragment
 * clears the markers, and showing it builds them again.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.GasStation;
import com.quameren.emaintain.utils.BitmapUtils;
import com.quameren.emaintain.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * gas_station map view
 */
public class GasStationMapFragment extends SupportMapFragment {
    public static final String TAG = "GasStationMapFragment";
    private MapView mapView;
    BaiduMap baiduMap;
    private UiSettings uiSettings;
    MyLocationData locationData;
    List<GasStation> gasStations;

    // 添加Marker的集合
    private List<BitmapDescriptor> markerIcons;
    // 位置更新监听器
    private LocationListener2 stationDataListener = new MapLocationListener(this);
    // 监听覆盖物点击
    private BaiduMap.OnMarkerClickListener markerClickListener = new MapMarkerClickListener(this);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // setupMap has to run after the superclass call, because that call builds the map view
        // that setupMap reads through getMapView and getBaiduMap.
        View view = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // 在fragment中初始化地图
        setupMap();
        return view;
    }

    /**
     * 设置加油站数据
     */
    public void setGasStations(List<GasStation> _gasStations) {
        // Only the reference is stored. The markers on the map stay as they are until addMarkers
        // runs again.
        this.gasStations = _gasStations;
    }

    /**
     * 初始化地图
     */
    private void setupMap() {
        mapView = getMapView();
        baiduMap = getBaiduMap();

        // 配置基础
        configureMap();
        // 启用位置图层
        baiduMap.setMyLocationEnabled(true);

        /**
         * 设置自定义的定位图标
         */
        BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_newmapview_overlay);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, locationIcon));
        // 获取位置信息
        LocationManager2.getInstance().startLocation(stationDataListener, getActivity());
        new GasStationMapThread(this).start();
    }

    /**
     * 配置地图
     */
    private void configureMap() {
        // 设置地图缩放的比例
        MapStatus mapStatus = new MapStatus.Builder().zoom(14.0F).build();
        // 隐藏默认的缩放控制图标
        mapView.showZoomControls(false);
        // The zoom level of 14 becomes the starting map status. Later, addMarkers moves the center
        // but keeps this zoom.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);

        // 获取地图交互设置
        uiSettings = baiduMap.getUiSettings();
        // 隐藏指南针
        uiSettings.setCompassEnabled(false);
        // 设置所有手势
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);
    }

    /**
     * 添加图标
     */
    final void addMarkers() {
        // The first call creates the icon list. Later calls recycle the previous icons and clear
        // the overlays first, so showing the fragment again does not stack duplicate markers.
        if (null == markerIcons) {
            markerIcons = new ArrayList<BitmapDescriptor>();
        } else {
            clearMarkers();
        }
        if (null != gasStations) {

            View view;

            GasStation gasStation;

            TextView title;
            TextView price;
            TextView oil_no;

            int size = gasStations.size();
            for (int i = 0; i < size; i++) {
                // Only indices 0 to 19 get markers. For example, 35 stations produce 20 markers,
                // and the rest are skipped.
                if (i > 19) {
                    break;
                }
                view = View.inflate(getActivity(), R.layout.item_gas_station_map_overlay, null);
                title = (TextView) view.findViewById(R.id.over_lay_name);
                price = (TextView) view.findViewById(R.id.over_lay_price);
                oil_no = (TextView) view.findViewById(R.id.over_lay_type);
                gasStation = gasStations.get(i);
                title.setText(gasStation.getName());

                List<GasStation.GasType> oilPrice = gasStation.getPrice();
                // If a station has a null or empty price list, the price and type views keep
                // whatever text the layout gives them.
                if (oilPrice != null && oilPrice.size() > 0) {
                    // 默认取价目表的第一位
                    GasStation.GasType oil = gasStation.getPrice().get(0);
                    price.setText("¥" + oil.getPrice());
                    oil_no.setText("(" + oil.getType() + ")");
                }

                // Latitude and longitude are parsed from the station's values. Text that is not a
                // number throws NumberFormatException and stops the loop, so later stations get no
                // marker.
                double latitude = Double.valueOf(gasStation.getLat());
                double longitude = Double.valueOf(gasStation.getLon());
                LatLng point = new LatLng(latitude, longitude);
                // The inflated view is rendered into a bitmap to serve as the marker icon. The
                // bitmap is stored in markerIcons so clearMarkers can recycle it later.
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(view));
                markerIcons.add(bitmap);
                MarkerOptions options;
                options = new MarkerOptions().position(point).icon(bitmap);
                // 添加覆盖物
                Marker marker = (Marker) baiduMap.addOverlay(options);
                marker.setTitle(gasStation.getName());
                Bundle bundle = new Bundle();
                // Stores the station's position in gasStations under the key markIndex, so the
                // marker can be matched back to its list entry from its extra info.
                bundle.putInt("markIndex", i);
                marker.setExtraInfo(bundle);
                // Only the first station's point is used to move the map center, with animation.
                if (i == 0) {
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(point);
                    baiduMap.animateMapStatus(update);
                }
            }
            // The click listener is attached only when station data exists.
            baiduMap.setOnMarkerClickListener(markerClickListener);
        }
    }

    /**
     * Returns without doing anything while the activity is finishing. Overlays are cleared only
     * when there are icons to recycle. Any exception is logged rather than thrown to the caller.
     */
    public synchronized void clearMarkers() {
        // activity 是否正在结束
        if (getActivity().isFinishing()) {
            return;
        }
        try {
            if (null != markerIcons && markerIcons.size() > 0) {
                for (int j = 0; j < markerIcons.size(); j++) {
                    markerIcons.get(j).recycle();
                }
                markerIcons.clear();
                // 删除覆盖物
                if (baiduMap != null) {
                    baiduMap.clear();
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug(TAG, "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        LogUtil.debug(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is hidden, its markers and bitmaps are dropped. When it is shown
        // again, they are rebuilt from the current gasStations list.
        if (hidden) {
            LogUtil.debug(TAG, "hide");
            clearMarkers();
        } else {
            LogUtil.debug(TAG, "show");
            addMarkers();
        }
    }
}
