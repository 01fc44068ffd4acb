/*
 * Binds self-check items to a plain list, one text row per item showing its name, with each row
 * view and its holder reused through the view tag.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarSelfdetectionInfo;

import java.util.List;

/**
 * 车辆自检项的ListView适配器
 */
public class CarSelfCheckListAdapter extends BaseAdapter {

    private Activity activity;
    private List<CarSelfdetectionInfo> items;
    /**
     * Starts at -1 and is overwritten by getItemId with the last position it was asked about.
     */
    private int selectedPosition = -1;

    public CarSelfCheckListAdapter(Activity activity, List<CarSelfdetectionInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end of the list, or when no list was given.
        return items != null && items != null && position < items.size() ? items.get(position) : null;
    }

    public List<CarSelfdetectionInfo> getItems() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        // Asking for an id also records that position in selectedPosition as a side effect.
        selectedPosition = position;
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.lv_item_carself, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarSelfdetectionInfo item = items.get(position);
        holder.nameText.setText(item.getSelfInspectionItemName());
        return convertView;
    }

    private static class ViewHolder {
        public TextView nameText;

        public ViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.car_lv_item_tv);
        }
    }
}
