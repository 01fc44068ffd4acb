/*
 * Binds a list of CarServiceinfo records to rows that each show a service name on a button with a
 * description beside it. Every button shares one click listener built around this adapter, and is
 * tagged with its row position so a click can be mapped back to a record in services. A caller's
 * OnServiceClickListener is stored through setOnServiceClickListener in a package-visible field.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarServiceinfo;

import java.util.List;

/**
 * 车辆服务的适配器
 */
public class CarServiceAdapter extends BaseAdapter {

	Context context;
	OnServiceClickListener serviceClickListener;
	private View.OnClickListener itemClickListener = new ServiceItemClickListener(this);
	/**
	 * Held by reference, not copied, and must be non-null, since getCount and getView read it
	 * directly.
	 */
	private List<CarServiceinfo> services;

	public CarServiceAdapter(Context context, List<CarServiceinfo> services) {
		this.context = context;
		this.services = services;
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int position) {
		return services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_item_dialog_service, null);
			holder = new ServiceViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ServiceViewHolder) convertView.getTag();
		}

		CarServiceinfo service = services.get(position);
		holder.actionButton.setText(service.getServiceName());
		holder.descView.setText(service.getServiceDesc());
		// The position tag lets the shared listener tell which row's button was pressed; it is
		// reset on every bind because a recycled view keeps its old tag.
		holder.actionButton.setTag(position);
		holder.actionButton.setOnClickListener(itemClickListener);

		return convertView;
	}

	public void setOnServiceClickListener(OnServiceClickListener listener) {
		serviceClickListener = listener;
	}

	private static class ServiceViewHolder {
		public TextView descView;
		public Button actionButton;

		public ServiceViewHolder(View convertView) {
			descView = (TextView) convertView.findViewById(R.id.car_item_decs);
			actionButton = (Button) convertView.findViewById(R.id.but_item_name);
		}
	}

	public interface OnServiceClickListener {
		void onServiceClicked();
	}
}
