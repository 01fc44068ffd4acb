/*
 * Shows the rescue shops passed in through the launching Intent as price-and-name markers on a
 * Baidu map, with the user's own location drawn by the SDK. The activity reads the shop list and
 * the instruction text before calling super.onCreate. It then builds a RescueMapLayout as its
 * content and forwards pause, resume and destroy to that layout's MapView. The layout owns the map
 * and the shop info panel: initMap starts location updates and a ShopLoadThread, showShops turns
 * each shop into a marker tagged with its list position, and showShop fills the panel for one
 * shop. openShopDetail reads selectedIndex to pick the shop it opens.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.RescueShopListItem;
import com.quameren.emaintain.ui.widget2.RescueInstructionView;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DCV_TelephoneList;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.BitmapUtils;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看商户位置的页面
 */
public class RescueMapViewActivity extends BaseBackTitleActivity{
	
	public static final String TAG = "RescueMapViewActivity";
	// Intent传递参数Key: 传递商家列表
	public static final String EXTRA_BUSINESS_LIST = "show_inmap_bussinesslist";
	// 传递说明
	public static final String EXTRA_INTRODUCTION = "show_inmap_INTRODUCTION";
	
	/**
	 * Deserialized from EXTRA_BUSINESS_LIST and null when that extra is absent; showShops checks
	 * for null before using it.
	 */
	List<RescueShopListItem> shopList;
	/**
	 * Instruction text from EXTRA_INTRODUCTION, handed unchanged to RescueInstructionView when the
	 * 说明 button is pressed.
	 */
	public String introduction;
	
	/**
	 * Created in setContentView(); the lifecycle overrides below reach mapLayout.mapView through
	 * it.
	 */
	private RescueMapLayout mapLayout;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		DeviceUtils.enableHardwareAcceleration(this);
		shopList = (List<RescueShopListItem>) getIntent().getSerializableExtra(EXTRA_BUSINESS_LIST);
		introduction = getIntent().getStringExtra(EXTRA_INTRODUCTION);
		// 解析最后一个商家的“公里数”
		if(shopList != null && shopList.size() > 0) {
			try {
				RescueShopListItem shop = shopList.get(shopList.size() - 1);
				String distance = shop.getDistance();
				distance = distance.substring(0, distance.indexOf("km"));
			} catch (Exception e) {
				LogUtil.warn(TAG, e);
			}
		}
		// super.onCreate runs last, after shopList and introduction have been read from the
		// Intent, so any setup it triggers already sees both fields.
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void setContentView() {
		// The whole screen is this custom layout; constructing it inflates the views, configures
		// the map and starts location and shop loading.
		mapLayout = new RescueMapLayout(this);
		setContentView(mapLayout);
	}
	
