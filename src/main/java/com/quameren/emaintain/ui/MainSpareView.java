/*
 * Backup home page: it inflates its layout, then fills the top menu and two news titles from
 * OutServiceslInfos, which are taken from OutServicesHandler's cache or fetched anew. Tapping a
 * title opens that news item in WebViewActivity, using the list last passed to showInfos. refresh
 * reloads only the top menu.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.OutServicesHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.OutServiceslInfos;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.cv.MainTopMenuContent;

import java.util.List;

/**
 * 备用主页：顶部菜单和最新两条资讯
 */
class MainSpareView extends LinearLayout {

	final MainSpareActivity activity;

	private MainTopMenuContent topMenu;
	private TextView news1Title;
	private TextView news2Title;

	/** 显示中的资讯 */
	private List<News> shownNews;

	/** 资讯标题打开所显示的资讯详情，如MainSpareFragment */
	private OnClickListener newsListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Title one maps to index 0 and title two to index 1; for example, with a single news
			// item a tap on the second title fails the size check (1 > 1) and does nothing.
			if (shownNews != null && shownNews.size() > (v == news1Title ? 0 : 1)) {
				News news = shownNews.get(v == news1Title ? 0 : 1);
				Intent intent = new Intent(getContext(), WebViewActivity.class);
				intent.putExtra("KEY_TITLE", "资讯详情");
				intent.putExtra("url", news.getContentUrl());
				activity.startActivity(intent);
			}
		}
	};

	MainSpareView(Context context, MainSpareActivity activity) {
		super(context);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(context, R.layout.activity_main_spare, this);
		topMenu = (MainTopMenuContent) findViewById(R.id.main_spare_maintop_menu_lay);
		news1Title = (TextView) findViewById(R.id.main_spare_carnews1_title);
		news2Title = (TextView) findViewById(R.id.main_spare_carnews2_title);
		news1Title.setOnClickListener(newsListener);
		news2Title.setOnClickListener(newsListener);
	}

	/** 刷新顶部菜单 */
	void refresh() {
		topMenu.loadData();
	}

	/** force时重新请求服务信息，否则先用缓存 */
	void refreshUI(boolean force) {
		// saveState runs before the services are read, whether they come from the cache or from a
		// request.
		activity.saveState();
		// With no cached infos the request is made even when force is false.
		if (force || !OutServicesHandler.hasOutServicesInfos()) {
			ApiClient.SINGLETON.getOutServicesInfos(UserSessionManager.getMainCarDetail().getCarInfoId(),
					UserSessionManager.getSessionId(), UserSessionManager.getCustomerId(), null, new OutServicesHandler() {
						@Override
						protected void onOutServicesLoaded(OutServiceslInfos infos) {
							showInfos(infos);
						}
					});
		} else {
			showInfos(OutServicesHandler.getOutServicesInfos());
		}
	}

	private void showInfos(OutServiceslInfos infos) {
		topMenu.bindServicesInfo(infos);
		// A null infos sets shownNews to null, so no title tap opens anything.
		List<News> news = infos == null ? null : infos.getLatestInformations();
		shownNews = news;
		// Titles are only ever set, never cleared: when fewer than two items arrive, a title keeps
		// its earlier text.
		if (news != null && news.size() > 0) {
			news1Title.setText(news.get(0).getTitle());
		}
		if (news != null && news.size() > 1) {
			news2Title.setText(news.get(1).getTitle());
		}
	}
}
