/*
 * Binds a list of Bussiness records to rows of the lv_item_bussinesslist layout for a ListView,
 * with extra columns for a service name, an attention count and a good-appraisal ratio. The list
 * arrives through setBussinessList, and getView fills each recycled or new row through a
 * BussinessViewHolder. The adapter holds several display settings: price mode, integral display,
 * compact mode, hidden rating and hidden service name. getView reads them on every bind, so
 * callers change them and then let the list redraw. Logos load asynchronously through the
 * ImageLoader singleton, with options built once in the constructor and one shared listener.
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

public class BussinessListAdapter extends BaseAdapter {
    protected EntityList<Bussiness> bussinessList;
    protected Context context;
    protected DisplayImageOptions displayOptions;
    /**
     * Read only when an item has a real price: values 2 and 3 show startText, and any other value,
     * including the default 1, hides it.
     */
    private int priceMode = 1;
    /**
     * When true, the integral value followed by "积分" replaces any money price, ahead of the
     * priceMode check.
     */
    private boolean showIntegral = false;
    /**
     * 商家列表图片的加载监听器.
     */
    protected SimpleImageLoadingListener imageLoadingListener = new BussinessListImageListener(this);
    /**
     * When set, getView hides the second and third right-hand columns and the divider, and gives
     * the address two lines.
     */
    private boolean compactMode = false;
    /**
     * Only enableCompactMode sets this; setCompactMode alone leaves the rating visible.
     */
    private boolean hideRating = false;
    /**
     * When true, the service name and its column are hidden even for items that have a service
     * name.
     */
    private boolean hideTotalService = false;

    public BussinessListAdapter(Context context) {
        this.context = context;
        buildDisplayOptions();
    }

    public void setBussinessList(EntityList<Bussiness> bussinessList) {
        // A null list is accepted and makes getCount return zero.
        this.bussinessList = bussinessList;
        notifyDataSetChanged();
    }

    public EntityList<Bussiness> getBussinessList() {
        return bussinessList;
    }
    
    private void buildDisplayOptions() {
        // Uses the same default drawable for the loading, empty-URI and failure cases. Images are
        // cached in memory and on disc, power-of-two downsampled, decoded as RGB_565 and faded in
        // over 300 ms.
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
        // Both the list and its items are checked, so either one missing gives zero rows.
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
        // Returns null at or beyond the end instead of throwing.
        if (bussinessList == null || bussinessList.getItems() == null || position >= bussinessList.getItems().size()) {
            return null;
        }
        return bussinessList.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BussinessViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_bussinesslist, null);
            holder = new BussinessViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BussinessViewHolder) convertView.getTag();
        }

        // Applied on every bind while the flag is set. Apart from rightThreeView in the
        // service-name step, nothing in getView sets these views back to visible.
        if (compactMode) {
            holder.rightTwoView.setVisibility(View.GONE);
            holder.rightThreeView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.address.setSingleLine(false);
            holder.address.setLines(2);
        }

        // No later step makes the rating bar visible again, so it stays hidden on every row while
        // the flag is set.
        if (hideRating) {
            holder.ratingBar.setVisibility(View.GONE);
        }

        Bussiness bussiness = bussinessList.getItems().get(position);
        if (bussiness != null) {
            holder.name.setText(bussiness.getName());
            holder.address.setText(bussiness.getAddress());
            // The rating is reset to zero first, so a recycled row for an item without a level
            // shows no stars. A level of "6" becomes 3 stars after halving.
            holder.ratingBar.setRating(0);
            if (!TextUtils.isEmpty(bussiness.getLevel())) {
                holder.ratingBar.setRating((Float.valueOf(bussiness.getLevel())) / 2);
            }

            String distance = bussiness.getDistance();
            if (TextUtils.isEmpty(distance)) {
                holder.distance.setText("未知");
            } else {
                holder.distance.setText(distance);
            }

            String totalServiceName = bussiness.getTotalServiceName();
            // Runs after the compact-mode step, so a non-empty service name with hideTotalService
            // false makes rightThreeView visible again even in compact mode.
            if (TextUtils.isEmpty(totalServiceName) || hideTotalService) {
                holder.serviceName.setVisibility(View.GONE);
                holder.rightThreeView.setVisibility(View.GONE);
            } else {
                holder.rightThreeView.setVisibility(View.VISIBLE);
                holder.serviceName.setVisibility(View.VISIBLE);
                // Wraps the name in corner brackets, so a name X shows as 「X」.
                holder.serviceName.setText("「" + totalServiceName + "」");
            }

            String totalPrivilegePrice = bussiness.getTotalPrivilegePrice();
            // startText is hidden before the price branches so that a recycled row starts without
            // it.
            holder.startText.setVisibility(View.GONE);
            holder.originalPrice.setText("¥" + bussiness.getShopPrice());
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.setVisibility(View.VISIBLE);
            if (showIntegral) {
                holder.price.setText(bussiness.getIntegral() + "积分");
            } else if (TextUtils.isEmpty(totalPrivilegePrice) || totalPrivilegePrice.contains("暂无")) {
                // INVISIBLE keeps the struck-through price's space so the row does not shift. An
                // empty privilege price and one containing "暂无" both end here.
                holder.originalPrice.setVisibility(View.INVISIBLE);
                holder.price.setText("¥暂无");
            } else {
                holder.price.setText("¥" + totalPrivilegePrice);
                if (priceMode == 2
                        || priceMode == 3) {
                    holder.startText.setVisibility(View.VISIBLE);
                }

            }

            // The medal is made visible on each bind and is hidden only when the cooperation level
            // is 1 or less and xszfShop is hidden.
            holder.medal.setVisibility(View.VISIBLE);
            if ("1".equals(bussiness.getOnlinePayStatus())) {
                holder.xszfShop.setVisibility(View.VISIBLE);
            } else {
                holder.xszfShop.setVisibility(View.GONE);
            }

            int cooperationLevel = 0;
            String cooperation = bussiness.getCooperation();
            try {
                // Null or non-numeric text throws here, the exception is caught, and the level
                // stays 0.
                cooperationLevel = Integer.valueOf(cooperation);
            } catch (Exception e) {
            }

            // "3" shows both sdrzShop and xybzShop, "2" shows only sdrzShop, and anything else
            // shows neither.
            if (cooperationLevel > 2) {
                holder.sdrzShop.setVisibility(View.VISIBLE);
                holder.xybzShop.setVisibility(View.VISIBLE);
            } else if (cooperationLevel > 1) {
                holder.sdrzShop.setVisibility(View.VISIBLE);
                holder.xybzShop.setVisibility(View.GONE);

            } else {
                holder.sdrzShop.setVisibility(View.GONE);
                holder.xybzShop.setVisibility(View.GONE);

                // Reads the xszfShop visibility set a few lines above for this same item.
                if (holder.xszfShop.getVisibility() == View.GONE) {
                    holder.medal.setVisibility(View.GONE);
                }
            }

            String attentionNumber = bussiness.getAttentionNumber();
            if (TextUtils.isEmpty(attentionNumber)) {
                // An empty or null attention number shows "0" instead of a blank.
                holder.attentionCount.setText("0");
            } else {
                holder.attentionCount.setText(attentionNumber);
            }

            // Set without a check; TextView shows a null ratio as empty text.
            holder.goodAppraiseRate.setText(bussiness.getTotalGoodRatio());


            // Loads the logo asynchronously with the shared options and listener; the stub shows
            // until it arrives.
            ImageLoader.getInstance().displayImage(bussiness.getLogo(), holder.logo, displayOptions, imageLoadingListener);
        }
        return convertView;
    }

    public void setCompactMode(boolean compactMode) {
        // Sets only the layout flag; call enableCompactMode to also hide the rating.
        this.compactMode = compactMode;
    }

    public void enableCompactMode() {
        // Turns on both flags; nothing in this class turns hideRating off again.
        hideRating = true;
        compactMode = true;
    }

    public void setHideTotalService(boolean hideTotalService) {
        this.hideTotalService = hideTotalService;
    }

    /**
     * Caches the row's child views once per inflated row so that binds do not repeat findViewById.
     */
    private static class BussinessViewHolder {
        private ImageView logo;
        private Button distance;
        private TextView name;
        private TextView address;
        private RatingBar ratingBar;
        private TextView serviceName;
        private TextView price;
        private TextView originalPrice;
        private View medal;
        private View sdrzShop;
        private View xybzShop;
        private View xszfShop;
        private View priceDetailInfo;
        private View startText;
        private TextView attentionCount;
        private TextView goodAppraiseRate;
        private View rightTwoView;
        private View rightThreeView;
        private View divider;
        private View placeholderView;

        public BussinessViewHolder(View view) {
            logo = (ImageView) view.findViewById(R.id.busslist_lv_item_pic);
            distance = (Button) view.findViewById(R.id.busslist_lv_item_distance);
            name = (TextView) view.findViewById(R.id.busslist_lv_item_bussname);
            address = (TextView) view.findViewById(R.id.busslist_lv_item_adress);
            ratingBar = (RatingBar) view.findViewById(R.id.busslist_lv_item_ratingbar);
            serviceName = (TextView) view.findViewById(R.id.busslist_lv_item_servname);
            price = (TextView) view.findViewById(R.id.busslist_lv_item_price);
            originalPrice = (TextView) view.findViewById(R.id.busslist_lv_org_cost);
            priceDetailInfo = view.findViewById(R.id.price_detail_info);
            attentionCount = (TextView) view.findViewById(R.id.attention_count);
            goodAppraiseRate = (TextView) view.findViewById(R.id.good_appraise_rat);
            rightTwoView = view.findViewById(R.id.busslist_lv_right_2);
            rightThreeView = view.findViewById(R.id.busslist_lv_right_3);
            divider = view.findViewById(R.id.busslist_lv_divider);
            startText = view.findViewById(R.id.start_text);
            medal = view.findViewById(R.id.busslist_lv_item_medal);
            sdrzShop = view.findViewById(R.id.busslist_lv_item__sdrz_shop);
            xybzShop = view.findViewById(R.id.busslist_lv_item__xybz_shop);
            xszfShop = view.findViewById(R.id.busslist_lv_item__xszf_shop);
        }
    }

}
