/*
 * Shows a swipeable, effectively endless pager of zoomable photos loaded by URL. setPhotos stores
 * the URL array and refreshes the pager. Whenever photos exist, getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each page position onto the array by remainder. Each
 * page inflates its own layout, stores the page's loading ProgressBar as the PhotoView's tag, and
 * hands the view to the shared image loader with one listener built around this adapter.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.quameren.emaintain.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import uk.co.senab.photoview.PhotoView;

public class CommentPhotosAdapter extends PagerAdapter {
	
	private Context context;
	private DisplayImageOptions displayOptions;
	/**
	 * A single listener instance serves every page and is handed this adapter when the field is
	 * initialised.
	 */
	private SimpleImageLoadingListener loadingListener 
				= new CommentPhotosLoadingListener(this);
	
	private String[] photoUrls;
	
	public CommentPhotosAdapter(Context context){
		this.context=context;
		initDisplayOptions();
	}
	
	/**
	 * Uses a placeholder while loading or on failure and a separate drawable for an empty URI.
	 * Images are cached in memory and on disc, downsampled by powers of two, decoded as RGB_565
	 * (two bytes per pixel instead of four), and faded in over 300 ms.
	 */
	private void initDisplayOptions(){
		displayOptions=new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.ic_commentlist_item_photo_def)
			.showImageForEmptyUri(R.drawable.ic_comm_pic_load_failed)
			.showImageOnFail(R.drawable.ic_commentlist_item_photo_def)
			.cacheInMemory()
			.cacheOnDisc()
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new FadeInBitmapDisplayer(300))
			.build();
	}
	
	public void setPhotos(final String[] photos){
		this.photoUrls=photos;
		notifyDataSetChanged();
	}
	
	// Endless paging; positions wrap around the photo array
	@Override
	public int getCount() {
		return photoUrls==null || photoUrls.length==0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Wraps the huge pager position onto the array; with 3 photos, position 7 gives 7 % 3 = 1.
		// getCount is zero for a null or empty array, so the divisor is never zero here.
		final int realPosition=position%photoUrls.length;
		
		final View view=View.inflate(context, R.layout.viewpager_item_comment_phtotos, null);
		final PhotoView imgView=(PhotoView) view.findViewById(R.id.comment_photos_img);
		imgView.setTag((ProgressBar) view.findViewById(R.id.comment_photos_loading));
		
		final String photoUrl=photoUrls[realPosition];
		ImageLoader.getInstance().displayImage(photoUrl, imgView, displayOptions, loadingListener);
		
		// The inflated page is both added to the container and returned as the page key, which is
		// what the identity check in isViewFromObject expects.
		container.addView(view);
		return view;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

}
