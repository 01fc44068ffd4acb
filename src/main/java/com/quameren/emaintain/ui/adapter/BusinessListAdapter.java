/*
 * Feeds a list of businesses into list rows, each showing a logo, name, address, star rating and
 * distance label. Callers pass the list through setBusinesses, which triggers a redraw. getView
 * then reuses recycled row views through a holder kept in the view tag and fills each row from the
 * item at its position. Logos load asynchronously through the shared image loader, using options
 * built once in the constructor. The compact flag is on by default; it hides the extra right-hand
 * views and the divider and lets the address span two lines.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Bussiness;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class BusinessListAdapter extends BaseAdapter {

	private Context context;
	private List<Bussiness> businesses;
	/**
	 * Built once and reused for every row, so each logo request shares the same placeholders,
	 * caching and decoding settings.
	 */
	private DisplayImageOptions displayOptions;
	/**
	 * Read on every getView call. setCompact does not call notifyDataSetChanged, so a change shows
	 * only as rows are bound again.
	 */
	private boolean compact = true;
	
	public BusinessListAdapter(Context context) {
		this.context = context;
		initDisplayOptions();
	}
	
	public void setBusinesses(List<Bussiness> businesses) {
		this.businesses = businesses;
		// Keeps the reference as given, so changes the caller later makes to that same list appear
		// on the next redraw.
		notifyDataSetChanged();
	}
	
	public List<Bussiness> getBusinesses() {
		return businesses;
	}
	
	private void initDisplayOptions() {
        // One loading drawable stands in while an image loads, for an empty URI and on failure.
        // RGB_565 with power-of-two sampling keeps decoded bitmaps small, and each image fades in
        // over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_lv_item_loading_default)
                .showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)
                .showImageOnFail(R.drawable.ic_lv_item_loading_default)
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
	}

	@Override
	public int getCount() {
		return businesses == null ? 0 : businesses.size();
	}

	@Override
	public Object getItem(int position) {
		return getBusiness(position);
	}
	
	public Bussiness getBusiness(int position) {
		// Returns null when no list is set; an out-of-range position on a set list throws from
		// List.get.
		return businesses == null ? null : businesses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessHolder holder = null;
		// A row is inflated only when no recycled view is offered. The holder is stored in the tag
		// so recycled rows skip the findViewById lookups.
		if(convertView == null){
			convertView = View.inflate(context, R.layout.lv_item_bussinesslist, null);
			holder = new BusinessHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BusinessHolder) convertView.getTag();
		}
		
		if(compact){
			holder.rightView2.setVisibility(View.GONE);
			holder.rightView3.setVisibility(View.GONE);
			holder.dividerView.setVisibility(View.GONE);
			holder.addressView.setSingleLine(false);
			holder.addressView.setLines(2);
		}
		
		Bussiness business = businesses.get(position);
		holder.nameView.setText(business.getName());
		holder.addressView.setText("地址：" + business.getAddress());
		
		String level = business.getLevel();
		// A null or empty level counts as zero; a non-numeric level makes Float.valueOf throw.
		if(TextUtils.isEmpty(level)){
			level = "0.0";
		}
		// Halving maps the level onto the bar; for example, level "7.0" gives 3.5 stars.
		holder.ratingBar.setRating(Float.valueOf(level)/2);
		
		String distance = business.getDistance();
		// A null or empty distance shows a fixed unknown label instead.
		if(TextUtils.isEmpty(distance)){
			holder.distanceButton.setText("未知");
		}else{
			holder.distanceButton.setText(distance);
		}
		
		ImageLoader.getInstance().displayImage(business.getLogo(), 
				holder.logoView, displayOptions, null);
		
		return convertView;
	}
	
	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	private static class BusinessHolder {
		private ImageView logoView;
		private Button distanceButton;
		private TextView nameView;
		private TextView addressView;
		private RatingBar ratingBar;
		private View rightView2;
		private View rightView3;
		private View dividerView;
		
		public BusinessHolder(View rootView) {
			logoView = (ImageView)rootView.findViewById(R.id.busslist_lv_item_pic);
			distanceButton = (Button)rootView.findViewById(R.id.busslist_lv_item_distance);
			nameView = (TextView)rootView.findViewById(R.id.busslist_lv_item_bussname);
			addressView = (TextView)rootView.findViewById(R.id.busslist_lv_item_adress);
			ratingBar = (RatingBar)rootView.findViewById(R.id.busslist_lv_item_ratingbar);
			rightView2 = rootView.findViewById(R.id.busslist_lv_right_2);
			rightView3 = rootView.findViewById(R.id.busslist_lv_right_3);
			dividerView = rootView.findViewById(R.id.busslist_lv_divider);
		}
	}
}
