/*
 * Home page content: it inflates the main layout, wires the offer list and the city label, and
 * loads three parts on request: the car name, the ad banner and the newest offers. Each load sets
 * its own flag once it succeeds, and isDataReady is true only when all three have. refreshData and
 * refreshView redraw from data already held, and destroy detaches both adapters.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.data.model.MainPrivilege;
import com.quameren.emaintain.logic.base.ResultCallback;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.MainAdPagerAdapter;
import com.quameren.emaintain.ui.adapter.ServiceListAdapter;
import com.jfeinstein.jazzyviewpager.ViewPager;

import java.util.List;

/**
 * 主页内容：城市、主车、轮播广告和最新优惠
 */
class MainView extends LinearLayout {

	final MainActivity activity;

	TextView cityText;
	private TextView carText;
	private ViewPager bannerPager;
	private ListView newsList;
	private MainAdPagerAdapter bannerAdapter;
	private ServiceListAdapter newsAdapter;

	/** 回到主页时是否需要刷新账户 */
	boolean needRefresh;

	/**
	 * These flags are set by the loads and never cleared in this class, so once a part has loaded
	 * it counts as loaded for the view's lifetime.
	 */
	private boolean carLoaded;
	private boolean bannerLoaded;
	private boolean newsLoaded;

	MainView(Context context, MainActivity activity) {
		super(context);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(context, R.layout.activity_main, this);
		cityText = (TextView) findViewById(R.id.main_selectcity_tv);
		carText = (TextView) findViewById(R.id.main_car_model_name_tv);
		bannerPager = (ViewPager) findViewById(R.id.main_ad_viewpager);
		newsList = (ListView) findViewById(R.id.newest_promotions_lv);
		bannerAdapter = new MainAdPagerAdapter(context);
		bannerPager.setAdapter(bannerAdapter);
		newsAdapter = new ServiceListAdapter(context);
		newsList.setAdapter(newsAdapter);
		// 最新优惠打开其商家，如主页的MainPageFragment
		newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the id is filled in, so BussinessDetailActivity receives a Bussiness that
				// carries just the offer's businessInfoId.
				Bussiness bussiness = new Bussiness();
				bussiness.setId(((MainPrivilege) parent.getAdapter().getItem(position)).getBusinessInfoId());
				MainView.this.activity.startActivity(new Intent(getContext(), BussinessDetailActivity.class)
						.putExtra("detail_bussiness", bussiness));
			}
		});
		cityText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainView.this.activity.startCitySelect();
			}
		});
	}

	void loadCar() {
		carText.setText(UserSessionManager.getModelName());
		// Reads the model name from UserSessionManager, so the label shows whatever the session
		// holds at the time of the call.
		carLoaded = true;
	}

	void loadBanner() {
		ApiClient.SINGLETON.getMainAds(LocationManager2.getInstance().getSelectedCity(), UserSessionManager.getModelId(), new ResultCallback() {

			@Override
			@SuppressWarnings("unchecked")
			public void onSuccess(Object data) {
				// A result that is not a list is ignored and leaves bannerLoaded false, the same
				// as an error.
				if (data instanceof List<?>) {
					bannerLoaded = true;
					bannerAdapter.setAdList((List<MainAD>) data);
				}
			}

			@Override
			public void onError(String message) {
			}
		});
	}

	void loadNews() {
		// "1" asks for the newest offers of the selected city.
		ApiClient.SINGLETON.getPrivileges(LocationManager2.getInstance().getSelectedCity(), null, null, "1", new ResultCallback() {

			@Override
			@SuppressWarnings("unchecked")
			public void onSuccess(Object data) {
				if (data instanceof List<?>) {
					newsLoaded = true;
					newsAdapter.setData((List<MainPrivilege>) data);
				}
			}

			@Override
			public void onError(String message) {
			}
		});
	}

	boolean isCarLoaded() {
		return carLoaded;
	}

	boolean isBannerLoaded() {
		return bannerLoaded;
	}

	boolean isNewsLoaded() {
		return newsLoaded;
	}

	/**
	 * All three loads must have succeeded; for example, a banner error alone keeps this false.
	 */
	boolean isDataReady() {
		return carLoaded && bannerLoaded && newsLoaded;
	}

	void refreshData() {
		// Only redraws the data the adapters already hold; no request is made.
		bannerAdapter.notifyDataSetChanged();
		newsAdapter.notifyDataSetChanged();
	}

	void refreshView() {
		// Reads the city from LocationManager2 on each call, so a changed city shows after this
		// call.
		cityText.setText(LocationManager2.getInstance().getSelectedCity());
		carText.setText(UserSessionManager.getModelName());
	}

	void destroy() {
		// Detaches both adapters; nothing is reloaded here.
		bannerPager.setAdapter(null);
		newsList.setAdapter(null);
	}
}
