/*
 * Feeds self-check items to a grid, each cell showing the item's name, description and picture
 * over a background tinted from a five-colour palette. The item list comes in through the
 * constructor and is read directly by getCount, getItem and getView. Cells reuse their inflated
 * views through a holder kept in the view tag. Pictures load asynchronously, using options built
 * once in the constructor.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarSelfdetectionInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

/**
 * 车辆自检项的GridView适配器
 */
public class CarSelfCheckGridAdapter extends BaseAdapter {

    private Activity activity;
    private List<CarSelfdetectionInfo> items;
    private DisplayImageOptions imageOptions;

    /**
     * These are colour resource ids rather than colours; each one is resolved through the cell's
     * resources when the cell is bound.
     */
    private int[] colorPalette = new int[] { R.color.col4A90E2, R.color.col56D199, R.color.colFF6138, R.color.colED87d7, R.color.colF5A623 };

    public CarSelfCheckGridAdapter(Activity activity, List<CarSelfdetectionInfo> items) {
        this.activity = activity;
        this.items = items;
        initImageOptions();
    }

    private void initImageOptions() {
        // Loading, an empty URI and a failed load all show the generic self-check icon.
        imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_car_self)
                .showImageForEmptyUri(R.drawable.ic_car_self).showImageOnFail(R.drawable.ic_car_self).cacheInMemory()
                .cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for positions at or past the end of the list, and when no list was given.
        return items != null && items != null && position < items.size() ? items.get(position) : null;
    }

    public List<CarSelfdetectionInfo> getItems() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.gv_item_carself, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Unlike getItem, this indexes the list directly, so it relies on getCount having kept the
        // position in range.
        CarSelfdetectionInfo item = items.get(position);
        holder.nameText.setText(item.getSelfInspectionItemName());
        holder.descText.setText(item.getDescription());
        holder.descText.setAlpha(160);
        ImageLoader.getInstance().displayImage(item.getPicUrl(), holder.picImage, imageOptions);

        // The cell layout's background must be a GradientDrawable or this cast throws; only its
        // fill colour is changed.
        GradientDrawable backgroudGradient = (GradientDrawable) holder.itemLayout.getBackground();
        // Positions past the end of the palette wrap around: position 7 gives 7 % 5 = 2, the third
        // colour, while positions 0 to 4 index the palette directly. The modulus is the palette
        // length written as a literal, so the two must change together.
        if (position >= colorPalette.length) {
            backgroudGradient.setColor(holder.itemLayout.getResources().getColor(colorPalette[position % 5]));
        } else {
            backgroudGradient.setColor(holder.itemLayout.getResources().getColor(colorPalette[position]));
        }
        return convertView;
    }

    private static class ViewHolder {
        public TextView nameText;
        public TextView descText;
        public ImageView picImage;
        public ImageView nextImage;
        public RelativeLayout itemLayout;

        public ViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.car_slft_name);
            descText = (TextView) view.findViewById(R.id.car_slft_dese);
            picImage = (ImageView) view.findViewById(R.id.car_gv_icon);
            nextImage = (ImageView) view.findViewById(R.id.car_gv_next);
            itemLayout = (RelativeLayout) view.findViewById(R.id.car_self_lay);
        }
    }

}
