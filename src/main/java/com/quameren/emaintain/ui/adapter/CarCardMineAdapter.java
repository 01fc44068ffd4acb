/*
 * Shows the user's own car cards page by page, each row with price, validity period, an optional
 * rebate panel and one inflated sub-row per service on the card with its remaining uses. Pages are
 * appended with addCards and removed with clearCards, and every row reads the one list the adapter
 * owns. Tapping a service with uses left goes to ServiceItemClickListener2, which reads the row's
 * "position-index" tag and may call back into queryShopsForService. That call's response handler
 * then calls openServiceOrder with the first shop returned, which starts the order screen for a
 * result. Spent services get a listener that only shows a toast.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarCard;
import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.data.model.LeChengRebate;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.CarCardServiceOrderActivity;
import com.quameren.emaintain.ui.MyCardListActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CarCardMineAdapter extends BaseAdapter {

    /**
     * Package-visible because the service click listener reads it to start screens from this
     * activity.
     */
    Activity activity;
    /**
     * Created empty and owned by the adapter; pages are added to it and it is cleared, but it is
     * never replaced.
     */
    private List<CarCard> cards = new ArrayList<>();
    private DisplayImageOptions imageOptions;
    /**
     * Each listener is a single instance shared by all rows; which card, service or rebate was
     * tapped comes from the tag set on the clicked view.
     */
    private View.OnClickListener itemClickListener = new ServiceItemClickListener2(this);
    private SimpleImageLoadingListener imageLoadingListener = new CarCardMineImageLoadingListener(this);
    private View.OnClickListener buttonClickListener = new CardActionListener(this);

    public CarCardMineAdapter(Activity activity) {
        this.activity = activity;
        initImageOptions();
    }

    private void initImageOptions() {
        imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.car_card_bg)
                .showImageForEmptyUri(R.drawable.car_card_bg).showImageOnFail(R.drawable.car_card_bg).cacheInMemory()
                .cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    public int getCount() {
        return null == cards ? 0 : cards.size();
    }

    public CarCard getCard(int position) {
        return null == cards ? null : cards.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCard(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 分页加载
     * @param cards
     */
    public void addCards(List<CarCard> cards) {
        // Appends the next page after the rows already shown. Passing null throws from addAll, and
        // an empty page only redraws the same rows.
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public List<CarCard> getCards() {
        return cards;
    }

    /**
     * 清除已添加的数据，无数据时不刷新
     */
    public void clearCards() {
        // The redraw is skipped when the list is already empty, so clearing twice in a row redraws
        // only once.
        if (getCount() > 0) {
            cards.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.lv_item_car_card_of_mine, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The divider is hidden on every row of this list.
        holder.itemDivider.setVisibility(View.GONE);

        final CarCard entry = getCard(position);

        if (null != entry) {
            holder.nameText.setText(entry.getCardName());
            holder.priceText.setText("¥" + entry.getBuyPrice());

            String usedDateString = "使用期限：" + entry.getBuyDate() + "-" + entry.getExpireDate();
            holder.useDateText.setText(usedDateString);
            // The date strip's background colour is set from code each time a row is bound.
            holder.useDateLayout.setBackgroundColor(activity.getResources().getColor(R.color.colFF8463));

            LeChengRebate leChengRebate = entry.getLecheng();
            // A missing rebate, or one whose isNull reports true, hides the panel and also drops
            // its listener, so a recycled row that last showed a rebate can't be tapped.
            if (leChengRebate == null || leChengRebate.isNull()) {
                holder.lechengRebateLayout.setVisibility(View.GONE);
                holder.lechengRebateLayout.setOnClickListener(null);
            } else {
                holder.lechengRebateLayout.setVisibility(View.VISIBLE);
                holder.lechengRebateLayout.setOnClickListener(buttonClickListener);

                int yetReturn = leChengRebate.getYetReturnAmount();
                int totalReturn = leChengRebate.getTotalReturnAmount();

                // Once the amount paid back reaches the total, the fully-paid text replaces the
                // countdown. For example, 50 of 50 shows the paid text, while 20 of 50 shows the
                // number of days until the next rebate.
                if (yetReturn >= totalReturn) {
                    holder.lechengDaysText.setText("全部返利已到帐");
                } else {
                    int returnDays = leChengRebate.getNextDays();
                    holder.lechengDaysText.setText(returnDays + "天后再次返利");
                }
                holder.lechengMoneyText.setText("¥" + yetReturn);
                // The rebate object rides on the panel's tag for the shared action listener.
                holder.lechengRebateLayout.setTag(leChengRebate);
            }

            ImageLoader.getInstance().displayImage(entry.getCardPicture(), holder.cardBgImage, imageOptions, imageLoadingListener);

            // 我的卡列表的Item里面添加服务项
            List<CarCard.CarCardService> services = entry.getServices();
            int serviceCount = services != null ? services.size() : 0;
            // Service sub-rows are rebuilt from scratch on every bind; without this, a recycled
            // row would keep the previous card's services and add the new ones below them.
            holder.itemsContainer.removeAllViews();
            for (int i = 0; i < serviceCount; i++) {
                View serviceItem = View.inflate(activity, R.layout.lv_item_car_card_of_mine_item, null);
                TextView itemName = (TextView) serviceItem.findViewById(R.id.item_name);
                TextView itemRestCount = (TextView) serviceItem.findViewById(R.id.item_rest_count);
                TextView itemButton = (TextView) serviceItem.findViewById(R.id.item_use_btn);

                // Null entries are skipped, but i still counts them, so the index in the tag
                // always matches the position in the card's service list that the click handler
                // looks up.
                CarCard.CarCardService service = services.get(i);
                if (service != null) {
                    itemName.setText(service.getDisplayName());
                    int used = service.getUsedTimes();
                    int total = service.getTotalTimes();
                    // Shows the remaining uses over the total, e.g. 3 used of 5 gives "2/5".
                    itemRestCount.setText(String.valueOf(total - used) + "/" + total);
                    if ((total - used) <= 0) {
                        itemButton.setVisibility(View.INVISIBLE);
                        serviceItem.setOnClickListener(null);
                    }

                    // This check decides the final listener. A spent service, such as 5 used of 5,
                    // gets the toast-only listener and a hidden button. Otherwise the row gets the
                    // service listener and a tag like "4-1", meaning the second service of the
                    // card at position 4.
                    if (used >= total) {
                        serviceItem.setOnClickListener(new ServiceUsedClickListener(this));
                        itemButton.setVisibility(View.INVISIBLE);
                    } else {
                        serviceItem.setOnClickListener(itemClickListener);
                        // 给Item的Tag附加数据
                        serviceItem.setTag(position + "-" + i);
                    }
                    holder.itemsContainer.addView(serviceItem);
                }
            }
        }

        // Rows here always show the unused-card button bar and hide the used one, the reverse of
        // CarCardAdapter.
        holder.usedButtonLayout.setVisibility(View.GONE);
        holder.notUsedButtonLayout.setVisibility(View.VISIBLE);

        // Both buttons share one listener and carry the row position as an Integer tag, which is
        // what ties a click to its card.
        holder.refundButton.setOnClickListener(buttonClickListener);
        holder.refundButton.setTag(position);
        holder.recordButton.setOnClickListener(buttonClickListener);
        holder.recordButton.setTag(position);
        return convertView;
    }

    /**
     * 查询支持此服务的商家，取第一个商家下单
     * 
     * @param cardId
     * @param serviceId
     * @param serviceName
     */
    void queryShopsForService(String cardId, String serviceId, String serviceName) {
        // The coordinates are turned into strings by concatenation because the API call takes them
        // as text.
        String latitude = LocationManager2.getInstance().getLatitude() + "";
        String longitude = LocationManager2.getInstance().getLongitude() + "";
        // The handler captures the card id and service name, since the response holds only shops
        // and the order screen needs both.
        ApiClient.SINGLETON.queryShops(null, cardId, serviceId, latitude, longitude, "0", "10", new ShopQueryResponseHandler(this, activity, cardId, serviceName));
    }

    /**
     * 执行下单行为，打开订阅单页面
     * 
     * @param cardId
     * @param serviceName
     * @param shop
     */
    void openServiceOrder(String cardId, String serviceName, CardSupportShop shop) {
        // The serviceId extra is the shop's BusiServiceRelId, not the card's service id. The
        // result returns with request code REQUEST_CODE_THIRD.
        Intent intentOrder = new Intent(activity, CarCardServiceOrderActivity.class);
        intentOrder.putExtra("cardId", cardId);
        intentOrder.putExtra("serviceId", shop.getBusiServiceRelId());
        intentOrder.putExtra("serviceName", serviceName);
        intentOrder.putExtra("shop_addr", shop.getAddress());
        intentOrder.putExtra("shop_name", shop.getName());
        activity.startActivityForResult(intentOrder, MyCardListActivity.REQUEST_CODE_THIRD);
    }

    /**
     * Holds the row's widgets, found once per inflated view; the service container and the rebate
     * panel are refilled for each card in getView.
     */
    private class ViewHolder {

        View usedButtonLayout;
        View notUsedButtonLayout;
        View useDateLayout;
        ImageView cardBgImage;
        TextView nameText;
        TextView priceText;
        TextView useDateText;
        TextView refundButton;
        TextView recordButton;

        // 卡的服务项容器
        LinearLayout itemsContainer;
        View itemDivider;

        // 下面是乐橙的返利信息
        View lechengRebateLayout;
        TextView lechengDaysText;
        TextView lechengMoneyText;

        public ViewHolder(View view) {
            usedButtonLayout = view.findViewById(R.id.card_used_btn_lay);
            notUsedButtonLayout = view.findViewById(R.id.card_not_used_btn_lay);
            useDateLayout = view.findViewById(R.id.card_use_date_lay);
            cardBgImage = (ImageView) view.findViewById(R.id.car_card_bg_lay);
            nameText = (TextView) view.findViewById(R.id.card_name);
            priceText = (TextView) view.findViewById(R.id.card_price);
            useDateText = (TextView) view.findViewById(R.id.card_use_date);
            refundButton = (TextView) view.findViewById(R.id.card_refund_btn);
            recordButton = (TextView) view.findViewById(R.id.card_use_record_btn);

            itemsContainer = (LinearLayout) view.findViewById(R.id.my_card_items_container);
            itemDivider = view.findViewById(R.id.card_item_divider);

            lechengRebateLayout = view.findViewById(R.id.lecheng_rebate_lay);
            lechengDaysText = (TextView) view.findViewById(R.id.lecheng_rebate_days);
            lechengMoneyText = (TextView) view.findViewById(R.id.lecheng_rebate_money);
        }
    }
}
