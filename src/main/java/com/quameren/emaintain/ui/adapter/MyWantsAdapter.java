/*
 * List adapter for the user's wants, held in an EntityList. setWants replaces the list and
 * refreshes it. getView puts each want's title and remark into the two text lines of the platform
 * simple_list_item_2 layout, reusing convertView when one is given.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.UserWants;

/**
 * 我的需求列表：每行显示需求标题和备注。
 */
public class MyWantsAdapter extends BaseAdapter {

	private Context context;
	private EntityList<UserWants> wants;

	public MyWantsAdapter(Context context) {
		this.context = context;
	}

	public EntityList<UserWants> getWants() {
		return wants;
	}

	public void setWants(EntityList<UserWants> wants) {
		this.wants = wants;
		notifyDataSetChanged();
	}

	/** 位置越界时返回null */
	public UserWants getWant(int position) {
		// getCount treats a null list or null items as empty, so every position fails this check
		// then. Example: with 3 items, positions 0 to 2 pass and 3 returns null.
		if (position < 0 || position >= getCount()) {
			return null;
		}
		return wants.getItems().get(position);
	}

	@Override
	public int getCount() {
		return wants == null || wants.getItems() == null ? 0 : wants.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return getWant(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		UserWants item = getWant(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getTitle());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getRemark());
		return convertView;
	}
}
