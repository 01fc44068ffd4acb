/*
 * Feeds a list view with broadcast entries, one text row per entry. setItems hands in the list and
 * triggers a redraw. getView then inflates a new row or reuses a recycled one, keeps the row's
 * text view in a ViewHolder stored as the row's tag, and writes the entry's content into it.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MianTopBusiness;

import java.util.List;

public class BroadcastAdapter extends BaseAdapter {
    private  Context context;
    /**
     * Null until setItems is called; getCount and getItem treat null as an empty list.
     */
    private List<MianTopBusiness.BroadCastInfo> items;


    public BroadcastAdapter(Context context){
        this.context = context;
    }
    public void setItems(List<MianTopBusiness.BroadCastInfo> items) {
        // Only the reference is stored, so changes the caller makes to the list afterwards show
        // only after another notifyDataSetChanged.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public List<MianTopBusiness.BroadCastInfo> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_main_top_broadcastinfo,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }

        MianTopBusiness.BroadCastInfo item = items.get(position);
        
        holder.content.setText(item.getContent());
        
        return convertView;
    }

    private class ViewHolder {
        TextView content;

        public ViewHolder(View view) {
            content = (TextView) view.findViewById(R.id.item_main_top_content);

        }

    }
}
