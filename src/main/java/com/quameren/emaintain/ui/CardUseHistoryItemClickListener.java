/*
 * Opens the order detail screen for a tapped row. The row id, not the position, is cast to int and
 * used to look up the order in the adapter, and that order's id goes into the ORDER_ID extra.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CardUseHistoryItemClickListener implements AdapterView.OnItemClickListener
{
  final CardUseHistoryActivity activity;

  CardUseHistoryItemClickListener(CardUseHistoryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, OrderDetailActivity.class);
    intent.putExtra("ORDER_ID", this.activity.orderAdapter.getOrderItem((int)id).getOrderId());
    this.activity.startActivity(intent);
  }
}
