/*
 * Lists drivers with avatar, name, trip count, years of driving, status, distance, star rating and
 * a booking button. getView recycles rows through a view holder and loads avatars asynchronously
 * with Universal Image Loader, using options built once in the constructor. Each booking button is
 * tagged with its driver, so the single shared DriverClickListener can tell which driver was
 * tapped.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.ui.widget2.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class DriverAdapter extends BaseAdapter {

    /**
     * One instance serves every row. It finds the driver through the tapped view's tag and uses
     * this adapter's context field.
     */
    private View.OnClickListener clickListener = new DriverClickListener(this);

    private List<Driver> drivers;
    private DisplayImageOptions displayOptions;
    private SimpleImageLoadingListener imageLoadingListener = new DriverImageLoadingListener(this);

    /**
     * Package-private because DriverClickListener starts activities and shows the login dialog
     * with it.
     */
    Context context;

    public DriverAdapter(Context ctx) {
        context = ctx;
        initDisplayOptions();
    }

    @Override
    public int getCount() {
        return drivers == null ? 0 : drivers.size();
    }

    public Driver getDriverAt(int position) {
        // Only the list itself is null-checked; an out-of-range position throws from List.get.
        return null == drivers ? null : drivers.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getDriverAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDrivers(List<Driver> drivers) {
        this.drivers = drivers;
        notifyDataSetChanged();
    }

    public List<Driver> getDrivers() {
        return drivers;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DriverViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.lv_item_driver, null);
            holder = new DriverViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (DriverViewHolder) view.getTag();
        }

        Driver driver = getDriverAt(position);
        holder.nameView.setText(driver.getName());
        // Labels wrap the raw values in Chinese text; for example, a count of 12 shows as 代驾:12次.
        holder.timesView.setText("代驾:" + driver.getCishu() + "次");
        holder.ageView.setText("驾龄:" + driver.getJialin() + "年");
        String state = driver.getState();
        holder.stateView.setText(state);
        // Only the exact status text 空闲中 (idle) gets the green color; null or any other text gets
        // grey. Both branches set a color because a recycled row would otherwise keep the previous
        // driver's color.
        if ("空闲中".equals(state)) {
            holder.stateView.setTextColor(context.getResources().getColor(
                    R.color.col34cc89));
        } else {
            holder.stateView.setTextColor(context.getResources().getColor(
                    R.color.colA0A097));
        }
        holder.distanceView.setText("距离" + driver.getJuli());

        // The load runs asynchronously; the stub drawable shows until it finishes, and the same
        // drawable is shown for an empty URI or a failure.
        ImageLoader.getInstance().displayImage(driver.getPic(),
                holder.headImage, displayOptions, imageLoadingListener);
        // The tag is rewritten on every bind, so a recycled row points at its current driver.
        holder.orderView.setTag(driver);
        holder.orderView.setOnClickListener(clickListener);

        // Float.valueOf throws on null or non-numeric text; in that case the bar is left as it
        // was.
        try {
            holder.ratingBar.setRating(Float.valueOf(driver.getXinji()));
        } catch (Exception e) {
            // 星级无法解析时忽略
        }

        return view;
    }

    /**
     * Built once per adapter. The default loading drawable stands in while loading, for empty URIs
     * and on failure. Bitmaps are cached in memory and on disk, downsampled by powers of two,
     * decoded as RGB_565 (2 bytes per pixel instead of 4) and faded in over 300 ms.
     */
    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_lv_item_loading_default)
                .showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)
                .showImageOnFail(R.drawable.ic_lv_item_loading_default)
                        // 在内存中缓存当前图
                .cacheInMemory()
                        // 本地磁盘缓存
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        // Bitmap 编码方式
                .bitmapConfig(Bitmap.Config.RGB_565)
                        // 图片淡入显示
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    /**
     * Caches a row's child views so each bind skips findViewById.
     */
    private static class DriverViewHolder {
        CircleImageView headImage;
        TextView nameView;
        TextView timesView;
        TextView ageView;
        TextView stateView;
        TextView distanceView;
        TextView orderView;
        RatingBar ratingBar;

        public DriverViewHolder(View view) {
            headImage = (CircleImageView) view.findViewById(R.id.driver_head_img);
            nameView = (TextView) view.findViewById(R.id.driver_name);
            timesView = (TextView) view.findViewById(R.id.driver_times);
            ageView = (TextView) view.findViewById(R.id.driver_age);
            stateView = (TextView) view.findViewById(R.id.driver_state);
            distanceView = (TextView) view.findViewById(R.id.distance);
            orderView = (TextView) view.findViewById(R.id.driver_order);
            ratingBar = (RatingBar) view.findViewById(R.id.driver_star);
        }


    }

}