	@Override
	protected void setTitleViews() {
		title = "救援雷达";
		// The right button is labelled 列表 (list) but only goes back, see onTitleRightBtnClick; the
		// neighbour button opens the instruction dialog.
		titleRightBtn.setText("列表");
		titleRightBtn.setVisibility(View.VISIBLE);
		titleNeighborBtn.setText("说明");
		titleNeighborBtn.setTextSize(14);
		titleNeighborBtn.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onTitleNeighborClick() {
		// 说明框
		RescueInstructionView instructionView = new RescueInstructionView(this);
		// setInstruction receives both the dialog and the text, so the dialog must exist before
		// that call, and show comes last once the content is set.
		CommonDialog fullWidthDialog = DialogUtils.createFullWidthDialog(this, instructionView);
		fullWidthDialog.setRootBackgroundColor(getResources().getColor(R.color.colF4F7F8));
		instructionView.setInstruction(fullWidthDialog, introduction);
		fullWidthDialog.show();
	}

	@Override
	protected void onTitleRightBtnClick() {
		// The list button returns to the previous screen by the same path as the back button.
		onClickBackBtn();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// SDK initialisation is retried on every start while the application's permissionChecked
		// flag is still false.
		if(! EmaintainApp.getInstance().permissionChecked) {
			EmaintainApp.getInstance().initSdk();
		}
	}
	
	@Override
	protected void onPause() {
		// Baidu's MapView has to follow the activity lifecycle, so pause, resume and destroy are
		// each forwarded to it before the superclass handler runs.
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
	
	/*****************************
	 * 地图显示的布局 
	 *****************************/
	class RescueMapLayout extends FrameLayout {
		final RescueMapViewActivity activity = RescueMapViewActivity.this;
		
		/** 地图视图 */
		private MapView mapView;
		/** 显示商户信息的布局 */
		View shopInfoLayout;
		/** 点击"地图"上其他空白处时隐藏商户信息 */
		View curtain;
		/** 商户logo */
		private ImageView logoView;
		/** 商户评价星级 */
		private RatingBar ratingBar;
		/** 商户名称 */
		private TextView nameView;
		/** 当前位置距离商户的公里数 */
		private TextView distanceView;
		/** 商户的地址 */
		private TextView addressView;
		/** 该商户的救援单价 */
		private TextView priceView;
		/** 该商户的救援申请次数 */
		private TextView countView;
		/** 拨打电话按钮 */
		private ImageView callButton;
		/** 百度地图 */
		BaiduMap baiduMap;
		/** 地图上商家标记的图标，用于回收 */
		private List<BitmapDescriptor> markerIcons;
		/** 当前显示信息的商户序号 */
		int selectedIndex;
		/** 定位监听 */
		private LocationListener2 dataListener = new MapLocationListener3(this);
		/** 地图UI设置 */
		private UiSettings uiSettings;
		/** 商家标记的点击监听 */
		private BaiduMap.OnMarkerClickListener markerClickListener = new MapMarkerClickListener2(this);
		/** 控件点击事件 */
		private OnClickListener clickListener = new MapViewClickListener2(this);
		/** 地图定位数据 */
		MyLocationData locationData;
		
		/**
		 * Universal Image Loader settings for the shop logo; built in initOptions and used by
		 * showShop.
		 */
		private DisplayImageOptions imageOptions;

		public RescueMapLayout(Context context) {
			super(context);
			// initViews must run first: initOptions attaches listeners to shopInfoLayout and
			// curtain, and initMap reads mapView, all of which initViews looks up.
			initViews();
			initOptions();
		}

		private void initViews() {
			inflate(getContext(), R.layout.activity_rescue_map, this);
			mapView = (MapView) findViewById(R.id.comm_bdmapview_id);
			logoView = (ImageView) findViewById(R.id.rescue_lv_item_pic);
			shopInfoLayout = findViewById(R.id.shop_info_lay);
			ratingBar = (RatingBar) findViewById(R.id.rescue_lv_item_ratingbar);
			nameView = (TextView) findViewById(R.id.rescue_lv_item_bussname);
			distanceView = (TextView) findViewById(R.id.rescue_lv_item_distance);
			addressView = (TextView) findViewById(R.id.rescue_lv_item_adress);
			priceView = (TextView) findViewById(R.id.rescue_lv_item_price);
			countView = (TextView) findViewById(R.id.rescue_lv_item_count);
			callButton = (ImageView) findViewById(R.id.rescue_lv_item_call);
			curtain = findViewById(R.id.curtain);
		}
		
		private void initOptions() {
			// The panel and the curtain share one click listener; showShop makes both visible
			// together.
			shopInfoLayout.setClickable(true);
			shopInfoLayout.setOnClickListener(clickListener);
			curtain.setOnClickListener(clickListener);
			// Map setup, which starts location and ShopLoadThread, runs before imageOptions is
			// built below.
			initMap();
			// 显示图片的配置
			imageOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.ic_lv_item_loading_default)
			.showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)
			.showImageOnFail(R.drawable.ic_lv_item_loading_default)
			.cacheInMemory()
			.cacheOnDisc()
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new FadeInBitmapDisplayer(300))
			.build();
		}
		
