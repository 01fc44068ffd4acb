/*
 * List adapter for the shops that offer a standard service. setData replaces the EntityList and
 * refreshes it. getView writes the name, then a line with address, distance and price, into
 * simple_list_item_2 and gives each row a ServiceShopClickListener. The option ids and service id
 * are fixed at construction and read by that listener.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewShopListItem;

/**
 * 标准服务的商家列表：每行显示商家名称、地址、距离和价格，点击打开商家详情（带上所选的服务和选项）。
 */
public class ServiceStandardAdapter extends BaseAdapter {

	final Context context;
	final String optionIds;
	final String serviceId;
	private EntityList<NewShopListItem> data;

	public ServiceStandardAdapter(Context context, String optionIds, String serviceId) {
		this.context = context;
		this.optionIds = optionIds;
		this.serviceId = serviceId;
	}

	public EntityList<NewShopListItem> getData() {
		return data;
	}

	public void setData(EntityList<NewShopListItem> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null || data.getItems() == null ? 0 : data.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return data.getItems().get(position);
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
		// Example for the second line: address A, distance 1.2km and price 99 give "A 1.2km ￥99".
		// A null field is printed as "null".
		NewShopListItem shop = data.getItems().get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(shop.getName());
		((TextView) convertView.findViewById(android.R.id.text2))
				.setText(shop.getAddress() + " " + shop.getDistance() + " ￥" + shop.getReservePrice());
		// A new listener is set on every bind, so a recycled row opens the shop it now shows, not
		// the shop it showed before.
		convertView.setOnClickListener(new ServiceShopClickListener(this, shop));
		return convertView;
	}
}
