/*
 * Feeds a list view with account bill rows, each showing the reason, the operation date and the
 * balance change, with the change coloured by its sign. setBills stores the list and triggers a
 * redraw, and getCount, getBill and getView all read from that stored list. Rows are recycled
 * through a holder kept in the view's tag, so the three text views are looked up once per inflated
 * row.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.AcountBill;
import com.quameren.emaintain.data.model.EntityList;

public class AccountBillAdapter extends BaseAdapter {

	private EntityList<AcountBill> bills;
	private Context context;

	@Override
	public Object getItem(int position) {
		return getBill(position);
	}

	public AccountBillAdapter(Context context) {
		this.context = context;
	}

	public void setBills(EntityList<AcountBill> bills) {
		this.bills = bills;
		this.notifyDataSetChanged();
	}

	public EntityList<AcountBill> getBills() {
		return bills;
	}

	@Override
	public int getCount() {
		return bills != null && bills.getItems() != null ? bills.getItems().size() : 0;
	}

	public AcountBill getBill(int position) {
		// Returns null instead of throwing when there is no data or the position is at or past the
		// end of the items.
		if (bills == null || bills.getItems() == null || position >= bills.getItems().size()) {
			return null;
		}
		return bills.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillItemHolder orderItemHolder = null;
		// With no row to reuse, a new one is inflated and its holder stored in the tag; a reused
		// row already carries its holder.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_item_accountbill, null);
			orderItemHolder = new BillItemHolder(convertView);
			convertView.setTag(orderItemHolder);
		} else {
			orderItemHolder = (BillItemHolder) convertView.getTag();
		}

		AcountBill record = bills.getItems().get(position);
		orderItemHolder.reasonView.setText(record.getReason());
		orderItemHolder.timeView.setText(record.getOperateDate());
		String changeMoney = record.getChangeBalance();
		if (!TextUtils.isEmpty(changeMoney)) {
			Resources res = context.getResources();
			// The sign is read from the text itself: "+12.00" gets one colour, and anything else,
			// such as "-12.00" or "12.00", gets the other.
			if (changeMoney.startsWith("+")) {
				orderItemHolder.changeView.setTextColor(res.getColor(R.color.col34cc89));
			} else {
				orderItemHolder.changeView.setTextColor(res.getColor(R.color.colFB451F));
			}
			orderItemHolder.changeView.setText(changeMoney);
		} else {
			// Clears text left by whatever bill a recycled row showed before.
			orderItemHolder.changeView.setText("");
		}

		return convertView;
	}

	private static class BillItemHolder {
		private TextView reasonView;
		private TextView timeView;
		private TextView changeView;

		public BillItemHolder(View convertView) {
			reasonView = (TextView) convertView.findViewById(R.id.myaccount_bill_reason);
			timeView = (TextView) convertView.findViewById(R.id.myaccount_operatetime);
			changeView = (TextView) convertView.findViewById(R.id.myaccount_changenum);
		}
	}
}
