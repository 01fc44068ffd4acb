/*
 * Presents a service picker with a first-level list of parent items and, unless level is 1, a
 * second list of their children. The constructor inflates the layout and sets up the first list.
 * setLevel must be called next to store the listener and, for two levels, create the second
 * adapter. selectItem then loads items and preselects by id, reporting a title. Taps go to
 * ServiceLevelItemClickListener, which updates selectedParent and selectedItem for the adapter to
 * read when highlighting rows.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ServiceListItem;

import java.util.List;

public class ServiceSelectView extends FrameLayout {

    private ListView levelOneList;

    private ListView levelTwoList;

    private LinearLayout contentLayout;

    /**
     * The adapters and selection fields are package-visible so ServiceLevelItemClickListener can
     * write them. levelTwoAdapter stays null when level is 1.
     */
    ServiceListAdapter levelOneAdapter;

    ServiceListAdapter levelTwoAdapter;

    /**
     * 1 means a single column; any other value enables the second list.
     */
    int level;

    private List<ServiceListItem> items;

    ServiceListItem selectedParent;

    ServiceListItem selectedItem;

    ServiceSelectListener listener;

    /**
     * The field initializer runs before the constructor body, so the listener already exists when
     * setupLevelOne and applyLevel attach it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ServiceLevelItemClickListener(this);

    public ServiceSelectView(Context context) {
        super(context);
        initViews();
        setupLevelOne();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.cv_shop_list_service_select, this);
        contentLayout = (LinearLayout) findViewById(R.id.level_list_content);
        levelOneList = (ListView) findViewById(R.id.level_1st_lv);
        levelTwoList = (ListView) findViewById(R.id.level_2nd_lv);
    }

    private void setupLevelOne() {
        levelOneAdapter = new ServiceListAdapter(ServiceListAdapter.LEVEL_1ST);
        levelOneList.setAdapter(levelOneAdapter);
        levelOneList.setOnItemClickListener(itemClickListener);
    }

    /**
     * Loads the parent list and searches for a preselection. For parents with children, each child
     * is compared with subId if non-empty, else with rootId. For childless parents, rootId is
     * compared with the parent's own id. A child match fills the second list and reports
     * "parent-child" as the title, or just the parent for "全部". A parent match reports its own
     * name.
     */
    public void selectItem(List<ServiceListItem> items, String rootId, String subId) {
        this.items = items;
        levelOneAdapter.setItems(items);
        // An empty rootId leaves nothing selected and sends no title.
        if (TextUtils.isEmpty(rootId)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ServiceListItem parent = items.get(i);
            List<ServiceListItem> subItems = parent.getSubList();
            if (subItems != null && subItems.size() > 0) {
                for (int j = 0; j < subItems.size(); j++) {
                    ServiceListItem child = subItems.get(j);
                    // compareId does not depend on the loop, so every child is compared with the
                    // same id.
                    String compareId = rootId;
                    if (!TextUtils.isEmpty(subId)) {
                        compareId = subId;
                    }
                    if (compareId.equals(child.getId())) {
                        selectedItem = child;
                        selectedParent = parent;
                        // This needs setLevel to have run with a level other than 1 and a
                        // listener, since both the second adapter and the listener are used here.
                        levelTwoAdapter.setItems(subItems);
                        if ("全部".equals(selectedItem.getName())) {
                            listener.onTitleChanged(selectedParent.getName());
                        } else {
                            listener.onTitleChanged(
                                    selectedParent.getName() + "-" + selectedItem
                                            .getName());
                        }
                        return;
                    }
                }
            } else if (rootId.equals(parent.getId())) {
                selectedItem = parent;
                listener.onTitleChanged(selectedItem.getName());
                // The first matching parent ends the search, leaving selectedParent and the second
                // list as they were.
                break;
            }
        }
    }

    public List<ServiceListItem> getItems() {
        return items;
    }

    public void setLevel(int level, ServiceSelectListener listener) {
        this.listener = listener;
        applyLevel(level);
    }

    /**
     * Level 1 gives the content full width and wrap-content height and hides the second list.
     * Other levels create and attach a fresh second adapter each time this runs.
     */
    private void applyLevel(int level) {
        this.level = level;
        if (this.level == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(params);
            levelTwoList.setVisibility(GONE);
        } else {
            levelTwoAdapter = new ServiceListAdapter(ServiceListAdapter.LEVEL_2ND);
            levelTwoList.setAdapter(levelTwoAdapter);
            levelTwoList.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Declared as an inner, non-static class so getView can read the outer view's selection fields
     * and resources. One instance serves each column, told apart by level.
     */
    class ServiceListAdapter extends BaseAdapter {

        public static final int LEVEL_1ST = 0x01;

        public static final int LEVEL_2ND = 0x02;

        List<ServiceListItem> items;

        private int level = LEVEL_1ST;

        public ServiceListAdapter(int level) {
            this.level = level;
        }

        public void setItems(List<ServiceListItem> list) {
            this.items = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        public ServiceListItem getItemAt(int index) {
            return items == null ? null : items.get(index);
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Recycled rows reuse the holder stored in their tag, so the child views are looked up
            // once per inflated row.
            if (convertView == null) {
                view = View.inflate(getContext(), R.layout.lv_item_shop_list_service_menu, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            ServiceListItem item = getItemAt(position);
            // A null item leaves the row as inflated or as last bound.
            if (item == null) {
                return view;
            }
            holder.nameView.setText(item.getName());
            // Only the string "1" shows the recommend mark. Any other value hides it while keeping
            // its space.
            if ("1".equals(item.getRecommendable())) {
                holder.recommendView.setVisibility(View.VISIBLE);
            } else {
                holder.recommendView.setVisibility(View.INVISIBLE);
            }
            // The check mark follows selectedItem through equals, so it appears in whichever
            // column holds that item.
            if (selectedItem != null && selectedItem.equals(item)) {
                holder.stateView.setVisibility(View.VISIBLE);
            } else {
                holder.stateView.setVisibility(View.INVISIBLE);
            }
            switch (level) {
                case LEVEL_1ST:
                    // In the first column the selected parent gets the colFFFFFF background and
                    // the other rows colF1F3FC. A non-empty tag is shown as intro text.
                    if (selectedParent != null && selectedParent.equals(item)) {
                        view.setBackgroundColor(getResources().getColor(R.color.colFFFFFF));
                    } else {
                        view.setBackgroundColor(getResources().getColor(R.color.colF1F3FC));
                    }
                    String tag = item.getTag();
                    if (TextUtils.isEmpty(tag)) {
                        holder.introView.setVisibility(GONE);
                    } else {
                        holder.introView.setText(tag);
                        holder.introView.setVisibility(VISIBLE);
                    }
                    break;
                case LEVEL_2ND:
                    view.setBackgroundColor(getResources().getColor(R.color.colFFFFFF));
                    String mark = item.getTag();
                    if (TextUtils.isEmpty(mark)) {
                        holder.markView.setVisibility(GONE);
                    } else {
                        // In the second column the tag appears in parentheses, so tag "x" shows as
                        // "(x)".
                        holder.markView.setText("("+mark+")");
                        holder.markView.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            return view;
        }
    }

    public interface ServiceSelectListener{
        /**
         * 当标题发生变化，这个方法会被调用
         * @param title 标题内容
         */
        void onTitleChanged(String title);

        /**
         * 当子项被点击的时候，这个方法会被调用
         * @param item 子项的呈现对象
         * @param itemLevel 当前项的级别
         */
        void onServiceSelected(ServiceListItem item, int itemLevel);
    }

    /**
     * Caches the row's five child views; a row layout lacking one of these ids leaves that field
     * null.
     */
    private static class ViewHolder{

        public ImageView recommendView;

        public ImageView stateView;

        public TextView nameView;

        public TextView introView;

        public TextView markView;

        public ViewHolder(View v) {
            nameView = (TextView) v.findViewById(R.id.name);
            stateView = (ImageView) v.findViewById(R.id.state);
            recommendView = (ImageView) v.findViewById(R.id.recommend_iv);
            introView = (TextView) v.findViewById(R.id.introduction);
            markView = (TextView) v.findViewById(R.id.mark);
        }

    }
}