		private void initMap() {
			baiduMap = mapView.getMap();
			setupMapUi();
			baiduMap.setMyLocationEnabled(true);// 允许获取当前位置
			// The own-location marker uses a custom drawable in NORMAL mode, so the map does not
			// follow the user; the true argument turns on the direction indicator.
			BitmapDescriptor mLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_newmapview_overlay);
			baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mLocationIcon));
			// 获取当前位置信息，用于设置地图的显示
			LocationManager2.getInstance().startLocation(dataListener, RescueMapViewActivity.this);
			new ShopLoadThread(this).start();
		}
		
		/**
		 * 设置地图UI
		 */
		private void setupMapUi() {
			// Zoom 13 is set before any location or marker is known; addMarker later only
			// recentres the map and keeps this zoom.
			MapStatus mapStatus = new MapStatus.Builder().zoom(13).build();
			MapStatusUpdate mapMsu = MapStatusUpdateFactory.newMapStatus(mapStatus);
			baiduMap.setMapStatus(mapMsu);
			baiduMap.setTrafficEnabled(false);// 关闭交通图
			mapView.showZoomControls(false);// 去除地图默认"+-"缩放按妞
			uiSettings  = baiduMap.getUiSettings();
			uiSettings.setCompassEnabled(true);// 设置指南针图层
			uiSettings.setZoomGesturesEnabled(true);// 允许缩放
			uiSettings.setScrollGesturesEnabled(true);// 允许拖动
			uiSettings.setRotateGesturesEnabled(true);// 允许旋转
			uiSettings.setOverlookingGesturesEnabled(true);// 允许俯视
		}
		
		/**
		 * 在地图上显示商家
		 */
		final void showShops() {
			// The first call allocates the icon list; later calls recycle the previous icons and
			// remove the overlays before adding new ones, so repeated calls do not stack duplicate
			// markers.
			if (markerIcons == null) {
				markerIcons = new ArrayList<BitmapDescriptor>();
			} else {
				// 清空所有标记
				clearMarkers();
			}
			if(shopList != null) {
				// 逐一设置标记
				int size = shopList.size();
				for (int i = 0; i < size; i++) {
					// Markers are added in list order, so the index stored in each marker equals
					// the shop's position in shopList.
					addMarker(i);
				}
				// The marker click listener is installed only when there is a list to map.
				baiduMap.setOnMarkerClickListener(markerClickListener);
			}
		}
		
		/**
		 * 添加商家位置的标记
		 * @param index
		 */
		private void addMarker(int index) {
			// The overlay layout is inflated with no parent and later rendered to a bitmap,
			// because a Baidu marker takes an image rather than a live view.
			View markerView = inflate(RescueMapViewActivity.this, R.layout.item_rescue_map_overlay, null);
			TextView priceView = (TextView) markerView.findViewById(R.id.over_lay_price);
			TextView nameView = (TextView) markerView.findViewById(R.id.over_lay_name);
			RescueShopListItem shop = shopList.get(index);
			priceView.setText("¥" + shop.getRescueUnit());
			nameView.setText(shop.getName());
			// The coordinates must be numeric strings. A shop with a missing or malformed value
			// gets no marker, and the loop in showShops goes on with the remaining shops.
			double latitude;
			double longitude;
			try {
				latitude = Double.valueOf(shop.getBaidulat());
				longitude = Double.valueOf(shop.getBaidulon());
			} catch (Exception e) {
				LogUtil.warn(TAG, e);
				return;
			}
			LatLng location = new LatLng(latitude, longitude);// 位置
			// The bitmap from captureView becomes the marker icon; its descriptor is kept in
			// markerIcons so that clearMarkers can recycle it.
			BitmapDescriptor mapIcon = BitmapDescriptorFactory.fromBitmap(BitmapUtils.captureView(markerView));
			markerIcons.add(mapIcon);// 收集标记信息，用于回收
			MarkerOptions option = new MarkerOptions().position(location).icon(mapIcon);// 参数
	        Marker marker = (Marker) baiduMap.addOverlay(option);
	        marker.setTitle(shop.getName());
	        // 给每个标记设置存储序号的信息
	        Bundle bundle = new Bundle();
	        bundle.putInt("markIndex", index);
	        marker.setExtraInfo(bundle);
	        // 显示第一个商家的位置
	        if(index == 0) {
	        	MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(location);
	        	baiduMap.animateMapStatus(u);
	        }
		}
		
		/**
		 * 清空所有标记
		 */
		public void clearMarkers() {
			// Nothing is cleared once the activity is finishing. Each descriptor is recycled, then
			// the list is emptied and the map overlays removed. Overlays are cleared only when at
			// least one icon was recorded, so after a list with no valid coordinates the map is
			// left untouched. Failures are logged, not thrown.
			if(!isFinishing()) {
				try {
					if (markerIcons != null && markerIcons.size() > 0) {
						for (int i = 0; i < markerIcons.size(); i++) {
							markerIcons.get(i).recycle();
						}
						markerIcons.clear();
						if(baiduMap != null) {
							baiduMap.clear();
						}
					}
				} catch (Exception e) {
					LogUtil.error(TAG, e);
				}
			}
		}
		
		final void openShopDetail() {
			// selectedIndex must already point at a valid entry of shopList. Only the id is copied
			// into a new Bussiness sent as DETAIL_BUSSINES, so the detail screen gets nothing else
			// about the shop from this Intent.
			RescueShopListItem shop = shopList.get(selectedIndex);
			Bussiness business = new Bussiness();
			business.setId(shop.getId());
			Intent intent = new Intent(getContext(), BussinessDetailActivity.class);
			intent.putExtra("DETAIL_BUSSINES", business);
			startActivity(intent);
		}
		
		final void showShop(RescueShopListItem showShop) {
			shopInfoLayout.setVisibility(View.VISIBLE);
			curtain.setVisibility(View.VISIBLE);
			nameView.setText(showShop.getName());
			addressView.setText(showShop.getAddress());
			priceView.setText("¥" + showShop.getRescueUnit());
			countView.setText("救援申请：" + showShop.getRescueTimes());
			if(!TextUtils.isEmpty(showShop.getLevel())) {
				// The level is halved for the bar, so a level of "7" gives 3.5 stars. An empty
				// level leaves whatever rating the previous shop set.
				ratingBar.setRating(Float.valueOf(showShop.getLevel()) / 2);
			}
			String distance = showShop.getDistance();
			// A missing distance shows 未知 (unknown) instead of blank text.
			if(TextUtils.isEmpty(distance)) {
				distanceView.setText("未知");
			} else {
				distanceView.setText(distance);
			}
			// 设置商户Logo
			ImageLoader.getInstance().displayImage(showShop.getLogo(), logoView, imageOptions, null);
			// 设置拨打电话事件
			callButton.setTag(showShop);
			callButton.setOnClickListener(new MapShopClickListener(this));
		}
		
		/**
		 * 拨打商家电话
		 */
		final void callShop(RescueShopListItem shop) {
			String[] phoneNumbers = shop.getServiceTel();// 商家的联系电话
			// A null or empty number array only shows a toast; no dialog is created.
			if(phoneNumbers == null || phoneNumbers.length == 0) {
				ToastUtil.postToast("暂时没有该商家的联系方式！", Toast.LENGTH_SHORT);
			} else {
				DCV_TelephoneList extView = new DCV_TelephoneList(getBaseContext());
				// 设置背景色
				CommonDialog commonDialog = DialogUtils.createSideDialog(getContext(), extView)
						.setRootBackgroundColor(getBaseContext().getResources().getColor(R.color.transparent));
				// 设置列表内容
				extView.setPhoneList(phoneNumbers, shop.getId());
				// 设置外层可dismiss
				extView.setCancelable(true);
				// The list view gets the dialog through setDialog before show, so it holds a
				// reference to the dialog that hosts it.
				extView.setDialog(commonDialog);
				commonDialog.show();
			}
		}

	}
}
