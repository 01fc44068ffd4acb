/*
 * Shows shops on a Baidu map, either as one shop's location or as a browsable list, and can open
 * navigation to a shop. onCreate reads the mode flags and the shop list from the intent, then
 * builds MapContentView. Its constructor inflates the layout, picks which panels and listeners to
 * use from those flags, configures the map and starts location updates. The activity forwards
 * pause, resume and destroy to the MapView. Marker clicks, map touches, camera changes and server
 * responses go to the separate listener and handler objects created here, and these share the
 * view's fields such as businessList, selectedIndex and lastCenter.
 */
package com.quameren.emaintain.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.ShopListHandler;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.location.MapUtils;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Baidu map view for bussiness(shop)
 */
public class BussinessMapViewActivity extends BaseActivityManager {

    public static final String LOG_TAG = "BussinessMapViewActivity";

    /**
     * The "busslist" key is read as the boolean list-mode flag, while the shop list itself arrives
     * as a Serializable under EXTRA_SHOW_BUSS_LIST.
     */
    public static final String EXTRA_BUSS_LIST_FLAG = "busslist";
    public static final String EXTRA_FROM_BUSS_DETAIL = "isFromBussDetail";
    public static final String EXTRA_SHOW_BUSS_LIST = "show_inmap_bussinesslist";
    public static final String EXTRA_SHOW_NAVIGATE = "show_inmap_navigate";
    public static final String EXTRA_SHOW_TITLE = "key_show_title";

    /**
     * Mode flags taken from the intent; setupListeners and updateTitle choose panels, listeners
     * and the title from them.
     */
    boolean showBussList;
    boolean navigateMode;
    private boolean fromBussDetail;
    List<Bussiness> businessList;
    private String titleText;

    private MapContentView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.enableHardwareAcceleration(BussinessMapViewActivity.this);
        Intent intent = getIntent();
        fromBussDetail = intent.getBooleanExtra(EXTRA_FROM_BUSS_DETAIL, false);
        showBussList = intent.getBooleanExtra(EXTRA_BUSS_LIST_FLAG, false);
        navigateMode = intent.getBooleanExtra(EXTRA_SHOW_NAVIGATE, false);
        // Unchecked cast of the Serializable extra. Detail mode and navigate mode read element 0,
        // so in those modes the list must be present and non-empty.
        businessList = (List<Bussiness>) intent.getSerializableExtra(EXTRA_SHOW_BUSS_LIST);
        titleText = intent.getStringExtra(EXTRA_SHOW_TITLE);
        contentView = new MapContentView(this);
        setContentView(contentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Initializes the SDK on each start until the app's permissionChecked flag is set.
        if (!EmaintainApp.getInstance().permissionChecked) {
            EmaintainApp.getInstance().initSdk();
        }
    }

