/*
 * Shows a growing list of CarInsuranceFund records, each as a row with a reason, an operate date
 * and a signed change amount. Callers append batches with addFunds and empty the list with clear;
 * both notify the ListView, and getView reads rows back through getFund. The text color of the
 * amount is chosen from its leading sign.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarInsuranceFund;

import java.util.ArrayList;
import java.util.List;

public class CarInsuranceFundAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Created empty and only changed in place, never reassigned, so getCount and getFund always
     * find a list.
     */
    private List<CarInsuranceFund> funds = new ArrayList<CarInsuranceFund>();

    public CarInsuranceFundAdapter(Activity context) {
        this.activity = context;
    }

    @Override
    public int getCount() {
        return funds != null ? funds.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getFund(position);
    }

    public CarInsuranceFund getFund(int position) {
        return funds != null ? funds.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addFunds(List<CarInsuranceFund> funds) {
        // Appends after the existing rows instead of replacing them, so a later batch keeps the
        // rows loaded before it.
        this.funds.addAll(funds);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changing it directly skips the notifyDataSetChanged call
     * that addFunds and clear make.
     */
    public List<CarInsuranceFund> getFunds() {
        return funds;
    }

    public void clear() {
        // Skips the notify when the list is already empty, since nothing changed.
        if (getCount() > 0) {
            funds.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsuranceViewHolder holder;
        // Inflates and tags a holder only for a new row; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.lv_item_car_insurance_foun_of_mine, null);
            holder = new InsuranceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InsuranceViewHolder) convertView.getTag();
        }

        CarInsuranceFund fund = getFund(position);
        if (fund != null) {
            holder.reasonText.setText(fund.getReason());
            holder.dateText.setText(fund.getOperateDate());
            String changeFund = fund.getChangeFund();
            // A null or empty change clears the money text.
            if (!TextUtils.isEmpty(changeFund)) {
                Resources res = activity.getResources();
                // Only a leading "+" selects col34cc89: "+50" gets that color, while "-20" or an
                // unsigned "20" gets colFB451F.
                if (changeFund.startsWith("+")) {
                    holder.moneyText.setTextColor(res.getColor(R.color.col34cc89));
                } else {
                    holder.moneyText.setTextColor(res.getColor(R.color.colFB451F));
                }
                holder.moneyText.setText(changeFund);
            } else {
                holder.moneyText.setText("");
            }
        }

        return convertView;
    }

    protected class InsuranceViewHolder {
        private TextView reasonText;
        private TextView dateText;
        private TextView moneyText;

        public InsuranceViewHolder(View view) {
            reasonText = (TextView) view.findViewById(R.id.item_name);
            dateText = (TextView) view.findViewById(R.id.item_time);
            moneyText = (TextView) view.findViewById(R.id.item_money);
        }
    }
}
