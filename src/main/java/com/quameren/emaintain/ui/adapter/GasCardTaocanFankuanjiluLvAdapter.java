/*
 * Renders a list of FankuanjiluItem rows in a ListView, showing a period number, an owed amount,
 * an actual amount, an owed date and a status text. setItems swaps in a new list and tells the
 * list view to redraw. getView recycles rows through a Butter Knife–bound ViewHolder kept in each
 * row's tag.
 */
package com.quameren.emaintain.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.FankuanjiluItem;

import java.util.List;

public class GasCardTaocanFankuanjiluLvAdapter extends BaseAdapter {
	private Context context;
	private List<FankuanjiluItem> items;

	public GasCardTaocanFankuanjiluLvAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list reference itself, so later changes to that list show up after the
	 * next notifyDataSetChanged.
	 */
	public void setItems(List<FankuanjiluItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Returns the same list instance the adapter draws from.
	 */
	public List<FankuanjiluItem> getItems() {
		return this.items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public FankuanjiluItem getFankuanItem(int position) {
		// Returns null for a missing list or a position at or past the end; a negative position
		// still throws.
		return items != null && position < items.size() ? items.get(position)
				: null;
	}

	@Override
	public Object getItem(int position) {
		return getFankuanItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Silences lint's API-level check for this method.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			convertView = View.inflate(context,
					R.layout.lv_item_gas_card_taocan_fankuanjilu, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Reads the list directly rather than through getFankuanItem, relying on the list view
		// passing only positions below getCount.
		FankuanjiluItem item = items.get(position);
		if (item != null) {
			// For example, number 3 shows as 第3期 and an oughtPrice of 150 shows as 150元. The tip
			// labels are left as the layout defines them.
			holder.textView1.setText("第" + item.getNumber() + "期");
			holder.fankuanMoney.setText(item.getOughtPrice() + "元");
			holder.fankuanMoneyActually.setText(item.getActualPrice() + "元");
			holder.fankuanTime.setText(item.getOughtDate());
			holder.fankuanStatus.setText(item.getStatusDesc());
		}

		return convertView;
	}

	/**
	 * All fields are filled by ButterKnife.bind from the row view given to the constructor.
	 */
	static class ViewHolder {
		@BindView(R.id.textView1)
		TextView textView1;
		@BindView(R.id.line_view1)
		View lineView1;
		@BindView(R.id.fankuan_time_tip)
		TextView fankuanTimeTip;
		@BindView(R.id.fankuan_time)
		TextView fankuanTime;
		@BindView(R.id.fankuan_money_tip)
		TextView fankuanMoneyTip;
		@BindView(R.id.fankuan_money)
		TextView fankuanMoney;
		@BindView(R.id.fankuan_money_tip_actually)
		TextView fankuanMoneyTipActually;
		@BindView(R.id.fankuan_money_actually)
		TextView fankuanMoneyActually;
		@BindView(R.id.fankuan_status_tip)
		TextView fankuanStatusTip;
		@BindView(R.id.fankuan_status)
		TextView fankuanStatus;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
