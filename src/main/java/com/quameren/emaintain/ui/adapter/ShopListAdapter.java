/*
 * Shows shops as list rows with name, address, distance, logo and a phone icon. setShops stores
 * the list and redraws it. getView inflates a new row or reuses a recycled one through a tagged
 * ViewHolder and fills the text fields. It loads the logo through the shared ImageLoader and
 * attaches a CallShopClickListener for the shop. That listener and its DialTelCallback read this
 * adapter's context to build the dialog and start dialing.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CardSupportShop;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {

    /**
     * Null until setShops is called; getCount, getItem and getShop then treat it as no shops.
     */
    private List<CardSupportShop> shops;
    /**
     * Package-visible so CallShopClickListener and DialTelCallback can build the dialog and start
     * the dial activity with it.
     */
    Context context;
    private DisplayImageOptions displayOptions;

    /**
     * Passed to every logo load; its completion override only calls the base listener.
     */
    private SimpleImageLoadingListener imageLoadingListener = new SimpleImageLoadingListener() {

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            super.onLoadingComplete(imageUri, view, loadedImage);
        }
    };

    public ShopListAdapter(Context context) {
        this.context = context;
        initDisplayOptions();
    }

    private void initDisplayOptions() {
        // Uses the same loading drawable while loading, for an empty URI and on failure. Bitmaps
        // are cached in memory and on disk, downsampled by powers of two, decoded as RGB_565 and
        // faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_lv_item_loading_default)
                .showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)
                .showImageOnFail(R.drawable.ic_lv_item_loading_default).cacheInMemory().cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public int getCount() {
        return shops != null ? shops.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getShop(position);
    }

    /**
     * Returns null when no list has been set. With a list, an out-of-range position throws, as
     * List.get does.
     */
    public CardSupportShop getShop(int position) {
        return shops != null ? shops.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setShops(List<CardSupportShop> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    public List<CardSupportShop> getShops() {
        return shops;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A reused row gets its holder back from the tag. Every field below is set again on each
        // bind that has a shop.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_card_support_shop, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CardSupportShop shop = getShop(position);
        if (shop != null) {
            // 设置店名
            holder.name.setText(shop.getName());
            // 设置地址
            holder.address.setText(shop.getAddress());
            // 设置距离
            String distance = shop.getDistance();
            // A null or empty distance shows the placeholder text instead of a blank.
            if (TextUtils.isEmpty(distance)) {
                holder.distance.setText("未知");
            } else {
                holder.distance.setText(distance);
            }

            // A new listener on each bind ties the phone icon to the shop this row shows now, not
            // the one it showed before recycling.
            holder.tel.setOnClickListener(new CallShopClickListener(this, shop));

            // 加载店面logo
            ImageLoader.getInstance().displayImage(shop.getLogo(), holder.logo, displayOptions, imageLoadingListener);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView logo;
        ImageView tel;
        TextView name;
        TextView distance;
        TextView address;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.shop_lv_item_bussname);
            address = (TextView) view.findViewById(R.id.shop_lv_item_adress);
            distance = (TextView) view.findViewById(R.id.shop_lv_item_distance);
            logo = (ImageView) view.findViewById(R.id.shop_lv_item_pic);
            tel = (ImageView) view.findViewById(R.id.shop_lv_item_tell);
        }
    }
}
