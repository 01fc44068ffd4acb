/*
 * Shows the car-archive home screen: a Baidu map with the user's own location and the car's
 * reported position, beneath a sliding drawer holding the car's model info and a two-page pager of
 * drive info and maintenance archives. The fragment builds one CarArchView on the first
 * onCreateView and reuses it. It forwards resume, pause and destroy to that view's MapView, and it
 * refreshes car info each time it becomes visible again. CarArchView fills itself in its
 * constructor: it inflates the layout, requests the car position and car details through ApiClient
 * with callback objects built on this view, then sets up the map and starts location updates. The
 * tab labels, the pager and an animated cursor are kept in step through currentPage and cursorX.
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
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.MyCarPositionInfos;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.CarportActivity;
import com.quameren.emaintain.ui.adapter.CarArchFragmentPagerAdapter;
import com.quameren.emaintain.ui.widget2.ShadowForPopV;
import com.quameren.emaintain.ui.widget2.WrapSlidingDrawer;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Hosts a single CarArchView; the lifecycle hooks below forward to that view's map and read its
 * fields directly.
 */
public class NewCarArchHomeFragment extends BaseFragment {

    /**
     * Created once in onCreateView and kept, so the map, pager and dialogs survive the view being
     * requested again.
     */
    private CarArchView carArchView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The format is set on the activity's window, so it applies to every view in that
        // activity, not only this fragment's map.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The SDK setup runs on every start until the application's permissionChecked flag becomes
        // true.
        if (!EmaintainApp.getInstance().permissionChecked) {
            EmaintainApp.getInstance().initSdk();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view; later calls return the same instance, whose
        // constructor has already sent the network requests and started location updates.
        if (carArchView == null) {
            carArchView = new CarArchView(getActivity());
        }
        return carArchView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment turns visible and its view already exists.
        if (carArchView != null && !hidden) {
            refreshView();
        }
    }

    /**
     * Refreshes on every show, whether or not the view was just built.
     */
    @Override
    public void onShow() {
        super.onShow();
        refreshView();
    }

    /**
     * These three hooks read carArchView.mapView, so onCreateView must have built the view first;
     * the MapView needs the matching resume, pause and destroy calls.
     */
    @Override
    public void onFragmentResume() {
        carArchView.mapView.onResume();
        super.onFragmentResume();
    }

    @Override
    public void onFragmentPause() {
        carArchView.mapView.onPause();
        super.onFragmentPause();
    }

    @Override
    public void onFragmentDestroy() {
        carArchView.mapView.onDestroy();
        super.onFragmentDestroy();
    }

    /**
     * Re-queries the car details, or reuses the session values when offline, and lets the archives
     * page reload; the drive-info page is not refreshed here.
     */
    public void refreshView() {
        carArchView.loadCarInfo();
        if (carArchView.archivesFragment != null) {
            carArchView.archivesFragment.refreshOnShow();
        }
    }

    /**
     * Builds and owns all the screen content: the drawer, the pager with its two fragments, the
     * map and the dialogs. The listener and callback objects are constructed with this instance.
     */
    class CarArchView extends FrameLayout {
        final NewCarArchHomeFragment fragment = NewCarArchHomeFragment.this;

        private static final String introText = "安装“安防神器”后，可以在地图中随时查看车辆位置，并且可收到异常震动报警、记录车辆行驶轨迹……还有更多神器功能等你体验。";

        private static final String positionHelpText = "1. 如果您有驾驶车辆且盒子已安装，请检查盒子是否安装正确。\n\n"
                + "2. 如果盒子出现问题请及时联系易行通客服解决，请不要拨除盒子，以免影响使用。";

