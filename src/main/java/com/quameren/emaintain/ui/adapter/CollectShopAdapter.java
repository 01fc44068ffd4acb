/*
 * Shows the user's collected shops as expandable rows. Each title carries a red dot for broadcasts
 * the user has not yet seen, and the expanded part shows the address, broadcast text, logo and up
 * to two main services. Read state lives in viewTimes, which is loaded from ShopBroadcastTimeDao
 * at construction and then updated in memory alongside the database. A shared
 * CollectShopClickListener routes taps on shop, service and delete views. Deletion passes from
 * confirmDelete through DeleteConfirmListener, deleteShop and DeleteResponseHandler to removeItem,
 * which notifies the OnItemRemovedListener.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ShopBroadcastTimeDao;
import com.quameren.emaintain.data.model.MyCollectedShop;
import com.quameren.emaintain.data.model.MyCollectedShop.MainService;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.nhaarman.listviewanimations.itemmanipulation.expandablelistitem.ExpandableListItemAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectShopAdapter extends ExpandableListItemAdapter<MyCollectedShop> {

    private DisplayImageOptions displayOptions;

    /**
     * Package-visible so the click listener can start activities; deleteShop casts it to Activity,
     * so the adapter must be built with an Activity context.
     */
    final Context mContext;

    /**
     * Read directly by CollectShopClickListener; change it through setEditMode so that every row
     * is rebound.
     */
    boolean editMode;

    /**
     * Maps a shop id to the last time, in milliseconds, the user viewed that shop's broadcast; 0
     * marks a shop that was recorded but never opened.
     */
    private Map<String, Long> viewTimes = new HashMap<String, Long>();
    /**
     * Ids this adapter instance has already inserted, so saveViewTime writes each shop at most
     * once even though titles are rebound many times.
     */
    private List<String> savedIds = new ArrayList<String>();

    private OnItemRemovedListener removeListener;

    private View.OnClickListener clickListener = new CollectShopClickListener(this);

    public CollectShopAdapter(Context context) {
        // The super call names the row layout and the ids of its title container and expandable
        // content container.
        super(context, R.layout.lv_item_collect, R.id.collect_lv_item_title,
                R.id.collect_lv_item_expand);
        mContext = context;
        setExpandCollapseListener(new TitleToggleListener(this));

        setActionViewResId(R.id.collect_lv_item_title);

        initDisplayOptions();

        // Seeding viewTimes from the database keeps red-dot state across restarts; a null or empty
        // result leaves the map empty.
        Map<String, Long> brocastTimesFromDB = ShopBroadcastTimeDao.queryAllBroadcastTimes();

        if (brocastTimesFromDB != null && brocastTimesFromDB.size() > 0) {
            viewTimes.putAll(brocastTimesFromDB);
        }
    }

    private void initDisplayOptions() {
        // Images come from memory or disk cache when possible. An empty URI or a failed load shows
        // the default loading drawable. Bitmaps are downsampled by powers of two, decoded as
        // RGB_565 and faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)
                .showImageOnFail(R.drawable.ic_lv_item_loading_default).cacheInMemory()
                .cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public View getTitleView(int position, View convertView, ViewGroup parent) {
        // A fresh title frame is inflated every call, and updateRedDot only ever sets the dot to
        // VISIBLE, relying on each new view starting from the layout's own visibility.
        View contentView = View.inflate(mContext, R.layout.lv_item_collect_title_frame, null);

        TextView tileView = (TextView) contentView.findViewById(R.id.collect_lv_item_bussname);

        View redDotView = contentView.findViewById(R.id.collect_lv_item_red_point);

        MyCollectedShop collectShop = getItem(position);

        updateRedDot(collectShop, redDotView, position);

        tileView.setText(collectShop.getName());

        return contentView;
    }

    /**
     * Compares the shop's broadcast time with its stored view time. A shop with no entry (or an
     * empty map) shows the dot when its broadcast time is positive and is recorded with view time
     * 0. A known shop shows the dot only when the broadcast is newer: stored 1000 and broadcast
     * 1500 shows it, while stored 2000 does not.
     */
    private void updateRedDot(MyCollectedShop collectShop, View redDotView, int position) {
        String shopId = collectShop.getId();
        String broadcastTime = collectShop.getBroadcastTime();

        // Stays 0 when the broadcast time is empty or does not parse with Timestamp.valueOf
        // (yyyy-[m]m-[d]d hh:mm:ss[.f...]), and a 0 never beats a stored time of 0 or more, so no
        // dot appears.
        long time = 0l;

        if (!TextUtils.isEmpty(broadcastTime)) {
            Timestamp currentTime = new Timestamp(System.currentTimeMillis());

            try {
                time = Timestamp.valueOf(broadcastTime).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When the map is empty the else branch does the same as the missing-entry case below.
        if (viewTimes != null && viewTimes.size() > 0) {
            Long dbTime = viewTimes.get(shopId);

            if (dbTime == null) {

                if (time > 0) {
                    redDotView.setVisibility(View.VISIBLE);
                }

                // Recording the shop with view time 0 creates its entry, so a later title tap has
                // a row for onTitleClicked to update.
                saveViewTime(shopId, 0);

            } else if (time > dbTime) {
                redDotView.setVisibility(View.VISIBLE);
            }
        } else {
            if (time > 0) {
                redDotView.setVisibility(View.VISIBLE);
            }

            saveViewTime(shopId, 0);
        }
    }

    /**
     * Inserts into ShopBroadcastTimeDao and into viewTimes only for ids not yet in savedIds; a
     * repeated call for the same shop is ignored even if viewTime differs.
     */
    public void saveViewTime(String shopId, long viewTime) {
        if (!savedIds.contains(shopId)) {
            ShopBroadcastTimeDao.insertBroadcastTime(shopId, viewTime);

            savedIds.add(shopId);

            viewTimes.put(shopId, viewTime);
        }
    }

    /**
     * Expects the row view that contains the red dot. If the dot is showing, it hides it and
     * stores the current time as the view time in both the database and viewTimes, so the next
     * bind compares the broadcast against this moment. Nothing is written when the dot is already
     * hidden.
     */
    public void onTitleClicked(int position, View contentView) {
        View redDotView = contentView.findViewById(R.id.collect_lv_item_red_point);

        if (redDotView.getVisibility() == View.VISIBLE) {

            MyCollectedShop myCollectedShop = getItem(position);

            String shopId = myCollectedShop.getId();

            redDotView.setVisibility(View.GONE);

            long currentTime = System.currentTimeMillis();

            ShopBroadcastTimeDao.updateBroadcastTime(shopId, currentTime);

            viewTimes.put(shopId, currentTime);
        }
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ContentViewHolder holder;

        View contentView = convertView;

        if (contentView == null) {

            contentView = View.inflate(mContext, R.layout.lv_item_collect_expand, null);

            holder = new ContentViewHolder(contentView);

            // The holder is kept in the tag so that recycled views reuse their looked-up children.
            contentView.setTag(holder);
        } else {
            holder = (ContentViewHolder) contentView.getTag();
        }

        // 取到数据
        MyCollectedShop collectShop = getItem(position);

        // 设置数据
        SpannableString sp = new SpannableString("[地址]" + collectShop.getAddress());
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.GREEN);

        // The span covers indices 0 to 4, the length of the bracketed prefix, so only the prefix
        // turns green and the address after it keeps the default color.
        sp.setSpan(fcs, 0, "[地址]".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.addressView.setText(sp);

        // Both branches set visibility because a reused holder may come from a shop with the other
        // state.
        if (TextUtils.isEmpty(collectShop.getBroadcastContent())) {
            holder.broadcastLayout.setVisibility(View.GONE);
        } else {
            holder.broadcastLayout.setVisibility(View.VISIBLE);

            holder.broadcastContentView.setText(collectShop.getBroadcastContent());
        }

        holder.shopLayout.setOnClickListener(clickListener);
        String shopId = collectShop.getId();
        // The tag is the shop id string, which the listener passes to the details screen.
        holder.shopLayout.setTag(shopId);

        List<MainService> mainService = collectShop.getMainServiceList();

        // A null list counts as zero services. With 0, the service area is hidden. With 1, the
        // first service is shown with the reserve entry in place of a second service. With 2 or
        // more, the first two are shown and any extras are ignored.
        int serviceSize = mainService != null ? mainService.size() : 0;

        if (serviceSize > 0) {
            MainService service = mainService.get(0);

            holder.serviceOneName.setText(service.getName());
            holder.serviceOnePrice.setText("\u00a5" + service.getReservePrice());
            holder.serviceOneOrgPrice.setText("\u00a5" + service.getShopPrice());
            holder.serviceOneInfo.setText(service.getServiceSummary());
            holder.serviceOneLayout.setOnClickListener(clickListener);

            // The tag format is busiServiceRelId + "-" + shopId. The listener splits it on "-" and
            // uses parts 0 and 1, so neither id may contain a hyphen; for example, "12-34" gives
            // service id "12" and shop id "34".
            holder.serviceOneLayout.setTag(service.getBusiServiceRelId() + "-" + shopId);
            holder.serviceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.serviceLayout.setVisibility(View.GONE);
        }

        if (serviceSize > 1) {
            MainService service = mainService.get(1);

            holder.serviceTwoName.setText(service.getName());
            holder.serviceTwoPrice.setText("\u00a5" + service.getReservePrice());
            holder.serviceTwoOrgPrice.setText("\u00a5" + service.getShopPrice());
            holder.serviceTwoInfo.setText(service.getServiceSummary());
            holder.serviceTwoLayout.setOnClickListener(clickListener);

            holder.serviceTwoLayout.setTag(service.getBusiServiceRelId() + "-" + shopId);
            holder.serviceTwoLayout.setVisibility(View.VISIBLE);
            holder.serviceDivider.setVisibility(View.VISIBLE);
            holder.reserveLayout.setVisibility(View.GONE);
        } else {
            holder.serviceTwoLayout.setVisibility(View.GONE);
            holder.reserveLayout.setVisibility(View.VISIBLE);
            // The reserve layout gets the shared listener only in this branch, where it is shown.
            holder.reserveLayout.setOnClickListener(clickListener);
            holder.serviceDivider.setVisibility(View.GONE);
        }

        String picUrl = collectShop.getLogo();
        // Loads asynchronously; a null or empty logo URL shows the default drawable from
        // displayOptions.
        ImageLoader.getInstance().displayImage(picUrl, holder.imageView, displayOptions, null);

        return contentView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Decorates the library's row with the delete button; DeleteViewHolder looks the button up
        // again on each call.
        View itemView = super.getView(position, convertView, parent);

        DeleteViewHolder itemHolder = new DeleteViewHolder(itemView);

        if (editMode) {
            itemHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            itemHolder.deleteButton.setVisibility(View.GONE);
        }

        // The position tag lets the listener look up the shop id now and remove this row after the
        // delete succeeds.
        itemHolder.deleteButton.setTag(position);
        itemHolder.deleteButton.setOnClickListener(clickListener);

        return itemView;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        // Rebinds every row so that all delete buttons show or hide at once.
        notifyDataSetChanged();
    }

    /**
     * Captures the position and shop id now; only the dialog's OK result, through
     * DeleteConfirmListener, goes on to deleteShop.
     */
    void confirmDelete(final int position, final String shopId) {
        DialogUtils.showDialog(mContext).showTitle("删除确认提示").setOkButton("确定")
                .setCancelButton("取消").setMessage("确定要删除吗?")
                .setCallback(new DeleteConfirmListener(this, position, shopId));
    }

    /**
     * Sends the delete for the logged-in customer. DeleteResponseHandler gets the context as an
     * Activity with a progress message, and on success it clears the DAO record and removes the
     * row.
     */
    final void deleteShop(int position, String shopId) {
        String userId = UserSessionManager.getCustomerId();
        ApiClient.SINGLETON.deleteCollectedShop(userId, shopId, new DeleteResponseHandler(this, (Activity) mContext, "删除中...",
                shopId, position));
    }

    /**
     * Runs after a successful delete response. It removes the row at the position captured when
     * delete was tapped, then notifies removeListener, and does nothing when the adapter is empty.
     */
    synchronized void removeItem(final int position) {
        if (!isEmpty()) {
            try {
                remove(position);
                removeListener.onItemRemoved();
            } catch (Exception e) {
            }
        }
    }

    public void setOnItemRemovedListener(OnItemRemovedListener listener) {
        removeListener = listener;
    }

    /**
     * Caches the expanded content's children, including both service slots, the divider and the
     * reserve entry.
     */
    private static class ContentViewHolder {
        private ImageView imageView;
        private View shopLayout;
        private View broadcastLayout;
        private View serviceOneLayout;
        private View serviceTwoLayout;
        private View serviceLayout;
        private View serviceDivider;
        private TextView addressView;
        private TextView broadcastContentView;
        private TextView serviceOneName;
        private TextView serviceOnePrice;
        private TextView serviceOneOrgPrice;
        private TextView serviceOneInfo;
        private TextView serviceTwoName;
        private TextView serviceTwoPrice;
        private TextView serviceTwoOrgPrice;
        private TextView serviceTwoInfo;
        private View reserveLayout;

        public ContentViewHolder(View contentView) {
            imageView = (ImageView) contentView.findViewById(R.id.collect_lv_item_bussImg);
            shopLayout = contentView.findViewById(R.id.collect_lv_item_shop_lay);
            broadcastLayout = contentView.findViewById(R.id.collect_lv_item_broadcast_lay);
            serviceOneLayout = contentView.findViewById(R.id.main_service_one);
            serviceTwoLayout = contentView.findViewById(R.id.main_service_two);
            serviceLayout = contentView.findViewById(R.id.main_service_lay);
            serviceDivider = contentView.findViewById(R.id.main_service_divider);
            addressView = (TextView) contentView.findViewById(R.id.collect_lv_item_bussAdress);
            broadcastContentView = (TextView) contentView
                    .findViewById(R.id.collect_lv_item_broadcast_content);
            serviceOneName = (TextView) contentView.findViewById(R.id.main_service_name_one);
            serviceOnePrice = (TextView) contentView.findViewById(R.id.main_service_price_one);
            serviceOneOrgPrice = (TextView) contentView
                    .findViewById(R.id.main_service_org_price_one);
            serviceOneInfo = (TextView) contentView.findViewById(R.id.main_service_info_one);
            serviceTwoName = (TextView) contentView.findViewById(R.id.main_service_name_two);
            serviceTwoPrice = (TextView) contentView.findViewById(R.id.main_service_price_two);
            serviceTwoOrgPrice = (TextView) contentView
                    .findViewById(R.id.main_service_org_price_two);
            serviceTwoInfo = (TextView) contentView.findViewById(R.id.main_service_info_two);
            reserveLayout = contentView.findViewById(R.id.main_service_lay_reserve);
        }
    }

    /**
     * Holds the per-row delete button of the item view.
     */
    private static class DeleteViewHolder {

        private ImageView deleteButton;

        public DeleteViewHolder(View itemView) {

            deleteButton = (ImageView) itemView.findViewById(R.id.collect_lv_item_del);
        }
    }

    /**
     * Fired after a shop row has been removed following a successful delete.
     */
    public static interface OnItemRemovedListener {
        void onItemRemoved();
    }

}
