/*
 * Shows where the user's car is on a Baidu map and offers navigation to it. start opens the screen
 * with an optional MyCarPositionInfos extra. setContentView creates a PositionLayout, which
 * inflates the views, configures the map and starts device location through LocationManager2. It
 * then either displays the passed position or asks the server for one. A position whose status is
 * "Y" puts its address in the bottom text and a car marker on the map; any other status shows a
 * fallback text and a dialog. The activity forwards pause, resume and destroy to the MapView held
 * by the layout.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.MyCarPositionInfos;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.DeviceUtils;

public class CarPositionActivity extends BaseBackTitleActivity {

	public static final String EXTRA_POS_INFOS = "posInfos";
	private PositionLayout positionLayout;
	public static final String TAG = CarPositionActivity.class.getSimpleName();
	
	/**
	 * posInfos may be null, in which case the screen queries the car position itself.
	 */
	public static void start(Context context, MyCarPositionInfos posInfos) {
		Intent intent = new Intent(context, CarPositionActivity.class);
		intent.putExtra(EXTRA_POS_INFOS, posInfos);
		context.startActivity(intent);
	}

	class PositionLayout extends FrameLayout {
		final CarPositionActivity activity = CarPositionActivity.this;

		private static final String DISCLAIMER = "1. 如果您有驾驶车辆且盒子已安装，请检查盒子是否安装正确。\n\n2. 如果盒子出现问题请及时联系云途客服解决，请不要拨除盒子，以免影响使用。";

        private TextView navigateView;
        private TextView addressView;
        private MapView mapView;
		BaiduMap baiduMap;
		MyLocationData locationData;

		private View bottomBar;

		private ImageView locateButton;

		private ImageView refreshButton;
        private CommonDialog dialog;

        /**
         * Holds the marker most recently added by showCarMarker.
         */
        Marker carMarker;
		/**
		 * Read from the intent in setupListeners; null means the position still has to be fetched.
		 */
		MyCarPositionInfos positionInfos;

		/**
		 * These three listeners are field initializers, so they are built before the constructor
		 * body runs and are ready when setupListeners and showCarMarker register them.
		 */
		private LocationListener2 locationCallback = new CarPositionLocationListener(this);

		private BaiduMap.OnMarkerClickListener markerClickListener = new CarPositionMarkerClickListener(this);

		private View.OnClickListener clickListener = new CarPositionButtonClickListener(this);

		public PositionLayout(Context context) {
			super(context);
			// bindViews must come first, because setupListeners uses the buttons and the mapView
			// it looks up.
			bindViews();
			setupListeners();
		}

		private void bindViews() {
			inflate(getContext(), R.layout.activity_mycar_position, this);

			bottomBar = findViewById(R.id.carpositon_btm_bar);
			addressView = (TextView) findViewById(R.id.carpositon_car_address);
			navigateView = (TextView) findViewById(R.id.carpositon_navig_carposition);
			mapView = (MapView) findViewById(R.id.comm_bdmapview_id);
			locateButton = (ImageView) findViewById(R.id.carpositon_loaction_car);
			refreshButton = (ImageView) findViewById(R.id.carpositon_reget_car_position);
		}

		private void setupListeners() {
			locateButton.setOnClickListener(clickListener);
			refreshButton.setOnClickListener(clickListener);
			navigateView.setOnClickListener(clickListener);
			// The map must be set up before the position is read, because showPosition may add a
			// marker to baiduMap straight away.
			initMap();
			positionInfos = (MyCarPositionInfos) getIntent().getSerializableExtra(EXTRA_POS_INFOS);
			if(positionInfos == null) {
				// With no extra, the position is requested from the server using the user info id
				// and the device id, and a progress message is shown while waiting.
				requestLocation();
			}else {
				showPosition();
			}
		}

		private void initMap() {
			baiduMap = mapView.getMap();
			configureMap();
			// Turns on the map's own-location layer in NORMAL mode with a custom icon before
			// location updates start flowing to locationCallback.
			baiduMap.setMyLocationEnabled(true);

			BitmapDescriptor locationIcon = BitmapDescriptorFactory
					.fromResource(R.drawable.ic_loaction_overlay);
			baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
					MyLocationConfiguration.LocationMode.NORMAL, true, locationIcon));
			LocationManager2.getInstance().startLocation(locationCallback, CarPositionActivity.this);
		}

		private void configureMap() {
			// Starts at zoom level 13 with traffic off. The zoom buttons are hidden but every
			// gesture stays enabled, so zooming is done by pinching.
			MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(13).build());
			baiduMap.setMapStatus(update);
			baiduMap.setTrafficEnabled(false);

			mapView.showZoomControls(false);
			UiSettings uiSettings = baiduMap.getUiSettings();
			uiSettings.setCompassEnabled(true);
			uiSettings.setZoomGesturesEnabled(true);
			uiSettings.setScrollGesturesEnabled(true);
			uiSettings.setRotateGesturesEnabled(true);
			uiSettings.setOverlookingGesturesEnabled(true);
		}

		final void requestLocation() {
			ApiClient.SINGLETON.queryCarPosition(UserSessionManager.getUserInfoId(), 
					DeviceInfo.getDeviceId(),
					new CarPositionInfoHandler(this, CarPositionActivity.this, "正在定位您的爱车..."));
		}

		protected void showPosition() {
			if (positionInfos != null) {
				// Only the exact status "Y" counts as located. Null, "N" and any other value fall
				// through to the unlocated branch.
				if("Y".equals(positionInfos.getPositionStatus())) {
					// An empty address message still shows placeholder text rather than a blank
					// line.
					if(TextUtils.isEmpty(positionInfos.getPositionMsg())) {
						addressView.setText("未知位置");
					}else {
						addressView.setText(positionInfos.getPositionMsg());
					}
					showCarMarker();
				} else {
					addressView.setText("暂未获取到车辆位置");
					showUnlocatedDialog();
				}
			}
		}

		private void showCarMarker() {
			double lat = positionInfos.getLatitude();
			double lng = positionInfos.getLongitude();
			LatLng point = new LatLng(lat, lng);
			BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_mycarposition_caroverlay);
			MarkerOptions opts = new MarkerOptions().position(point).icon(icon);
			// Each call adds another marker overlay and keeps the newest one in carMarker. The
			// click listener is set on the whole map and covers its markers.
			carMarker = (Marker) baiduMap.addOverlay(opts);
			carMarker.setTitle("爱车位置");
			baiduMap.setOnMarkerClickListener(markerClickListener);
		}


		public void showUnlocatedDialog() {
			 // The dialog is built once on first use and kept, so later calls only show it again
			 // with the same title, message and callback.
			 if (dialog == null) {
		            dialog = DialogUtils.createDialog(getContext());
		            dialog.showTitleClose(true)
		                    .showTitle(("无法获取车辆位置"))
		                    .setMessage(DISCLAIMER)
		                    .setOkButton(("客服电话：400-000-0000"))
		                    .setCallback(new CarPositionCallDialogListener(this))
		                    .show();
		        }else {
		        	dialog.show();
		        }
		}

		protected void openNavigation() {
			if (positionInfos != null) {
				// Only "N" is rejected here, unlike in showPosition, so a status such as "" or
				// null still opens the map chooser with the stored coordinates.
				if("N".equals(positionInfos.getPositionStatus())) {
					showUnlocatedDialog();
				}else {
					double lat = positionInfos.getLatitude();
					double lng = positionInfos.getLongitude();
					LatLng toLatLng = new LatLng(lat, lng);
					// The route runs from the location LocationManager2 currently holds for the
					// device to the car, and the destination is labelled with the car's address
					// message.
					DialogUtils.showMapChooser(CarPositionActivity.this, 
							LocationManager2.getInstance().getLatLng(), toLatLng, "我的位置", positionInfos.getPositionMsg());
				}
			}
		}
	}

	@Override
	protected void setContentView() {
		// The layout is kept in a field because the lifecycle methods below reach its mapView.
		positionLayout = new PositionLayout(this);
		setContentView(positionLayout);
	}

	@Override
	protected void setTitleViews() {
		title = "车辆安防";
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceUtils.enableHardwareAcceleration(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The SDK is initialized here only while the application has not recorded a permission
		// check.
		if (!EmaintainApp.getInstance().permissionChecked) {
			EmaintainApp.getInstance().initSdk();
		}
	}

	@Override
	protected void onPause() {
		// MapView needs the activity's pause, resume and destroy passed on to it; each of these
		// methods forwards the call before running the superclass method.
		positionLayout.mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		positionLayout.mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		positionLayout.mapView.onDestroy();
		super.onDestroy();
	}

}
