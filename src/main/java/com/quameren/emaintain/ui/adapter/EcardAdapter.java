/*
 * Lists E-card records held in an EntityList. The count and lookups treat a null list or null
 * items as empty. getView fills each row with the card's balance, face value and validity period.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ECarInfo;
import com.quameren.emaintain.data.model.EntityList;

public class EcardAdapter extends BaseAdapter {

    private Context context;
    /**
     * Either this reference or its getItems() may be null; both cases count as zero rows.
     */
    private EntityList<ECarInfo> ecarInfos;

    public EcardAdapter(Context context) {
        this.context = context;
    }

    public void setEcarInfos(EntityList<ECarInfo> ecarInfos) {
        this.ecarInfos = ecarInfos;
        notifyDataSetChanged();
    }

    public EntityList<ECarInfo> getEcarInfos() {
        return ecarInfos;
    }

    @Override
    public int getCount() {
        return ecarInfos == null ? 0 : ecarInfos.getItems() == null ? 0 :
                ecarInfos.getItems().size();
    }

    public ECarInfo getEcarInfoAt(int position) {
        // Returns null for a position at or past the end instead of throwing; a negative position
        // still reaches List.get.
        return ecarInfos == null ? null : ecarInfos.getItems() == null ? null :
                position < ecarInfos.getItems().size() ?
                        ecarInfos.getItems().get(position) :
                        null;
    }

    @Override
    public Object getItem(int position) {
        return getEcarInfoAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EcardViewHolder holder;
        View view = convertView;

        if (view == null) {
            view = View.inflate(context, R.layout.lv_item_ecardhis, null);
            holder = new EcardViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (EcardViewHolder) view.getTag();
        }

        // Reads the items directly, without the guards of getEcarInfoAt. The list view only asks
        // for positions below getCount, which is zero when the list or its items are null.
        ECarInfo info = ecarInfos.getItems().get(position);
        holder.balanceView.setText("余额：" + info.getRemainingAmount());
        // For example, a total amount of 500 shows as 养车宝E卡500元.
        holder.nameView.setText("养车宝E卡" + info.getTotalAmount() + "元");
        // Shows 有效期： followed by the issue date, 至 and the expiry date, with no formatting of
        // either date.
        holder.validityView.setText("有效期：" + info.getIssueDate() + "至" +
                info.getExpiryDate());
        return view;
    }

    private static class EcardViewHolder {
        TextView balanceView;
        TextView nameView;
        TextView validityView;

        public EcardViewHolder(View view) {
            balanceView = (TextView) view.findViewById(R.id.ecardhis_lv_item_yuer);
            nameView = (TextView) view.findViewById(R.id.ecardhis_lv_item_name);
            validityView = (TextView) view.findViewById(R.id.ecardhis_lv_item_valdate);
        }
    }

}
