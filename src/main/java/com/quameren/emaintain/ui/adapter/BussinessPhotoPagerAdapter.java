/*
 * Pages a set of photo URLs inside a JazzyViewPager, one inflated page per URL, each with an image
 * and a progress bar. instantiateItem inflates the page and stores its ProgressBar in the
 * ImageView's tag for PhotoLoadingListener. It then starts the asynchronous load and registers the
 * page with the pager under its position, and destroyItem later looks the page up by that
 * position. The pager is captured from the container on the first instantiateItem call, so
 * destroyItem depends on at least one page having been created first. No page state is saved or
 * restored.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quameren.emaintain.R;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.jfeinstein.jazzyviewpager.PagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class BussinessPhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private String[] photoUrls;
    private JazzyViewPager viewPager;
    private DisplayImageOptions displayOptions;
    private SimpleImageLoadingListener loadingListener = new PhotoLoadingListener(this);

    public BussinessPhotoPagerAdapter(Context context) {
        this.context = context;
        buildDisplayOptions();
    }

    private void buildDisplayOptions() {
        // Unlike the list adapters, there is no stub image; the page's progress bar shows instead
        // while loading. EXACTLY_STRETCHED scales the bitmap to the target size even if that
        // stretches it.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_comm_pic_load_failed)
                .showImageOnFail(R.drawable.ic_comm_pic_load_failed).cacheInMemory().cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    /**
     * A null array is accepted and gives zero pages.
     */
    public void setPhotoUrls(String[] photos) {
        this.photoUrls = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photoUrls == null ? 0 : photoUrls.length;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.viewpager_item_bussiness_phtotos, null);
        ImageView image = (ImageView) view.findViewById(R.id.bussphotos_img);
        ProgressBar loading = (ProgressBar) view.findViewById(R.id.bussphotos_loading);
        // The tag is how PhotoLoadingListener finds the progress bar, so it must be set before
        // displayImage starts.
        image.setTag(loading);
        ImageLoader.getInstance().displayImage(photoUrls[position], image, displayOptions, loadingListener);
        if (viewPager == null) {
            viewPager = (JazzyViewPager) container;
        }
        viewPager.addView(view);
        // Registering the view under its position lets destroyItem find it later with
        // findViewFromObject(position).
        viewPager.setObjectForPosition(view, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewPager.findViewFromObject(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // When the pager wraps a page in an OutlineContainer, the page object is the container's
        // first child; otherwise the view itself is compared.
        if (view instanceof OutlineContainer) {
            return ((OutlineContainer) view).getChildAt(0) == obj;
        } else {
            return view == obj;
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state is kept across a save and restore; restoreState
        // accordingly does nothing.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

}