    /**
     * Baidu's MapView must be told about the host's lifecycle, so every pause, resume and destroy
     * is passed on to it.
     */
    @Override
    protected void onPause() {
        contentView.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        contentView.mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        contentView.mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Root view holding every widget and all map state; the helper listener and handler objects
     * get this instance and work through its package-visible fields and methods.
     */
    class MapContentView extends FrameLayout {
        final BussinessMapViewActivity activity = BussinessMapViewActivity.this;

        MapView mapView;
        BaiduMap baiduMap;

        private View naviLay, centerMarkLay;
        View bottomLay;
        View infoLay;
        TextView moveRefreshTip;
        private ImageView detailButton;
        private ImageView relocateButton, backButton, modeButton;
        private TextView headerTitleText;
        private TextView bussNameText, levelText, distanceText;
        private RatingBar ratingBar;

        private TextView infoNameText, infoServiceNameText, infoAddrText, infoPriceText,
                memberPriceText;
        private LinearLayout memberLay;

        private Marker selectedMarker;
        MyLocationData myLocationData;
        protected boolean protectedFlag = true;
        boolean mapTouched;
        boolean isLoading;

        private UiSettings uiSettings;
        LocationListener2 locationCallback = new MyLocationListener(this);
        private List<BitmapDescriptor> markerIcons;
        LatLng lastCenter;
        /**
         * Index into businessList of the shop that openBussDetail opens.
         */
        int selectedIndex;

        public MapContentView(Context context) {
            super(context);
            initViews();
            setupListeners();
        }

        private void initViews() {
            inflate(getContext(), R.layout.activity_bussinessmapview, this);
            relocateButton = (ImageView) this.findViewById(R.id.bussmapshow_reloaction);
            centerMarkLay = this.findViewById(R.id.comm_bdmapview_centermark_lay);
            moveRefreshTip = (TextView) this.findViewById(R.id.comm_bdmapview_moverefresh_tip);
            headerTitleText = (TextView) this.findViewById(R.id.bussmapshow_title_str);
            mapView = (MapView) this.findViewById(R.id.comm_bdmapview_id);
            backButton = (ImageView) findViewById(R.id.bussmapshow_title_back);
            modeButton = (ImageView) findViewById(R.id.bussmapshow_title_showmode);
            detailButton = (ImageView) this.findViewById(R.id.bussmapshow_btm_godetail);
            bussNameText = (TextView) this.findViewById(R.id.bussmapshow_btm_bussname);
            levelText = (TextView) this.findViewById(R.id.bussmapshow_btm_level);
            distanceText = (TextView) this.findViewById(R.id.bussmapshow_navi_distance);
            ratingBar = (RatingBar) this.findViewById(R.id.bussmapshow_btm_ratstar);
            naviLay = this.findViewById(R.id.bussmapshow_navi_lay);
            bottomLay = this.findViewById(R.id.bussmapshow_btm_lay);
            infoLay = this.findViewById(R.id.bussmapshow_info_lay);
            infoNameText = (TextView) this.findViewById(R.id.bussmapshow_info_name);
            infoServiceNameText = (TextView) this.findViewById(R.id.bussmapshow_info_server_name);
            infoAddrText = (TextView) this.findViewById(R.id.bussmapshow_info_addr);
            infoPriceText = (TextView) this.findViewById(R.id.bussmapshow_info_price);
            memberLay = (LinearLayout) this.findViewById(R.id.huiyuan_lay);
            memberPriceText = (TextView) this.findViewById(R.id.bussmapshow_info_huiyuan_price);
        }

        /**
         * updateTitle runs first so the header is set before the mode-specific panels are shown or
         * hidden.
         */
        private void setupListeners() {
            updateTitle();
            relocateButton.setOnClickListener(clickListener);
            backButton.setOnClickListener(clickListener);
            modeButton.setOnClickListener(clickListener);
            naviLay.setOnClickListener(clickListener);
            // Detail mode shows one shop: the mode button, detail button and info panel are
            // hidden, and the bottom panel is filled from the first shop.
            if (fromBussDetail) {
                modeButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.GONE);
                infoLay.setVisibility(View.GONE);
                modeButton.setOnClickListener(null);
                fillBussInfo(businessList.get(0));
            } else if (showBussList) {
                // List mode hides both shop panels and makes the info panel clickable.
                bottomLay.setVisibility(View.GONE);
                infoLay.setVisibility(View.GONE);
                modeButton.setVisibility(View.VISIBLE);
                modeButton.setOnClickListener(clickListener);
                infoLay.setOnClickListener(clickListener);
            }
            // The navigation panel shows only in single-shop view, outside navigate mode and list
            // mode.
            if (navigateMode || showBussList) {
                naviLay.setVisibility(View.GONE);
            } else {
                naviLay.setVisibility(View.VISIBLE);
            }
            // The centre crosshair only makes sense when moving the map reloads shops, so it
            // appears only in list mode.
            centerMarkLay.setVisibility(showBussList ? View.VISIBLE : View.GONE);
            initMap();
            // Runs after initMap, so the map and location request are already set up before the
            // map chooser dialog opens.
            if (navigateMode) {
                openNavigation();
            }
        }

        /**
         * navigateMode wins over fromBussDetail; if neither is set, the title passed in the intent
         * is kept.
         */
        private void updateTitle() {
            if (navigateMode) {
                titleText = "路线规划";
            } else if (fromBussDetail) {
                titleText = "位置详情";
            }
            headerTitleText.setText(titleText);
        }

        @SuppressLint("NewApi")
        private void initMap() {
            // configureMap needs baiduMap, so the map must be fetched first.
            baiduMap = mapView.getMap();
            configureMap();
            baiduMap.setMyLocationEnabled(true);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_loaction_overlay);
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true,
                    bitmapDescriptor);
            baiduMap.setMyLocationConfigeration(config);
            // Location fixes go to locationCallback, which holds this view.
            LocationManager2.getInstance().startLocation(locationCallback,
                    BussinessMapViewActivity.this);
            // A new MapRefreshThread is started each time initMap runs.
            new MapRefreshThread(this).start();
            // Touch and camera-change listeners are attached only in list mode, the only mode
            // where panning triggers reloads.
            if (showBussList) {
                baiduMap.setOnMapTouchListener(new MapTouchListener(this));
                baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));
            }
        }

        private BaiduMap.OnMarkerClickListener markerClickListener = new MarkerClickListener(this);

        /**
         * Starts at zoom 13 with traffic and zoom buttons off, and enables every gesture.
         */
        private void configureMap() {
            // 配置地图
            MapStatusUpdate msUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .zoom(13.0f).build());
            baiduMap.setMapStatus(msUpdate);
            baiduMap.setTrafficEnabled(false);
            mapView.showZoomControls(false);
            uiSettings = baiduMap.getUiSettings();
            uiSettings.setCompassEnabled(true);
            uiSettings.setZoomGesturesEnabled(true);
            uiSettings.setScrollGesturesEnabled(true);
            uiSettings.setRotateGesturesEnabled(true);
            uiSettings.setOverlookingGesturesEnabled(true);
        }

        /**
         * Rebuilds all markers. The first call creates the icon list; later calls first recycle
         * old icons and clear the map.
         */
        final void addMarkers() {
            if (markerIcons == null) {
                markerIcons = new ArrayList<BitmapDescriptor>();
            } else {
                clearMarkers();
            }
            if (businessList != null) {
                int size = businessList.size();
                for (int i = 0; i < size; i++) {
                    Bussiness bussiness = businessList.get(i);
                    // Skips a shop without coordinates; later shops still get markers.
                    // Non-numeric values make Double.valueOf throw.
                    if (bussiness.getBaidulat() == null || bussiness.getBaidulon() == null) {
                        continue;
                    }
                    // Coordinates are strings and are parsed here, so "31.2" becomes 31.2.
                    double baidulat = Double.valueOf(bussiness.getBaidulat());
                    double baidulon = Double.valueOf(bussiness.getBaidulon());
                    // 定义Maker坐标点
                    LatLng point = new LatLng(baidulat, baidulon);
                    // 构建Marker图标
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_newmapview_overlay);
                    // Each icon is kept so clearMarkers can recycle it later.
                    markerIcons.add(bitmapDescriptor);
                    // 构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions option = new MarkerOptions().position(point).icon(
                            bitmapDescriptor);

                    // 在地图上添加Marker，并显示
                    Marker marker = (Marker) baiduMap.addOverlay(option);

                    // markIndex is the position in businessList, not a count of markers placed. If
                    // shop 1 has no coordinates, the shop at index 2 still gets markIndex 2.
                    Bundle bundle = new Bundle();
                    bundle.putInt("markIndex", i);
                    marker.setExtraInfo(bundle);
                }
                // The click listener is set only when a list exists, after all markers are added.
                baiduMap.setOnMarkerClickListener(markerClickListener);
            }
        }

        /**
         * Recycles the marker icons and wipes every overlay. Nothing happens while the activity is
         * finishing.
         */
        private void clearMarkers() {
            if (isFinishing()) {
                return;
            }
            try {
                // The map is cleared only when icons were recorded, so overlays are left alone if
                // no marker was ever added.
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
                LogUtil.error(LOG_TAG, e);
            }
        }

        private OnClickListener clickListener = new MapControlClickListener(this);

        /**
         * Opens the detail screen for the shop at selectedIndex, passing the Bussiness object
         * itself as a Serializable extra.
         */
        final void openBussDetail() {
            Intent intent = new Intent(getContext(), BussinessDetailActivity.class);
            intent.putExtra("DETAIL_BUSSINES", (Serializable) businessList
                    .get(selectedIndex));
            startActivity(intent);
        }

        /**
         * Navigation always targets the first shop. Its coordinates must be non-null numeric
         * strings, or Double.valueOf throws.
         */
        final void openNavigation() {
            Bussiness b = businessList.get(0);
            double lat = Double.valueOf(b.getBaidulat());
            double lon = Double.valueOf(b.getBaidulon());
            LatLng target = new LatLng(lat, lon);
            // The start point is the last fix held by LocationManager2, labelled "我的位置", and the
            // destination is labelled with the shop address.
            DialogUtils.showMapChooser(getContext(), LocationManager2.getInstance().getLatLng(),
                    target, "我的位置", b.getAddress());
        }

        /**
         * The previously selected marker goes back to the normal icon, and only the new one shows
         * the selected icon.
         */
        void highlightMarker(Marker marker) {
            if (selectedMarker != null) {
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_newmapview_overlay);
                selectedMarker.setIcon(bitmapDescriptor);
            }
            selectedMarker = marker;
            marker.setIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_newmapview_overlay_selected));
        }

        /**
         * Fills both the bottom bar and the info panel from one shop.
         */
        void fillBussInfo(Bussiness b) {
            bussNameText.setText(b.getName());
            levelText.setText(b.getLevel());
            distanceText.setText(b.getDistance());
            // Level is treated as a 0–10 score and halved for the stars, so level "8" gives 4.0. A
            // non-numeric level makes Float.valueOf throw.
            ratingBar.setRating(Float.valueOf(b.getLevel()) / 2);

            infoNameText.setText(b.getName());
            infoServiceNameText.setText(b.getTotalServiceName());
            infoAddrText.setText(b.getAddress());
            // The price is shown with a yen prefix, e.g. "¥120".
            infoPriceText.setText("¥" + b.getTotalPrivilegePrice());
        }

        /**
         * Reloads shops only after the map centre has moved far enough.
         */
        final void scheduleRefresh() {
            // Without a previous centre, as on the first call, a load is always scheduled.
            if (lastCenter != null) {
                LatLng currentCenter = MapUtils.getCenterLatLng(mapView);
                double distance = MapUtils.haversineDistance(lastCenter.longitude, lastCenter.latitude,
                        currentCenter.longitude, currentCenter.latitude);
                // A move of less than 2000 from lastCenter, as computed by
                // MapUtils.haversineDistance, is ignored and no reload is posted.
                if (distance < 2000) {
                    return;
                }
            }
            // Reload shops after a one-second delay
            MainThreadHelper.postDelayed(new MapShopLoadTask(this), 1 * 1000);
        }

        /**
         * Receives shop-list responses for loads started from this view.
         */
        ShopListHandler mapListener = new MapShopListResponseHandler(this);
    }
}
