/*
 * Binds a list of purchased car cards to list rows, each row showing the card's name, price,
 * background picture, a status label and its validity period. The whole list is handed in through
 * setCards, which triggers a redraw, and getCount, getCard and getView all read that same list
 * reference, reporting zero rows until one is set. Row widgets are looked up once per inflated
 * view and kept in a holder stored as the view's tag, so recycled rows skip the lookups. Pictures
 * load asynchronously through the shared image loader, using options built once in the
 * constructor.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarCard;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class CarCardAdapter extends BaseAdapter {

    private Context context;
    private List<CarCard> cards;
    private DisplayImageOptions imageOptions;

    /**
     * One listener of each kind is created per adapter and shared by every row, and each is
     * constructed with this adapter so it can reach back into it.
     */
    private SimpleImageLoadingListener imageLoadingListener = new CarCardImageLoadingListener(this);
    private View.OnClickListener clickListener = new CarCardNoOpClickListener(this);

    public CarCardAdapter(Context context) {
        this.context = context;
        initImageOptions();
    }

    private void initImageOptions() {
        // Loading, an empty URI and a failed load all show the same card background. Images are
        // cached in memory and on disk, downsampled by powers of two and decoded as RGB_565, which
        // takes two bytes per pixel instead of four, then faded in over 300 ms.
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
        // Returns null only when no list has been set; once a list is set, an out-of-range
        // position throws from List.get.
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

    public void setCards(List<CarCard> cards) {
        // The caller's list itself is kept rather than a copy, so the adapter and the caller share
        // it.
        this.cards = cards;
        notifyDataSetChanged();
    }

    public List<CarCard> getCards() {
        return cards;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and given a holder only when there is no view to reuse; a
        // recycled view already carries its holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_car_card, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CarCard entry = getCard(position);

        if (null != entry) {
            holder.nameText.setText(entry.getCardName());
            // The price gets a ¥ prefix with no formatting, so a price of 88 shows as ¥88.
            holder.priceText.setText("¥" + entry.getBuyPrice());
            ImageLoader.getInstance().displayImage(entry.getCardPicture(), holder.cardBgImage, imageOptions, imageLoadingListener);

            int usedState = entry.getStatus();
            // 2: 已消费；3: 已过期；4: 已退款
            if (usedState == 2) {
                holder.usedStatusText.setText("已消费");
            } else if (usedState == 3) {
                holder.usedStatusText.setText("已过期");
            } else if (usedState == 4) {
                holder.usedStatusText.setText("已退款");
            }
            // The period is the buy date and the expiry date joined by a hyphen after the label.
            String usedDateString = "使用期限：" + entry.getBuyDate() + "-" + entry.getExpireDate();
            holder.useDateText.setText(usedDateString);

        }
        // Every row in this adapter shows the used-card button bar and hides the unused one,
        // whatever the card's status is.
        holder.usedButtonLayout.setVisibility(View.VISIBLE);
        holder.notUsedButtonLayout.setVisibility(View.GONE);

        // The detail button gets the shared listener, whose handler returns without acting on any
        // view id.
        holder.usedDetailButton.setOnClickListener(clickListener);
        return convertView;
    }

    private class ViewHolder {

        View usedButtonLayout;
        View notUsedButtonLayout;
        View useDateLayout;
        ImageView cardBgImage;
        TextView nameText;
        TextView priceText;
        TextView useDateText;
        // 已使用卡，按钮文字
        TextView usedStatusText;
        TextView usedDetailButton;

        public ViewHolder(View view) {

            usedButtonLayout = view.findViewById(R.id.card_used_btn_lay);
            notUsedButtonLayout = view.findViewById(R.id.card_not_used_btn_lay);
            useDateLayout = view.findViewById(R.id.card_use_date_lay);
            usedStatusText = (TextView) view.findViewById(R.id.card_used_status_tv);
            nameText = (TextView) view.findViewById(R.id.card_name);
            priceText = (TextView) view.findViewById(R.id.card_price);
            useDateText = (TextView) view.findViewById(R.id.card_use_date);
            usedDetailButton = (TextView) view.findViewById(R.id.card_used_detail_btn);
            cardBgImage = (ImageView) view.findViewById(R.id.car_card_bg_lay);
        }
    }
}
