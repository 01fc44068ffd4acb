/*
 * List adapter for want types. setData replaces the list and refreshes it, and each row shows one
 * type's title in simple_list_item_1.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.data.model.UserWantsType;

import java.util.List;

/**
 * 需求类型列表：每行显示类型标题。
 */
public class WantsTypeAdapter extends BaseAdapter {

	private Context context;
	private List<UserWantsType> wantsTypes;

	public WantsTypeAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<UserWantsType> wantsTypes) {
		this.wantsTypes = wantsTypes;
		notifyDataSetChanged();
	}

	/** 位置越界时返回null */
	public UserWantsType getWantsType(int position) {
		// getCount returns 0 for a null list, so every position returns null then. Example: with 2
		// types, both -1 and 2 give null.
		if (position < 0 || position >= getCount()) {
			return null;
		}
		return wantsTypes.get(position);
	}

	@Override
	public int getCount() {
		return wantsTypes == null ? 0 : wantsTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return getWantsType(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(getWantsType(position).getTitle());
		// The list asks for rows only below getCount, where getWantsType returns a type.
		return convertView;
	}
}
