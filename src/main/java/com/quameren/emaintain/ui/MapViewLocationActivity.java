/*
 * Shows a destination on a Baidu map next to the user's own position and offers navigation to it.
 * The destination arrives as a serialized LocationParams extra, read before setup. setupMap sets
 * the zoom, enables the location layer, starts LocationManager2 with a callback object and starts
 * a helper thread; both the callback and the thread are built with this activity.
 * addDestinationMarker places and centres the destination pin, and showNaviDialog opens a chooser
 * from the current position to the destination. The MapView's pause, resume and destroy calls are
 * forwarded from the activity lifecycle.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.view.View;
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
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.LocationParams;
import com.quameren.emaintain.ui.dialog.DialogUtils;

public class MapViewLocationActivity extends BaseBackTitleActivity {

    /**
     * Intent extra key under which callers pass the serialized LocationParams.
     */
    public static final String paramsExtra = "map_view_params";

    private MapView mapView;
    private TextView distanceText;
    private View naviLayout;

    private LocationParams params;


    BaiduMap baiduMap;

    MyLocationData locationData;

    private UiSettings uiSettings;
    /**
     * Read in initData, right after setupMap, to decide whether the navigation chooser opens at
     * once.
     */
    boolean hasLocation;

    /**
     * Both listeners are built with this activity at construction, before onCreate runs.
     */
    private LocationListener2 locationListener = new MapLocationCallback(this);
    private View.OnClickListener naviClickListener = new MapNaviClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so params is set before any of the view setup that follows.
        params = (LocationParams) getIntent().getSerializableExtra(paramsExtra);

        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_map_view);

    }

    @Override
    protected void setTitleViews() {
        title = "位置详情";

    }

    private void initViews() {

        mapView = (MapView) findViewById(R.id.mapview_id);
        distanceText = (TextView) findViewById(R.id.mapview_navi_distance);
        naviLayout = findViewById(R.id.mapview_navi_lay);

    }

    private void initData() {
        // params is used here without a null check, so the extra must be present when the activity
        // starts.
        distanceText.setText(params.getDistance());
        naviLayout.setOnClickListener(naviClickListener);
        setupMap();
        // The navigation chooser opens at once only if a location was already flagged when
        // setupMap returned.
        if (hasLocation) {
            showNaviDialog();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the SDK is initialised whenever the permission flag is still
        // false.
        if (!EmaintainApp.getInstance().permissionChecked) {
            EmaintainApp.getInstance().initSdk();
        }
    }

    private void setupMap() {
        baiduMap = mapView.getMap();

        configureMap();

        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_loaction_overlay);
        // NORMAL mode keeps the camera still while the location dot updates; true turns on the
        // direction arrow, drawn with the custom overlay icon.
        baiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, bitmap));

        // 定位初始化
        LocationManager2.getInstance().startLocation(locationListener, this);

        // The helper thread is started only after the location request has been issued.
        new MapLocationWaitThread(this).start();
    }

    private void configureMap() {
        // Zoom level 15 is applied first, so later re-centring keeps this scale.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15f).build());
        baiduMap.setMapStatus(msu);
        //设置是否开启地图的实时交通图层
        baiduMap.setTrafficEnabled(false);
        // 是否显示缩放控件
        mapView.showZoomControls(false);
        // 获取手势设置
        uiSettings = baiduMap.getUiSettings();
        // 指南针
        uiSettings.setCompassEnabled(true);
        // 是否允许缩放手势
        uiSettings.setZoomGesturesEnabled(true);
        // 地图是否可以拖动
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);

    }

    final void addDestinationMarker() {
        // Without params nothing is drawn and the map stays where it is.
        if (params != null) {
            double lat = params.getLat();
            double lon = params.getLon();

            LatLng latLng = new LatLng(lat, lon);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_newmapview_overlay);
            final MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmap);
            // addOverlay returns the general overlay type, which is cast to Marker to set its
            // title to the destination name.
            Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
            marker.setTitle(params.getDesName());

            // Re-centres on the destination with animation and keeps the current zoom.
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(update);
        }

    }

    final void showNaviDialog() {
        double lat = params.getLat();
        double lon = params.getLon();
        LatLng latLng = new LatLng(lat, lon);
        // The route runs from LocationManager2's latest position, labelled "my location", to the
        // destination's coordinates and address.
        DialogUtils.showMapChooser(this,
                LocationManager2.getInstance().getLatLng(), latLng, "我的位置", params.getDesAddr());
    }

    @Override
    protected void onPause() {
        // MapView has to receive the activity's pause, resume and destroy calls to manage its
        // rendering.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroy is sent to the map before super, so the map is released first.
        mapView.onDestroy();

        super.onDestroy();
    }


}
