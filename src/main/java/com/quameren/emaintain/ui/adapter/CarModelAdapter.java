/*
 * Backs a car-model list in which an entry with an empty id is shown as a group heading and any
 * other entry as a name row. setModels swaps the list and redraws, and setMinHeight sets the least
 * height given to name rows when they are next bound.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ModelCheXing;

import java.util.List;

public class CarModelAdapter extends BaseAdapter {

	Context context;
	List<ModelCheXing> models;
	/**
	 * Stays 0 until setMinHeight is called, which means no minimum height.
	 */
	private int minHeight;

	public CarModelAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return models == null ? 0 : models.size();
	}

	@Override
	public Object getItem(int position) {
		return getModelAt(position);
	}

	public ModelCheXing getModelAt(int position) {
		return models == null ? null : models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setModels(List<ModelCheXing> models) {
		this.models = models;
		notifyDataSetChanged();
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Entries with a null id report disabled, so the list does not offer them as choices.
		return getModelAt(position).getId() == null ? false : true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarModelViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_item_selectchexing,
					null);
			holder = new CarModelViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CarModelViewHolder) convertView.getTag();
		}

		ModelCheXing m = models.get(position);
		// TextUtils.isEmpty is true for both a null and an empty id, so either one makes the row a
		// heading.
		if (TextUtils.isEmpty(m.getId())) {
			holder.groupText.setVisibility(View.VISIBLE);
			holder.nameText.setVisibility(View.GONE);
			holder.groupText.setText(m.getName());
		} else {
			holder.nameText.setVisibility(View.VISIBLE);
			holder.groupText.setVisibility(View.GONE);
			holder.nameText.setText(m.getName());
			holder.nameText.setMinimumHeight(minHeight);
		}

		return convertView;
	}
	
	
	public void setMinHeight(int minHeight){
		// No redraw is requested here, so rows already on screen keep their old minimum until they
		// are bound again.
		this.minHeight = minHeight;
	}

	private static class CarModelViewHolder {
		TextView groupText;
		TextView nameText;

		public CarModelViewHolder(View convertView) {
			groupText = (TextView) convertView
					.findViewById(R.id.selCheXing_lv_item_chexing_group);
			nameText = (TextView) convertView
					.findViewById(R.id.selCheXing_lv_item_chexingName);
		}
	}
}
