/*
 * Backs a ViewPager of news pages from a two-column table: each row holds a page title at index 0
 * and an id at index 1, and the row count is the page count. Each page is a NewsPageView built
 * from the row's id, added to the container and returned as its own key.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewsGroup;

import java.util.Map;

/**
 * 资讯中心列表
 */
public class NewsViewPagerAdapter extends PagerAdapter {
	Activity activity;
	private String[][] titleAndIds;

	Map<String, EntityList<NewsGroup>> newsGroups;

	public NewsViewPagerAdapter(Activity activity, String[][] titleAndIds, Map<String, EntityList<NewsGroup>> newsGroups) {
		this.activity = activity;
		this.titleAndIds = titleAndIds;
		this.newsGroups = newsGroups;
	}

	@Override
	public int getCount() {
		return titleAndIds.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key object, so the check is plain identity.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titleAndIds[position][0];
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		NewsPageView view = new NewsPageView(this, activity, titleAndIds[position][1]);
		container.addView(view);
		return view;
	}
}
