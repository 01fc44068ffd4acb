package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.OrderListHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderListItem;

class CardUseHistoryHandler extends OrderListHandler
{
  final CardUseHistoryActivity activity;

  CardUseHistoryHandler(CardUseHistoryActivity paramCardUseHistoryActivity)
  {
    this.activity = paramCardUseHistoryActivity;
  }

  @Override
  protected void onOrdersLoaded(EntityList<OrderListItem> paramEntityList)
  {
    // Loading state and the progress dialog are cleared before rendering, so a later load can
    // start.
    this.activity.loading = false;
    this.activity.requestCallback.dismissProgressDialog();
    // A first page replaces the shown orders, and later pages are appended.
    if (this.activity.isFirstPage(paramEntityList))
      this.activity.showOrders(paramEntityList);
    else
      this.activity.appendOrders(paramEntityList);
    this.activity.finishLoad(paramEntityList, this.activity.orderAdapter);
    // Load-more is switched on only while hasMorePages reports further pages.
    this.activity.setLoadMoreEnabled(this.activity.hasMorePages());
  }

  @Override
  protected void showToast(String paramString, int paramInt)
  {
    super.showToast(paramString, paramInt);
    // A failure runs the same cleanup as success. finishLoad gets nulls because there is no data.
    this.activity.requestCallback.dismissProgressDialog();
    this.activity.loading = false;
    this.activity.finishLoad(null, null);
  }
}
