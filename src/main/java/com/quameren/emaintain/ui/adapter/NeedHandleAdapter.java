/*
 * Lists pending inspection items from an EntityList, binding only each item's inspection name into
 * a one-text row. getCount and getCarTest treat a null EntityList or a null item list as empty.
 * setCarTests replaces the whole list and refreshes the rows.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;

import java.util.Collection;

public class NeedHandleAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held by reference exactly as passed to the constructor or setCarTests.
     */
    private EntityList<CarTestInfo> carTests;

    public NeedHandleAdapter(Context context) {
        this.context = context;
    }

    public NeedHandleAdapter(Context context, EntityList<CarTestInfo> carTests) {
        this.context = context;
        this.carTests = carTests;
    }

    public void setCarTests(EntityList<CarTestInfo> carTests) {
        this.carTests = carTests;
        notifyDataSetChanged();
    }

    public EntityList<CarTestInfo> getCarTests() {
        return carTests;
    }

    /**
     * 添加新的项
     */
    public boolean addCarTests(Collection<CarTestInfo> items) {
        // Appends to the list returned by carTests.getItems() and refreshes; carTests and its item
        // list must already be set. The result is addAll's, which is true when the list changed.
        boolean result = carTests.getItems().addAll(items);
        notifyDataSetChanged();
        return result;
    }

    @Override
    public int getCount() {
        return carTests != null && carTests.getItems() != null ? carTests.getItems().size() : 0;
    }
    
    public CarTestInfo getCarTest(int position) {
        // Returns null when there is no data; otherwise the position must lie within the item
        // list.
        return carTests != null && carTests.getItems() != null ?  carTests.getItems().get(position): null;
    }
    
    @Override
    public Object getItem(int position) {
        return this.getCarTest(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when items are added or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NeedHandleViewHolder holder;

        View contentView = convertView;
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.lv_item_maintainarch_needhandle_qt, null);

            holder = new NeedHandleViewHolder(contentView);

            contentView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag.
            holder = (NeedHandleViewHolder) contentView.getTag();
        }

        //数据
        CarTestInfo data = getCarTest(position);
        // The inspection name goes into the view held as descriptionView; nothing else from the
        // item is shown.
        holder.descriptionView.setText(data.getInspectionName());

        return contentView;
    }

    private static class NeedHandleViewHolder {
        public TextView titleView;
        public TextView descriptionView;

        public NeedHandleViewHolder(View contentView) {
            descriptionView = (TextView) contentView
                    .findViewById(R.id.needhandle_qt_lv_item_description);
        }
    }
}
