/*
 * List adapter for one brand's models. setChildren supplies the rows and setSelectedPosition marks
 * one; both call notifyDataSetChanged so the list redraws. getView fills a recycled row with the
 * model name, the minimum height and the selection background. setMinHeight does not refresh, so
 * it must come before the rows are drawn or be followed by another refresh.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ModelChild;

import java.util.List;

/**
 * The models of one brand, one name a row; the selected row is marked.
 */
public class ModelChildAdapter extends BaseAdapter {

	Context context;
	List<ModelChild> children;
	View.OnClickListener closeListener;
	/**
	 * -1 matches no row, so nothing is marked until a position is set.
	 */
	private int selectedPosition = -1;
	private int minHeight;

	public ModelChildAdapter(Context context) {
		this(context, null);
	}

	public ModelChildAdapter(Context context, View.OnClickListener closeListener) {
		this.context = context;
		this.closeListener = closeListener;
	}

	public void setChildren(List<ModelChild> children) {
		this.children = children;
		notifyDataSetChanged();
	}

	public ModelChild getChild(int position) {
		// A null list gives null. An out-of-range position on a set list still throws from
		// List.get.
		return children == null ? null : children.get(position);
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}

	@Override
	public int getCount() {
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getItem(int position) {
		return getChild(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_item_selectchexing, null);
			// The layout's group header is hidden once, at inflation, and recycled rows keep it
			// hidden.
			convertView.findViewById(R.id.selCheXing_lv_item_chexing_group).setVisibility(View.GONE);
		}
		TextView nameText = (TextView) convertView.findViewById(R.id.selCheXing_lv_item_chexingName);
		nameText.setText(children.get(position).getName());
		nameText.setMinimumHeight(minHeight);
		convertView.setSelected(position == selectedPosition);
		// The background is reset on every bind, because a recycled row may still carry the
		// previous row's selection. The selected row gets an opaque color and the others are fully
		// transparent.
		convertView.setBackgroundColor(position == selectedPosition ? 0xFFE0ECF8 : 0x00000000);
		return convertView;
	}
}
