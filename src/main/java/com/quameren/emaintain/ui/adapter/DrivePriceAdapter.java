/*
 * Lists a PriceDetail's time ranges in Android's two-line item, with the range above the price;
 * setPriceDetail swaps the detail and redraws the list.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.data.model.PriceDetail;

/**
 * 代驾价格表：每个时段一行，时段和价格
 */
public class DrivePriceAdapter extends BaseAdapter {

	private Context context;
	private PriceDetail detail;

	public DrivePriceAdapter(Context context) {
		this.context = context;
	}

	public void setPriceDetail(PriceDetail detail) {
		this.detail = detail;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null detail or a null range list counts as empty, so the list shows no rows until
		// setPriceDetail supplies one.
		return detail == null || detail.getTimeRanges() == null ? 0 : detail.getTimeRanges().size();
	}

	@Override
	public Object getItem(int position) {
		return detail.getTimeRanges().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are reused, so a recycled view is refilled and both texts are set every time.
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		PriceDetail.TimeRange range = detail.getTimeRanges().get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(range.getTimeRange());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(range.getPrice());
		return convertView;
	}
}
