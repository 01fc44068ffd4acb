/*
 * Binds car inspection entries to grid cells, each with an icon looked up by drawable name and an
 * inspection name. The entry list is supplied through setInfoList, which refreshes the grid.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;

public class NotNeedCarTestAdapter extends BaseAdapter {

    private Activity activity;
    private EntityList<CarTestInfo> infoList;

    public NotNeedCarTestAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setInfoList(EntityList<CarTestInfo> infoList) {
        this.infoList = infoList;
        notifyDataSetChanged();
    }

    public EntityList<CarTestInfo> getInfoList() {
        return infoList;
    }

    @Override
    public int getCount() {
        // No list or no item list counts as zero cells.
        return ((infoList == null || infoList.getItems() == null) ? 0 : infoList.getItems().size());
    }

    @Override
    public Object getItem(int position) {
        // Null for a missing list or for a position at or past the end.
        return ((infoList == null || infoList.getItems() == null || position >= infoList.getItems().size()) ? null
                : infoList.getItems().get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarTestViewHolder holder;
        if (convertView == null) {
            // New cells are inflated once and keep their holder in the tag for reuse.
            convertView = View.inflate(activity, R.layout.gv_item_not_needcartest, null);
            holder = new CarTestViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarTestViewHolder) convertView.getTag();
        }

        CarTestInfo carTestInfo = infoList.getItems().get(position);

        // Builds the drawable name from the entry's picture id; for example, picId 3 gives "ins3".
        String resId = "ins" + carTestInfo.getPicId();
        // getIdentifier returns 0 when no drawable has that name in this package, and this lookup
        // by name runs on every bind.
        int id = activity.getResources().getIdentifier(resId, "drawable", activity.getPackageName());
        holder.iconView.setImageResource(id);
        holder.titleView.setText(carTestInfo.getInspectionName());

        return convertView;
    }

    private static class CarTestViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public CarTestViewHolder(View rootView) {
            titleView = (TextView) rootView.findViewById(R.id.tv_title);
            iconView = (ImageView) rootView.findViewById(R.id.image_icon);
        }
    }
}
