/*
 * Shows on a Baidu map the shops passed in through the Intent, with an info panel for the chosen
 * shop and, depending on the launch mode, a route chooser or reloading of shops when the map is
 * dragged. start2 packs the extras, and onCreate reads them into activity fields before building
 * ShopMapView, whose constructor reads those fields. The activity forwards pause, resume and
 * destroy to the MapView. ShopMapView owns the map, the markers and the selection state, and
 * passes itself to separate location, marker-click, touch, status-change, delayed-task and thread
 * objects. Each marker carries its index into shopList, which ties map clicks back to shop data.
 * Only in shop-list mode do the center mark and mode button appear and map movement lead to
 * reloadOnMove.
 */
package com.quameren.emaintain.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quameren.emaintain.api.handler.NewShopListHandler;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.location.MapUtils;
import com.quameren.emaintain.data.model.NewShopListItem;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMapViewActivity extends BaseActivityManager {
	public static final String TAG = NewMapViewActivity.class.getSimpleName();
	/**
	 * Values of EXTRA_FROM_PAGE; a missing extra counts as FROM_PAGE_SHOP_LIST.
	 */
	public static final int FROM_PAGE_ORDER = 1111;
	public static final int FROM_PAGE_SHOP_LIST = 2222;

	public static final String EXTRA_BUSINESS_LIST = "bussinessList";
	public static final String EXTRA_SHOW_TITLE = "showTitle";
	public static final String EXTRA_FROM_PAGE = "fromPage";
	public static final String EXTRA_IS_NAVIGATE = "isNavigate";
	public static final String EXTRA_OPTION_IDS = "optionIds";
	public static final String EXTRA_SERVICE_ID = "service_id";

	private String serviceId;
	int fromPage;
	private String pageTitle = "商家地图";
	String optionIds;
	boolean navigateMode;
	private ShopMapView mapContentView;
	List<NewShopListItem> shopList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be requested before any content is set, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		DeviceUtils.enableHardwareAcceleration(this);
		Intent intent = getIntent();
		// May be null; updateTitle later replaces an empty title with "位置详情", so the field's
		// initial value does not survive this line.
		pageTitle = intent.getStringExtra(EXTRA_SHOW_TITLE);
		fromPage = intent.getIntExtra(EXTRA_FROM_PAGE, FROM_PAGE_SHOP_LIST);
		navigateMode = intent.getBooleanExtra(EXTRA_IS_NAVIGATE, false);
		optionIds = intent.getStringExtra(EXTRA_OPTION_IDS);
		serviceId = intent.getStringExtra(EXTRA_SERVICE_ID);

		// May be null. addShopMarkers handles null, but openShopDetail and navigateToShop index
		// into the list directly.
		shopList = (List<NewShopListItem>) intent
				.getSerializableExtra(EXTRA_BUSINESS_LIST);
		// Built only after every extra has been read, because its constructor reads fromPage,
		// navigateMode and pageTitle.
		mapContentView = new ShopMapView(this);
		setContentView(mapContentView);

	}

	/**
	 * The shop list is typed as ArrayList so that it can travel as a Serializable extra.
	 */
	public static void start2(Context fromActivity,
			ArrayList<NewShopListItem> businessList, int fromPage,
			boolean isNavigate, String title, String optionIds, String serviceId) {
		Intent intent = new Intent(fromActivity, NewMapViewActivity.class);
		intent.putExtra(EXTRA_SHOW_TITLE, title);
		intent.putExtra(EXTRA_BUSINESS_LIST, businessList);
		intent.putExtra(EXTRA_FROM_PAGE, fromPage);
		intent.putExtra(EXTRA_IS_NAVIGATE, isNavigate);
		intent.putExtra(EXTRA_OPTION_IDS, optionIds);
		intent.putExtra(EXTRA_SERVICE_ID, serviceId);
		fromActivity.startActivity(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Initializes the SDK here while the app's permissionChecked flag is still false.
		if (!EmaintainApp.getInstance().permissionChecked) {
			EmaintainApp.getInstance().initSdk();
		}
	}

	@Override
	protected void onPause() {
		// The Baidu MapView expects these lifecycle calls to be forwarded; mapContentView is
		// always set in onCreate before any of them can run.
		mapContentView.mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapContentView.mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mapContentView.mapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * The map, the marker icons and the selection live here. Package-private members are the ones
	 * the companion listener objects can reach.
	 */
	class ShopMapView extends FrameLayout {
		final NewMapViewActivity activity = NewMapViewActivity.this;

		NewShopListItem selectedShop;
		View infoLayout;
		MapView mapView;
		NewShopListHandler dataChangeListener = new MapShopListCallback(this);
		/**
		 * Reference point for reloadOnMove; while it is null, every move schedules a reload.
		 */
		LatLng lastLocation;
		private View centerMarkLayout;
		TextView moveRefreshTip;
		private LinearLayout memberPriceLayout;
		private View navigateLayout;
		private TextView titleText;
		private ImageView modeButton;
		private ImageView backButton;
		private TextView memberPriceText;
		private TextView distanceText;
		private TextView detailButton;
		private TextView orderButton;
		private TextView priceText;
		private TextView shopAddressText;
		private TextView shopNameText;
		private ImageView relocateButton;
		/**
		 * One descriptor per shop marker, kept so that clearShopMarkers can recycle them.
		 */
		private List<BitmapDescriptor> markerIcons;
		BaiduMap baiduMap;
		boolean locateDone;
		boolean autoLocate = true;
		/**
		 * Index into shopList of the chosen shop, used by openShopDetail.
		 */
		int selectedIndex;
		private Marker selectedMarker;
		private UiSettings uiSettings;
		boolean mapLoaded;
		MyLocationData myLocationData;
		LocationListener2 locationCallback = new MapLocationListener2(this);

		/**
		 * Listener fields such as clickListener are assigned before this body runs, so
		 * setupControls attaches non-null listeners.
		 */
		public ShopMapView(Context context) {
			super(context);
			initViews();
			setupControls();
		}

		private void initViews() {
			inflate(getContext(), R.layout.activity_new_mapview, this);
			relocateButton = (ImageView) findViewById(R.id.newmapview_reloaction);
			centerMarkLayout = findViewById(R.id.comm_bdmapview_centermark_lay);
			moveRefreshTip = (TextView) findViewById(R.id.comm_bdmapview_moverefresh_tip);

			titleText = (TextView) findViewById(R.id.newmapview_title_str);
			mapView = (MapView) findViewById(R.id.comm_bdmapview_id);
			backButton = (ImageView) findViewById(R.id.newmapview_title_back);
			modeButton = (ImageView) findViewById(R.id.newmapview_title_showmode);
			distanceText = (TextView) findViewById(R.id.newmapview_navi_distance);
			navigateLayout = findViewById(R.id.newmapview_navi_lay);
			infoLayout = findViewById(R.id.newmapview_info_lay);
			shopNameText = (TextView) findViewById(R.id.newmapview_info_name);
			shopAddressText = (TextView) findViewById(R.id.newmapview_info_addr);
			priceText = (TextView) findViewById(R.id.newmapview_info_price);
			orderButton = (TextView) findViewById(R.id.newmapview_info_goOrder);
			detailButton = (TextView) findViewById(R.id.newmapview_info_goshopdetail);
			memberPriceLayout = (LinearLayout) findViewById(R.id.newmapview_info_huiyuanjia);
			memberPriceText = (TextView) findViewById(R.id.newmapview_huiyuan_info_price);

		}

		/**
		 * In shop-list mode the center mark, mode button and detail button are shown and the
		 * navigate bar is hidden. From the order page the navigate bar is shown unless
		 * navigateMode is set, in which case the route chooser opens right after the map is set
		 * up.
		 */
		private void setupControls() {
			updateTitle();
			orderButton.setOnClickListener(clickListener);
			relocateButton.setOnClickListener(clickListener);
			backButton.setOnClickListener(clickListener);
			detailButton.setOnClickListener(clickListener);
			modeButton.setOnClickListener(clickListener);
			navigateLayout.setOnClickListener(clickListener);
			if (fromPage == FROM_PAGE_SHOP_LIST) {
				centerMarkLayout.setVisibility(View.VISIBLE);
				modeButton.setVisibility(View.VISIBLE);
				detailButton.setVisibility(View.VISIBLE);
				modeButton.setOnClickListener(clickListener);
			} else {
				modeButton.setVisibility(View.GONE);
				modeButton.setOnClickListener(null);
				detailButton.setVisibility(View.GONE);
				centerMarkLayout.setVisibility(View.GONE);
			}

			if (navigateMode || fromPage == FROM_PAGE_SHOP_LIST) {
				navigateLayout.setVisibility(View.GONE);
			} else {
				navigateLayout.setVisibility(View.VISIBLE);
			}

			initMap();
			if (navigateMode) {
				navigateToShop();
			}

		}

		/**
		 * navigateMode takes precedence over any passed title, and an empty title falls back to
		 * "位置详情".
		 */
		private void updateTitle() {
			if (navigateMode) {
				pageTitle = "路线规划";
			}
			if (TextUtils.isEmpty(pageTitle)) {
				pageTitle = "位置详情";
			}
			titleText.setText(pageTitle);
		}

		/**
		 * The map must be obtained and configured before the location layer, location updates and
		 * the refresh thread start. Touch and status-change listeners are attached only in
		 * shop-list mode.
		 */
		@SuppressLint("NewApi")
		private void initMap() {
			baiduMap = mapView.getMap();
			configureMapUi();

			baiduMap.setMyLocationEnabled(true);
			BitmapDescriptor desc = BitmapDescriptorFactory
					.fromResource(R.drawable.ic_loaction_overlay);
			MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(
					MyLocationConfiguration.LocationMode.NORMAL, true, desc);
			baiduMap.setMyLocationConfigeration(myLocationConfiguration);

			LocationManager2.getInstance().startLocation(locationCallback, NewMapViewActivity.this);

			new MapRefreshThread3(this).start();

			if (fromPage == FROM_PAGE_SHOP_LIST) {
				baiduMap.setOnMapTouchListener(new MapTouchListener3(this));

				baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener2(this));
			}
		}

		/**
		 * The first call creates the icon list; later calls clear the previous markers first. Each
		 * marker stores its loop index as "markIndex", so a click can be mapped to
		 * shopList.get(index). The click listener is set only when shopList is not null.
		 */
		final void addShopMarkers() {
			if (markerIcons == null) {
				markerIcons = new ArrayList<BitmapDescriptor>();
			} else {
				clearShopMarkers();
			}
			if (shopList != null) {
				for (int i = 0, s = shopList.size(); i < s; i++) {
					NewShopListItem shop = shopList.get(i);
					double baiduLatitude = Double.valueOf(shop.getBaidulat());// 纬度
					double baiduLongitude = Double.valueOf(shop.getBaidulon());// 经度
					LatLng point = new LatLng(baiduLatitude, baiduLongitude);
					BitmapDescriptor bitmap = BitmapDescriptorFactory
							.fromResource(R.drawable.ic_newmapview_overlay);
					markerIcons.add(bitmap);
					MarkerOptions option = new MarkerOptions().position(point)
							.icon(bitmap);
					Marker marker = (Marker) baiduMap.addOverlay(option);
					marker.setTitle(shop.getName());
					Bundle info = new Bundle();
					info.putInt("markIndex", i);
					marker.setExtraInfo(info);
				}
				baiduMap.setOnMarkerClickListener(markerClickListener);
			}

		}

		private BaiduMap.OnMarkerClickListener markerClickListener = new MapMarkerClickListener(this);

		/**
		 * Restores the normal icon on the previous selection before marking the new one; these
		 * descriptors are not added to markerIcons.
		 */
		void selectMarker(Marker marker) {
			if (selectedMarker != null) {
				BitmapDescriptor bitmap = BitmapDescriptorFactory
						.fromResource(R.drawable.ic_newmapview_overlay);
				selectedMarker.setIcon(bitmap);
			}
			selectedMarker = marker;
			selectedMarker.setIcon(BitmapDescriptorFactory
					.fromResource(R.drawable.ic_newmapview_overlay_selected));
		}

		/**
		 * Does nothing once the activity is finishing. The map is cleared only when icons were
		 * recorded, and any exception is logged and swallowed.
		 */
		final void clearShopMarkers() {
			if (!NewMapViewActivity.this.isFinishing()) {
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

		/**
		 * Fills only the distance, name, address and price; the member-price views are left
		 * untouched. The price gets the "元" suffix, e.g. 80 becomes "80元".
		 */
		void showShopInfo(final NewShopListItem shopListItem) {

			// 距离
			distanceText.setText(shopListItem.getDistance());
			// 店铺名字
			shopNameText.setText(shopListItem.getName());
			// 店铺地址
			shopAddressText.setText(shopListItem.getAddress());

			priceText.setText(shopListItem.getReservePrice() + "元");

		}

		final void openShopDetail() {
			NewShopListItem shopListItem = shopList.get(selectedIndex);
			NewShopDetailActivity.start(getContext(), shopListItem, optionIds, serviceId);
		}

		/**
		 * Always targets the first shop in the list and uses the LocationManager2 position as the
		 * start point.
		 */
		final void navigateToShop() {
			NewShopListItem shop = shopList.get(0);
			double baiduLatitude = Double.valueOf(shop.getBaidulat());// 纬度
			double baiduLongitude = Double.valueOf(shop.getBaidulon());// 经度
			LatLng point = new LatLng(baiduLatitude, baiduLongitude);
			DialogUtils.showMapChooser(NewMapViewActivity.this, LocationManager2.getInstance().getLatLng(), point,
					"我的位置", shop.getAddress());

		}

		// 地图中心离上次位置不足2000米时不处理,否则延迟1秒执行
		final void reloadOnMove() {
			if (lastLocation != null) {
				// Arguments go longitude first. Example: a center 2500 away from lastLocation
				// passes the check and posts MapShopLoadTask2 after 1000 ms; 1500 away returns
				// early.
				LatLng newLatLng = MapUtils.getCenterLatLng(mapView);
				double distance = MapUtils.sphericalDistance(lastLocation.longitude,
						lastLocation.latitude, newLatLng.longitude,
						newLatLng.latitude);
				if (distance < 2000) {
					return;
				}
			}

			MainThreadHelper.postDelayed(new MapShopLoadTask2(this), 1000L);
		}

		private View.OnClickListener clickListener = new MapViewClickListener(this);

		private void configureMapUi() {
			// Starts at zoom level 13 with traffic off and the built-in zoom buttons hidden;
			// zooming is then done through gestures.
			MapStatus mMapStatus = new MapStatus.Builder().zoom(13).build();
			MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
					.newMapStatus(mMapStatus);
			baiduMap.setMapStatus(mMapStatusUpdate);
			baiduMap.setTrafficEnabled(false);
			mapView.showZoomControls(false);
			uiSettings = baiduMap.getUiSettings();
			// 启用罗盘 指南针
			uiSettings.setCompassEnabled(true);
			// 启用缩放手势
			uiSettings.setZoomGesturesEnabled(true);
			// 启用平移手势 拖动
			uiSettings.setScrollGesturesEnabled(true);
			// 启用旋转手势
			uiSettings.setRotateGesturesEnabled(true);
			// 启用俯视手势 视角
			uiSettings.setOverlookingGesturesEnabled(true);
		}
	}
}
