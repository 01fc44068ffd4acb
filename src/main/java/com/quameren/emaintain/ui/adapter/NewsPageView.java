/*
 * ListView for one news page, built once in its constructor from the pager adapter's newsGroups
 * map. Each group under the given id adds a day row followed by its news titles, and all rows are
 * shown as plain text.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.NewsGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the news pager: the day of each group of the page's id, followed by its news titles.
 */
class NewsPageView extends ListView {

	NewsPageView(NewsViewPagerAdapter pagerAdapter, Activity activity, String informationId) {
		super(activity);
		List<String> rows = new ArrayList<String>();
		// A missing map, id or item list gives an empty page. Example: two groups holding 2 and 1
		// news give 5 rows: day, title, title, day, title.
		EntityList<NewsGroup> groups = pagerAdapter.newsGroups == null ? null : pagerAdapter.newsGroups.get(informationId);
		if (groups != null && groups.getItems() != null) {
			for (NewsGroup group : groups.getItems()) {
				rows.add(group.getDay());
				if (group.getInformations() != null) {
					for (News news : group.getInformations()) {
						rows.add(news.getTitle());
					}
				}
			}
		}
		setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
	}
}
