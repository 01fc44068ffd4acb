/*
 * Feeds a looping pager of home-page ad images. getCount reports an effectively endless size, and
 * instantiateItem folds each pager position back into the ad list. It tags the image with the
 * folded index, which the shared click listener uses to pick the ad. A fresh page is inflated for
 * each position and removed from the container on destroy.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MainAD;
import com.jfeinstein.jazzyviewpager.PagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

/**
 * 首页广告适配器
 */
public class MainAdPagerAdapter extends PagerAdapter {

    /**
     * One listener instance is shared by all pages; it reads the index tagged on the image.
     */
    private View.OnClickListener clickListener = new MainAdClickListener(this);

    private DisplayImageOptions displayOptions;

    Context context;
    List<MainAD> adList;

    public MainAdPagerAdapter(Context context) {
        this.context = context;
        initDisplayOptions();
    }

    public MainAdPagerAdapter(Context context, List<MainAD> adList) {
        this.context = context;
        this.adList = adList;
        initDisplayOptions();
    }

    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Only stores the list; no refresh is triggered here, so the pager shows the new ads only when
     * refreshed elsewhere.
     */
    public void setAdList(List<MainAD> adList) {
        this.adList = adList;
    }

    public List<MainAD> getAdList(){
        return adList;
    }

    /**
     * Reports Integer.MAX_VALUE for any non-empty list so the pager seems endless; instantiateItem
     * wraps positions back into the list.
     */
    @Override
    public int getCount() {
        //循环滚动
        return isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the pager position into the list: with 3 ads, position 7 becomes 7 % 3 = 1. The
        // list is non-empty here because getCount is 0 otherwise.
        position = position % adList.size();
        View view = View.inflate(context, R.layout.viewpager_item_main_ad, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.main_ad_img);
        // The folded index is tagged, not the raw pager position, so the listener can index adList
        // directly.
        imageView.setTag(position);
        imageView.setOnClickListener(clickListener);

        String img = adList.get(position).getAdPicAddress();
        ImageLoader.getInstance().displayImage(img, imageView, displayOptions, null);

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the inflated view itself, as returned by instantiateItem, so an
        // identity check matches a page to its view.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public boolean isEmpty(){
        // True for a null list or one of size zero; getCount uses this to report no pages.
        return adList == null || adList.size() < 1;
    }

}
