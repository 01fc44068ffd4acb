/*
 * Lists a customer's driver reservation orders with order number, order time, service time, driver
 * and status text. Rows whose status code allows cancelling show a cancel button tagged with that
 * order. One shared CancelOrderClickListener handles every such button and reads this adapter's
 * context. Data arrives through setReservations as an EntityList whose own reference or item list
 * may be null.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.DriverReservationOrderItem;
import com.quameren.emaintain.data.model.EntityList;

public class OrderAdapter extends BaseAdapter {

    /**
     * Package-private because CancelOrderClickListener reads it and casts it to Activity.
     */
    Context context;
    private EntityList<DriverReservationOrderItem> reservations;

    public OrderAdapter(Context context) {
        this.context = context;
    }

    public void setReservations(EntityList<DriverReservationOrderItem> reservations) {
        this.reservations = reservations;
        notifyDataSetChanged();
    }

    public EntityList<DriverReservationOrderItem> getReservations() {
        return reservations;
    }

    /**
     * Checks only the EntityList reference; callers also check getItems().
     */
    private boolean isNullData() {
        return null == reservations;
    }

    @Override
    public int getCount() {
        return isNullData() ? 0 : reservations.getItems() == null ? 0 : reservations.getItems().size();
    }

    public DriverReservationOrderItem getReservationAt(int position) {
        // Returns null at or past the end instead of throwing.
        return isNullData() ? null : reservations.getItems() == null ? null : position < reservations.getItems().size() ? reservations
                .getItems().get(position) : null;
    }

    @Override
    public Object getItem(int position) {
        return getReservationAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only stores this adapter; the context is read when a button is tapped, so the later
     * assignment in the constructor is in place by then.
     */
    private View.OnClickListener cancelClickListener = new CancelOrderClickListener(this);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.lv_item_driver_orderlist, null);
            holder = new OrderViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (OrderViewHolder) view.getTag();
        }

        // Reads the items directly; the list view only asks for positions below getCount.
        DriverReservationOrderItem item = reservations.getItems().get(position);

        holder.orderNumberView.setText(item.getOrderNumber());
        holder.orderTimeView.setText(item.getOrderTime());
        holder.serveDateView.setText(item.getAppointTime());

        holder.driverView.setText(item.getDriverName());
        holder.statusView.setText(item.getStatusDesc());

        String status = item.getStatus();
        // Only status codes 0, 1, 4, 5 and 11 show the cancel button. The codes are compared as
        // strings, so a null or unlisted status hides it.
        if ("0".equals(status) || "1".equals(status) || "4".equals(status)
                || "5".equals(status) || "11".equals(status)) {
            holder.operateButton.setVisibility(View.VISIBLE);
            holder.operateButton.setText("取消订单");
            // The tag is rewritten on every bind, so the listener always cancels the order shown
            // in this row.
            holder.operateButton.setTag(item);
            holder.operateButton.setOnClickListener(cancelClickListener);
        } else {
            holder.operateButton.setVisibility(View.GONE);
            // Clearing the text keeps a hidden, recycled button from holding the old label.
            holder.operateButton.setText(null);
        }
        return view;
    }

    private static class OrderViewHolder {

        private TextView orderNumberView;
        private TextView orderTimeView;
        private TextView serveDateView;
        private TextView driverView;
        private TextView statusView;
        private TextView operateButton;

        public OrderViewHolder(View view) {
            orderNumberView = (TextView) view.findViewById(R.id.reservation_number);
            orderTimeView = (TextView) view.findViewById(R.id.reservation_date);
            serveDateView = (TextView) view.findViewById(R.id.reservation_serve_date);
            driverView = (TextView) view.findViewById(R.id.reservation_driver);
            statusView = (TextView) view.findViewById(R.id.reservation_status);
            operateButton = (TextView) view.findViewById(R.id.reservation_operate_btn);
        }

    }

}