        /**
         * Horizontal cursor position for the first tab, set in initCursor; PageChangeListener
         * doubles it to get the second tab's position.
         */
        public int cursorX = 0;// 动画图片偏移量
        public int currentPage = 0;
        private CommonDialog introDialog;
        /**
         * Latest car position; while it is null, showCarPosition and showMyLocation do nothing.
         */
        MyCarPositionInfos carPosition;
        CommonDialog noPositionDialog;
        private InfoWindow infoWindow;
        private TextView leftTitleText, rightTitleText;
        private ViewPager pager;
        private ImageView cursor;
        private int cursorOffset;
        private ArrayList<Fragment> fragments;
        private TextView carModelText, carSeriesText;
        private ImageView carImage;
        ImageView carImageChange;
        /**
         * Page 0 and page 1 of the pager, created together with the view; refreshView reaches
         * archivesFragment directly.
         */
        private CarDriveInfosFragment driveInfosFragment = new CarDriveInfosFragment();
        private MaintainArchivesFragmenit archivesFragment = new MaintainArchivesFragmenit();
        MapView mapView;
        BaiduMap baiduMap;
        MyLocationData locationData;
        Marker carMarker;
        private ImageView locateCarButton;
        private ImageView positionButton;
        private LinearLayout carClassLayout;
        private ShadowForPopV shadowView;
        private WrapSlidingDrawer drawer;
        LinearLayout countLayout;
        /**
         * Field initializers run before the constructor body, so these three listeners already
         * exist when initViews and initMap attach them.
         */
        private View.OnClickListener clickListener
                = new NewCarArchClickListener(this);
        private LocationListener2 carDataListener
                = new NewCarArchLocationListener(this);
        private BaiduMap.OnMarkerClickListener markerClickListener
                = new NewCarArchMarkerClickListener(this);

        public CarArchView(Context context) {
            super(context);
            // initViews must run first, because initMap uses the mapView that initViews looks up
            // from the inflated layout; baiduMap stays null until initMap runs.
            initViews();
            initMap();
        }

        private void initViews() {
            // Inflates into this FrameLayout itself, so the findViewById calls below search the
            // new layout.
            inflate(getContext(), R.layout.fragment_new_cararch_home, this);

            drawer = (WrapSlidingDrawer) findViewById(R.id.new_cararch_home);
            // The drawer starts open, and the car-class row stays clickable inside it through
            // setClickableViewIds.
            drawer.open();
            drawer.setClickableViewIds(new int[]{R.id.car_arch_car_class_lay});

            cursor = (ImageView) findViewById(R.id.car_arch_cursor);
            carModelText = (TextView) findViewById(R.id.car_arch_car_module);
            carSeriesText = (TextView) findViewById(R.id.car_arch_car_class);
            carImage = (ImageView) findViewById(R.id.car_arch_image);
            carImageChange = (ImageView) findViewById(R.id.car_arch_image_change);
            leftTitleText = (TextView) findViewById(R.id.titlebar_left_tv);
            rightTitleText = (TextView) findViewById(R.id.titlebar_right_tv);
            pager = (ViewPager) findViewById(R.id.car_arch_pager);
            mapView = (MapView) findViewById(R.id.car_arch_baidumap);
            countLayout = (LinearLayout) findViewById(R.id.count);
            locateCarButton = (ImageView) findViewById(R.id.car_arch_baidumap_loaction_car);
            positionButton = (ImageView) findViewById(R.id.car_arch_baidumap_position);
            carClassLayout = (LinearLayout) findViewById(R.id.car_arch_car_class_lay);
            shadowView = (ShadowForPopV) findViewById(R.id.new_cararch_pop_window_shadow);

            carClassLayout.setOnClickListener(clickListener);
            locateCarButton.setOnClickListener(clickListener);
            positionButton.setOnClickListener(clickListener);
            // On a freshly built view carPosition is still null, so construction always takes the
            // request path here.
            if (carPosition == null) {
                loadCarLocation();
            } else {
                showCarPosition();
            }

            drawer.setOnDrawerOpenListener(new NewCarArchDrawerOpenListener(this));
            drawer.setOnDrawerCloseListener(new NewCarArchDrawerCloseListener(this));

            // Indexes 0 and 1 match the order in which initPager adds the fragments.
            leftTitleText.setOnClickListener(new TabClickListener(0));
            rightTitleText.setOnClickListener(new TabClickListener(1));
            initCursor();
            initPager();
            loadCarInfo();
        }

