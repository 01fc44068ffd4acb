/*
 * Runs the home tab: a menu drawer, a city and car-model header, an auto-rotating ad banner with
 * radio-button pointers, two hot-service images and two promotion lists, one for the newest items
 * and one for nearby ones. refresh is the hub, called when the view is first created and whenever
 * the fragment is shown again. It compares the selected city and car model with the values
 * remembered after the last full load, then either reloads every data set or only those whose
 * loaded flag is still false. Each request's callback stores its result and sets its flag. The
 * banner advances on a background Timer every 5 seconds, posts each page change to the UI thread,
 * and pauses while the user touches it.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.UserSessionManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UserActionLogger;
import com.quameren.emaintain.config.AppConfig;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.data.model.MainPrivilege;
import com.quameren.emaintain.data.location.LocationListener2;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.logic.base.ResultCallback;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.BussinessListActivity;
import com.quameren.emaintain.ui.CarServiceListActivity;
import com.quameren.emaintain.ui.SearchActivity;
import com.quameren.emaintain.ui.SelectCityActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.adapter.MainAdPagerAdapter;
import com.quameren.emaintain.ui.adapter.ServiceListAdapter;
import com.quameren.emaintain.ui.cv.MainScrollView;
import com.quameren.emaintain.ui.cv.ScrollListener;
import com.quameren.emaintain.ui.cv.MainTopMenuContent;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.baidu.location.BDLocation;
import com.jfeinstein.jazzyviewpager.ViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.simonvt.menudrawer.MenuDrawer;

public class MainPageFragment extends BaseFragment {

	/**
	 * Cached so the layout and its listeners are built only once. Later onCreateView calls return
	 * the same view, and refresh does nothing while it is null.
	 */
	private View rootView;

	private TextView carModelNameTv;
	private TextView selectCityTv;
	private MainScrollView mainScrollView;
	MenuDrawer menuDrawer;

	MainTopMenuContent menuContent;

	private RadioGroup adPointerGroup;
	ViewPager adPager;

	MainAdPagerAdapter bannerAdapter;

	private TextView shopCountTv;
	private TextView washTv;

	// 保养
	private TextView maintainTv;
	private TextView repairTv;
	private TextView beautifyTv;

	// 热门服务
	ImageView hotService1;
	ImageView hotService2;

	// 最新和附近
	ServiceListAdapter newestAdapter;
	ServiceListAdapter nearbyAdapter;

	ListView newestListView;
	ListView nearbyListView;

	private View searchLayout;

	boolean needsRefresh;

	/**
	 * Set by entryClickListener from the service entry that was tapped, just before
	 * openCarServiceList or openBussinessList passes it as an extra.
	 */
	int curServiceType = 1;

	private ResultCallback newestCallback;
	private ResultCallback nearbyCallback;

	/**
	 * Null until the first full load, so the first refresh sees both the city and the car model as
	 * changed and loads everything.
	 */
	private String lastCityId;
	private String lastCarModel;

	/**
	 * Cleared in onStop and onDetach and set again in onAttach, onResume and refresh. The banner
	 * timer thread reads it and skips its ticks while it is false.
	 */
	boolean isAttached = true;
	boolean isPremium;

	private ScrollListener scrollListener = new ScrollListener() {

		@Override
		public void onScrollTop() {
		}

		@Override
		public void onScrollBottom() {
		}

		@Override
		public void onScrolling() {
		}
	};

	private MenuDrawer.OnDrawerStateChangeListener drawerListener = new MenuDrawer.OnDrawerStateChangeListener() {

		@Override
		public void onDrawerStateChange(int oldState, int newState) {
		}

		@Override
		public void onDrawerSlide(float openRatio, int offsetPixels) {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate, before onCreateView can start loadCityStatus, so the image callbacks
		// always have display options to use.
		initDisplayOptions();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_main, container, false);

			// Must run before setupViews, because setupViews calls updateCityDisplay, which uses
			// the menuContent created here.
			setupMenuDrawer();

			selectCityTv = (TextView) rootView.findViewById(R.id.main_selectcity_tv);

			searchLayout = rootView.findViewById(R.id.main_search_lay);

			carModelNameTv = (TextView) rootView.findViewById(R.id.main_car_model_name_tv);

			newestListView = (ListView) rootView.findViewById(R.id.newest_promotions_lv);
			nearbyListView = (ListView) rootView.findViewById(R.id.nearby_promotions_lv);

			mainScrollView = (MainScrollView) rootView.findViewById(R.id.main_page_scrollview);
			setupViews();

			refresh();
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		isAttached = true;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		isAttached = false;
	}

	DisplayImageOptions displayOptions;

	private void initDisplayOptions() {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// Images are cached in memory and on disk, stretched to fill the view, decoded as RGB_565
		// (2 bytes per pixel instead of 4 for ARGB_8888) and faded in over 300 ms.
		builder.cacheInMemory().cacheOnDisc().imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300/* 毫秒 */));
		displayOptions = builder.build();
	}

	@Override
	public void refresh() {

		// refresh can be reached through onHiddenChanged before onCreateView has built anything,
		// so it returns early in that case.
		if (rootView == null) {
			return;
		}

		isAttached = true;

		// Both comparisons are made before rememberCityAndCar overwrites the stored values further
		// down.
		boolean carModelChanged = isCarModelChanged();
		boolean cityChanged = isCityChanged();

		String displayNameStr = UserSessionManager.getModelName();
		if (!TextUtils.isEmpty(displayNameStr)) {
			carModelNameTv.setText(displayNameStr);
		} else {
			carModelNameTv.setText("");
		}

		refreshHeader();

		// Example: if the last full load used city A and city B is now selected, all three data
		// sets reload and B becomes the remembered city.
		if (carModelChanged || cityChanged) {
			loadCityStatus();
			loadShops();
			loadData();

			rememberCityAndCar();

		} else {
			// 在车型或者城市没有改变的情况下重新显示fragment
			if (!isHotLoaded()) {
				loadShops();
			}
			if (!isListLoaded()) {
				loadData();
			}
			if (!isAdLoaded()) {
				loadCityStatus();
			}
		}

		// When the drawer is already open, its content reloads its own data.
		if (isMenuOpen()) {
			startMenuAnimation();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		isAttached = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		isAttached = false;
	}

	@Override
	public void onDestroy() {
		// Cancels the banner timer so its background thread stops when the fragment is destroyed.
		stopAdTimer();
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 16 is the request code used for SelectCityActivity in entryClickListener. resultCode and
		// data are ignored, and the city is read again from LocationManager2.
		case 16:
			// 刷新城市显示
			updateCityDisplay();
			break;
		default:
			break;
		}
	}

	private void rememberCityAndCar() {
		lastCarModel = UserSessionManager.getModelId();
		lastCityId = LocationManager2.getInstance().getSelectedCity();
	}

	private boolean isCityChanged() {
		// Against a null lastCityId, equals returns false, so the city counts as changed.
		return !LocationManager2.getInstance().getSelectedCity().equals(lastCityId);
	}

	private boolean isCarModelChanged() {
		String carModel = UserSessionManager.getModelId();
		return !carModel.equals(lastCarModel);
	}

	public void onTabVisible(boolean visible) {
		// The 800 ms wait runs on a new one-shot Timer thread, so the drawer call is posted to the
		// menuDrawer's UI thread.
		if (visible && !isPremium) {
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					menuDrawer.post(new Runnable() {
						@Override
						public void run() {
							showMenuDrawerIfNeeded();
						}
					});
				}
			}, 800L);
		}
	}

	/**
	 * Never scheduled directly. startAdTimer wraps it in a fresh TimerTask, because a TimerTask
	 * instance cannot be scheduled twice (Timer throws IllegalStateException).
	 */
	private TimerTask adTimerTask = new TimerTask() {
		@Override
		public void run() {
			// 只有在广告多张时进行轮播
			if (!isAttached || !hasMultipleAds()) {
				return;
			}
			adPager.post(new Runnable() {
				@Override
				public void run() {
					// Moves forward one page with animation. onPageSelected then maps the new
					// position back to an ad pointer using modulo.
					adPager.setCurrentItem(adPager.getCurrentItem() + 1, true);
				}
			});
		}
	};

	long lastAdRefresh;
	private Timer adTimer;

	/**
	 * 每天首次显示时自动打开菜单
	 */
	final void showMenuDrawerIfNeeded() {
		// -1 means no opening time has been stored yet.
		long lastShowTime = PreferenceHelper.getInstance().getLong("SP_K_SHOW_MENUDRAWER_LAST_TIME", -1L);
		long now = System.currentTimeMillis();
		// The drawer opens when nothing is stored or when DateUtils2.isSameDay reports that the
		// stored time and now differ. Storing now afterwards suppresses later openings until that
		// check differs again.
		boolean shouldShow = shouldShowMenuDrawer(lastShowTime, now);
		if (shouldShow) {
			if (isPremium) {
				menuDrawer.setMaxAnimationDuration(1500);
			} else {
				menuDrawer.setMaxAnimationDuration(800);
			}
			// 打开
			menuDrawer.openMenu(true);
			PreferenceHelper.getInstance().putLong("SP_K_SHOW_MENUDRAWER_LAST_TIME", now);
		}
	}

	/**
	 * 判断是否今天首次打开
	 * @param last
	 * @param now
	 * @return
	 */
	private boolean shouldShowMenuDrawer(long last, long now) {
		return last == -1L || !DateUtils2.isSameDay(last, now);
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Only rows whose adapter item is a MainPrivilege open the detail screen. Clicks on
			// any other kind of item do nothing.
			Object item = parent.getAdapter().getItem(position);
			if (item instanceof MainPrivilege) {
				Intent intent = new Intent(getActivity(), BussinessDetailActivity.class);
				intent.putExtra("detail_bussiness", toBussiness((MainPrivilege) item));
				startActivity(intent);
			}
		}
	};

	/**
	 * initListViews (through initServiceEntries) looks up adPager, so it must run before
	 * bindAdPagerListeners attaches listeners to it.
	 */
	private void setupViews() {
		mainScrollView.setScrollListener(scrollListener);

		initListViews();

		bindAdPagerListeners();

		updateCityDisplay();
	}

	private void setupMenuDrawer() {
		menuContent = new MainTopMenuContent(getActivity());
		menuContent.setBottomPaddingVisible(false);

		menuDrawer = (MenuDrawer) rootView.findViewById(R.id.main_menudrawer);
		menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
		// Full-screen touch mode, with a bezel of 50 dp converted to pixels for this device.
		menuDrawer.setTouchBezelSize(DeviceUtils.dpToPx(getActivity(), 50.0F));
		menuDrawer.setContentView(R.layout.activity_main_content);
		menuDrawer.setMenuView(menuContent);
		menuDrawer.setOnDrawerStateChangeListener(drawerListener);
	}

	private boolean isMenuOpen() {
		return menuDrawer.getDrawerState() == MenuDrawer.STATE_OPEN;
	}

	private void startMenuAnimation() {
		menuContent.loadData();
	}

	private View.OnClickListener entryClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_selectcity_tv:
				startActivityForResult(new Intent(getActivity(), SelectCityActivity.class), 16);
				break;
			case R.id.main_search_lay:
				startActivity(new Intent(getActivity(), SearchActivity.class));
				break;
			case R.id.main_service_wash_tv:
				curServiceType = 1;
				openCarServiceList();
				break;
			case R.id.main_service_maintain_tv:
				curServiceType = 3;
				openCarServiceList();
				break;
			case R.id.main_service_repair_tv:
				curServiceType = 4;
				openCarServiceList();
				break;
			case R.id.main_service_beautify_tv:
				curServiceType = 2;
				openCarServiceList();
				break;
			// The two hot-service images open the entries saved by loadCityStatus. These stay null
			// until that request succeeds, and openAd ignores null.
			case R.id.hot_service_1:
				openAd(selectedAd);
				break;
			case R.id.hot_service_2:
				openAd(clickedAd);
				break;
			default:
				break;
			}
		}
	};

	private void initServiceEntries() {
		adPager = (ViewPager) rootView.findViewById(R.id.main_ad_viewpager);
		int screenWidth = DeviceUtils.getScreenWidth(EmaintainApp.getInstance());
		ViewGroup.LayoutParams params = adPager.getLayoutParams();
		// The banner is half the screen width in height, for example 540 px on a 1080 px wide
		// screen.
		params.height = (int) (screenWidth * 0.5);
		adPager.setLayoutParams(params);

		adPointerGroup = (RadioGroup) rootView.findViewById(R.id.main_ad_pointer_group);

		shopCountTv = (TextView) rootView.findViewById(R.id.main_bussiness_count);
		washTv = (TextView) rootView.findViewById(R.id.main_service_wash_tv);

		maintainTv = (TextView) rootView.findViewById(R.id.main_service_maintain_tv);
		repairTv = (TextView) rootView.findViewById(R.id.main_service_repair_tv);
		beautifyTv = (TextView) rootView.findViewById(R.id.main_service_beautify_tv);

		hotService1 = (ImageView) rootView.findViewById(R.id.hot_service_1);
		hotService2 = (ImageView) rootView.findViewById(R.id.hot_service_2);

		hotService1.setOnClickListener(entryClickListener);
		hotService2.setOnClickListener(entryClickListener);

		// 热门服务，高度为轮播图的一半
		int hotServiceHeight = (int) ((screenWidth / 2) * 0.5);
		ViewGroup.LayoutParams hotServiceParam1 = hotService1.getLayoutParams();
		hotServiceParam1.height = hotServiceHeight;
		hotService1.setLayoutParams(hotServiceParam1);

		ViewGroup.LayoutParams hotServiceParam2 = hotService2.getLayoutParams();
		hotServiceParam2.height = hotServiceHeight;
		hotService2.setLayoutParams(hotServiceParam2);

		selectCityTv.setOnClickListener(entryClickListener);
		searchLayout.setOnClickListener(entryClickListener);
		washTv.setOnClickListener(entryClickListener);

		maintainTv.setOnClickListener(entryClickListener);
		repairTv.setOnClickListener(entryClickListener);
		beautifyTv.setOnClickListener(entryClickListener);
	}

	private void initListViews() {
		newestAdapter = new ServiceListAdapter(getActivity());
		newestListView.setAdapter(newestAdapter);
		newestListView.setOnItemClickListener(itemClickListener);

		nearbyAdapter = new ServiceListAdapter(getActivity());
		nearbyListView.setAdapter(nearbyAdapter);
		nearbyListView.setOnItemClickListener(itemClickListener);

		initServiceEntries();

		newestListView.setFocusable(false);
		nearbyListView.setFocusable(false);
	}

	final void openCarServiceList() {
		startActivity(new Intent(getActivity(), CarServiceListActivity.class).putExtra("curServiceType", curServiceType));
	}

	/**
	 * Only the business id is copied, so the detail screen receives a Bussiness object that has
	 * just its id set.
	 */
	private Bussiness toBussiness(MainPrivilege area) {
		Bussiness bussiness = new Bussiness();
		bussiness.setId(area.getBusinessInfoId());
		return bussiness;
	}

	MainAD selectedAd, clickedAd;

	private void bindAdPagerListeners() {
		adPager.setOnPageChangeListener(new PageChangeListener());
		// With two or more ads, the listener forwards each event to the pager and consumes it.
		// DOWN stops the rotation, and UP or CANCEL restarts it with a new 5-second delay. With
		// fewer ads it returns false and the pager handles touches as usual.
		adPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 当广告多个的时候，停止自动轮播
				if (hasMultipleAds()) {
					adPager.onTouchEvent(event);
					int action = event.getAction();
					switch (action) {
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						// 启动
						startAdTimer();
						break;
					case MotionEvent.ACTION_DOWN:
						// 取消
						stopAdTimer();
						break;
					}
					return true;
				}
				return false;
			}
		});
	}

	private int toPointerIndex(int position) {
		return position;
	}

	/**
	 * Synchronized on the fragment so only one adTimer exists. Calls made while it runs do
	 * nothing. The first tick comes after 5000 ms and then every 5000 ms.
	 */
	final void startAdTimer() {
		synchronized (this) {
			if (adTimer == null) {
				adTimer = new Timer();
				adTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						adTimerTask.run();
					}
				}, 5000, 5000);
			}
		}
	}

	final boolean hasAds() {
		return null != adList && adList.size() > 0;
	}

	final boolean hasMultipleAds() {
		return null != adList && adList.size() > 1;
	}

	/**
	 * Nulling the field matters because a cancelled Timer cannot schedule again, so startAdTimer
	 * has to create a new one.
	 */
	private void stopAdTimer() {
		if (adTimer != null) {
			adTimer.purge();
			adTimer.cancel();
			adTimer = null;
		}
	}

	private void clearRadioSelection() {
		// Returns -1 when no pointer is checked. The lookup then finds no RadioButton, and nothing
		// is unchecked.
		int curRaidoId = adPointerGroup.getCheckedRadioButtonId();
		RadioButton radio = (RadioButton) rootView.findViewById(curRaidoId);
		if (null != radio) {
			radio.setChecked(false);
		}
	}

	/**
	 * position must be a valid child index of adPointerGroup, which holds one RadioButton per
	 * loaded ad.
	 */
	final void selectPointer(int position) {
		((RadioButton) adPointerGroup.getChildAt(position)).setChecked(true);
	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		public PageChangeListener() {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Maps the pager position onto the ad count. For example, with 3 ads, page 7 selects
			// pointer 1.
			int realPosition = position % bannerAdapter.getAdList().size();
			selectPointer(realPosition);
		}
	}

	/**
	 * Clears both lists before requesting them, so rows from the previous city or car model
	 * disappear while the new data loads.
	 */
	final void loadData() {
		initCallbacks();

		LocationManager2 car = LocationManager2.getInstance();

		newestAdapter.setData(null);
		nearbyAdapter.setData(null);

		// The newest list is queried by selected city with type "1". The nearby list is queried by
		// latitude and longitude, turned into strings, with type "2".
		ApiClient.SINGLETON.getPrivileges(car.getSelectedCity(), null, null, "1", newestCallback);
		ApiClient.SINGLETON.getPrivileges(null, "" + car.getLatitude(), "" + car.getLongitude(), "2", nearbyCallback);

		// 需要更新位置，空时重新请求
		if (TextUtils.isEmpty(car.getLocatedCity())) {
			// Without a located city, the listener is registered so that a successful location fix
			// runs loadData again with the new coordinates.
			car.addCallback(locationListener);
		}
	}

	/**
	 * 地理位置改变监听
	 */
	LocationListener2 locationListener = new LocationListener2() {

		public void onLocationSuccess(BDLocation location) {
			loadData();
		}

		public void onLocationFailure(BDLocation location) {
		}
	};

	/**
	 * 首次使用时创建列表请求的回调
	 */
	private void initCallbacks() {
		// Each callback is created once and reused by every later loadData. A flag is set only
		// when a List arrives, so errors leave it false for the next refresh to retry.
		if (newestCallback == null) {
			newestCallback = new ResultCallback() {

				@Override
				@SuppressWarnings("unchecked")
				public void onSuccess(Object data) {
					if (data instanceof List<?>) {
						newestLoaded = true;
						newestAdapter.setData((List<MainPrivilege>) data);
					}
				}

				@Override
				public void onError(String message) {
				}
			};
		}
		if (nearbyCallback == null) {
			nearbyCallback = new ResultCallback() {

				@Override
				@SuppressWarnings("unchecked")
				public void onSuccess(Object data) {
					if (data instanceof List<?>) {
						nearbyLoaded = true;
						nearbyAdapter.setData((List<MainPrivilege>) data);
					}
				}

				@Override
				public void onError(String message) {
				}
			};
		}
	}

	private void loadShops() {
		// Resets the banner and its pointer selection before requesting ads for the selected city
		// and car model.
		refreshBannerAdapter();

		ApiClient.SINGLETON.getMainAds(LocationManager2.getInstance().getSelectedCity(), UserSessionManager.getModelId(), shopCallback);
	}

	/**
	 * 重置轮播适配器
	 */
	private void refreshBannerAdapter() {
		// A fresh adapter replaces the old one only when it already holds ads. A missing or empty
		// adapter is left as it is for shopCallback to fill.
		if (bannerAdapter != null && !bannerAdapter.isEmpty()) {
			bannerAdapter = new MainAdPagerAdapter(getActivity());
			adPager.setAdapter(bannerAdapter);
			bannerAdapter.setAdList(null);
		}
		clearRadioSelection();
	}

	private ResultCallback shopCallback = new ResultCallback() {

		@Override
		@SuppressWarnings("unchecked")
		public void onSuccess(Object data) {
			// Results other than a List are ignored, leaving hotLoaded false so the next refresh
			// requests them again.
			if (data instanceof List<?>) {
				hotLoaded = true;
				lastAdRefresh = System.currentTimeMillis();
				adList = (List<MainAD>) data;
				// One pointer per ad, as selectPointer and onPageSelected pick them by ad position.
				adPointerGroup.removeAllViews();
				for (int i = 0; i < adList.size(); i++) {
					adPointerGroup.addView(new RadioButton(adPointerGroup.getContext()));
				}
				// The adapter is created lazily on the first successful load and reused after
				// that.
				if (bannerAdapter == null) {
					bannerAdapter = new MainAdPagerAdapter(getActivity());
					adPager.setAdapter(bannerAdapter);
				}
				bannerAdapter.setAdList(adList);
				bannerAdapter.notifyDataSetChanged();
				// Example: one ad checks pointer 0 and starts no timer, while three ads check
				// pointer 0 and start the 5-second rotation.
				if (hasAds()) {
					selectPointer(toPointerIndex(0));
				}
				if (hasMultipleAds()) {
					startAdTimer();
				}
			}
		}

		@Override
		public void onError(String message) {
		}
	};

	boolean adLoaded;

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Becoming visible again runs refresh, which reloads only what changed or has not loaded
		// yet.
		if (!hidden) {
			refresh();
		}
	}

	public void refreshHeader() {
		updateCityDisplay();

		updateShopCount();
	}

	private void updateShopCount() {
		// The count is written only when the static city info exists and its shop number is not
		// empty. Otherwise the previous text stays.
		if (AppConfig.cityInfo != null) {
			String count = AppConfig.cityInfo.getShopNum();
			if (!TextUtils.isEmpty(count)) {
				shopCountTv.setText(count);
			}
		}
	}

	private void updateCityDisplay() {
		// The same selected city name is shown in the header and passed to the drawer content.
		String cityName = LocationManager2.getInstance().getSelectedCity();

		selectCityTv.setText(cityName);
		// 更新右侧主界面显示
		menuContent.updateCity(cityName);
	}

	protected void openBussinessList() {
		Intent intent = new Intent(getActivity(), BussinessListActivity.class).putExtra("curServiceType", curServiceType);
		startActivity(intent);
	}

	List<MainAD> adList;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes the location listener that loadData may have registered, so a later fix no
		// longer triggers a reload.
		LocationManager2.getInstance().removeCallback(locationListener);
	}

	/* 是否已加载广告 */
	public boolean isAdLoaded() {
		return adLoaded;
	}

	boolean hotLoaded;
	boolean nearbyLoaded;
	boolean newestLoaded;

	/* 是否已加载热门服务 */
	public boolean isHotLoaded() {
		return hotLoaded;
	}

	public boolean isListLoaded() {
		return newestLoaded && nearbyLoaded;
	}

	public boolean isLoggedIn() {
		return UserSessionManager.isLoggedIn();
	}

	/* 跳到广告或资讯的web页面 */
	private void openAd(MainAD ad) {
		// The click is logged before navigating. Types "0" and "2" open the web page with
		// different titles, and "1" opens business details by entity id. Any other type is logged
		// only.
		if (ad != null) {

			UserActionLogger.logEntity("2", ad.getMarketAdInfoId());
			String adTrunType = ad.getAdTurnType();
			if ("0".equals(adTrunType) || "2".equals(adTrunType)) {
				Intent intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("KEY_TITLE", "0".equals(adTrunType) ? "广告详情" : "资讯详情");
				intent.putExtra("url", ad.getEntityUrl());
				startActivity(intent);
			} else if ("1".equals(adTrunType)) {
				Intent intent = new Intent(getActivity(), BussinessDetailActivity.class);
				Bussiness bussiness = new Bussiness();
				bussiness.setId(ad.getEntityId());
				intent.putExtra("detail_bussiness", bussiness);
				startActivity(intent);
			}
		}
	}

	private void loadCityStatus() {
		String cityName = LocationManager2.getInstance().getSelectedCity();
		// Requested by selected city name. A List result fills the two hot-service slots and sets
		// adLoaded, while errors leave adLoaded false so refresh retries.
		ApiClient.SINGLETON.getHotServices(cityName, new ResultCallback() {

			@Override
			@SuppressWarnings("unchecked")
			public void onSuccess(Object data) {
				if (data instanceof List<?>) {
					List<MainAD> ads = (List<MainAD>) data;
					// The first two entries feed hot_service_1 and hot_service_2. A missing entry
					// leaves null, which openAd ignores, and a blank picture.
					selectedAd = ads.size() > 0 ? ads.get(0) : null;
					clickedAd = ads.size() > 1 ? ads.get(1) : null;
					ImageLoader.getInstance().displayImage(selectedAd != null ? selectedAd.getAdPicAddress() : null, hotService1, displayOptions);
					ImageLoader.getInstance().displayImage(clickedAd != null ? clickedAd.getAdPicAddress() : null, hotService2, displayOptions);
					adLoaded = true;
				}
			}

			@Override
			public void onError(String message) {
			}
		});
	}
}
