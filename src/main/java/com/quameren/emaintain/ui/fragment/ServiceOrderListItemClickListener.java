/*
 * Opens OrderDetailActivity for the tapped order, passing its order id under the ORDER_ID extra.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.ui.OrderDetailActivity;

class ServiceOrderListItemClickListener implements AdapterView.OnItemClickListener {

	ServiceOrderListItemClickListener(ServiceOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(),
				OrderDetailActivity.class);
		// The position is shifted down by one before lookup, so position 1 reads order item 0; the
		// activity is started through the fragment's host activity.
		intent.putExtra("ORDER_ID",
				fragment.orderAdapter.getOrderItem(position - 1).getOrderId());
		fragment.getActivity().startActivity(intent);
	}

	final ServiceOrderListFragment fragment;
}