        /**
         * Open drawer: no bottom margin and the shadow shown. Closed drawer: a 100-pixel bottom
         * margin and the shadow hidden. The changed params take effect only through
         * setLayoutParams.
         */
        final void adjustDrawerMargin() {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) drawer.getLayoutParams();
            if (drawer.isOpened()) {
                params.bottomMargin = 0;
                shadowView.setVisibility(View.VISIBLE);
            } else {
                params.bottomMargin = 100;
                shadowView.setVisibility(View.GONE);
            }
            drawer.setLayoutParams(params);
        }

        /**
         * Three cases. Logged in and online sends queryCarDetail and leaves the display to its
         * callback. Logged in but offline, or not logged in, shows the values cached in
         * UserSessionManager at once.
         */
        private void loadCarInfo() {
            if (UserSessionManager.isLoggedIn()) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showCarInfo(UserSessionManager.getModelName(), UserSessionManager.getStyleName(),
                            UserSessionManager.getBrandLogo());
                } else {
                    ApiClient.SINGLETON.queryCarDetail(UserSessionManager.getCustomerId(),
                            new NewCarArchCarDetailCallback(this));
                }
            } else {
                showCarInfo(UserSessionManager.getModelName(), UserSessionManager.getStyleName(),
                        UserSessionManager.getBrandLogo());
            }

        }

        /**
         * An empty or null name shows the "暂无信息" placeholder after the label instead of a bare
         * prefix.
         */
        final void showCarInfo(String styleName, String modelName, String logoUrl) {
            if (TextUtils.isEmpty(styleName)) {
                carSeriesText.setText("车系：暂无信息");
            } else {
                carSeriesText.setText("车系：" + styleName);
            }
            if (TextUtils.isEmpty(modelName)) {
                carModelText.setText("车型：暂无信息");
            } else {
                carModelText.setText("车型：" + modelName);
            }
            // ImageLoader loads the logo in the background with the app's shared display options,
            // so the image may appear after the texts.
            ImageLoader.getInstance().displayImage(logoUrl,
                    carImage, EmaintainApp.getDisplayImageOptions(), null);
        }

        /**
         * Two pages in a fixed order: index 0 is drive info and index 1 is the maintenance
         * archives. TabClickListener and PageChangeListener both rely on these indexes.
         */
        private void initPager() {
            fragments = new ArrayList<Fragment>();
            fragments.add(driveInfosFragment);
            fragments.add(archivesFragment);
            // The adapter gets the activity's fragment manager, not a child manager of this
            // fragment.
            FragmentManager manager = getActivity().getSupportFragmentManager();
            CarArchFragmentPagerAdapter adapter = new CarArchFragmentPagerAdapter(manager, fragments);
            pager.setAdapter(adapter);
            pager.setCurrentItem(0);
            pager.setOnPageChangeListener(new PageChangeListener());
        }

        /**
         * Places the cursor in the middle of the left half of the screen. With a 1080-pixel-wide
         * screen and cursorOffset 0, cursorX = (540 - 0) / 2 = 270, so the image is shifted 270
         * pixels right.
         */
        private void initCursor() {
            cursorOffset = 0;// 动画图片偏移量
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenW = dm.widthPixels;// 获取分辨率宽度
            // 根据头部栏目的个数，计算cursor的偏移，本页面是两个Tab
            cursorX = (screenW / 2 - cursorOffset) / 2;
            Matrix matrix = new Matrix();
            matrix.postTranslate(cursorX, 0);// 将动画图片平移到这个位置
            cursor.setImageMatrix(matrix);// 设置动画初始位置
        }

        /**
         * Tapping a title only changes the pager page; the cursor then moves through
         * PageChangeListener.onPageSelected.
         */
        public class TabClickListener implements OnClickListener {
            private int tabIndex = 0;

            public TabClickListener(int index) {
                tabIndex = index;
            }

            @Override
            public void onClick(View v) {
                pager.setCurrentItem(tabIndex);
            }
        }

        protected void openCarPort() {
            Intent intent = new Intent(getActivity(), CarportActivity.class);
            startActivity(intent);
        }

        /**
         * With no network it shows a toast and returns without a request, so carPosition stays as
         * it was.
         */
        private void loadCarLocation() {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtil.showToast("没有网络，无法获取您的爱车位置！",
                        Toast.LENGTH_SHORT);
                return;
            }
            // The request is keyed by the user info id and this device's id;
            // NewCarArchBoxStatusCallback is given both this view and the activity.
            ApiClient.SINGLETON.queryCarPosition(UserSessionManager.getUserInfoId(),
                    DeviceInfo.getDeviceId(),
                    new NewCarArchBoxStatusCallback(this, getActivity()));
        }

        /**
         * Only a status of exactly "Y" counts as located; any other status, including null, opens
         * the location-failed dialog.
         */
        protected void showCarPosition() {
            if (carPosition != null) {
                if ("Y".equals(carPosition.getPositionStatus())) {
                    showCarMarker(carPosition);
                } else {
                    showLocationFailedDialog();
                }
            }
        }

        /**
         * The dialog is built and configured only on the first call; later calls show the same
         * instance again, so its text and callback stay as first set.
         */
        public void showNotInstalledDialog() {
            if (introDialog == null) {
                introDialog = DialogUtils.createDialog(getContext());
                introDialog.showTitleClose(true)
                        .setTitleBarText("未安装安防神器")
                        .setMessage(introText)
                        .setOkButton("查看详细介绍")
                        .setCallback(new NewCarArchBoxDialogCallback(this))
                        .show();
            } else {
                introDialog.show();
            }
        }

        /**
         * Same lazy pattern as showNotInstalledDialog: the OK button text carries the service
         * phone number, and NewCarArchServiceDialogCallback is attached as its callback.
         */
        public void showLocationFailedDialog() {
            if (noPositionDialog == null) {
                noPositionDialog = DialogUtils.createDialog(getContext());
                noPositionDialog.showTitleClose(true)
                        .setTitleBarText("无法获取车辆位置")
                        .setMessage(positionHelpText)
                        .setOkButton("客服电话：400-555-0100")
                        .setCallback(new NewCarArchServiceDialogCallback(this))
                        .show();
            } else {
                noPositionDialog.show();
            }
        }

        /**
         * Each call adds a new overlay at the reported coordinates, and carMarker holds only the
         * latest one. The info window opens at once, and the marker click listener is set once the
         * marker exists.
         */
        private void showCarMarker(MyCarPositionInfos positionInfo) {
            double latitude = positionInfo.getLatitude();
            double longitude = positionInfo.getLongitude();
            LatLng currentPoint = new LatLng(latitude, longitude);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_mycarposition_caroverlay);
            MarkerOptions markerOptions = new MarkerOptions().position(currentPoint).icon(bitmap);
            carMarker = (Marker) baiduMap.addOverlay(markerOptions);
            carMarker.setTitle("爱车位置");
            showMarkerInfoWindow(carMarker, positionInfo);
            baiduMap.setOnMarkerClickListener(markerClickListener);
        }

        private void showMarkerInfoWindow(Marker carMarker,
                                          MyCarPositionInfos positionInfo) {
            View popView = View.inflate(getActivity(),
                    R.layout.item_fragment_map_pop, null);
            TextView text = (TextView) popView.findViewById(R.id.map_mark_adress);
            TextView goTocarView = (TextView) popView.findViewById(R.id.map_for_goto_car);
            // An empty or null position message shows "未知位置".
            if (TextUtils.isEmpty(positionInfo.getPositionMsg())) {
                text.setText("未知位置");
            } else {
                text.setText(positionInfo.getPositionMsg());
            }

            LatLng ll = carMarker.getPosition();
            // The -67 y offset raises the window relative to the marker's point so it sits above
            // the car icon.
            infoWindow = new InfoWindow(popView, ll, -67);
            baiduMap.showInfoWindow(infoWindow);

            goTocarView.setOnClickListener(new NewCarArchGotoCarClickListener(this));
        }

        /**
         * Called after initViews, so mapView is set; the my-location layer is enabled before its
         * configuration and the location updates.
         */
        private void initMap() {
            baiduMap = mapView.getMap();
            setupMapUi();

            // 开启定位图层
            baiduMap.setMyLocationEnabled(true);

            // 添加一个非Marker的定位覆盖物
            BitmapDescriptor currentMarker = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_loaction_overlay);
            // NORMAL mode leaves the map camera alone when the user's location updates, the true
            // argument enables the direction indicator, and currentMarker replaces the default
            // icon.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true,
                    currentMarker);
            baiduMap.setMyLocationConfigeration(config);
            // Location updates start as soon as the view is built and go to carDataListener;
            // showMyLocation later takes the user's point from LocationManager2.
            LocationManager2.getInstance().startLocation(carDataListener,
                    getActivity());
        }

        private void setupMapUi() {
            // Only the zoom level 13 is set here; no centre point is given.
            MapStatus initStatus = new MapStatus.Builder().zoom(13).build();
            MapStatusUpdate update = MapStatusUpdateFactory
                    .newMapStatus(initStatus);
            baiduMap.setMapStatus(update);
            // 是否显示实时路况
            baiduMap.setTrafficEnabled(false);
            mapView.showZoomControls(false);
            UiSettings uiSettings = baiduMap.getUiSettings();
            uiSettings.setCompassEnabled(true);// 允许指南针
            uiSettings.setZoomGesturesEnabled(true);// 允许手势缩放
            uiSettings.setScrollGesturesEnabled(true);// 允许地图滑动
            uiSettings.setRotateGesturesEnabled(true);// 允许旋转角度
            uiSettings.setOverlookingGesturesEnabled(true);// 允许移动角度俯视
        }

        /**
         * Here only an exact "N" status means failure, and any other value, including null, opens
         * the map chooser; showCarPosition instead treats anything but "Y" as failure. The chooser
         * starts from the phone's current point in LocationManager2 and ends at the car.
         */
        protected void showMyLocation() {
            if (carPosition != null) {
                if ("N".equals(carPosition.getPositionStatus())) {
                    showLocationFailedDialog();
                } else {
                    double latitude = carPosition.getLatitude();
                    double longitude = carPosition.getLongitude();
                    LatLng point = new LatLng(latitude, longitude);
                    DialogUtils.showMapChooser(getActivity(),
                            LocationManager2.getInstance().getLatLng(), point,
                            "我的位置", carPosition.getPositionMsg());
                }
            }
        }

        /**
         * Unlike loadCarLocation, it sends the request without a network check; the callback is
         * given the progress message text along with this view and the activity.
         */
        final void locateCar() {
            ApiClient.SINGLETON.queryCarPosition(UserSessionManager.getUserInfoId(),
                    DeviceInfo.getDeviceId(),
                    new NewCarArchPositionCallback(this, getActivity(), "正在定位您的爱车..."));
        }

        /**
         * Moves the cursor only when a page is selected; scroll progress is ignored, so the cursor
         * animates after the selection rather than following the finger.
         */
        class PageChangeListener implements ViewPager.OnPageChangeListener {

            int cursorTranslation;// 偏移量
            int pageIndex;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Worked through with cursorX 270: cursorTranslation is 540. Selecting page 1 from
                // page 0 animates from 270 to 540 pixels, and selecting page 0 from page 1
                // animates from 540 to 0.
                cursorTranslation = cursorX * 2;
                Animation animation = null;
                switch (position) {
                    case 0:
                        if (currentPage == 1) {
                            animation = new TranslateAnimation(cursorTranslation,
                                    0, 0, 0);
                        }
                        break;
                    case 1:
                        if (currentPage == 0) {
                            animation = new TranslateAnimation(cursorX,
                                    cursorTranslation, 0, 0);
                        }
                        break;
                }
                // Stored before the animation starts, so the next selection compares against the
                // page just chosen.
                currentPage = position;
                // Fill-after keeps the view drawn at the end offset once the 300 ms run ends; its
                // layout position itself does not change.
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                cursor.startAnimation(animation);
            }
        }

    }

}
