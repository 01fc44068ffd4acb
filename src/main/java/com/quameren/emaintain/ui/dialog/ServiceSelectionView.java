/*
 * Shows a list of FifthLvServiceItem names and reports the tapped item's id. The constructor
 * inflates the layout before attaching the adapter, because initAdapter needs listView.
 * setServiceItems supplies both the data and the listener and then refreshes the adapter. The
 * adapter reads the items field directly, so it always reflects the latest list.
 * ServiceItemClickListener reads listener and dialog to report the choice and close.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.FifthLvServiceItem;

import java.util.List;

/**
 * 第5级服务项目选择界面
 * 
 */
public class ServiceSelectionView extends FrameLayout {

    private View rootView;
    private ListView listView;
    private ServiceAdapter adapter;
    /**
     * Package-visible so ServiceItemClickListener can cancel it after a selection. It may stay
     * null.
     */
    Dialog dialog;
    private List<FifthLvServiceItem> items;
    OnServiceSelectedListener listener;

    public ServiceSelectionView(Context context) {
        super(context);
        initViews();
        initAdapter();
    }

    private void initViews() {
        inflate(getContext(), R.layout.cv_5th_service_lv, this);
        rootView = findViewById(R.id.fifth_lv_service_root);
        listView = (ListView) findViewById(R.id.fifth_lv_service_items);
    }

    private void initAdapter() {
        adapter = new ServiceAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ServiceItemClickListener(this));
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * items must be non-null, since its size is read at once. Replacing the list does not copy it,
     * so later changes to the caller's list show on the next refresh.
     */
    public void setServiceItems(List<FifthLvServiceItem> items, OnServiceSelectedListener listener) {
        this.listener = listener;
        this.items = items;
        // With seven or more items the root gets a fixed 554-pixel height. With six or fewer it
        // keeps the height from the inflated layout. A later shorter list does not undo the fixed
        // height.
        if (this.items.size() > 6) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 554);
            rootView.setLayoutParams(lp);
        }
        adapter.notifyDataSetChanged();
    }

    public static interface OnServiceSelectedListener {
        public void onServiceSelected(String serviceId);
    }

    private class ServiceAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getServiceItem(position);
        }

        @Override
        public int getCount() {
            // Returns 0 before setServiceItems is called, so the list starts empty.
            return items == null ? 0 : items.size();
        }

        public FifthLvServiceItem getServiceItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ServiceItemClickListener's id argument is just
            // the row index.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are reused: a new row is inflated and tagged with its holder only once, and
            // recycled rows read the holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.lv_item_text_and_arrow, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            FifthLvServiceItem item = getServiceItem(position);
            if (item != null) {
                holder.nameView.setText(item.getServiceName());
            }

            return convertView;
        }

    }

    /**
     * Caches the row's text view so findViewById runs only when a row is first created.
     */
    class ViewHolder {
        private TextView nameView;

        public ViewHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.text_tv);
        }
    }
}
