/*
 * Shows the user's car on a Baidu map, with a sliding-up panel whose two-page ViewPager holds
 * drive data and repair records. The fragment builds one custom view and keeps it for its whole
 * lifetime. Building that view inflates the layout, loads the car's series, model and image,
 * requests the car position from the server and starts device location on the map. Listener and
 * callback classes receive the view and write results back through its fields and methods, such as
 * carPosition, showCarInfo and showCarMarker. The host drives the map through resumeMap, pauseMap
 * and destroyMap, and calls refreshContent whenever the fragment is shown again.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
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
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.MyCarPositionInfos;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.CarportActivity;
import com.quameren.emaintain.ui.adapter.CarArchFragmentPagerAdapter;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

/**
 * 车档案首页: 地图显示爱车位置, 上滑面板内为行车数据与维修记录两个分页
 * */
public class NewCarArchHomeFragment2 extends BaseFragment {
    private static final String TAG = NewCarArchHomeFragment2.class.getSimpleName();

    /**
     * Created once in onCreateView and returned again on later view creations, so the map and
     * fetched data persist; resumeMap, pauseMap, destroyMap and refreshContent dereference it, so
     * they need onCreateView to have run first.
     */
    private CarArchHomeView carArchView;
    SlidingUpPanelLayout slidingLayout;
    View dragView;
    private boolean firstLoad = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the host window's pixel format to translucent before super.onCreate runs.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the app's SDK initialisation on every start until the application-wide
        // permissionChecked flag becomes true.
        if(!EmaintainApp.getInstance().permissionChecked){
            EmaintainApp.getInstance().initSdk();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (carArchView == null) {
            carArchView = new CarArchHomeView(getActivity());
        }
        return carArchView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible and its view already exists; hiding it
        // does nothing.
        if (carArchView != null && !hidden) {
            refreshContent();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        refreshContent();
    }

    class CarArchHomeView extends FrameLayout {
        /**
         * Gives the listener classes that receive this view a way to reach the owning fragment.
         */
        final NewCarArchHomeFragment2 fragment = NewCarArchHomeFragment2.this;
        private static final String D = "安装“安防神器”后，可以在地图中随时查看车辆位置，并且可收到异常震动报警、记录车辆行驶轨迹……还有更多神奇功能等你体验。";
        private static final String F = "1. 如果您有驾驶车辆且盒子已安装，请检查盒子是否安装正确。\n\n2. 如果盒子出现问题请及时联系示例应用客服解决，请不要拨除盒子，以免影响使用。";

        /**
         * A single instance is shared by the car-class row and both map location buttons.
         */
        private final OnClickListener clickListener = new NewCarArchHome2MapClickListener(this);
        private final com.quameren.emaintain.data.location.LocationListener2 locationListener = new MyLocationListener(this);

        private TextView seriesText;
        private TextView modelText;
        private TextView leftTitle;
        private TextView rightTitle;
        private ImageView carImage;
        ImageView carImageChange;
        private ImageView cursorImage;

        private ViewPager pager;
        private ArrayList<Fragment> fragments;

        private MapView mapView;
        BaiduMap baiduMap;
        Marker carMarker;
        MyLocationData locationData;

        private ImageView locateCarButton;
        private ImageView locateButton;
        private LinearLayout carClassLayout;

        private LinearLayout countLayout;
        private InfoWindow infoWindow;

        MyCarPositionInfos carPosition;

        /**
         * When true, refreshCarPosition shows the locate-failure dialog for a position whose
         * status is not "Y" and then clears the flag, so the dialog appears once per request.
         */
        boolean pendingUnlocated = false;
        /**
         * Starts true and is raised again by refreshContent whenever the selected car changes.
         */
        boolean needReload = true;

        public int cursorOffset = 0;//游标偏移量,取半屏宽度的一半
        private int startOffset;//游标开始时的偏移
        public int currentPage = 0;  //标记当前页卡的位置

        /**
         * Both pages are created together with the view, placed in the pager by initPager, and
         * told to refresh by refreshContent through onShow.
         */
        private CarDriveInfosFragment driveInfosFragment = new CarDriveInfosFragment();
        private MaintainArchivesFragmenit archivesFragment = new MaintainArchivesFragmenit();

        private CommonDialog guideDialog;
        CommonDialog unlocatedDialog;

        /**
         * initViews must come first because initMap reads mapView from the inflated layout;
         * baiduMap, which showCarMarker uses, is assigned only in initMap, after the position
         * request has already been sent.
         */
        public CarArchHomeView(Context context) {
            super(context);
            initViews();
            requestCarLocation();
            initMap();
        }

        private final BaiduMap.OnMarkerClickListener markerClickListener = new NewCarArchHome2MarkerClickListener(this);

        private void initViews() {
            View.inflate(getContext(), R.layout.fragment_new_cararch_home2, this);
            dragView = findViewById(R.id.dragtop);
            slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
            slidingLayout.setDragView(dragView);
            // The collapsed panel keeps 144dp visible, and the panel starts anchored at 0.9 of its
            // slide range without a shadow.
            slidingLayout.setPanelHeight(AppInitializer.dpToPx(getContext(), 144));
            slidingLayout.setAnchorPoint(0.9f);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            slidingLayout.setShadowHeight(0);
            slidingLayout.addPanelSlideListener(new NewCarArchPanelListener(this));
            slidingLayout.setFadeOnClickListener(new NewCarArchHome2PanelClickListener(this));
            cursorImage = (ImageView) findViewById(R.id.car_arch_cursor);
            modelText = (TextView) findViewById(R.id.car_arch_car_module);
            seriesText = (TextView) findViewById(R.id.car_arch_car_class);
            carImage = (ImageView) findViewById(R.id.car_arch_image);
            carImageChange = (ImageView) findViewById(R.id.car_arch_image_change);
            leftTitle = (TextView) findViewById(R.id.titlebar_left_tv);
            rightTitle = (TextView) findViewById(R.id.titlebar_right_tv);
            pager = (ViewPager) findViewById(R.id.car_arch_pager);
            mapView = (MapView) findViewById(R.id.car_arch_baidumap);
            countLayout = (LinearLayout) findViewById(R.id.count);
            locateCarButton = (ImageView) findViewById(R.id.car_arch_baidumap_loaction_car);
            locateButton = (ImageView) findViewById(R.id.car_arch_baidumap_position);
            carClassLayout = (LinearLayout) findViewById(R.id.car_arch_car_class_lay);
            carClassLayout.setOnClickListener(clickListener);
            locateCarButton.setOnClickListener(clickListener);
            locateButton.setOnClickListener(clickListener);
            leftTitle.setOnClickListener(new TabClickListener(0));
            rightTitle.setOnClickListener(new TabClickListener(1));
            initCursor();//初始化偏移量
            initPager();
            loadCarInfo();
        }

        /**
         * 获取用户车档案信息
         */
        private void loadCarInfo() {
            // 用户已登陆,获取车系对象信息,显示在View上
            if (UserSessionManager.isLoggedIn()) {
                // Offline, it falls back to the locally stored names and logo, the same data used
                // when logged out; online, the detail callback receives this view and fills it in
                // later.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showCarInfo(UserSessionManager.getModelName(), UserSessionManager.getStyleName(), UserSessionManager.getBrandLogo());
                } else {
                    ApiClient.SINGLETON.getCarDetail(UserSessionManager.getCustomerId(), new NewCarArchHome2CarDetailCallback(this));
                }
            } else {
                // 用户未登录,使用本地保存的车系信息显示
                showCarInfo(UserSessionManager.getModelName(), UserSessionManager.getStyleName(), UserSessionManager.getBrandLogo());
            }
        }

        /**
         * A null or empty name shows a "no information" placeholder after its label; the image URL
         * goes to the shared image loader with the app's display options.
         */
        final void showCarInfo(String modelName, String styleName, String imageUrl) {

            if (TextUtils.isEmpty(modelName)) {
                seriesText.setText("车系：暂无信息");
            } else {
                seriesText.setText("车系：" + modelName);
            }
            if(TextUtils.isEmpty(styleName)){
                modelText.setText("车型：暂无信息");
            }else {
                modelText.setText("车型：" + styleName);
            }
            ImageLoader.getInstance().displayImage(imageUrl, carImage, EmaintainApp.getDisplayImageOptions(), null);
        }

        /**
         * 实例化ViewPager
         */
        private void initPager() {
            // Page index 0 is drive data and index 1 is repair records; TabClickListener(0) and
            // (1) and the cursor animation depend on this order.
            fragments = new ArrayList<Fragment>();
            // 将要分页显示的View装入数组中
            // 创建第一Fragment-行车数据
            fragments.add(driveInfosFragment);
            // 创建第二Fragment-维修记录
            fragments.add(archivesFragment);
            // The adapter uses the activity's fragment manager, not a child manager, so both pages
            // are attached to the activity.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            CarArchFragmentPagerAdapter mPagerAdapter = new CarArchFragmentPagerAdapter(fragmentManager, fragments);
            pager.setAdapter(mPagerAdapter);
            //监听页面切换事件
            pager.setCurrentItem(0);//设置当前显示标签页为第一页
            pager.setOnPageChangeListener(new PageChangeListener());
        }

        /**
         * 初始化滑动横线,获取偏移量参数
         */
        private void initCursor() {
            // Example: on a screen 1080 pixels wide, leftTvWith is 540 and cursorOffset is 270, so
            // the cursor starts 270 pixels from the left, the middle of the left title's half.
            startOffset = 0;
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //获取整个屏幕的宽度
            int screenW = dm.widthPixels;
            float leftTvWith = (screenW / 2 - startOffset);
            cursorOffset = (int) (leftTvWith / 2);//取Title宽度的一半
            Matrix matrix = new Matrix();
            matrix.postTranslate(cursorOffset, 0);
            //设置初始偏移量
            cursorImage.setImageMatrix(matrix);
        }

        /**
         * 标签页点击事件,对应切换到不同的View
         */
        public class TabClickListener implements OnClickListener {
            private int index = 0;

            public TabClickListener(int i) {
                index = i;
            }

            @Override
            public void onClick(View v) {
                pager.setCurrentItem(index);
            }
        }

        /**
         * 页面切换监听,切换时移动游标作动画
         */
        class PageChangeListener implements ViewPager.OnPageChangeListener {
            int oneOffset;
            int pageIndex;

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // oneOffset is half the screen width; with cursorOffset 270, selecting page 1
                // animates x from 270 to 540 and returning to page 0 animates from 540 to 0, as
                // deltas from the cursor's laid-out position.
                oneOffset = cursorOffset * 2;
                Animation animation = null;
                switch (position) {
                    case 0:
                        if (currentPage == 1) {
                            animation = new TranslateAnimation(oneOffset, 0, 0, 0);
                        }
                        break;
                    case 1:
                        if (currentPage == 0) {
                            animation = new TranslateAnimation(cursorOffset, oneOffset, 0, 0);
                        }
                }
                // Recorded before animating so that the next selection is compared against this
                // page.
                currentPage = position;//记录当前的页卡号
                animation.setFillAfter(true);//动画终止时停留在最后一帧,不然会回到没有执行前的状态
                animation.setDuration(300);//动画持续时间
                cursorImage.startAnimation(animation); //滑动滑块
            }
        }


