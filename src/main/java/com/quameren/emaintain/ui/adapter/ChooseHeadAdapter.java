/*
 * Shows a set of head-image drawables and marks one as chosen. The drawable ids come from
 * setImageResIds, and a row is marked when its position equals the head id from
 * UserSessionManager, so that id works as an index into this array.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;

public class ChooseHeadAdapter extends BaseAdapter {

	public static final String TAG = "ChooseHeadAdapter";

	private Context context;
	private int[] imageResIds;

	public ChooseHeadAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Must be called before the adapter is attached, because getCount reads the array's length;
	 * the call also redraws the list.
	 */
	public void setImageResIds(int[] resIds) {
		this.imageResIds = resIds;
		notifyDataSetChanged();
	}
	
	public int[] getImageResIds(){
		return imageResIds;
	}

	@Override
	public int getCount() {
		return imageResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return imageResIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeadViewHolder headHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.gv_item_choosehead, null);
			headHolder = new HeadViewHolder(convertView);
			convertView.setTag(headHolder);
		} else {
			headHolder = (HeadViewHolder) convertView.getTag();
		}

		headHolder.imageView.setBackgroundResource(imageResIds[position]);

		// Checked on every bind, so a recycled view loses the mark unless its new position is the
		// chosen one; with head id 2, only position 2 shows it.
		if (position == UserSessionManager.getHeadId() ) {
			headHolder.checkedView.setVisibility(View.VISIBLE);
		} else {
			headHolder.checkedView.setVisibility(View.GONE);
		}

		return convertView;
	}

	private class HeadViewHolder {
		public ImageView imageView;
		public ImageView checkedView;

		public HeadViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.head_iv);
			checkedView = (ImageView) view.findViewById(R.id.ischoose_iv);
		}
	}
}
