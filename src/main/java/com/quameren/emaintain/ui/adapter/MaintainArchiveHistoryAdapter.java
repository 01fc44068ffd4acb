/*
 * Shows the entries of a maintenance archive as a read-only history list, each row with an event
 * icon, the creation time and a description. The archive is swapped in whole through setArchive,
 * which triggers a redraw. Row count and item lookup go through the archive's item list, and a
 * missing archive or a missing list counts as empty. Rows are never enabled, so the list does not
 * treat them as clickable.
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
import com.quameren.emaintain.data.model.MaintainArchiveItem;

/**
 * 显示档案历史记录的适配器
 */
public class MaintainArchiveHistoryAdapter extends BaseAdapter {

    private Context context;

    public MaintainArchiveHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Wrapper whose getItems list backs every row; it stays null until setArchive is called.
     */
    private EntityList<MaintainArchiveItem> archive;

    public void setArchive(EntityList<MaintainArchiveItem> archive) {
        this.archive = archive;
        notifyDataSetChanged();
    }

    public EntityList<MaintainArchiveItem> getArchive() {
        return archive;
    }

    @Override
    public int getCount() {
        return null == archive || archive.getItems() == null ? 0 : archive.getItems().size();
    }

    public MaintainArchiveItem getArchiveItem(int position) {
        return archive == null || archive.getItems() == null ? null : archive.getItems().get(position);
    }

    @Override
    public Object getItem(int position) {
        return getArchiveItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes all rows non-selectable and non-clickable in
        // the list view.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_maintainarch_his, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the archive directly, which is safe to reach only because getCount returns zero
        // while the archive or its items are null.
        MaintainArchiveItem item = archive.getItems().get(position);
        // Putting the literal first means a null event type falls through to the point icon
        // instead of throwing; only event type "3" gets the check icon.
        if ("3".equals(item.getEventType())) {
            holder.statusImage.setImageResource(R.drawable.ic_maintain_arch_list_lvgou);
        } else {
            holder.statusImage.setImageResource(R.drawable.ic_maintain_arch_list_lv_point);
        }
        // The type and view-more texts are hidden on every row.
        holder.typeText.setVisibility(View.GONE);

        holder.lookText.setVisibility(View.GONE);

        holder.timeText.setText(item.getCreateDate());
        holder.contentText.setText(item.getEventDesc());

        return convertView;
    }

    private static class ViewHolder {
        private ImageView statusImage;
        private TextView timeText;
        private TextView contentText;
        private TextView typeText;
        private TextView lookText;

        public ViewHolder(View view) {
            statusImage = (ImageView) view.findViewById(R.id.maintainarch_his_item_statue);
            timeText = (TextView) view.findViewById(R.id.maintainarch_his_item_time);
            contentText = (TextView) view.findViewById(R.id.maintainarch_his_item_content);
            typeText = (TextView) view.findViewById(R.id.maintainarch_his_item_type);
            lookText = (TextView) view.findViewById(R.id.maintainarch_his_look);
        }
    }
}
