/*
 * Shows MainAD pictures in an effectively endless pager. Whenever ads exist, getCount is
 * Integer.MAX_VALUE, and instantiateItem folds each position back onto the list by remainder. Each
 * page's ImageView carries its ad's list index as its tag and shares one click listener built
 * around this adapter. Images load through the shared image loader with fixed display options.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MainAD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class NewMainADAdapter extends PagerAdapter{

	private DisplayImageOptions displayOptions;
	Context context;
	List<MainAD> ads;
	
	/**
	 * One listener instance handles clicks on every page; the ImageView tag tells which ad was
	 * tapped.
	 */
	private View.OnClickListener clickListener = new MainADClickListener(this);
	
	public NewMainADAdapter(Context context){
		this.context = context;
		initDisplayOptions();
	}
	
	public NewMainADAdapter(Context context,List<MainAD> items){
		this.context = context;
		this.ads = items;
		initDisplayOptions();
	}
	
	/**
	 * Stretches each image to the view's exact size, caches it in memory and on disc, decodes it
	 * as RGB_565 and fades it in over 300 ms; there is no placeholder drawable.
	 */
	private void initDisplayOptions(){
		displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory()
			.cacheOnDisc()
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new FadeInBitmapDisplayer(300))
			.build();
	}
	
	/**
	 * Only replaces the list; the pager is not notified, so callers must call notifyDataSetChanged
	 * for the change to appear.
	 */
	public void setAds(List<MainAD> items){
		this.ads = items;
	}
	
	public List<MainAD> getAds(){
		return this.ads;
	}
	
	// Endless paging; positions wrap around the ad list
	@Override
	public int getCount() {
		return ads == null || ads.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With 4 ads, position 10 maps to 10 % 4 = 2; the list is non-empty whenever the pager
		// asks for a page.
		final int realPosition=position % ads.size();
		
		final View view=View.inflate(context, R.layout.viewpager_item_main_ad, null);
		
		final ImageView imgView=(ImageView) view.findViewById(R.id.main_ad_img);
		// Stores the wrapped list index, not the pager position, so the click listener gets an
		// index valid for ads.
		imgView.setTag(realPosition);
		imgView.setOnClickListener(clickListener);
		
		final String uri=ads.get(realPosition).getAdPicAddress();
		// No loading listener is given, unlike the comment photo pager.
		ImageLoader.getInstance().displayImage(uri, imgView, displayOptions,null);
		
		container.addView(view);
		return view;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
	
	/**
	 * Mirrors the zero case of getCount: true for a null or empty list.
	 */
	public boolean isEmpty(){
		return ads==null||ads.size()<1;
	}

}
