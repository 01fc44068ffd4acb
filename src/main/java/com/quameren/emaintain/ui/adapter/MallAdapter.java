/*
 * Flattens a list of pages into one list of rows. The first row of each page is a non-clickable
 * class header showing the page's class name, and the remaining rows are products. Each page's
 * getItemCount gives how many rows it takes, so getCount sums these counts. Both getItemViewType
 * and getItem walk the pages with a running offset to find which page owns a position.
 * getItemViewType also stores a header's class name in a field that getView reads right after, so
 * the two calls must stay in that order. Product rows show a name, description, point price, award
 * channel label and an asynchronously loaded image.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MallDataInfoPage;
import com.quameren.emaintain.data.model.MallInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class MallAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MallDataInfoPage> pages;
	
	protected DisplayImageOptions displayOptions;
	/**
	 * Row view types; getItemViewType returns only TYPE_CLASS and TYPE_ITEM.
	 */
	private static final int TYPE_CLASS = 0;
	private static final int TYPE_ITEM = 1;
    private static final int TYPE_DEFAULT = 2;
    
	/**
	 * Scratch value written by getItemViewType for a header position and read by the header branch
	 * of getView.
	 */
	private String className;
	
	public MallAdapter(Context context, ArrayList<MallDataInfoPage> pages) {
		this.context = context;
		this.pages = pages;
		initDisplayOptions();
	}

	private void initDisplayOptions() {
        // The same default drawable serves as stub, empty-URI and failure image, with memory and
        // disk caching and a 300 ms fade-in.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_mall_default2)
                .showImageForEmptyUri(R.drawable.ic_mall_default2)
                .showImageOnFail(R.drawable.ic_mall_default2)
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
	}
	
	@Override
	public int getItemViewType(int position) {
		if(pages == null || position < 0 || position > getCount()) {
			return TYPE_ITEM;
		}
		
		// A position is a header when it equals a page's running start offset. For example, with
		// page counts 3 and 4, positions 0 and 3 are headers and 1, 2, 4, 5 and 6 are items. A
		// page counting zero rows shares its start with the next page, and the earlier page's name
		// is used.
		int count = 0;
		for(MallDataInfoPage page : pages){
			int itemCount = page.getItemCount();
			int curIndex = position - count;
			if(curIndex == 0) {
				className = page.getMallClassName();
				return TYPE_CLASS;
			}
			count += itemCount;
		}
		return TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		// Tells the list to keep two pools of recycled views, so recycled views are handed back by
		// type.
		return 2;
	}
	
	@Override
	public int getCount() {
		int count = 0;
		if(pages != null){
			for(MallDataInfoPage page : pages){
				count += page.getItemCount();
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// A position equal to getCount passes this check and falls through the loop to return
		// null.
		if(pages == null || position < 0 || position > getCount()) {
			return null;
		}
		
		int count = 0;
		for(MallDataInfoPage page : pages){
			int itemCount = page.getItemCount();
			// curIndex is the offset inside the current page, with the header at offset 0. For
			// example, position 5 with counts 3 and 4 resolves to page two, offset 2.
			int curIndex = position - count;
			if(curIndex < itemCount) {
				return page.getItem(curIndex);
			}
			count += itemCount;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) != TYPE_CLASS;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
		case TYPE_CLASS:
			// A recycled header view is reused as is; only its class name text is refreshed.
			if(convertView == null) {
                convertView = View.inflate(context, R.layout.lv_item_mall_class_lay, null);
            }
			TextView classNameView = (TextView)convertView.findViewById(R.id.mall_class_name);
			classNameView.setText(className);
			break;

		case TYPE_ITEM:
			MallInfoHolder holder = null;
			if(convertView == null){
				convertView = View.inflate(context, R.layout.lv_item_integralmall, null);
				holder = new MallInfoHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (MallInfoHolder) convertView.getTag();
			}
			
			// The cast relies on getItem returning a MallInfo for every item position.
			MallInfo product = (MallInfo)getItem(position);
			holder.nameView.setText(product.getName());
			holder.descView.setText(product.getDescription());
			holder.codeView.setText(product.getPointPrice());
			// Channel "1" shows an exchange label and "2" a draw label. Any other value clears the
			// text, so a recycled row keeps no earlier label.
			if("1".equals(product.getAwardChannel())) {
				holder.awardView.setText("兑换");
			} else if("2".equals(product.getAwardChannel())) {
				holder.awardView.setText("抽奖");
			} else {
				holder.awardView.setText("");
			}
			
			ImageLoader.getInstance().displayImage(product.getHomeUrl(), 
					holder.imageView, displayOptions, null);
		    break;
			
		default:
			break;
		}
		    
		return convertView;
	}
	
	private static class MallInfoHolder {
		private TextView nameView;
		private TextView descView;
		private TextView codeView;
		private TextView awardView;
		private ImageView imageView;
			
		public MallInfoHolder(View rootView) {
			nameView = (TextView)rootView.findViewById(R.id.mIntegralMallName);
			descView = (TextView)rootView.findViewById(R.id.mIntegralMallDese);
			codeView = (TextView)rootView.findViewById(R.id.mIntegralMallCode);
			awardView = (TextView)rootView.findViewById(R.id.mIntegralMallawardChannel);
			imageView = (ImageView)rootView.findViewById(R.id.mIntegralMallIm);
		}
	}
}
