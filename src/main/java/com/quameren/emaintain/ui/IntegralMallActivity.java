/*
 * Runs the points mall screen: a banner of ads as the list header, with a list of mall items below
 * it. MallView requests the ads and the item list when it is built. The response handlers created
 * with the view can call setAds, setMallList and showError, none of which is called in this file.
 * The list reloads on every onRestart, and onDestroy stops the header's auto-scroll scheduler.
 * MallTopView sizes and fills the banner pager, keeps the pointer radio buttons in step with the
 * page, and auto-scrolls when there is more than one ad.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.data.model.MallInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.IntegralMallAdapter;
import com.quameren.emaintain.ui.adapter.MainAdPagerAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.jfeinstein.jazzyviewpager.ViewPager;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class IntegralMallActivity extends BaseBackTitleActivity {

	private MallView mallView;

	boolean firstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		mallView = new MallView(this);
		setContentView(mallView);
	}

	@Override
	protected void setTitleViews() {
		title = "积分商城";
	}

	@Override
	protected void onDestroy() {
		if (mallView != null && mallView.headerView != null) {
			// Shutting down the scheduler cancels the banner task once the screen is destroyed;
			// with no header there is no scheduler to stop.
			mallView.headerView.scheduler.shutdownNow();
		}
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the mall list each time the activity comes back from being stopped.
		mallView.loadMallList();
	}

	class MallView extends FrameLayout {
		final IntegralMallActivity activity = IntegralMallActivity.this;

		ListView listView;
		CommLoadErrLayout errorLayout;
		View noDataRoot;
		TextView noDataTip;
		private ImageView noDataIcon;

		IntegralMallAdapter mallAdapter;
		/**
		 * loadMallList sends no request while this is true.
		 */
		boolean loading;
		boolean loadFailed;

		MallTopView headerView;

		boolean hasHeader = false;

		private BaseHttpHandler dataCallback = new MallInfoHandler(this);
		private AdapterView.OnItemClickListener itemClickListener = new MallItemClickListener(this);

		public MallView(Context context) {
			super(context);
			initViews();
			loadTopAds();
			loadMallList();
		}

		private void initViews() {
			inflate(getContext(), R.layout.activity_integral_mall, this);
			listView = (ListView) findViewById(R.id.integralmall_lv);
			errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
			noDataRoot = findViewById(R.id.comm_nodata_root);
			noDataTip = (TextView) findViewById(R.id.comm_nodata_tip);
			noDataIcon = (ImageView) findViewById(R.id.comm_nodata_icon);
			noDataIcon.setImageResource(R.drawable.bg_no_result);
			listView.setOnItemClickListener(itemClickListener);
		}

		private void loadTopAds() {
			String modelId = UserSessionManager.getModelId();
			String location = LocationManager2.getInstance().getSelectedCity();
			String deviceId = DeviceInfo.getDeviceId();
			String locateCity = location;
			// The selected city is preferred, and the located city is used only when none is
			// selected.
			if (TextUtils.isEmpty(locateCity)) {
				locateCity = LocationManager2.getInstance().getLocatedCity();
			}
			// Passes fixed string arguments along with the model id, city and device id; the
			// result goes to MainAdListHandler.
			ApiClient.SINGLETON.getMainAds(modelId, locateCity, deviceId, "16", "3", new MainAdListHandler(this));
		}

		// 商城列表数据
		final void loadMallList() {
			if (!loading) {
				String location = LocationManager2.getInstance().getSelectedCity();
				String locateCity = location;
				if (TextUtils.isEmpty(locateCity)) {
					locateCity = LocationManager2.getInstance().getLocatedCity();
				}
				ApiClient.SINGLETON.getMallList(UserSessionManager.getUserInfoId(), locateCity, dataCallback);
			}
		}

		final void showError() {
			// The error layout replaces both the list and the empty-state view, and its retry goes
			// to LoadErrorRetryListener.
			loadFailed = true;
			noDataRoot.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorLayout.setLoadErrorListener(new LoadErrorRetryListener(this));
		}

		final void setMallList(List<MallInfo> mallList) {
			// The adapter is created lazily on the first list, and creating it also adds the
			// footer, so the footer is added only once.
			if (mallAdapter == null) {
				createAdapter();
			}
			mallAdapter.setMalls(mallList);
		}

		private void createAdapter() {
			mallAdapter = new IntegralMallAdapter(IntegralMallActivity.this);
			listView.setAdapter(mallAdapter);
			addFooter();
		}

		private void addFooter() {
			LinearLayout footView = (LinearLayout) View.inflate(getContext(), R.layout.lv_item_footview_layout, null);
			// Null data and false make the footer unselectable, so taps on it are not treated as
			// item clicks.
			listView.addFooterView(footView, null, false);
			listView.requestFocus();
		}

		final void setAds(List<MainAD> adList) {
			// Null or empty ad lists are ignored, leaving any existing banner unchanged.
			if (hasData(adList)) {
				// For the first ads: build the header, detach any adapter, add the header,
				// reattach or create the adapter, then initialise the header views. Later calls
				// only swap the ad list.
				if (headerView == null) {
					headerView = new MallTopView(getContext(), adList);
					// The header is added while no adapter is set, because older Android
					// versions reject addHeaderView once an adapter is set.
					if (mallAdapter != null) {
						listView.setAdapter(null);
					}
					listView.addHeaderView(headerView);
					if (mallAdapter == null) {
						createAdapter();
					} else {
						listView.setAdapter(mallAdapter);
					}
					// initViews runs after the header is attached, and it needs the adList that
					// the constructor stored.
					headerView.initViews();
				} else {
					// Valid only after initViews, because the pager adapter is created in
					// setupPager.
					headerView.setAds(adList);
				}
			}
		}

		private boolean hasData(List<MainAD> adList) {
			return (adList != null && adList.size() > 0);
		}
	}

	class MallTopView extends FrameLayout {
		final IntegralMallActivity activity = IntegralMallActivity.this;

		ViewPager adPager;
		TextView pointView;

		private RadioGroup pointerGroup;
		private MainAdPagerAdapter adAdapter;
		boolean autoScrolling;
		private LinearLayout layout1;
		private LinearLayout layout2;
		private RelativeLayout jingpingLayout;

		long lastScrollTime;

		private OnClickListener clickListener = new MallTopClickListener(this);
		/**
		 * One thread runs the auto-scroll task; the activity's onDestroy shuts it down.
		 */
		ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		private List<MainAD> adList;

		public MallTopView(Context context) {
			super(context);
			init();
		}

		public void setAds(List<MainAD> adList) {
			this.adList = adList;
			clearAds();
			adAdapter.setAdList(adList);
		}

		public MallTopView(Context context, List<MainAD> adList) {
			super(context);
			this.adList = adList;
			init();
		}

		private void init() {
			// The constructor only inflates, so the views stay unbound until initViews, and setAds
			// needs initViews to have run first.
			inflate(getContext(), R.layout.include_mall_top_layout, this);
		}

		private void setupPager() {
			int width = AppInitializer.getScreenWidth(EmaintainApp.getInstance());
			LayoutParams params = (LayoutParams) adPager.getLayoutParams();
			// The height is 40% of the screen width, for example 432 px on a screen 1080 px wide.
			params.height = (int) (width * 0.4);
			adPager.setLayoutParams(params);
			adAdapter = new MainAdPagerAdapter(getContext(), adList);
			adPager.setAdapter(adAdapter);
			// Starting at Integer.MAX_VALUE / 2 leaves room to swipe both ways. That index is
			// 1073741823, and with three ads 1073741823 % 3 = 0, which matches updatePointer(0).
			adPager.setCurrentItem(Integer.MAX_VALUE / 2, true);
			adPager.setOnPageChangeListener(new AdPageChangeListener());
			adPager.setOnTouchListener(new BannerTouchListener(this));

			layout1.setOnClickListener(clickListener);
			layout2.setOnClickListener(clickListener);
		}

		final void openMyIntegral() {
			Intent intent = new Intent();
			intent.setClass(IntegralMallActivity.this, MyIntegralActivity.class);
			// Passes the "point" extra this activity was started with on to MyIntegralActivity
			// unchanged.
			intent.putExtra("point", getIntent().getStringExtra("point"));
			startActivity(intent);
		}

		public class AdPageChangeListener implements ViewPager.OnPageChangeListener {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Reduces the raw page index to an ad index, so page 1073741824 with three ads
				// selects pointer 1.
				position = position % adAdapter.getAdList().size();
				updatePointer(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		}

		private void initViews() {
			pointerGroup = (RadioGroup) findViewById(R.id.mall_header_ad_pointer_group);
			adPager = (ViewPager) findViewById(R.id.mall_header_ad_viewpager);

			layout1 = (LinearLayout) findViewById(R.id.mall_top_layout1);
			pointView = (TextView) findViewById(R.id.mall_top_point);
			layout2 = (LinearLayout) findViewById(R.id.mall_top_layout2);

			// The point text is replaced only when the extra is non-empty; otherwise the layout's
			// text stays.
			if (!TextUtils.isEmpty(getIntent().getStringExtra("point"))) {
				pointView.setText(getIntent().getStringExtra("point"));
			}
			jingpingLayout = (RelativeLayout) findViewById(R.id.top_layout_jingping);

			setupPager();
			updatePointer(0);

			// One pointer child per ad is shown, and all of them are hidden when there is only one
			// ad; pointerGroup needs at least adList.size() children.
			for (int i = 0; i < adList.size(); i++) {
				if (adList.size() == 1) {
					pointerGroup.getChildAt(i).setVisibility(View.GONE);
				} else {
					pointerGroup.getChildAt(i).setVisibility(View.VISIBLE);
				}
			}

			// 多于1条时启动自动滚动
			if (hasMultipleAds()) {
				startAutoScroll();
			}
		}

		private void clearAds() {
			// Only an adapter that exists and is not empty is cleared.
			if ((adAdapter != null) && (!adAdapter.isEmpty())) {
				adAdapter.setAdList(null);
			}
		}

		private synchronized void startAutoScroll() {
			// The first scroll comes after 1 s, then 5 s pass between the end of one run and the
			// start of the next. It is started only from initViews, so the first ad list decides
			// whether it runs.
			scheduler.scheduleWithFixedDelay(new BannerAutoScrollTask(this), 1000, 5000, TimeUnit.MILLISECONDS);
		}

		final boolean hasMultipleAds() {
			// Reads the current adList, which setAds replaces.
			return adList != null && adList.size() > 1;
		}

		/**
		 * 更新指示器
		 */
		private void updatePointer(int position) {
			((RadioButton) pointerGroup.getChildAt(position)).setChecked(true);
		}
	}
}
