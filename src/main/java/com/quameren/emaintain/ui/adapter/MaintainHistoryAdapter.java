/*
 * Lists maintenance history entries with mileage and date, and in edit mode a delete icon per row.
 * Tapping the icon goes through MaintainHistoryDeleteListener to confirmDelete, which shows a
 * confirmation dialog. DeleteConfirmCallback then records pendingDeletePosition and sends the
 * delete. DeleteMaintainHistoryHandler removes that row and calls onEmpty once none remain.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MaintainHistory;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import java.util.List;

public class MaintainHistoryAdapter extends BaseAdapter {
    Context context;
    /**
     * Read and changed by the delete classes in this package. It must be set before the list is
     * shown, since getCount has no null check.
     */
    List<MaintainHistory> histories;
    /**
     * Row index awaiting a delete response: written when the dialog's OK is pressed and read by
     * the response handler.
     */
    int pendingDeletePosition;

    public MaintainHistoryAdapter(Context context) {
        this.context = context;
    }
    /**
     * Changed through setEditable, which refreshes the list so each row shows or hides its delete
     * icon.
     */
    private boolean editable;
    public void setHistories(List<MaintainHistory> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    public List<MaintainHistory> getHistories() {
        return histories;
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnHistoryEmptyListener {
        void onEmpty();
    }

    /**
     * Called by the delete handler when the last row has been removed.
     */
    OnHistoryEmptyListener listener = null;

    public void setListener(OnHistoryEmptyListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaintainHistoryViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_history, null);
            holder = new MaintainHistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MaintainHistoryViewHolder) convertView.getTag();
        }
        // Appends the kilometre unit; a mileage of 5000 shows as 5000公里.
        holder.mileageText.setText(histories.get(position).getMaintainMileage()
                + "公里");
        holder.dateText.setText(histories.get(position).getCreateDate());
        if(editable){
        	holder.deleteIcon.setVisibility(View.VISIBLE);
        }else{
        	holder.deleteIcon.setVisibility(View.GONE);
        }
        // A new listener is made on every bind, so the position it holds matches the row the
        // recycled view now shows.
        holder.deleteIcon.setOnClickListener(new MaintainHistoryDeleteListener(this,position));
        return convertView;
    }

    public void setEditable(boolean editable){
    	this.editable = editable;
    	notifyDataSetChanged();
    }


    /**
     * Shows a dialog with cancel and OK buttons; DeleteConfirmCallback acts only on OK, using the
     * position given here.
     */
    void confirmDelete(int position) {
        CommonDialog dialog = DialogUtils.showDialog(context).setMessage(
                "是否删除保养记录？").setCancelButton("取消").setOkButton("确定");
        dialog.setCallback(new DeleteConfirmCallback(this, position));
        dialog.showTitle("温馨提示");
    }


    private class MaintainHistoryViewHolder {
        public TextView dateText, mileageText;
        //显示删除按钮
        public ImageView deleteIcon;

        public MaintainHistoryViewHolder(View view) {
            dateText = (TextView) view.findViewById(R.id.history_date_tv);
            mileageText = (TextView) view.findViewById(R.id.totalmileage_tv);
            deleteIcon = (ImageView)view.findViewById(R.id.history_lv_item_del);
        }
    }
}
