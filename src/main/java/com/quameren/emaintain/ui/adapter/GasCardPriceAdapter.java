/*
 * Grid of recharge packages, each cell showing ¥ and the package's regular price. The cell at
 * selectedIndex gets a different background. Packages come in through the constructor or
 * setDinners.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.GasCardRechargeData.RechargeDinnerInfo;

import java.util.List;

public class GasCardPriceAdapter extends BaseAdapter {

    private List<RechargeDinnerInfo> dinners;
    private Context context;
    /**
     * -1 means no cell is highlighted; any index outside the list has the same effect.
     */
    private int selectedIndex = -1;

    public GasCardPriceAdapter(List<RechargeDinnerInfo> dinners, Context mContext) {
        this.dinners = dinners;
        this.context = mContext;
    }

    public void setSelectedIndex(int index) {
        // Does not call notifyDataSetChanged, so the highlight moves only when the caller notifies
        // or the grid next redraws.
        selectedIndex = index;
    }

    public void setDinners(List<RechargeDinnerInfo> dinners) {
        this.dinners = dinners;
        notifyDataSetChanged();
    }

    public List<RechargeDinnerInfo> getDinners() {
        // Returns the field as it is, including null.
        return dinners == null ? null : dinners;
    }

    @Override
    public int getCount() {
        return dinners != null ? dinners.size() : 0;
    }

    public RechargeDinnerInfo getDinnerInfo(int position) {
        // Only the list is null-checked; a position outside it throws from List.get.
        return dinners != null ? dinners.get(position) : null;

    }

    @Override
    public Object getItem(int position) {
        return getDinnerInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceViewHolder holder;
        View view = convertView;

        if (view == null) {
            view = View.inflate(context, R.layout.gv_item_gas_card, null);
            holder = new PriceViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PriceViewHolder) view.getTag();
        }

        RechargeDinnerInfo info = dinners.get(position);
        // Both branches set a background because a recycled cell keeps the last one.
        if (selectedIndex == position) {
            holder.priceView
                    .setBackgroundResource(R.drawable.selector_comm_ffffff_d9d9e2_solidbg_change);
        } else {
            holder.priceView.setBackgroundResource(R.drawable.selector_comm_ffffff_d9d9e2_solid_bg);
        }
        // For example, a regular price of 100 shows as ¥100.
        holder.priceView.setText("¥" + info.getRegularPrice());
        return view;
    }

    private static class PriceViewHolder {
        private TextView priceView;

        public PriceViewHolder(View view) {
            priceView = (TextView) view.findViewById(R.id.gas_card_price);
        }
    }

}
