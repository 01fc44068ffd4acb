/*
 * Lists the diagnosis entries of one ObdDetectionInfo, showing each entry's standard name with an
 * icon picked by resource name at run time. The constructor reads the entry list from the info's
 * realtime data once and keeps that list for the adapter's lifetime.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ObdDetectionInfo;
import com.quameren.emaintain.data.model.ObdDetectionInfo.DiagEntrys;

import java.util.List;

/**
 * OBD检测结果显示适配器
 */
public class ObdDetectionAdapter extends BaseAdapter {

    private Context context;
    private ObdDetectionInfo detectionInfo;
    private List<DiagEntrys> entries;

    public ObdDetectionAdapter(Context context, ObdDetectionInfo info) {
        this.detectionInfo = info;
        this.context = context;
        // The info object, its realtime data and the entry list must all be non-null, because the
        // constructor and getCount dereference them without checks.
        entries = detectionInfo.getRealtime().getDiagEntrys();
    }

    public int getCount() {
        return entries.size();
    }

    public Object getItem(int position) {
        return entries.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ObdViewHolder holder;
        if (convertView == null) {
            // Inflates and tags a holder only for a new row; a recycled row reuses the holder in
            // its tag.
            convertView = View.inflate(context, R.layout.lv_item_car_examing, null);
            holder = new ObdViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ObdViewHolder) convertView.getTag();
        }
        
        DiagEntrys entry = this.entries.get(position);
        holder.standardName.setText(entry.getStandardName());
        // A picId of "3" gives the name "obd_3", which is looked up among this package's
        // drawables; getIdentifier returns 0 when no drawable has that name.
        String picName = "obd_" + entry.getPicId();
        int picID = context.getResources().getIdentifier(picName, "drawable",
        		context.getPackageName());
        holder.icon.setImageResource(picID);

        return convertView;
    }

    private static class ObdViewHolder {
        public ImageView icon;
        private TextView standardName;

        public ObdViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.ic_examing_icon);
            standardName = (TextView) view.findViewById(R.id.tv_standardName);
        }
    }
}
