/*
 * Renders a list of OilFinanceInfo objects as ListView rows showing a name, a per-payment price, a
 * month count, an actual payment amount and a saving amount. getView reuses recycled rows: it
 * inflates a layout only when no convert view is given and keeps a Butter Knife–bound ViewHolder
 * in the row's tag. getItem and getFinanceInfo expose the same list entries by position.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.OilFinanceInfo;

import java.util.List;

public class GasCardTaoCanRechargeLvAdapter extends BaseAdapter {

	Context context;
	List<OilFinanceInfo> items;

	public GasCardTaoCanRechargeLvAdapter(Context context,
			List<OilFinanceInfo> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * With this constructor items stays null, so getCount reports zero rows.
	 */
	public GasCardTaoCanRechargeLvAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public OilFinanceInfo getFinanceInfo(int position) {
		// Returns null when there is no list; an out-of-range position still throws from List.get.
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A recycled row already carries its holder in the tag, which skips inflation and the view
		// lookups.
		if (null == convertView) {
			convertView = View.inflate(context,
					R.layout.lv_item_gas_card_taocan, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null entry leaves the recycled row's earlier texts in place, because no field is
		// reset.
		OilFinanceInfo info = items.get(position);
		if (info != null) {
			holder.gasCardTaocanItemTaocanName.setText(info.getFinanceName());
			// The yuan sign is prefixed to the raw value, so an oncePrice of 300 shows as ￥300. In
			// the same way, a times value of 12 shows as 12个月.
			holder.gasCardTaocanItemMeiyuechongzhiMoney.setText("￥"
					+ info.getOncePrice());
			holder.gasCardTaocanItemFenqishijianCount.setText(info.getTimes()
					+ "个月");
			holder.gasCardTaocanItemMemberpriceMoney.setText("￥"
					+ info.getActualPayAmount());
			holder.gasCardTaocanItemJieshengMoney.setText("￥"
					+ info.getSaveAmount());
		}

		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return getFinanceInfo(position);
	}

	/**
	 * Its fields are filled by ButterKnife.bind from the row view passed to the constructor.
	 */
	static class ViewHolder {

		@BindView(R.id.gas_card_taocan_item_taocan_name)
		TextView gasCardTaocanItemTaocanName;
		@BindView(R.id.gas_card_taocan_item_meiyuechongzhi_money)
		TextView gasCardTaocanItemMeiyuechongzhiMoney;
		@BindView(R.id.gas_card_taocan_item_fenqishijian_count)
		TextView gasCardTaocanItemFenqishijianCount;
		@BindView(R.id.gas_card_taocan_item_memberprice)
		TextView gasCardTaocanItemMemberprice;
		@BindView(R.id.gas_card_taocan_item_memberprice_money)
		TextView gasCardTaocanItemMemberpriceMoney;
		@BindView(R.id.gas_card_taocan_item_jiesheng_money)
		TextView gasCardTaocanItemJieshengMoney;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
