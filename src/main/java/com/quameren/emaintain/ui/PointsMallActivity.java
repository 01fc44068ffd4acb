/*
 * Shows the points mall: a frame view holds a list of item groups and, once banner ads arrive, a
 * header with a swipeable ad pager, points figures and indicator dots. Building the content view
 * sends two requests through ApiClient: one for ads, whose result goes to a MainAdHandler, and one
 * for mall data, whose result goes to a MallInfoHandler2. updateHeader, showPages and
 * showLoadError take those results into the views. The header is created lazily on the first
 * non-empty ad list and owns a one-thread scheduler for auto-scrolling, which onDestroy shuts
 * down. onRestart asks for mall data again with isInit false, so the list footer is added only on
 * the first load.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.data.model.MallDataInfoPage;
import com.quameren.emaintain.data.model.MallInfo;
import com.quameren.emaintain.data.model.MallInfoList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.MainAdPagerAdapter;
import com.quameren.emaintain.ui.adapter.MallAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.PackageUtil;
import com.jfeinstein.jazzyviewpager.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 积分商城
 */
public class PointsMallActivity extends BaseBackTitleActivity {

	/**
	 * Created in setContentView; onRestart and onDestroy go through it to refresh data and to stop
	 * the header's scheduler.
	 */
	private MallContentView contentView;
	boolean initialized = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		contentView = new MallContentView(this);
		this.setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		this.title = "积分商城";
	}

	/**
	 * When PackageUtil counts fewer than 2 activities of this package in the task, the app is
	 * restarted before this one closes.
	 */
	@Override
	public void finish() {
		if (PackageUtil.getTaskActivityCount(getApplication(),
				"com.quameren.emaintain") < 2) {
			EmaintainApp.restartApp();
		}
		super.finish();
	}

	/**
	 * Passes isInit false, so bindPages will not add a second footer to the list.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		contentView.requestMallInfo(false);
	}

	/**
	 * header stays null until a non-empty ad list arrives, hence the checks. Without shutdownNow
	 * the scheduler's worker thread would keep running the scroll task after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		if (contentView != null && contentView.header != null) {
			contentView.header.scheduler.shutdownNow();
		}
		super.onDestroy();
	}

	class MallContentView extends FrameLayout {
		final PointsMallActivity owner = PointsMallActivity.this;
		ListView listView;
		CommLoadErrLayout errorLayout;
		View noDataRoot;
		TextView noDataTip;
		private ImageView noDataIcon;
		MallAdapter mallAdapter;
		boolean dataLoading = false;
		boolean loadFailed;
		MallHeaderView header;
		boolean headerAdded = false;

		/**
		 * Views are inflated and looked up before either request is sent, because the results are
		 * bound into those views.
		 */
		public MallContentView(Context context) {
			super(context);
			initViews();
			loadMallData();
			requestMallInfo(true);
		}

		private void initViews() {
			View.inflate(this.getContext(), R.layout.activity_integral_mall,
					this);
			this.listView = (ListView) this.findViewById(R.id.integralmall_lv);
			this.errorLayout = (CommLoadErrLayout) this
					.findViewById(R.id.loaderr_lay);
			this.noDataRoot = this.findViewById(R.id.comm_nodata_root);
			this.noDataTip = (TextView) this.findViewById(R.id.comm_nodata_tip);
			this.noDataIcon = (ImageView) this
					.findViewById(R.id.comm_nodata_icon);
			this.noDataIcon.setImageResource(R.drawable.bg_no_result);

			this.listView.setOnItemClickListener(itemClickListener);
		}

		/**
		 * An empty selected city falls back to LocationManager2.DEFAULT_CITY. The fixed "16" and
		 * "3" arguments are passed through as they are.
		 */
		private void loadMallData() {
			String modelId = UserSessionManager.getModelId();
			String cityCode = LocationManager2.getInstance().getSelectedCity();
			String sprId = DeviceInfo.getDeviceId();
			if (TextUtils.isEmpty(cityCode)) {
                cityCode = LocationManager2.DEFAULT_CITY;
            }
			ApiClient.SINGLETON.getMainAds(modelId, cityCode, sprId, "16", "3", 
					new MainAdHandler(this));
		}

		/**
		 * 请求积分商城数据.
		 */
		void requestMallInfo(boolean isInit) {
			// Nothing is sent while dataLoading is true; this method does not change that flag
			// itself.
			if (!dataLoading) {
				String cityCode = LocationManager2.getInstance().getSelectedCity();
				if (TextUtils.isEmpty(cityCode)) {
	                cityCode = LocationManager2.DEFAULT_CITY;
	            }
				ApiClient.SINGLETON.getMallInfo(
						UserSessionManager.getUserInfoId(), cityCode,
						new MallInfoHandler2(this, PointsMallActivity.this,
								isInit));
			}
		}

		/**
		 * Groups the three item lists into pages in a fixed order (choice, hot, common) and skips
		 * any list that is empty. For example, 0 choice, 2 hot and 5 common items give two pages:
		 * hot with 2 items, then common with 5. None of the three lists may be null, since size()
		 * is called on each.
		 */
		ArrayList<MallDataInfoPage> buildItemPages(MallInfoList list) {
			List<MallInfo> choiceItems = list.getChoiceItems();
			List<MallInfo> hotItems = list.getHotItems();
			List<MallInfo> commItems = list.getCommonItems();

			ArrayList<MallDataInfoPage> pages = new ArrayList<MallDataInfoPage>();
			if (choiceItems.size() != 0) {
				MallDataInfoPage choicePage = new MallDataInfoPage("精品商品");
				for (int k = 0; k < choiceItems.size(); k++) {
					choicePage.addItem(choiceItems.get(k));
				}
				pages.add(choicePage);
			}

			if (hotItems.size() != 0) {
				MallDataInfoPage hotPage = new MallDataInfoPage("热门商品");
				for (int j = 0; j < hotItems.size(); j++) {
					hotPage.addItem(hotItems.get(j));
				}
				pages.add(hotPage);
			}

			if (commItems.size() != 0) {
				MallDataInfoPage commPage = new MallDataInfoPage("普通商品");
				for (int i = 0; i < commItems.size(); i++) {
					commPage.addItem(commItems.get(i));
				}
				pages.add(commPage);
			}
			return pages;
		}

		/**
		 * Hides both the list and the no-data view, then shows the error layout. Each call
		 * installs a new retry listener on it.
		 */
		final void showLoadError() {
			this.loadFailed = true;
			this.noDataRoot.setVisibility(View.GONE);
			this.listView.setVisibility(View.GONE);
			this.errorLayout.setVisibility(View.VISIBLE);
			// 加载失败点击重新请求
			this.errorLayout
					.setLoadErrorListener(new MallLoadErrRetryListener(this));
		}

		/**
		 * 加载成功展示页面数据.
		 */
		final void showPages(boolean isInit, ArrayList<MallDataInfoPage> pages) {
			this.bindPages(isInit, pages);
		}

		/* 根据积分商城接口返回数据,显示各自分组列表项 */
		private void bindPages(boolean isInit,
				ArrayList<MallDataInfoPage> pages) {
			// A new adapter replaces any earlier one on every call. The footer is added only when
			// isInit is true and pages is non-null, so the empty bind in updateHeader never adds
			// it.
			this.mallAdapter = new MallAdapter(PointsMallActivity.this, pages);
			this.listView.setAdapter(this.mallAdapter);
			if (isInit && pages != null) {
				this.addFooter();
			}
			this.mallAdapter.notifyDataSetChanged();

		}

		/* 添加积分商城底部footer View */
		private void addFooter() {
			LinearLayout footLayout = (LinearLayout) View.inflate(getContext(),
					R.layout.lv_item_footview_layout, null);

			// The footer is added with isSelectable false, so it does not react to item clicks.
			this.listView.addFooterView(footLayout, null, false);
			this.listView.requestFocus();
		}

		/**
		 * 更新广告界面信息. 
		 * 存在广告情况：首次添加header并绑定数据，之后更新广告数据。不存在广告情况：不处理 
		 */
		void updateHeader(List<MainAD> ads) {
			// If the ad list is null or empty, any existing header keeps its current ads.
			if (!this.hasAds(ads)) {
				return;
			}

			// The first ads create the header and add it to the list. The adapter is then set
			// again after addHeaderView so the list wraps it together with the header. If mall
			// data has not arrived yet, an empty page list is bound first.
			if (this.header == null) {
				this.header = new MallHeaderView(this.getContext(), ads);
				this.listView.addHeaderView(this.header);
				if (this.mallAdapter != null) {
					this.listView.setAdapter(this.mallAdapter);
				} else {
					bindPages(false, new ArrayList<MallDataInfoPage>());// 先绑定服务项列表
				}
				// bindViews runs only after the header has been attached. It needs the ads passed
				// to the constructor.
				this.header.bindViews();// 后展示广告列表
			} else {
				// Later ad lists replace the ones the existing pager shows.
				this.header.setAds(ads);
			}
		}

		/** 是否有广告图片 */
		private boolean hasAds(List<MainAD> ads) {
			if (ads == null || ads.size() <= 0) {
				return false;
			}
			return true;
		}

		/**
		 * Field initializers run before the constructor body, so this listener already exists when
		 * initViews attaches it.
		 */
		private AdapterView.OnItemClickListener itemClickListener = new MallItemClickListener2(
				this);
	}

	/** 积分商城头部广告图片以及跳转积分 */
	class MallHeaderView extends FrameLayout {
		final PointsMallActivity owner = PointsMallActivity.this;

		private LinearLayout topLayout1;
		private LinearLayout topLayout2;
		private TextView jifenText;
		private TextView jifenRateText;
		ViewPager adPager;
		private RadioGroup pointerGroup;
		private MainAdPagerAdapter adAdapter;
		boolean adsLoaded = false;
		TextView pointsText;

		public MallHeaderView(Context context) {
			super(context);
			this.initView();
		}

		/**
		 * adAdapter is created in setupPager. This is reached only from updateHeader's else
		 * branch, after bindViews has run for the first ads.
		 */
		public void setAds(List<MainAD> ads) {
			this.ads = ads;
			resetAdapter();
			adAdapter.setAdList(ads);
		}

		/**
		 * ads must be assigned before bindViews, which sizes the dots and decides auto-scroll from
		 * it.
		 */
		public MallHeaderView(Context context, List<MainAD> ads) {
			super(context);
			this.ads = ads;
			this.initView();
		}

		/**
		 * Only inflates the layout. Child views are looked up later in bindViews.
		 */
		private void initView() {
			View.inflate(this.getContext(), R.layout.include_mall_top_lay, this);
		}

		private List<MainAD> ads;

		/* 广告大小 */
		private void setupPager() {

			int screenWidth = AppInitializer
					.getScreenWidth(EmaintainApp.getInstance());
			// The pager height is 40% of the screen width, so a width of 1080 gives 432. The cast
			// needs the pager's parent to supply FrameLayout.LayoutParams.
			FrameLayout.LayoutParams params = (LayoutParams) adPager
					.getLayoutParams();
			params.height = (int) (screenWidth * 0.4);
			adPager.setLayoutParams(params);

			adAdapter = new MainAdPagerAdapter(this.getContext(), ads);
			adPager.setAdapter(adAdapter);
			// Starts at index 1073741823 (Integer.MAX_VALUE / 2). AdPageChangeListener maps each
			// position back to an ad with a modulo.
			adPager.setCurrentItem(AD_VIEW_PAGER_INIT_INDEX, true);
			adPager.setOnPageChangeListener(new AdPageChangeListener());

			adPager.setOnTouchListener(new MallTouchListener(this));
			topLayout1.setOnClickListener(clickListener);
			topLayout2.setOnClickListener(clickListener);

		}

		/**
		 * Initialised before the constructor body, like itemClickListener, so setupPager can
		 * attach it.
		 */
		private OnClickListener clickListener = new MallTopClickListener2(this);

		/**
		 * Passes the "integral" extra this activity was started with on to MyIntegralActivity
		 * unchanged.
		 */
		final void openMyIntegral() {
			Intent intent = new Intent();
			intent.setClass(PointsMallActivity.this, MyIntegralActivity.class);
			intent.putExtra("integral", getIntent()
					.getStringExtra("integral"));
			startActivity(intent);
		}

		private void bindViews() {
			pointerGroup = (RadioGroup) findViewById(R.id.mall_header_ad_pointer_group);
			adPager = (ViewPager) findViewById(R.id.mall_header_ad_viewpager);
			// 头部我的积分和积分局地
			topLayout1 = (LinearLayout) this.findViewById(R.id.mall_top_layout1);
			pointsText = (TextView) findViewById(R.id.mall_top_point);

			topLayout2 = (LinearLayout) this.findViewById(R.id.mall_top_layout2);
			jifenRateText = (TextView) findViewById(R.id.tv_mall_jifenjilv);
			jifenText = (TextView) findViewById(R.id.tv_mall_jifen);

			// The points label is overwritten only when the "integral" extra is non-empty.
			if (!TextUtils.isEmpty(getIntent().getStringExtra("integral"))) {
				pointsText.setText(getIntent().getStringExtra("integral"));
			}

			setupPager();
			// 1073741823 % 3 is 0, so the first dot starts checked.
			selectPointer(AD_VIEW_PAGER_INIT_INDEX % 3);

			// 只有一张广告时隐藏指示点
			for (int k = 0; k < ads.size(); k++) {
				if (ads.size() == 1) {
					pointerGroup.getChildAt(k).setVisibility(View.GONE);
				} else {
					pointerGroup.getChildAt(k).setVisibility(View.VISIBLE);
				}
			}
			if (hasMultipleAds()) {
				this.startAutoScroll();
			}
		}

		/**
		 * Clears the adapter's list only when an adapter exists and holds items.
		 */
		private void resetAdapter() {
			if (adAdapter != null && !adAdapter.isEmpty()) {
				adAdapter.setAdList(null);
			}
		}

		private static final int AD_VIEW_PAGER_INIT_INDEX = Integer.MAX_VALUE / 2;
		/**
		 * One worker thread per header. It is shut down in the activity's onDestroy.
		 */
		ScheduledExecutorService scheduler = Executors
				.newScheduledThreadPool(1);
		long lastTick;

		/**
		 * 开启轮播
		 */
		private synchronized void startAutoScroll() {
			scheduler.scheduleWithFixedDelay(new BannerAutoScrollTask2(this),
					1000, 5000, TimeUnit.MILLISECONDS);
		}

		final boolean hasMultipleAds() {
			return this.ads != null && this.ads.size() > 1;
		}

		/**
		 * currentPosition must be a valid child index of pointerGroup, or getChildAt returns null
		 * and setChecked fails.
		 */
		private void selectPointer(int currentPosition) {
			RadioButton radioButton = (RadioButton) pointerGroup
					.getChildAt(currentPosition);
			radioButton.setChecked(true);
		}

		// 广告轮播切换监听事件
		public class AdPageChangeListener implements
				ViewPager.OnPageChangeListener {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {

				// Maps the pager position to a dot. With 3 ads, position 1073741824 gives
				// 1073741824 % 3 = 1, the second dot. The ad list must not be empty here.
				int currentPosition = position
						% adAdapter.getAdList().size();
				selectPointer(currentPosition);

			}
		}

	}
}
