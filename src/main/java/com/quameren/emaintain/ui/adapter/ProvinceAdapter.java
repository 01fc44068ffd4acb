/*
 * Supplies grid cells for choosing a province, each showing a name read from a map under
 * KEY_PROVINCE_NAME and a background that marks the selected one. setProvinces stores the data and
 * also fetches the layout inflater, so it must be called before the first getView.
 * setSelectedProvince triggers a redraw so the highlight moves.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;

import java.util.List;
import java.util.Map;

public class ProvinceAdapter extends BaseAdapter {
	
	private Context context;
	private List<Map<String,String>> provinces = null;
	/**
	 * Must stay non-null, since getView calls equals on it; setSelectedProvince must not be given
	 * null.
	 */
	private String selectedProvince = "";
	private LayoutInflater inflater;
	/**
	 * Key under which each province map holds its display name; callers building the maps must use
	 * it.
	 */
	public final static String KEY_PROVINCE_NAME = "province_name";
	
	public ProvinceAdapter(Context context) {
		this.context = context;
	}
	
	public void setProvinces(List<Map<String,String>> provinces) {
		this.provinces = provinces;
		// The inflater is set only here, so getView depends on this call having run.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public String getSelectedProvince() {
		return selectedProvince;
	}

	public void setSelectedProvince(String selectedProvince) {
		this.selectedProvince = selectedProvince;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return provinces == null ? 0 : provinces.size();
	}

	@Override
	public Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvinceHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.gv_item_choose_province, null);
			holder = new ProvinceHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ProvinceHolder) convertView.getTag();
		}
		
		Map<String,String> province = provinces.get(position);
		// A null map leaves the recycled cell's previous text and background untouched.
		if(province != null){
			String name = province.get(KEY_PROVINCE_NAME);
			holder.nameView.setText(name);
			// Exact, case-sensitive match: every cell whose name equals the selection gets the
			// pressed background, and the rest get the normal one.
			if(selectedProvince.equals(name)){
				convertView.setBackgroundResource(R.drawable.bg_province_select_down);
			}else{
				convertView.setBackgroundResource(R.drawable.bg_province_select_normal);
			}
		}
		return convertView;
	}
	
	private static class ProvinceHolder {
		private TextView nameView;
		
		public ProvinceHolder(View rootView){
			nameView = (TextView)rootView.findViewById(R.id.province_name_tv);
		}
	}

}
