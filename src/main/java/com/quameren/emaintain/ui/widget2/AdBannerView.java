/*
 * Shows a list of ads in a pager that appears endless, with a row of radio buttons marking the
 * current ad, and moves through the ads on a timer. setupViews must run after the ads are set. It
 * sizes the pager, opens it near Integer.MAX_VALUE / 2 on the first ad and, for two or more ads,
 * starts a Timer whose task posts page advances to the main thread. AdBannerTouchListener records
 * touches that pause advancing, PageSelectionListener moves the pointer on each page change, and
 * detaching the view cancels the timer.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.ui.adapter.MainAdPagerAdapter;
import com.jfeinstein.jazzyviewpager.ViewPager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告Banner控件,当有多个广告时自动轮播
 */
public class AdBannerView extends FrameLayout {

	ViewPager adPager;
	private MainAdPagerAdapter adapter;

	private RadioGroup pointerGroup;

	private TextView titleView;
	private List<MainAD> ads;

	private Timer timer;
	private TimerTask autoScrollTask = new AdAutoScrollTask(this);
	
	/**
	 * AdBannerTouchListener writes these and AdAutoScrollRunnable reads them. lastTouchTime starts
	 * at 0, so the idle check passes before any touch.
	 */
	boolean userTouching;
	long lastTouchTime;
	
	public AdBannerView(Context context, List<MainAD> ads) {
		super(context);
		this.ads = ads;
        inflateLayout();
	}
	
	public AdBannerView(Context context) {
		super(context);
		inflateLayout();
	}

	public void setAds(List<MainAD> ads) {
		this.ads = ads;
		// Before setupViews the adapter is still null, so this only stores the list; afterwards
		// the adapter receives the new list.
		clearAdapter();
		if (adapter != null) {
			adapter.setAdList(ads);
		}
	}

	
	public void setupViews() {
		pointerGroup = (RadioGroup) findViewById(R.id.news_header_ad_pointer_group);
		titleView = (TextView) findViewById(R.id.news_header_ad_title);
		adPager = (ViewPager) findViewById(R.id.news_header_ad_viewpager);
		
		// Needs at least one ad, since get(0) throws on an empty list, and the pointer group needs
		// one child for each ad.
		titleView.setText(ads.get(0).getTitle());
		setupPager();
		selectPointer(0);
		for (int i = 0; i < ads.size(); i++) {
			pointerGroup.getChildAt(i).setVisibility(VISIBLE);
		}
		if (hasMultipleAds()) {
			startAutoScroll();
		}
	}

	private void inflateLayout() {
		inflate(getContext(), R.layout.includ_news_header_ad_layer, this);
	}

	private void setupPager() {
		int screenWidth = AppInitializer.getScreenWidth(EmaintainApp.getInstance());

		// The parent must supply FrameLayout.LayoutParams, or this cast throws.
		LayoutParams params = (LayoutParams) adPager.getLayoutParams();
		// The height is 40% of the screen width, so a 1080 px wide screen gives 432 px.
		params.height = (int) (screenWidth * 0.4);
		adPager.setLayoutParams(params);
		
		adapter = new MainAdPagerAdapter(getContext(), ads);
		// After the adapter is set, the start page is computed. With 4 ads, Integer.MAX_VALUE / 2
		// is 1073741823, its remainder mod 4 is 3, so the pager opens at 1073741820, which maps to
		// ad 0.
		adPager.setAdapter(adapter);
		// 从中间位置开始，以便向两侧循环滑动; the start page shows the first ad, as the title and pointer do
		adPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % ads.size(), true);
		adPager.setOnPageChangeListener(new PageSelectionListener());
		adPager.setOnTouchListener(new AdBannerTouchListener(this));
	}

	private void clearAdapter() {
		if (null != adapter && !adapter.isEmpty()) {
			adapter.setAdList(null);
		}
	}
	
	/**
	 * Only one timer runs at a time. A fresh task is made on each start because a TimerTask that
	 * has been scheduled once cannot be scheduled again. The first run comes 5 s after start and
	 * then every 5 s.
	 */
	private synchronized void startAutoScroll() {
		if (timer == null) {
			timer = new Timer();
			autoScrollTask = new AdAutoScrollTask(this);
			timer.schedule(autoScrollTask, 5000, 5000);
		}
	}

	/**
	 * Cancelling the Timer and setting it to null lets a later startAutoScroll create a new one.
	 */
	private void stopAutoScroll() {
		if (timer != null) {
			timer.purge();
			timer.cancel();
			timer = null;
		}
	}
	

	/**
	 * Returns false for a null or one-item list, which keeps a single ad from auto-scrolling.
	 */
	final boolean hasMultipleAds() {
		return ads != null && ads.size() > 1;
	}
	
	private void selectPointer(int newLocationIdx) {
		((RadioButton) pointerGroup.getChildAt(newLocationIdx)).setChecked(true);
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAutoScroll();
		super.onDetachedFromWindow();
	}
	
	public class PageSelectionListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		@Override
		public void onPageSelected(int newLocationIdx) {
			// Maps the pager's large position back to an ad index; for example, position
			// 1073741821 with 4 ads gives pointer 1.
			int index = newLocationIdx % adapter.getAdList().size();
			selectPointer(index);
		}
	}
}
