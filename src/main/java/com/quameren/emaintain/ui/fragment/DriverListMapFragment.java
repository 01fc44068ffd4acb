/*
 * Shows drivers as markers on a Baidu map, with the device's own location drawn by the map's
 * location layer. initMap runs after the superclass creates the map view; it configures zoom and
 * gestures, starts locating through sessionListener and starts DriverMapLoadThread. setDrivers
 * only stores the list. addDriverMarkers turns each driver into a marker whose icon is a captured
 * image of an inflated layout, and it keeps those icons so clearMarkers can recycle them before
 * the next batch.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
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
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.utils.BitmapUtils;
import com.quameren.emaintain.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DriverListMapFragment extends SupportMapFragment {

    public static final String TAG = "DriverListMapFragment";
    private MapView mapView;
    BaiduMap baiduMap;
    MyLocationData myLocationData;
    List<Driver> drivers;
    /**
     * Icons of the markers currently on the map, recycled and cleared by clearMarkers.
     */
    private List<BitmapDescriptor> markerIcons;
    private UiSettings uiSettings;
    private LocationListener2 sessionListener = new DriverMapLocationListener(this);
    private BaiduMap.OnMarkerClickListener markerClickListener = new DriverMarkerClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map view exists only after the superclass has built it, so initMap must follow this
        // call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initMap();
        return v;
    }

    private void initMap() {
        mapView = getMapView();
        baiduMap = mapView.getMap();
        configureMapUi();
        baiduMap.setMyLocationEnabled(true);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_newmapview_overlay);
        // NORMAL mode draws the location marker without moving the map to follow it; true turns on
        // direction display.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker));
        LocationManager2.getInstance().startLocation(sessionListener, getActivity());
        new DriverMapLoadThread(this).start();
    }

    private void configureMapUi() {
        // Start at zoom level 14, with the compass and every gesture (zoom, scroll, rotate,
        // overlook) enabled.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14).build());
        baiduMap.setMapStatus(mMapStatusUpdate);
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);
    }

    /**
     * The first call creates the icon list; later calls clear earlier markers and recycle their
     * icons first. Driver rating, latitude and longitude are strings parsed with Float.valueOf and
     * Double.valueOf, so each must be numeric, or a NumberFormatException ends the loop.
     */
    final void addDriverMarkers() {
        if (markerIcons == null) {
            markerIcons = new ArrayList<BitmapDescriptor>();
        } else {
            clearMarkers();
        }
        if (drivers != null) {
            int size = drivers.size();
            for (int i = 0; i < size; i++) {
                // Each marker's look comes from a freshly inflated layout filled with the driver's
                // name and rating, then captured as a bitmap.
                View overlayView = View.inflate(getActivity(), R.layout.item_drivers_map_overlay, null);
                TextView nameView = (TextView) overlayView.findViewById(R.id.over_lay_name);
                Driver driver = drivers.get(i);
                nameView.setText(driver.getName());
                RatingBar starView = (RatingBar) overlayView.findViewById(R.id.driver_star);
                starView.setRating(Float.valueOf(driver.getXinji()));
                double lat = Double.valueOf(driver.getBaidulat());
                double lon = Double.valueOf(driver.getBaidulon());
                LatLng end = new LatLng(lat, lon);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(overlayView));
                // Kept so clearMarkers can recycle the icon later.
                markerIcons.add(bitmap);
                MarkerOptions options = new MarkerOptions().position(end).icon(bitmap);
                Marker marker = (Marker) baiduMap.addOverlay(options);
                marker.setTitle(driver.getName());
                Bundle bundle = new Bundle();
                // The marker stores its position in drivers, which lets the click listener map a
                // tapped marker back to a driver; with three drivers the indexes are 0, 1 and 2.
                bundle.putInt("markIndex", i);
                marker.setExtraInfo(bundle);

                // Only the first driver's position is animated to, so the map centers on
                // drivers.get(0).
                if (i == 0) {
                    MapStatusUpdate upate = MapStatusUpdateFactory.newLatLng(end);
                    baiduMap.animateMapStatus(upate);
                }
            }
            // Set only when a driver list exists.
            baiduMap.setOnMarkerClickListener(markerClickListener);
        }
    }

    /**
     * synchronized serializes this with other synchronized calls on the same fragment. Nothing
     * happens once the activity is finishing, and the map is cleared only when icons were held.
     * Exceptions are logged, not thrown. getActivity() must be non-null, so call this only while
     * attached.
     */
    public synchronized void clearMarkers() {
        if (!getActivity().isFinishing()) {
            try {
                if (markerIcons != null && markerIcons.size() > 0) {
                    for (int i = 0; i < markerIcons.size(); i++) {
                        markerIcons.get(i).recycle();
                    }
                    markerIcons.clear();
                    if (baiduMap != null) {
                        baiduMap.clear();
                    }
                }
            } catch (Exception e) {
                LogUtil.error(TAG, e);
            }
        }
    }

    public void setDrivers(List<Driver> drivers) {
        // Only stores the list; the markers change on the next addDriverMarkers call.
        this.drivers = drivers;
    }

    @Override
    public void onResume() {
        // The map view is resumed before the superclass's onResume runs.
        mapView.onResume();
        super.onResume();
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
        LogUtil.log(TAG, "onDestroy");
        super.onDestroy();
    }
}
