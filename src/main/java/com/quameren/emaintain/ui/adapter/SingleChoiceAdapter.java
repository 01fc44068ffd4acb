/*
 * Adapter for a single-choice list of strings, one check row per text. setItems refreshes the
 * list. setSelectedPosition only stores the index, while selectAndRefresh also calls
 * notifyDataSetChanged so the checkmarks redraw.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * A list of texts of which one is checked.
 */
public class SingleChoiceAdapter extends BaseAdapter {

    Context context;
    List<String> items;
    /**
     * -1 leaves every row unchecked.
     */
    int selectedPosition = -1;

    public SingleChoiceAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // This does not refresh: visible rows keep their old check until the list redraws, so use
        // selectAndRefresh when the change must show at once.
        this.selectedPosition = position;
    }

    public void selectAndRefresh(int position) {
        setSelectedPosition(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_single_choice, null);
        }
        // The root of simple_list_item_single_choice is itself a CheckedTextView, so convertView
        // is cast directly.
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(items.get(position));
        text.setChecked(position == selectedPosition);
        return convertView;
    }
}
