/*
 * Opens the detail of a tapped order. It looks up the order, passes its id and number as the
 * ORDER_ID and ORDER_NUM extras, and starts MaintainOrderDetailActivity for a result with request
 * code 88.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.MaintainOrderListItem;

class MaintainOrderItemClickListener implements
        AdapterView.OnItemClickListener {

    final MaintainOrderListActivity.OrderListView orderListPage;

    MaintainOrderItemClickListener(MaintainOrderListActivity.OrderListView orderListPage) {
        this.orderListPage = orderListPage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        Intent intent = new Intent(orderListPage.getContext(),
                MaintainOrderDetailActivity.class);
        // The adapter index is one below the list position, so position 1 reads order 0 and
        // position 3 reads order 2.
        MaintainOrderListItem item = orderListPage.adapter.getOrderItem(position - 1);
        intent.putExtra("ORDER_ID", item.getMaintainOrderId());
        intent.putExtra("ORDER_NUM", item.getOrderNumber());
        orderListPage.activity.startActivityForResult(intent, 88);
    }

}
