/*
 * Backs a list of filter entries, each an icon plus a text, built from three parallel arrays given
 * to setItems. One position can be marked selected, and its row then shows the icon from the
 * selected array instead. When the adapter is disabled, rows slide their text out with an
 * animation rather than showing it. Both setSelectedIndex and setEnabled trigger a redraw so rows
 * pick up the new state.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;

public class FilterListAdapter extends BaseAdapter {
	/**
	 * Parallel arrays: icons and selectedIcons are indexed by the same position as texts, so each
	 * needs at least as many entries as texts.
	 */
	private String[] texts = null;
	private int[] icons = null;
	private int[] selectedIcons = null;

	/**
	 * -1 means no entry is selected, since no position equals it.
	 */
	private int selectedIndex = -1;

	// 过滤列表是否处于激活状态
	private boolean enabled = true;
	private Context context;

	public FilterListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return texts == null ? 0 : texts.length;
	}

	@Override
	public Object getItem(int position) {
		return texts == null ? null : texts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only assigned in setItems, so setItems must be called before the list asks for any row.
	 */
	private LayoutInflater inflater;
	
	public void setItems(String[] texts, int[] icons, int[] selectedIcons) {
		this.texts = texts;
		this.icons = icons;
		this.selectedIcons = selectedIcons;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		FilterItemHolder filterItemHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_item_busslist_btm_filterlist, null);
			filterItemHolder = new FilterItemHolder(convertView);
			convertView.setTag(filterItemHolder);
		} else {
			filterItemHolder = (FilterItemHolder) convertView.getTag();
		}

		// With selectedIndex 2, row 2 gets selectedIcons[2] and every other row gets its entry in
		// icons.
		if (pos == selectedIndex) {
			filterItemHolder.imageView.setImageResource(selectedIcons[selectedIndex]);
		} else {
			filterItemHolder.imageView.setImageResource(icons[pos]);
		}
		filterItemHolder.textView.setText(texts[pos]);
		if(this.enabled) {
			filterItemHolder.textView.setVisibility(View.VISIBLE);
		} else {
			//设置滑动隐藏的动画
			hideWithAnimation(filterItemHolder);
		}
		return convertView;
	}
	
	private void hideWithAnimation(FilterItemHolder holder){
		Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.layout_out_to_left);
	    animation.setDuration(500);    // duration in ms; here, 1/2 second
	    holder.textView.setAnimation(animation);
	    animation.setAnimationListener(new HideAnimationListener(this, holder));
	}
	
	static class FilterItemHolder {
		TextView textView;
		private ImageView imageView;

		public FilterItemHolder(View convertView) {
			textView = (TextView) convertView.findViewById(R.id.text);
			imageView = (ImageView) convertView.findViewById(R.id.img);
		}
	}

	public interface FilterAnimationListener{
		void onFilterHidden();
	}

	FilterAnimationListener listener = null;

	public FilterAnimationListener getListener() {
		return listener;
	}

	public void setListener(FilterAnimationListener listener) {
		this.listener = listener;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		notifyDataSetChanged();
	}

}
