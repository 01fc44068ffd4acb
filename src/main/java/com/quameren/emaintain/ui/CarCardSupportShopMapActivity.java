/*
 * Shows the card-supporting shops passed in the Intent as markers on a Baidu map, together with
 * the user's location. The activity reads the extras, forwards pause, resume and destroy to the
 * MapView, and reports RESULT_OK to its caller when a child screen returned one. The inner
 * MapLayout owns the map. It starts location updates, a MapRefreshThread2, and touch and status
 * listeners, and it passes itself to each of these helpers, so they reach its fields such as
 * lastCenter and the moved and locating flags. showShopMarkers draws a marker for each located
 * shop, selectMarker highlights one and centres on it, and requestShops schedules MapLoadRunnable
 * once the centre has moved far enough.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import com.quameren.emaintain.api.handler.ShopListHandler2;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.location.MapUtils;
import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CarCardSupportShopMapActivity extends BaseBackTitleActivity {

    private MapLayout mapLayout;

    List<CardSupportShop> shops;
    
    String cardId;

    String cardTopicNumber;

    private boolean resultChanged = false;

    public static final String SHOPS_KEY = "shops";

    public static final String KEY_SHOW_TITLE = "key_show_title";

    public static final int REQUEST_CODE_MAP = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hardware acceleration is switched on and the extras are read before super.onCreate, so
        // shops, cardId and cardTopicNumber are already set for anything that runs during it.
        DeviceUtils.enableHardwareAcceleration(this);
        // The unchecked cast relies on the sender having put a List, as the list screen does with
        // an ArrayList. A missing extra leaves shops null, and showShopMarkers then adds no
        // markers.
        shops = (List<CardSupportShop>) getIntent().getSerializableExtra(SHOPS_KEY);
        cardId = getIntent().getStringExtra(CarCardSupportShopListActivity.CARD_ID_KEY);
        cardTopicNumber = getIntent().getStringExtra(CarCardSupportShopListActivity.CARD_TOPIC_NUMBER_KEY);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The SDK is initialised here whenever the app-wide permissionChecked flag is false, so
        // this runs again on every start while the flag stays false.
        if (!EmaintainApp.getInstance().permissionChecked) {
            EmaintainApp.getInstance().initSdk();
        }
    }

    @Override
    protected void onPause() {
        // The Baidu MapView must be told about the activity's pause, resume and destroy. mapLayout
        // is created in setContentView, so these calls assume that has already happened.
        mapLayout.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapLayout.mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mapLayout.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void setContentView() {
        // The whole screen is the MapLayout; its constructor inflates the views and starts the
        // map, location and refresh work.
        mapLayout = new MapLayout(this);
        this.setContentView(mapLayout);
    }

    @Override
    protected void setTitleViews() {
        title = getIntent().getStringExtra(KEY_SHOW_TITLE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        // resultChanged is set only by onActivityResult, so the caller sees RESULT_OK only after a
        // child screen returned it.
        if (resultChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to request code 101 marks a change; anything else leaves the
        // flag as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_MAP) {
            resultChanged = true;
        }
    }

    class MapLayout extends FrameLayout {
        final CarCardSupportShopMapActivity activity = CarCardSupportShopMapActivity.this;

        TextView moveTipView;

        MapView mapView;

        MyLocationData locationData;

        private View centerMarkLayout;

        BaiduMap baiduMap;

        private List<BitmapDescriptor> icons;

        int pendingIndex;

        private Marker selectedMarker;

        protected boolean firstLoad;

        boolean locating;

        boolean moved;

        /**
         * This is the reference point for requestShops. While it is null, every call schedules a
         * load; otherwise the centre must first move at least 2000 m away from it.
         */
        LatLng lastCenter;

        /**
         * Each helper is built with this layout during field initialization, so it can reach the
         * layout's map and state.
         */
        ShopListHandler2 shopListener = new ShopListCallback(this);

        private LocationListener2 dataListener = new MapLocationListener(this);

        private BaiduMap.OnMarkerClickListener markerClickListener = new MarkerClickListener2(this);

        public MapLayout(Context context) {
            // Java runs all field initializers, including clickListener declared further down,
            // before this body, so initListeners never sees a null listener.
            super(context);
            firstLoad = true;
            initViews();
            initListeners();
        }

        View bottomLayout;

        private OnClickListener clickListener = new MapShowClickListener(this);

        TextView shopNameView;

        TextView shopAddrView;

        View shadowView;

        private void initViews() {
            // Inflating with this as root adds the layout's children to this FrameLayout, which is
            // why the findViewById calls below find them.
            View.inflate(getContext(), R.layout.activity_car_card_supported_shop_map, this);
            this.centerMarkLayout = findViewById(R.id.comm_bdmapview_centermark_lay);
            this.moveTipView = (TextView) findViewById(R.id.comm_bdmapview_moverefresh_tip);
            this.mapView = (MapView) findViewById(R.id.bdmapview_id);
            this.bottomLayout = findViewById(R.id.mapshow_btm_lay);
            this.shopNameView = (TextView) findViewById(R.id.shop_name);
            this.shopAddrView = (TextView) findViewById(R.id.shop_addr);
            this.shadowView = findViewById(R.id.mapshow_shadow);

        }

        private void initListeners() {
            // initMap runs only after initViews has found mapView, because it reads the map from
            // it.
            initMap();
            bottomLayout.setOnClickListener(clickListener);
            shadowView.setOnClickListener(clickListener);
        }

        private void initMap() {
            this.baiduMap = this.mapView.getMap();
            configureMapUi();
            // The location layer is enabled and given its icon before location updates start, so
            // the first fix can be drawn.
            baiduMap.setMyLocationEnabled(true);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_loaction_overlay);
            MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, bitmap);
            baiduMap.setMyLocationConfigeration(configuration);
            // Location updates go to dataListener, and a new MapRefreshThread2 is started for each
            // layout; both begin while the layout is still being constructed.
            LocationManager2.getInstance().startLocation(dataListener, CarCardSupportShopMapActivity.this);
            new MapRefreshThread2(this).start();
            baiduMap.setOnMapTouchListener(new MapTouchListener2(this));
            baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
        }

        final void requestShops() {
            if (lastCenter != null) {
                // Example: with lastCenter null a load is always scheduled; if the centre has
                // moved 1.5 km the call returns; if it has moved 2.5 km, MapLoadRunnable is
                // posted.
                LatLng nowCenter = MapUtils.getCenterLatLng(mapView);
                // haversineDistance takes longitude before latitude for each point, the reverse of
                // LatLng's constructor order.
                double distInMeters = MapUtils.haversineDistance(
                        lastCenter.longitude, lastCenter.latitude,
                        nowCenter.longitude, nowCenter.latitude);
                if (distInMeters < 2000) {
                    return;
                }
            }
            // Each qualifying call posts a new MapLoadRunnable with a 1000 ms delay, and
            // lastCenter is not updated here.
            MainThreadHelper.postDelayed(new MapLoadRunnable(this), 1000);
        }

        private void configureMapUi() {
            // The map opens at zoom level 13 with traffic off, and all zoom, scroll, rotate and
            // overlook gestures are enabled.
            MapStatus mMapStatus = new MapStatus.Builder().zoom(13).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            baiduMap.setMapStatus(mMapStatusUpdate);
            baiduMap.setTrafficEnabled(false);

            UiSettings settings = baiduMap.getUiSettings();
            settings.setCompassEnabled(true);
            settings.setZoomGesturesEnabled(true);
            settings.setScrollGesturesEnabled(true);
            settings.setRotateGesturesEnabled(true);
            settings.setOverlookingGesturesEnabled(true);
        }

        final void showShopMarkers() {
            // The first call creates the icons list. Later calls first remove the previous markers
            // and recycle their icons through clearMarkers, so repeated calls don't stack markers.
            if (icons == null) {
                icons = new ArrayList<BitmapDescriptor>();
            } else {
                clearMarkers();
            }
            if (shops == null) {
                return;
            }
            int size = shops.size();
            for (int i = 0; i < size; i++) {
                CardSupportShop list = shops.get(i);
                // A shop missing a coordinate is skipped, and the shops after it still get
                // markers.
                if(list.getBaidulat()==null||list.getBaidulon()==null){
                    //地理坐标为空时不添加该标记
                    continue;
                }
                // Coordinates arrive as strings. Double.valueOf throws NumberFormatException on a
                // non-numeric one, and that ends the loop with the remaining shops unmarked.
                double shopLatitude = Double.valueOf(list.getBaidulat());
                double shopLongitude = Double.valueOf(list.getBaidulon());
                // 配置地理坐标
                LatLng latLng = new LatLng(shopLatitude, shopLongitude);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_newmapview_overlay);
                // Every marker gets its own descriptor, and icons keeps each one so that
                // clearMarkers can recycle it later.
                icons.add(bitmapDescriptor);
                MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
                Marker marker = (Marker) baiduMap.addOverlay(option);
                Bundle bundle = new Bundle();
                // markIndex is the shop's position in shops, not a marker count, so skipped shops
                // leave gaps. If shop 1 has no coordinates, shops 0 and 2 get markers carrying 0
                // and 2.
                bundle.putInt("markIndex", i);
                marker.setExtraInfo(bundle);
            }
            // 地图标识点击事件
            baiduMap.setOnMarkerClickListener(markerClickListener);
        }

        final void selectMarker(Marker marker) {
            // Only the previously selected marker is reset to the normal icon, so at most one
            // marker shows the selected icon at a time; the map then animates to centre on the new
            // one.
            if (selectedMarker != null) {
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_newmapview_overlay);
                selectedMarker.setIcon(bitmapDescriptor);
            }
            selectedMarker = marker;
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_newmapview_overlay_selected));
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(marker.getPosition());
            baiduMap.animateMapStatus(u);
        }

        public void clearMarkers() {
            // Nothing is recycled or cleared once the activity is finishing.
            if (!CarCardSupportShopMapActivity.this.isFinishing()) {
                try {
                    // Icons are recycled and the map cleared only when at least one icon exists.
                    // baiduMap.clear removes every overlay on the map, not just these markers.
                    if (icons != null && icons.size() > 0) {
                        for (int i = 0; i < icons.size(); i++) {
                            icons.get(i).recycle();
                        }
                        icons.clear();
                        if (baiduMap != null) {
                            baiduMap.clear();
                        }
                    }
                } catch (Exception e) {
                    // Failures are logged rather than thrown, so showShopMarkers still goes on to
                    // draw the new markers.
                    LogUtil.logException("CarCardSupportShopMapActivity", e);
                }
            }
        }
    }
}
