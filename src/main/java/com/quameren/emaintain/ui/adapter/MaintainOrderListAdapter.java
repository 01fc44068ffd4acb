/*
 * Lists maintenance orders and drives their cancellation. getView binds each order's number,
 * dates, payment channel and status name, and shows a cancel button only for cancellable statuses,
 * tagging the button with its order. A click goes to a shared CancelOrderClickListener2, which
 * asks for confirmation; on confirm, cancelOrder reads the order back from the button's tag and
 * sends the cancel request through ApiClient. The response handler then updates the order in place
 * and redraws the list.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainOrderListItem;
import com.quameren.emaintain.net.api.ApiClient;

public class MaintainOrderListAdapter extends BaseAdapter {

	private EntityList<MaintainOrderListItem> orders;
	/**
	 * One listener is shared by all rows; it finds the order through the clicked button's tag, so
	 * no row needs its own listener.
	 */
	private View.OnClickListener clickListener = new CancelOrderClickListener2(this); // 取消订单
	/**
	 * Package-private so the cancel click listener can open its dialog with it; cancelOrder also
	 * casts it to Activity, so the adapter must be built with an Activity.
	 */
	Context context;

	@Override
	public Object getItem(int position) {
		return getOrderItem(position);
	}

	public MaintainOrderListAdapter(Context context) {
		this.context = context;
	}

	public void setOrders(EntityList<MaintainOrderListItem> orders) {
		this.orders = orders;
		this.notifyDataSetChanged();
	}

	public EntityList<MaintainOrderListItem> getOrders() {
		return orders;
	}

	private boolean isOrdersNull() {
		return this.orders == null;
	}

	@Override
	public int getCount() {
		return isOrdersNull() || orders.getItems() == null ? 0 : orders.getItems().size();
	}

	public MaintainOrderListItem getOrderItem(int position) {
		// Returns null when there is no data or the position is at or past the end of the items.
		if (isOrdersNull() || orders.getItems() == null || position >= orders.getItems().size()) {
			return null;
		}
		return orders.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemHolder orderItemHolder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_item_maintain_orderlist, null);
			orderItemHolder = new OrderItemHolder(convertView);
			convertView.setTag(orderItemHolder);
		} else {
			orderItemHolder = (OrderItemHolder) convertView.getTag();
		}

		MaintainOrderListItem record = orders.getItems().get(position);
		orderItemHolder.orderNumberView.setText(record.getOrderNumber());
		orderItemHolder.orderDateView.setText(record.getOrderDate());
		orderItemHolder.reserveDateView.setText(record.getReserveDateStr());
		orderItemHolder.payModeView.setText(record.getPayChannelName());
		orderItemHolder.statusView.setText(record.getStatusName());

		String status = record.getStatus();
		// only orders in status "1" or "2" can be cancelled
		if ("1".equals(status) || "2".equals(status)) {
			orderItemHolder.operateButton.setVisibility(View.VISIBLE);
			orderItemHolder.operateButton.setText("取消订单");
			// The tag is how cancelOrder later learns which order the button belongs to.
			orderItemHolder.operateButton.setTag(record);
			orderItemHolder.operateButton.setOnClickListener(clickListener);
		} else {
			// Hides and clears the button, since a recycled row may have shown it for a
			// cancellable order.
			orderItemHolder.operateButton.setVisibility(View.GONE);
			orderItemHolder.operateButton.setText(null);
		}

		return convertView;
	}

	private static class OrderItemHolder {
		private TextView orderNumberView;
		private TextView orderDateView;
		private TextView reserveDateView;
		private TextView payModeView;
		private TextView statusView;
		private TextView operateButton;

		public OrderItemHolder(View convertView) {
			orderNumberView = (TextView) convertView.findViewById(R.id.maintain_orderlist_item_ordernum);
			orderDateView = (TextView) convertView.findViewById(R.id.maintain_orderlist_item_orderdate);
			reserveDateView = (TextView) convertView.findViewById(R.id.maintain_orderlist_item_servdate);
			payModeView = (TextView) convertView.findViewById(R.id.maintain_orderlist_item_paymode);
			statusView = (TextView) convertView.findViewById(R.id.maintain_orderlist_item_status);
			operateButton = (TextView) convertView.findViewById(R.id.maintain_orderlist_item_operatebtn);
		}
	}

	void cancelOrder(View view) {
		// The tag was set to the order when the row was bound, and only visible cancel buttons are
		// tagged.
		MaintainOrderListItem item = (MaintainOrderListItem) view.getTag();

		ApiClient.SINGLETON.cancelMaintainOrder(UserSessionManager.getCustomerId(), item.getMaintainOrderId(), item.getOrderNumber(),
				new CancelOrderResponseHandler(this, (Activity) context, item));
	}

}
