/*
 * Backs a grid of title buttons, each with a text and an icon that switches to its selected
 * version for the one index set by setSelectedIndex. setData must run before the grid draws, since
 * it supplies the titles and icon arrays and creates the inflater that getView uses.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;

public class TitleButtonAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private String[] titles = null;
	private int[] normalIcons = null;
	private int[] selectedIcons = null;
	/**
	 * Starts at 0, so the first button is drawn selected until setSelectedIndex changes it.
	 */
	private int selectedIndex = 0;
	private Context context;
	
	public TitleButtonAdapter(Context context){
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return titles == null ? 0:titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles == null ? null:titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Both icon arrays are indexed by position, so each must be at least as long as titles. No
	 * redraw is requested here.
	 */
	public void setData(String[] ttitles,int[] normalIcons,int[] selected){
		this.titles = ttitles;
		this.normalIcons = normalIcons;
		this.selectedIcons = selected;
		inflater   = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setSelectedIndex(int index){
		this.selectedIndex = index;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleButtonViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.gv_item_busslist_title_btn, null);
			holder = new TitleButtonViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (TitleButtonViewHolder)convertView.getTag();
		}

		
		if(position == selectedIndex){
			// Inside this branch selectedIndex equals position, so this picks the selected icon
			// for this row.
			holder.iconImage.setImageResource(selectedIcons[selectedIndex]);	
		}else{
			holder.iconImage.setImageResource(normalIcons[position]);
		}
		holder.titleText.setText(titles[position]);
		
		return convertView;
	}

	private static class TitleButtonViewHolder{
		private TextView titleText;
		private ImageView iconImage;
		public TitleButtonViewHolder(View convertView){
			titleText = (TextView)convertView.findViewById(R.id.text);
			iconImage = (ImageView)convertView.findViewById(R.id.img);
		}
	}
}
