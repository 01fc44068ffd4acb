/*
 * Binds a user's vouchers to list rows showing the topic, publisher, amount, info text, a state
 * icon, and either a validity range or a status description. Status "0" marks a usable voucher;
 * any other status, including null, gets the unusable look with its status description. A userType
 * of "1" switches both icons to a separate icon set, and any other value, including null, uses the
 * default set. setUserType does not refresh rows, so call it before setVouchers or follow it with
 * notifyDataSetChanged.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.Voucher;

public class VoucherAdapter extends BaseAdapter {

    private Context context;
    private EntityList<Voucher> vouchers;

    /**
     * Only compared against "1" in getView.
     */
    private String userType;

    public VoucherAdapter(Context context) {
        this.context = context;
    }

    public void setVouchers(EntityList<Voucher> vouchers) {
        this.vouchers = vouchers;
        notifyDataSetChanged();
    }

    public EntityList<Voucher> getVouchers() {
        return vouchers;
    }

    @Override
    public int getCount() {
        // A null EntityList or a null item list counts as zero rows.
        return vouchers != null && vouchers.getItems() != null ? vouchers.getItems().size() : 0;
    }
    
    public Voucher getVoucher(int position) {
        // Unlike getCount's check alone, this also returns null for positions at or past the end
        // of the list.
        return (vouchers != null && vouchers.getItems() != null && position < vouchers.getItems().size()) ?  vouchers.getItems().get(position) : null;
    }
    
    @Override
    public Object getItem(int position) {
        return this.getVoucher(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherViewHolder holder;

        View contentView = convertView;

        if (contentView == null) {
            contentView = View.inflate(context, R.layout.lv_item_myvouchers, null);

            holder = new VoucherViewHolder(contentView);

            contentView.setTag(holder);
        } else {
            holder = (VoucherViewHolder) contentView.getTag();
        }

        // Reads the list directly and relies on getCount having reported this position.
        Voucher v = vouchers.getItems().get(position);
        holder.topicView.setText(v.getTopic());
        holder.publisherView.setText(v.getPublisher());
        holder.moneyView.setText("￥" + v.getMoney());
        holder.minLimitView.setText(v.getInfo());

        // Calling equals on the literal keeps a null status from throwing and sends it to the
        // unusable branch.
        if ("0".equals(v.getStatus())) {
            /*
             * 状态为 0 为可用，状态描述为有效期
             */
            int usestateImg;
            if("1".equals(userType)) {
                usestateImg = R.drawable.ic_myvouchers_lv_item_comm_usestate_enable;
            } else {
                usestateImg = R.drawable.ic_myvouchers_lv_item_usestate_enable;
            }
            
            holder.imageView.setImageResource(usestateImg);
            
            // The start and end strings are joined as they are, with a hyphen between them.
            String validTime = v.getStartDate() + "-" + v.getEndDate();
            holder.validTimeView.setText(validTime);
            
            // Both branches set the icon, the valid-time text and the background, so a recycled
            // row never keeps the other state's look.
            contentView.setBackgroundResource(R.drawable.selector_myvoucher_lv_item_bg);
        } else {
            /*
             * 状态不为 0 代表不可用，状态描述为失效原因
             */
            int usestateImg;
            if("1".equals(userType)) {
                usestateImg = R.drawable.ic_myvouchers_lv_item_comm_usestate_unenable;
            } else {
                usestateImg = R.drawable.ic_myvouchers_lv_item_usestate_unenable;
            }
            
            holder.imageView.setImageResource(usestateImg);
            // For unusable vouchers this slot shows the reason text instead of the date range.
            holder.validTimeView.setText(v.getStatusDescr());
            contentView.setBackgroundResource(R.drawable.selector_myvoucher_lv_item_disable_bg);
        }

        return contentView;
    }

    private static class VoucherViewHolder {

        private ImageView imageView;

        private TextView topicView;
        private TextView validTimeView;
        private TextView publisherView;
        private TextView moneyView;
        private TextView minLimitView;

        public VoucherViewHolder(View view) {
            topicView = (TextView) view.findViewById(R.id.lv_item_myvouchers_topic);
            validTimeView = (TextView) view.findViewById(R.id.lv_item_myvouchers_validTime);
            publisherView = (TextView) view.findViewById(R.id.lv_item_myvouchers_publisher);
            moneyView = (TextView) view.findViewById(R.id.lv_item_myvouchers_money);
            minLimitView = (TextView) view.findViewById(R.id.lv_item_myvouchers_minLimit);

            imageView = (ImageView) view.findViewById(R.id.lv_item_myvouchers_img);

        }
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        // Visible rows keep their old icons until they are next rebound.
        this.userType = userType;
    }
}
