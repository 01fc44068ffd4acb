/*
 * Routes clicks from the three tappable views of an order row to actions on the owning
 * OrderListAdapter. The row position comes from the Integer tag that getView stores on each view.
 * The action depends on which view was clicked and on the item's operate code.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.OrderListItem;

class OrderItemClickListener implements View.OnClickListener {

    final OrderListAdapter orderAdapter;

    OrderItemClickListener(OrderListAdapter adapter) {
        this.orderAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The tag must be an Integer position. getView sets one on all three views before
        // attaching this listener.
        int position = (Integer) v.getTag();
        OrderListItem info = orderAdapter.orders.getItems().get(position);
        String operate = info.getOrderOperate();
        if (viewId == R.id.orderlist_item_operate_btn) {
            if ("2".equals(operate)) { // 确认订单
                orderAdapter.openOrderAffirm(info);
            } else if ("3".equals(operate)) { // 退款
                orderAdapter.showRefundDialog(info);
            } else if ("4".equals(operate)) { // 评价
                orderAdapter.openCommentPublish(info);
            } else if ("5".equals(operate)) { // 查看评论
                // Codes "4" and "5" both open the comment screen. Any other code does nothing on
                // this button.
                orderAdapter.openCommentPublish(info);
            }
        } else if (viewId == R.id.orderlist_item_operate_sendmsg) {
            if ("2".equals(operate)) { // 取消订单
                orderAdapter.showCancelDialog(info);
            }
        } else if (viewId == R.id.orderlist_item_order_barcode) {
            orderAdapter.showBarcodeDialog(info);
        }
    }

}
