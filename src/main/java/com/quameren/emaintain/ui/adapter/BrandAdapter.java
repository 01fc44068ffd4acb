/*
 * Feeds a brand-picker list in which each Brand becomes one row, and a Brand with a null id is
 * drawn as a plain section label instead of a logo-and-name row. The caller supplies the list
 * through setBrands and marks the chosen row through setSelectedPosition. Both trigger a redraw,
 * and getView reads the list, the selected index and the shared image options on every bind. Taps
 * on a row go to the listener passed to the constructor, which can recover the row's Brand from
 * the view tag.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Brand;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class BrandAdapter extends BaseAdapter{

	private List<Brand> brands;
	private Context context;
	private DisplayImageOptions displayOptions;
	private View.OnClickListener clickListener;
	/**
	 * -1 matches no position, so no row shows the marker until setSelectedPosition is called.
	 */
	int selectedPosition = -1;//当前选择项
	
	public BrandAdapter(Context context,View.OnClickListener clickListener){
		this.context = context;
		this.clickListener = clickListener;
		initDisplayOptions();
	
	}
	
	public BrandAdapter(Context context){
		this.context = context;
		initDisplayOptions();
	}
	
	@Override
	public int getCount() {
		return brands == null ? 0:brands.size();
	}

	@Override
	public Object getItem(int position) {
		return getBrandAt(position);
	}

	public Brand getBrandAt(int position){
		// There is no bounds check, so once a list is set an out-of-range position throws from
		// List.get.
		return brands == null ? null:brands.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setBrands(List<Brand> dBrands){
		this.brands = dBrands;
		notifyDataSetChanged();
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Label rows with a null id report disabled, so the list does not treat them as selectable
		// entries.
		return getBrandAt(position).getId() == null ? false : true;
	}
	
	/**
	 * Built once per adapter and reused for every logo request, and all three placeholder states
	 * use the same default logo.
	 */
	private void initDisplayOptions() {
		displayOptions = new DisplayImageOptions.Builder()
								.showStubImage(R.drawable.ic_carlogo_def)// 加载中图
								.showImageForEmptyUri(R.drawable.ic_carlogo_def)// uri 为空
								.showImageOnFail(R.drawable.ic_carlogo_def)// 失败
								.cacheInMemory()// 开启内存缓存
								.cacheOnDisc()// 开启硬盘缓存
								.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//缩放比例
								.bitmapConfig(Bitmap.Config.RGB_565)//解码策略
								.displayer(new FadeInBitmapDisplayer(350)).build();// 设置渐现
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandViewHolder holder;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.lv_item_selectbrand, null);
			holder = new BrandViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (BrandViewHolder)convertView.getTag();
		}
		
		Brand b = brands.get(position);
		// The Brand is tagged under the layout's own id so the click listener can read it back
		// with getTag(R.id.selBrand_lv_item_LL). Label rows get the tag and the listener too.
		holder.itemLayout.setTag(R.id.selBrand_lv_item_LL, b);
		holder.itemLayout.setOnClickListener(clickListener);
		if(b.getId() == null){
			// Label rows hide the marker with GONE. Brand rows below use INVISIBLE, which keeps
			// the marker's space in the layout.
			holder.selectedMarker.setVisibility(View.GONE);
			holder.tabText.setVisibility(View.VISIBLE);
			holder.nameText.setVisibility(View.GONE);
			holder.iconLayout.setVisibility(View.GONE);
			holder.tabText.setText(b.getName());
		}else{
			// Every visibility is set again on each bind because a recycled view may last have
			// shown a label row.
			holder.iconLayout.setVisibility(View.VISIBLE);
			holder.nameText.setVisibility(View.VISIBLE);
			holder.tabText.setVisibility(View.GONE);
			holder.nameText.setText(b.getName());
			ImageLoader.getInstance().displayImage(b.getLogo(), holder.logoImage, displayOptions, null);
				
			if(position == selectedPosition){
				holder.selectedMarker.setVisibility(View.VISIBLE);
			}else{
				holder.selectedMarker.setVisibility(View.INVISIBLE);
			}
		}
		
		return convertView;
	}
	
	public void setSelectedPosition(int position){
		this.selectedPosition = position;
		this.notifyDataSetChanged();
	}
	
	private static class BrandViewHolder{
		private LinearLayout itemLayout;
		private View iconLayout;
		private ImageView logoImage;
		private View selectedMarker;
		private TextView tabText;
		private TextView nameText;
		public BrandViewHolder(View v){
			itemLayout = (LinearLayout)v.findViewById(R.id.selBrand_lv_item_LL);
			iconLayout = v.findViewById(R.id.selBrand_lv_item_icolay);
			logoImage = (ImageView)v.findViewById(R.id.selBrand_lv_item_brandIco);
			selectedMarker = v.findViewById(R.id.selBrand_lv_item_selstate_marker);
			tabText = (TextView)v.findViewById(R.id.selBrand_lv_item_brand_tab);
			nameText = (TextView)v.findViewById(R.id.selBrand_lv_item_brandName);
		}
	}
}
