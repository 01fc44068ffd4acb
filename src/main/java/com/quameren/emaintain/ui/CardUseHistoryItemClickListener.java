package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CardUseHistoryItemClickListener implements AdapterView.OnItemClickListener
{
  final CardUseHistoryActivity activity;

  CardUseHistoryItemClickListener(CardUseHistoryActivity paramCardUseHistoryActivity)
  {
    this.activity = paramCardUseHistoryActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.activity, OrderDetailActivity.class);
    // The order is looked up by the row id cast to int, not by the position argument.
    String str = this.activity.orderAdapter.getOrderItem((int)paramLong).getOrderId();
    localIntent.putExtra("ORDER_ID", str);
    this.activity.startActivity(localIntent);
  }
}
