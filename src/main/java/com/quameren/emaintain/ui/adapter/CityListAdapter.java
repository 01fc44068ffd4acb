/*
 * Backs a sectioned city list. Section rows are City entries with id -1, and sectionPositions
 * holds their indices. Each city row records the index of its own section row.
 * PinnedHeaderListView uses that index: it asks getHeaderState how to draw the pinned header and
 * configureHeader which title to show, while onScroll passes it the first visible position so the
 * header can refresh. setCities must run first with both lists, because isEnabled and
 * getHeaderState read sectionPositions directly.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.City;
import com.quameren.emaintain.ui.cv.PinnedHeaderListView.PinnedHeaderListView;
import com.quameren.emaintain.ui.cv.PinnedHeaderListView.SectionHeaderProvider;

import java.util.List;

/**
 * 切换城市的列表的Adapter
 */
public class CityListAdapter extends BaseAdapter implements
		OnScrollListener, SectionHeaderProvider {

    private List<City> cities;
    private Context context;
    /**
     * Scratch values that each getHeaderState or configureHeader call overwrites. They only hold
     * the result of the latest call.
     */
    private int currentSection = 0;
    private int nextSectionPos = 0;
    private List<Integer> sectionPositions;
    
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_HEADER = 2;
    
    public CityListAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * isEnabled reads sectionPositions while getItemViewType reads the id -1 marker, so the two
     * lists must mark the same rows as sections.
     */
    public void setCities(List<City> cities, List<Integer> sectionPositions) {
        this.cities = cities;
        this.sectionPositions = sectionPositions;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return this.cities == null ? 0 : this.cities.size();
    }
    
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
    
    @Override
    public boolean isEnabled(int position) {
        // Section rows are not clickable. contains scans the whole list, so the cost grows with
        // the number of sections.
        return !this.sectionPositions.contains(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
    
    @Override
    public int getItemViewType(int position) {
        // An id of -1 marks a section row; any other id is a city row.
        if (this.cities.get(position).getId() == -1) {
            return TYPE_SECTION;
        }
        return TYPE_ITEM;
    }
    
    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    public City getCity(int position) {
        return this.cities == null ? null : this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.cities.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        if (convertView == null) {
            holder = new CityViewHolder();
            
            // Picks the layout from the row type. Both layouts expose R.id.row_title, and view
            // reuse relies on the list handing back a convertView of the same type.
            switch (getItemViewType(position)) {
            case TYPE_ITEM:
                convertView = View.inflate(context, R.layout.lv_item_citylist, null);
                break;
            case TYPE_SECTION:
                convertView = View.inflate(context, R.layout.lv_item_citylist_section, null);
                break;
            }
            
            holder.titleView = (TextView) convertView.findViewById(R.id.row_title);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        String cityName = this.cities.get(position).getName();
        holder.titleView.setText(cityName);
        return convertView;
    }

    /**
     * Returns STATE_GONE when the list is empty, the position is negative or the position is a
     * section row. Returns STATE_PINNED for the last city before the next section row, and
     * STATE_VISIBLE otherwise.
     */
    @Override
    public int getHeaderState(int position) {
        int state = STATE_GONE;
        if (getCount() == 0 || position < 0) {
            ;
        } else if (this.sectionPositions.indexOf(Integer.valueOf(position)) != -1) {
            ;
        } else {
            // Finds the section row this city belongs to, then the start of the section after it.
            currentSection = getSectionPos2(position);
            nextSectionPos = getNextSectionPos(currentSection);
            // For example, with sections at [0, 5, 12], position 11 in section 5 gives a next
            // section of 12, so the state is STATE_PINNED.
            if (nextSectionPos != -1 && position == nextSectionPos - 1) {
                state = STATE_PINNED;
            } else {
                state = STATE_VISIBLE;
            }
        }
        return state;
    }

    /**
     * Returns the index of the section row that the entry at position belongs to.
     */
    public int getSectionPos2(int position) {
        return this.cities.get(position).getSectionPos();
    }
    
    /**
     * Looks up sectionPos in sectionPositions and returns the entry after it. It returns -1 when
     * sectionPos is not a section index. With [0, 5, 12], 5 gives 12, 12 gives 12, and 7 gives -1.
     */
    public int getNextSectionPos(int sectionPos) {
        int nextPos;
        int idx = this.sectionPositions.indexOf(sectionPos);
        if (idx < 0 || idx >= this.sectionPositions.size()) {
            nextPos = -1;
        } else if (idx + 1 < this.sectionPositions.size()) {
            nextPos = this.sectionPositions.get(idx + 1);
        } else {
            // For the last section the result is that section's own index. No city of that section
            // sits just before it, so getHeaderState never returns STATE_PINNED in the last
            // section.
            nextPos = this.sectionPositions.get(idx);
        }
        return nextPos;
    }
    
    /**
     * The header shows the name of the section row's City, which is the title of that group.
     */
    @Override
    public void configureHeader(View header, int position) {
        TextView headerText = (TextView) header;
        currentSection = getSectionPos2(position);
        String cityName = cities.get(currentSection).getName();
        headerText.setText(cityName);
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has a header to update; other list types are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updateHeader(firstVisibleItem);
        }        
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public static class CityViewHolder {
        public TextView titleView;        
    }
    
}
