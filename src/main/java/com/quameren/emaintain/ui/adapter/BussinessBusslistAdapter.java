/*
 * Binds a list of Bussiness records to rows of the lv_item_bussinesslist_4_busslist layout for a
 * ListView. Callers supply the list through setBussinessList, and the BaseAdapter methods count
 * and look up its items. getView fills each recycled or newly inflated row through a
 * BussinessBusslistViewHolder. The price text depends on showIntegral and priceMode, which are
 * read on every bind, so a change shows the next time the list redraws. Each logo loads
 * asynchronously through the ImageLoader singleton, using one DisplayImageOptions built in the
 * constructor and one shared loading listener.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import com.quameren.emaintain.data.model.EntityList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class BussinessBusslistAdapter extends BaseAdapter {
    protected EntityList<Bussiness> bussinessList;
    protected Context context;
    protected DisplayImageOptions displayOptions;
    /**
     * Read only by getView when an item has a real price: values 2 and 3 show startText beside it,
     * and any other value, including the default 1, leaves it hidden.
     */
    private int priceMode = 1;
    /**
     * When true, the price column shows the integral value followed by "积分" instead of a money
     * price, and this takes priority over priceMode.
     */
    private boolean showIntegral = false;
    /**
     * 商家列表图片的加载监听器.
     */
    protected SimpleImageLoadingListener imageLoadingListener = new BussinessBusslistImageListener(this);
    private boolean compactMode = false;
    private boolean hideRating = false;
    private boolean hideTotalService = false;

    public BussinessBusslistAdapter(Context context) {
        this.context = context;
        // The options must exist before the first getView, because every logo request passes them.
        buildDisplayOptions();
    }

    /**
     * A null list is ignored: the previous list stays and no redraw is requested, so to empty the
     * rows, pass a list that has no items.
     */
    public void setBussinessList(EntityList<Bussiness> bussinessList) {
    	if(bussinessList != null){
    		this.bussinessList = bussinessList;
    		notifyDataSetChanged();    		
    	}
    	
    }

    public EntityList<Bussiness> getBussinessList() {
        return bussinessList;
    }
    
    private void buildDisplayOptions() {
        // The same default drawable shows while loading, for a null or empty URI and on failure.
        // Bitmaps are cached in memory and on disc, decoded at a power-of-two downsample in
        // RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888), and faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_lv_item_loading_default)
                .showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)
                .showImageOnFail(R.drawable.ic_lv_item_loading_default).cacheInMemory().cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public void setPriceMode(int priceMode) {
        this.priceMode = priceMode;
    }

    public void setShowIntegral(boolean show) {
        showIntegral = show;
    }

    @Override
    public int getCount() {
        // Both levels are checked, so a missing list or a list without items gives zero rows
        // instead of a NullPointerException.
        if (bussinessList == null || bussinessList.getItems() == null) {
            return 0;
        }
        return bussinessList.getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return getBussiness(position);
    }

    public Bussiness getBussiness(int position) {
        // Returns null at or beyond the end instead of throwing, so getItem can be called with a
        // position past the count.
        if (bussinessList == null || bussinessList.getItems() == null || position >= bussinessList.getItems().size()) {
            return null;
        }
        return bussinessList.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	BussinessBusslistViewHolder holder;
        // A recycled row keeps its holder in its tag, and each visibility below is reset before it
        // is changed conditionally, so nothing carries over from the item the row last showed.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_bussinesslist_4_busslist, null);
            holder = new BussinessBusslistViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BussinessBusslistViewHolder) convertView.getTag();
        }

        // Reads the items directly instead of through getBussiness, so it relies on the ListView
        // asking only for positions below getCount.
        Bussiness bussiness = bussinessList.getItems().get(position);
        if (bussiness != null) {
            holder.name.setText(bussiness.getName());
            holder.address.setText(bussiness.getAddress());
            if (!TextUtils.isEmpty(bussiness.getLevel())) {
                // The level must be a numeric string; it is halved for the bar, so a level of "8"
                // shows 4 stars.
                holder.ratingBar.setRating((Float.valueOf(bussiness.getLevel())) / 2);
            } else {
                holder.ratingBar.setRating(0);
            }

            String distance = bussiness.getDistance();
            if (TextUtils.isEmpty(distance)) {
                holder.distance.setText("未知");
            } else {
                holder.distance.setText(distance);
            }

            String totalPrivilegePrice = bussiness.getTotalPrivilegePrice();
            // startText is hidden first and shown again only in the money-price branch, so a
            // recycled row never keeps it from a previous item.
            holder.startText.setVisibility(View.GONE);
            holder.originalPrice.setText("¥" + bussiness.getShopPrice());
            // Draws the shop price struck through, as the figure before the privilege price.
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.setVisibility(View.VISIBLE);
            if (showIntegral) {
                holder.price.setText(bussiness.getIntegral() + "积分");
            } else if (TextUtils.isEmpty(totalPrivilegePrice) || totalPrivilegePrice.contains("暂无")) {
                // INVISIBLE, unlike GONE, keeps the space of the struck-through price, so the row
                // does not shift. An empty value and a value containing "暂无" both take this path.
                holder.originalPrice.setVisibility(View.INVISIBLE);
                holder.price.setText("¥暂无");
            } else {
                holder.price.setText("¥" + totalPrivilegePrice);
                if (priceMode == 2
                        || priceMode == 3) {
                    holder.startText.setVisibility(View.VISIBLE);
                }

            }

            // The medal starts visible and is hidden only at the end of the cooperation check,
            // when none of sdrzShop, xybzShop and xszfShop is shown.
            holder.medal.setVisibility(View.VISIBLE);
            if ("1".equals(bussiness.getOnlinePayStatus())) {
                holder.xszfShop.setVisibility(View.VISIBLE);
            } else {
                holder.xszfShop.setVisibility(View.GONE);
            }

            int cooperationLevel = 0;
            String cooperation = bussiness.getCooperation();
            try {
                // A null or non-numeric cooperation value throws inside Integer.valueOf and is
                // caught, which leaves the level at 0.
                cooperationLevel = Integer.valueOf(cooperation);
            } catch (Exception e) {
            }

            // For example, "3" shows sdrzShop and xybzShop, "2" shows only sdrzShop, and "1", "0"
            // or an unparsable value shows neither.
            if (cooperationLevel > 2) {
                holder.sdrzShop.setVisibility(View.VISIBLE);
                holder.xybzShop.setVisibility(View.VISIBLE);
            } else if (cooperationLevel > 1) {
                holder.sdrzShop.setVisibility(View.VISIBLE);
                holder.xybzShop.setVisibility(View.GONE);

            } else {
                holder.sdrzShop.setVisibility(View.GONE);
                holder.xybzShop.setVisibility(View.GONE);

                // Depends on xszfShop having been set just above for this same item.
                if (holder.xszfShop.getVisibility() == View.GONE) {
                    holder.medal.setVisibility(View.GONE);
                }
            }

			// 不显示关注数
			bussiness.getAttentionNumber();


            // Loads asynchronously into the row's ImageView, and the stub drawable shows until the
            // new logo arrives.
            ImageLoader.getInstance().displayImage(bussiness.getLogo(), holder.logo, displayOptions, imageLoadingListener);
        }
        return convertView;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public void enableCompactMode() {
        hideRating = true;
        compactMode = true;
    }

    public void setHideTotalService(boolean hideTotalService) {
        this.hideTotalService = hideTotalService;
    }

    /**
     * Caches the row's child views, so findViewById runs once per inflated row instead of on every
     * bind.
     */
    private static class BussinessBusslistViewHolder {
        private ImageView logo;
        private Button distance;
        private TextView name;
        private TextView address;
        private RatingBar ratingBar;
        private TextView price;
        private TextView originalPrice;
        private View medal;
        private View sdrzShop;
        private View xybzShop;
        private View xszfShop;
        private View priceDetailInfo;
        private View startText;
        private View placeholderView;

        public BussinessBusslistViewHolder(View view) {
            logo = (ImageView) view.findViewById(R.id.busslist_lv_item_pic);
            distance = (Button) view.findViewById(R.id.busslist_lv_item_distance);
            name = (TextView) view.findViewById(R.id.busslist_lv_item_bussname);
            address = (TextView) view.findViewById(R.id.busslist_lv_item_adress);
            ratingBar = (RatingBar) view.findViewById(R.id.busslist_lv_item_ratingbar);
            price = (TextView) view.findViewById(R.id.busslist_lv_item_price);
            originalPrice = (TextView) view.findViewById(R.id.busslist_lv_org_cost);
            priceDetailInfo = view.findViewById(R.id.price_detail_info);
            startText = view.findViewById(R.id.start_text);
            medal = view.findViewById(R.id.busslist_lv_item_medal);
            sdrzShop = view.findViewById(R.id.busslist_lv_item__sdrz_shop);
            xybzShop = view.findViewById(R.id.busslist_lv_item__xybz_shop);
            xszfShop = view.findViewById(R.id.busslist_lv_item__xszf_shop);
        }
    }

}