        protected void openCarport() {
            Intent intent = new Intent(getActivity(), CarportActivity.class);
            startActivity(intent);
        }

        private void requestCarLocation() {
            // Without a network, only a toast is shown and carPosition keeps its earlier value;
            // otherwise the response handler receives this view and the activity.
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtil.showToast("没有网络，无法获取您的爱车位置！", Toast.LENGTH_SHORT);
            } else {
                // 获取爱车的最新位置数据
                ApiClient.SINGLETON.getCarPosition(UserSessionManager.getUserInfoId(), DeviceInfo.getDeviceId(), new CarPositionResponseHandler(this, getActivity()));
            }
        }

        protected void refreshCarPosition() {
            if (carPosition != null) {
                // Status "Y" draws the marker; any other status shows the failure dialog only
                // while pendingUnlocated is set. A null carPosition does nothing.
                if ("Y".equals(carPosition.getPositionStatus())) {
                    showCarMarker(carPosition);
                } else if (pendingUnlocated) {
                    showLocateFailDialog();
                    pendingUnlocated = false;
                }
            }
        }

        public void showInstallDialog() {
            // Built and configured only on first use, then shown again as is, so its message and
            // callback are fixed at creation.
            if (guideDialog == null) {
                guideDialog = DialogUtils.createDialog(getContext());
                guideDialog.showTitle("未安装安防神器")
                        .setMessage(D).setOkButton("查看详细介绍")
                        .setCallback(new BoxUrlDialogListener(this))
                        .show();
            } else {
                guideDialog.show();
            }
        }

        public void showLocateFailDialog() {
            // Built once like the install dialog and reused afterwards, with its service-call
            // callback bound at creation.
            if (unlocatedDialog == null) {
                unlocatedDialog = DialogUtils.createDialog(getContext());
                unlocatedDialog.showTitle("无法获取车辆位置")
                        .setMessage(F).setOkButton("客服电话：400-000-0000")
                        .setCallback(new ServiceCallDialogListener(this))
                        .show();
            } else {
                unlocatedDialog.show();
            }
        }

        /**
         * Each call adds a new overlay to the map; refreshContent clears the map when the selected
         * car changes, and zIndex 9 keeps this marker above lower overlays.
         */
        final void showCarMarker(MyCarPositionInfos carPosInfos) {
            double lat = carPosInfos.getLatitude();
            double lng = carPosInfos.getLongitude();
            LatLng mark = new LatLng(lat, lng);

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_mycarposition_caroverlay);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options = new MarkerOptions().position(mark).icon(bitmap).zIndex(9);
            //在地图上添加Marker，并显示
            carMarker = (Marker) baiduMap.addOverlay(options);
            carMarker.setTitle("爱车位置");
            showCarInfoWindow(carMarker, carPosInfos);
            // 添加百度地图Marker点击事件监听
            baiduMap.setOnMarkerClickListener(markerClickListener);
        }

        private void showCarInfoWindow(Marker marker, MyCarPositionInfos data) {
            View mapPop = View.inflate(getActivity(), R.layout.item_fragment_map_pop, null);
            TextView title = (TextView) mapPop.findViewById(R.id.map_mark_adress);
            TextView time = (TextView) mapPop.findViewById(R.id.map_for_goto_car);
            if (TextUtils.isEmpty(data.getPositionMsg())) {
                title.setText("未知位置");
            } else {
                title.setText(data.getPositionMsg());
            }

            LatLng llMark = marker.getPosition();
            // The -67 is the vertical pixel offset of the popup from the marker's position.
            infoWindow = new InfoWindow(mapPop, llMark, -67);
            // 显示InfoWindow
            baiduMap.showInfoWindow(infoWindow);
            // 点击事件
            time.setOnClickListener(new GotoCarClickListener(this));
        }

        /**
         * 初始化百度地图,设置定位图层并开始定位
         */
        private void initMap() {
            baiduMap = mapView.getMap();
            setupMapUi();
            // Turns on the my-location layer that locationData updates draw into; NORMAL mode with
            // direction enabled marks the position without moving the map.
            baiduMap.setMyLocationEnabled(true);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_loaction_overlay);
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, bitmap);
            baiduMap.setMyLocationConfigeration(config);
            // Location updates flow to MyLocationListener, which holds this view.
            LocationManager2.getInstance().startLocation(locationListener, getActivity());
        }

        /**
         * 初始化百度地图的比例和比例尺
         */
        private void setupMapUi() {
            //改变百度地图的比例和比例尺
            MapStatusUpdate zoom = MapStatusUpdateFactory.newMapStatus
                    (new MapStatus.Builder().zoom(13).build());
            // Opens at zoom level 13 with the traffic layer off and the built-in zoom buttons
            // hidden, while the compass and all gestures stay enabled.
            baiduMap.setMapStatus(zoom);
            baiduMap.setTrafficEnabled(false);
            mapView.showZoomControls(false);
            UiSettings ui = baiduMap.getUiSettings();
            ui.setCompassEnabled(true);
            ui.setZoomGesturesEnabled(true);
            ui.setScrollGesturesEnabled(true);
            ui.setRotateGesturesEnabled(true);
            ui.setOverlookingGesturesEnabled(true);
        }

        protected void showMyLocation() {
            if (carPosition != null) {
                // A status of "N" shows the failure dialog; any other status opens the map chooser
                // from the device's latest location to the car's coordinates and address. A null
                // carPosition does nothing.
                if ("N".equals(carPosition.getPositionStatus())) {
                    showLocateFailDialog();
                } else {
                    double mLat = carPosition.getLatitude();
                    double mLng = carPosition.getLongitude();
                    LatLng carPos = new LatLng(mLat, mLng);
                    DialogUtils.showMapChooser(getActivity(), LocationManager2.getInstance().getLatLng(), carPos, "我的位置", carPosition.getPositionMsg());
                }
            }
        }

        final void locateCar() {
            // Uses the same server request as requestCarLocation but through a callback that shows
            // a progress message while locating.
            ApiClient.SINGLETON.getCarPosition(UserSessionManager.getUserInfoId(), DeviceInfo.getDeviceId(), new NewCarArchHome2PositionCallback(this, getActivity(), "正在定位您的爱车..."));
        }
    }

    @Override
    public void resumeMap() {
        // Passes the host's map lifecycle on to the MapView before the base class handles it.
        carArchView.mapView.onResume();
        super.resumeMap();
    }

    @Override
    public void pauseMap() {
        carArchView.mapView.onPause();
        super.pauseMap();
    }

    @Override
    public void destroyMap() {
        carArchView.mapView.onDestroy();
        super.destroyMap();
    }

    /**
     * Car info and both pages are refreshed on every call; the map is reset only when the shared
     * car-changed flag is set.
     */
    public void refreshContent() {
        carArchView.loadCarInfo();
        if (UiFlags.carChanged) {
            // Drops the old marker and overlays before requesting the new car's position, resets
            // the shared flag so later refreshes skip the reset, and returns the panel to its
            // anchored state.
            carArchView.carMarker = null;
            carArchView.baiduMap.clear();
            carArchView.needReload = true;
            carArchView.requestCarLocation();
            UiFlags.carChanged = false;
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }
        if (carArchView.driveInfosFragment != null) {
            carArchView.driveInfosFragment.onShow();
        }
        if (carArchView.archivesFragment != null) {
            carArchView.archivesFragment.onShow();
        }
    }
}
