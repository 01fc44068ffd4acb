/*
 * Single-choice grid adapter for one attribute's options: each cell is a TextView with the option
 * name, orange with white text when its position equals selectedPosition and grey otherwise. A tap
 * stores its position, redraws the grid and reports serviceId, the position and the option to the
 * listener.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.data.model.StandardServiceInfo;

import java.util.List;

/**
 * 标准服务一个属性的选项网格：每个选项一格，点一格即选中它并告诉监听者。
 */
public class GasCardAdapter extends BaseAdapter {

    /** 选中某个属性的选项 */
    public interface OptionSelectListener {
        void onOptionSelected(String attrId, int attrPosition, StandardServiceInfo.Options option);
    }

    private final Context context;
    private List<StandardServiceInfo.Options> options;
    private String serviceId;
    /**
     * -1 means nothing is selected, so no cell is highlighted until a tap or a call to
     * setSelectedPosition.
     */
    private int selectedPosition = -1;
    private OptionSelectListener listener;

    public GasCardAdapter(Context context) {
        this.context = context;
    }

    public void setOptions(List<StandardServiceInfo.Options> options) {
        // Does not call notifyDataSetChanged, so the grid shows the new list only once it redraws.
        this.options = options;
    }

    /** 属性id，作为选中选项的键 */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setOptionSelectListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        // Also does not redraw; notifyDataSetChanged is needed to repaint the highlight.
        this.selectedPosition = position;
    }

    public StandardServiceInfo.Options getOption(int position) {
        return options.get(position);
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is always a TextView made below, so the cast holds; a new cell is built
        // and styled only once.
        TextView optionView = (TextView) convertView;
        if (optionView == null) {
            optionView = new TextView(context);
            optionView.setGravity(Gravity.CENTER);
            optionView.setPadding(8, 16, 8, 16);
            optionView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        optionView.setText(getOption(position).getOptionName());
        boolean selected = position == selectedPosition;
        optionView.setBackgroundColor(selected ? Color.parseColor("#FF8A00") : Color.parseColor("#EEEEEE"));
        optionView.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        // A new listener is set on every bind, so a recycled cell always reports its current
        // position.
        optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Redrawing moves the highlight: the old cell turns grey and the tapped one
                // orange.
                notifyDataSetChanged();
                if (listener != null) {
                    // serviceId is null if setServiceId was never called, and it is passed on as
                    // it is.
                    listener.onOptionSelected(serviceId, position, getOption(position));
                }
            }
        });
        return optionView;
    }
}
