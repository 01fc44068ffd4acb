/*
 * Shows nearby gas stations in a list, binding name, distance, address, tag, the first fuel type
 * with its price, and a wash icon. setStations swaps the list and refreshes. getView reuses row
 * views through a holder stored in each view's tag, and resets every field so that recycled rows
 * show no stale data.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.GasStation;

import java.util.List;

/**
 * 附近加油站列表适配器
 */
public class GasStationAdapter extends BaseAdapter {
    private Context context;

    /**
     * Null until setStations is called; getCount reports 0 meanwhile.
     */
    private List<GasStation> stations;

    public GasStationAdapter(Context context) {
        this.context = context;
    }

    public void setStations(List<GasStation> stations) {
        this.stations = stations;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return stations == null ? 0 : stations.size();
    }

    public GasStation getStation(int index) {
        // Handles only a missing list. getView passes positions below getCount, so List.get stays
        // in range there.
        return stations == null ? null : stations.get(index);
    }

    @Override
    public Object getItem(int position) {
        return getStation(position);
    }

    public List<GasStation> getStations(){
        return stations;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GasStationViewHolder holder = null;

        // A new row is inflated and gets a holder; a recycled row already carries its holder in
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.lv_item_gas_station, null);
            holder = new GasStationViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GasStationViewHolder) convertView.getTag();
        }

        GasStation entity = getStation(position);
        if (entity != null) {
            holder.nameView.setText(entity.getName());
            holder.distanceView.setText(entity.getDistance());
            List<GasStation.GasType> gasTypes = entity.getPrice();
            // Only the first price entry is shown. For example, with types A at 7.5 and B at 8.0,
            // the row shows A and ¥7.5.
            if (gasTypes != null && gasTypes.size() > 0) {
                GasStation.GasType gasType = gasTypes.get(0);
                holder.gasTypeView.setText(gasType.getType());
                holder.priceView.setText("¥"+gasType.getPrice());
            } else {
                // Cleared explicitly so a recycled row does not keep the previous station's fuel
                // type and price.
                holder.gasTypeView.setText("");
                holder.priceView.setText("");
            }
            holder.addressView.setText(entity.getAddress());
            holder.tagView.setText(entity.getTag());

            // 显示洗车TAG
            if("1".equals(entity.getWashStatus())){
            	// A wash flag of "1" shows the icon; any other value, including null, hides it,
            	// which also resets recycled rows.
            	holder.washTagView.setVisibility(View.VISIBLE);
            }else{
            	holder.washTagView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    private class GasStationViewHolder {
        TextView nameView;
        TextView addressView;
        TextView tagView;
        TextView distanceView;
        TextView gasTypeView;
        TextView priceView;
        ImageView washTagView;

        public GasStationViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.gas_station_name);
            addressView = (TextView) view.findViewById(R.id.gas_station_address);
            tagView = (TextView) view.findViewById(R.id.gas_station_tag);
            distanceView = (TextView) view.findViewById(R.id.gas_station_distance);
            gasTypeView = (TextView) view.findViewById(R.id.gas_type);
            priceView = (TextView) view.findViewById(R.id.gas_price);
            washTagView = (ImageView) view.findViewById(R.id.gas_station_wash_tag);
        }
    }
}
